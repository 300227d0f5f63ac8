/*
 * Stand-in for the playlist and guide server at http://tv.example/, which cannot be had here. The
 * hosts file beside stubs/ points its name at this machine, where this server listens on
 * 127.0.0.1:80 and serves the pages it is given: the sample data in stubs/data, or a test's own.
 */
package example.tv;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class StandInServer {

    private final HttpServer server;

    private final Map<String, byte[]> pages = new ConcurrentHashMap<>();

    private StandInServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            byte[] body = pages.get(path);
            if (body == null) {
                exchange.sendResponseHeaders(404, -1);
            } else {
                exchange.getResponseHeaders().set("Content-Type", path.endsWith(".png") ? "image/png"
                        : body[0] == '{' ? "application/json; charset=utf-8" : "text/html; charset=utf-8");
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
            exchange.close();
        });
        server.start();
    }

    /** Listens with no pages yet: every path answers 404 until serve() gives it a body. */
    public static StandInServer start() throws IOException {
        return new StandInServer();
    }

    /** Listens and serves the sample playlist, its guide page and the channel icon. */
    public static StandInServer startWithSampleData() throws IOException {
        StandInServer standIn = start();
        standIn.serve("/playlist/channel/", read("channels.json"));
        standIn.serve("/guide/", read("guide.html"));
        standIn.serve("/icon.png", read("icon.png"));
        return standIn;
    }

    public void serve(String path, byte[] body) {
        pages.put(path, body);
    }

    public void stop() {
        server.stop(0);
    }

    private static byte[] read(String name) throws IOException {
        return Files.readAllBytes(Paths.get("stubs", "data", name));
    }
}
