/*
 * Fetches the startup settings over HTTP, on whatever thread runs it, and hands them on. run
 * builds the address from the stored base address, or the bundled default, plus PATH. It reads the
 * body from the input stream on a 2xx status and from the error stream otherwise. On success it
 * passes the parsed settings to the handler's applyInitialData. Any other status, an I/O failure
 * or unparsable JSON goes to UploadOrFallbackTask with the status code and the body.
 */
package app.query;

import com.google.gson.JsonParseException;
import com.matkit.MatkitApplication;
import com.matkit.R;

import f3.UploadOrFallbackTask;

import io.swagger.client.ApiException;
import io.swagger.client.model.InitialDataConfigDto;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Loads the app's settings from the back end. The base address is the "apiBaseUrl" preference.
 */
public final class ConfigLoader implements Runnable {
    public static final String PATH = "/api/config/initial-data";
    public final InitialDataHandler initialDataHandler;

    public ConfigLoader(InitialDataHandler initialDataHandler) {
        this.initialDataHandler = initialDataHandler;
    }

    @Override
    public void run() {
        MatkitApplication app = MatkitApplication.instance;
        String body = null;
        // Stays 0 when the connection fails before any status arrives, so the fallback then gets 0
        // rather than an HTTP code.
        int statusCode = 0;
        try {
            URL url = new URL(app.preferences.getString("apiBaseUrl", app.getString(R.string.api_base_url)) + PATH);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            statusCode = connection.getResponseCode();
            // Integer division picks the status class: 204 / 100 is 2, so the input stream is
            // read, while 404 / 100 is 4, so the error stream is read.
            InputStream stream = statusCode / 100 == 2 ? connection.getInputStream() : connection.getErrorStream();
            // getErrorStream can return null when the server sent no body, and body then stays
            // null.
            body = stream == null ? null : read(stream);
            connection.disconnect();
            if (statusCode / 100 == 2) {
                this.initialDataHandler.applyInitialData(this.initialDataHandler.getGson().fromJson(body, InitialDataConfigDto.class));
                return;
            }
        } catch (IOException | JsonParseException e) {
            // On an exception the body becomes the exception's text, so the fallback's log still
            // gets a description of what went wrong.
            body = e.toString();
        }
        new UploadOrFallbackTask(this, new ApiException("Initial data failed with status " + statusCode), body, statusCode).run();
    }

    private static String read(InputStream stream) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        stream.transferTo(out);
        stream.close();
        return out.toString(StandardCharsets.UTF_8);
    }
}
