/*
 * Holds a flag and a callback so the report can run later, wherever a Runnable is accepted.
 */
package dispatch;

import callback.StatusCallback;

/**
 * Calls the callback with the flag.
 */
public class CallbackRunnable implements Runnable {
    public final boolean success;
    public final StatusCallback callback;

    public CallbackRunnable(boolean success, StatusCallback callback) {
        this.success = success;
        this.callback = callback;
    }

    @Override
    public void run() {
        this.callback.onComplete(this.success);
    }
}
