package callback;

/**
 * Told when the main screen's startup is over.
 */
public interface MainActivityCallback extends StatusCallback {
}
