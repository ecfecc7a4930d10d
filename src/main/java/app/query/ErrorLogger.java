/*
 * Logs a failed call at error level under the service tag, with the exception attached.
 */
package app.query;

import android.util.Log;

/**
 * Writes a failed back end call to the log.
 */
public final class ErrorLogger {
    public static void log(String message, Exception exception, String service, String path, String body) {
        Log.e(service, message + " " + path + ": " + body, exception);
    }
}
