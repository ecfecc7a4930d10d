// Stand-in for the store's own back end ("Vendora"): serves stubs/initial-data.json at
// /api/config/initial-data on loopback, or answers the status it is told to (401, 500).
package vendora;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public final class BackendStub {
    public volatile int status = 200;
    private final HttpServer server;

    public BackendStub() throws IOException {
        this.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        this.server.createContext("/api/config/initial-data", exchange -> {
            int status = this.status;
            byte[] body = status == 200 ? Files.readAllBytes(Paths.get("stubs", "initial-data.json"))
                    : ("{\"status\":" + status + "}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        this.server.start();
    }

    /**
     * The address the app's "apiBaseUrl" setting takes.
     */
    public String baseUrl() {
        return "http://" + this.server.getAddress().getHostString() + ":" + this.server.getAddress().getPort();
    }

    public void stop() {
        this.server.stop(0);
    }
}
