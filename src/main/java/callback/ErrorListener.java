/*
 * Startup failure callback that receives the handler, the error, its status code and a retry.
 */
package callback;

import app.query.InitialDataHandler;

import io.swagger.client.ApiException;

/**
 * Told when startup fails, with a retry the user may run.
 */
public interface ErrorListener {
    void onError(InitialDataHandler handler, ApiException error, int code, Runnable retry);
}
