/*
 * Base type for call outcomes; Data carries an untyped value that may be null.
 */
package result;

/**
 * The outcome of a call.
 */
public abstract class Result {
    /**
     * An outcome carrying a value.
     */
    public static final class Data extends Result {
        public final Object value;

        public Data(Object value) {
            this.value = value;
        }
    }
}
