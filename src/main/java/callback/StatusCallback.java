/*
 * MainActivityCallback extends this one-method callback, and CallbackRunnable delivers to it.
 */
package callback;

/**
 * Told whether a step succeeded.
 */
public interface StatusCallback {
    void onComplete(boolean success);
}
