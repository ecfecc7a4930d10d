/*
 * Finishes one initial-data load step. On success it hands the listener to a new
 * InitialDataRefreshRunnable, which runs on the current thread. On failure it reports an
 * ApiException with code 0 to the owning handler's error listener and passes a CacheRefreshTask as
 * the retry.
 */
package startup;

import app.query.CacheRefreshTask;
import app.query.InitialDataHandler;
import app.query.InitialDataListener;
import app.query.InitialDataRefreshRunnable;

import io.swagger.client.ApiException;
import io.swagger.client.model.InitialDataConfigDto;

/**
 * On success continues loading through InitialDataRefreshRunnable. On failure reports to the
 * owner's error listener with a retry.
 */
public class InitialDataResultRunnable implements Runnable {
    public final InitialDataListener listener;
    public final boolean success;
    public final InitialDataConfigDto config;

    public InitialDataResultRunnable(InitialDataListener listener, boolean success, InitialDataConfigDto config) {
        this.listener = listener;
        this.success = success;
        this.config = config;
    }

    @Override
    public void run() {
        if (this.success) {
            // Called directly rather than posted, so the refresh runs on whichever thread runs
            // this.
            new InitialDataRefreshRunnable(this.listener).run();
            return;
        }
        InitialDataHandler handler = this.listener.owner;
        // When the handler has no error listener, a failure is not reported anywhere.
        if (handler.errorListener != null) {
            // The retry is a CacheRefreshTask built on the same handler with 0, which the listener
            // test in StartupTest checks by type.
            handler.errorListener.onError(handler, new ApiException("No initial data"), 0, new CacheRefreshTask(handler, 0));
        }
    }
}
