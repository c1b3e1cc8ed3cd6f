// Stand-in for the servers the app talks to, a plain HTTP server on 127.0.0.1: /shelters.csv is the shelter data
// (stubs/server/shelters.csv), /tiles/{z}/{x}/{y}.png the map tiles (each the plain placeholder tile.png).
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;

public final class StubServer {
    private final HttpServer http;
    public final AtomicInteger tileRequests = new AtomicInteger();

    private StubServer(File dir) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        byte[] shelters = Files.readAllBytes(new File(dir, "shelters.csv").toPath());
        byte[] tile = Files.readAllBytes(new File(dir, "tile.png").toPath());
        http.createContext("/shelters.csv", exchange -> send(exchange, "text/csv; charset=utf-8", shelters));
        http.createContext("/tiles/", exchange -> {
            tileRequests.incrementAndGet();
            send(exchange, "image/png", tile);
        });
        http.start();
    }

    /** Starts a server with the files of dir (stubs/server) on a free port. */
    public static StubServer start(File dir) throws IOException {
        return new StubServer(dir);
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().add("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public String dataUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/shelters.csv";
    }

    public String tileUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/tiles/";
    }

    public void stop() {
        http.stop(0);
    }
}
