/*
 * Each run increments a shared counter. Only the run that makes it equal number calls
 * target.onComplete, and it passes its own flag, so the flags of earlier runs are never reported.
 */
package progress;

import callback.StatusCallback;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Counts one result. The result that brings the counter to number calls the target with its flag.
 */
public class ProgressRunnable implements Runnable {
    public final AtomicInteger counter;
    public final boolean success;
    public final int number;
    public final StatusCallback target;

    public ProgressRunnable(AtomicInteger counter, boolean success, int number, StatusCallback target) {
        this.counter = counter;
        this.success = success;
        this.number = number;
        this.target = target;
    }

    @Override
    public void run() {
        // With number 2, the first run reaches 1 and does nothing, the second reaches 2 and
        // reports, and a third would reach 3 and be ignored.
        if (this.counter.incrementAndGet() == this.number) {
            this.target.onComplete(this.success);
        }
    }
}
