// Stand-in for the app's content server: the wallpaper, ringtone and call-button pages and their
// files, which the app reads from the Remote Config "url".
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Serves the files under data/ on 127.0.0.1 (port 8089 unless given). In .json files "${BASE}"
 * becomes this server's own address, so file links point back here.
 * Run: java stubs/server/ContentServer.java [port]
 */
public class ContentServer {
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        Path root = Paths.get(System.getProperty("content.root", ".")).toAbsolutePath().normalize();
        Path data = Files.isDirectory(root.resolve("data")) ? root.resolve("data")
                : root.resolve("stubs/server/data");
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> serve(exchange, data));
        server.start();
        System.out.println("content server on http://127.0.0.1:" + port + "/ serving " + data);
    }

    private static void serve(HttpExchange exchange, Path data) throws IOException {
        String name = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        Path file = data.resolve(name).normalize();
        if (!file.startsWith(data) || !Files.isRegularFile(file)) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] body = Files.readAllBytes(file);
        String type = "application/octet-stream";
        if (name.endsWith(".json")) {
            String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
            body = new String(body, StandardCharsets.UTF_8).replace("${BASE}", base).getBytes(StandardCharsets.UTF_8);
            type = "application/json";
        } else if (name.endsWith(".png")) type = "image/png";
        else if (name.endsWith(".mp4")) type = "video/mp4";
        else if (name.endsWith(".wav")) type = "audio/wav";
        else if (name.endsWith(".zip")) type = "application/zip";
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
