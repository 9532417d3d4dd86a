// Stand-in for the app's wallpaper server (the host behind ServerConfig.baseUrl(), which cannot be had): a small
// local HTTP server on 127.0.0.1 serving the files of one folder -- config_lockscreen_wallpaper.json
// (a JSON array of {"categoryName", "count", "listWallpaper": [picture address, ...]}) and the pictures.
// In served .json files the text {base} becomes the server's own base address, so picture addresses
// point back at this server whatever its port.
//
// Start (the app's setting wallpaper_server_url points at port 8090):
//   java -cp target/classes wallpaperserver.WallpaperServer [port, default 8090] [folder, default wallpaper-server]
// From a test: WallpaperServer server = WallpaperServer.start(tempFolder, 0);   // a free port
//   System.setProperty("wallpaper.server", server.baseUrl());   // read by ServerConfig.baseUrl()
//   ... server.stop();
package wallpaperserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public final class WallpaperServer {
    public static final int DEFAULT_PORT = 8090;

    private final HttpServer server;
    private final Path root;

    private WallpaperServer(HttpServer server, Path root) {
        this.server = server;
        this.root = root;
    }

    /** Serves [folder] on 127.0.0.1:[port] (0 = any free port) until stop(). */
    public static WallpaperServer start(File folder, int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        WallpaperServer wallpaperServer = new WallpaperServer(http, folder.getCanonicalFile().toPath());
        http.createContext("/", wallpaperServer::handle);
        http.start();
        return wallpaperServer;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** e.g. http://127.0.0.1:8090/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String name = URLDecoder.decode(exchange.getRequestURI().getRawPath(), StandardCharsets.UTF_8.name());
            Path file = root.resolve(name.replaceFirst("^/+", "")).normalize();
            if (!"GET".equals(exchange.getRequestMethod()) && !"HEAD".equals(exchange.getRequestMethod())) {
                send(exchange, 405, "text/plain", "method not allowed".getBytes(StandardCharsets.UTF_8));
            } else if (!file.startsWith(root) || !Files.isRegularFile(file)) {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            } else if (file.toString().endsWith(".json")) {
                String text = new String(Files.readAllBytes(file), StandardCharsets.UTF_8).replace("{base}", baseUrl());
                send(exchange, 200, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 200, contentType(file.toString()), Files.readAllBytes(file));
            }
        } finally {
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(exchange.getRequestMethod());
        exchange.sendResponseHeaders(status, head ? -1 : body.length);
        if (!head) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private static String contentType(String name) {
        String lower = name.toLowerCase();
        if (lower.endsWith(".png")) return "image/png";
        if (lower.endsWith(".jpg") || lower.endsWith(".jpeg")) return "image/jpeg";
        if (lower.endsWith(".webp")) return "image/webp";
        return "application/octet-stream";
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        File folder = new File(args.length > 1 ? args[1] : "wallpaper-server");
        WallpaperServer wallpaperServer = start(folder, port);
        System.out.println("Wallpaper server: " + wallpaperServer.baseUrl() + " serving " + folder.getAbsolutePath());
    }
}
