/*
 * Immutable holder for a single store id string.
 */
package ids;

/**
 * A store id such as "gid://shopify/ProductVariant/123".
 */
public class EntityId {
    public final String id;

    public EntityId(String id) {
        this.id = id;
    }
}
