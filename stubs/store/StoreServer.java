// Stand-in for the app store's web server, on this machine: serves an app's details page that shows
// the version it holds, in the markup the update check reads, or no version when it holds none.
package store;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class StoreServer implements AutoCloseable {
    final HttpServer server;
    final String version;

    public StoreServer(String version) throws IOException {
        this.version = version;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/store/apps/details", exchange -> {
            String fact = "<div class=\"hAyfc\"><div>%s</div><span><div><span>%s</span></div></span></div>";
            String page = "<html><body><h1>" + exchange.getRequestURI().getQuery() + "</h1><div>"
                    + String.format(fact, "Updated", "1 January 2026") + String.format(fact, "Size", "4.1M")
                    + String.format(fact, "Installs", "1,000+") + (version == null ? "" : String.format(fact, "Current Version", version))
                    + "</div></body></html>";
            byte[] body = page.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    /** The details address without the app id, as the store.url setting takes it. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/store/apps/details?id=";
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
