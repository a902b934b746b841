// Stand-in for the ad server that feeds the settings screen's recommended apps
// (GET api/app/client/Ad?codename=&version=). A small HTTP server on 127.0.0.1 that answers with
// the JSON in its data file (ads.json next to this file, {base} = this server's address) and serves the icon files beside it.
// The app's ad base URL (string setting_ad_base_url) points at it; tests and tries start it.
package adserver;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class AdServer {

    public static final File DEFAULT_DATA = new File("stubs/adserver/ads.json");

    private final HttpServer server;

    private AdServer(HttpServer server) {
        this.server = server;
    }

    /** Serves dataFile at /api/app/client/Ad and the files of its folder at their names. */
    public static AdServer start(int port, File dataFile) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        File folder = dataFile.getAbsoluteFile().getParentFile();
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            File file = path.endsWith("/api/app/client/Ad") ? dataFile : new File(folder, new File(path).getName());
            byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0];
            if (file == dataFile) {
                // Icon URLs in the data file are written against {base}: this server's address.
                String base = "http://" + exchange.getLocalAddress().getHostString() + ":" + server.getAddress().getPort() + "/";
                body = new String(body, StandardCharsets.UTF_8).replace("{base}", base).getBytes(StandardCharsets.UTF_8);
            }
            exchange.getResponseHeaders().set("Content-Type",
                    file.getName().endsWith(".json") ? "application/json; charset=utf-8" : "image/png");
            exchange.sendResponseHeaders(file.isFile() ? 200 : 404, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return new AdServer(server);
    }

    public void stop() {
        server.stop(0);
    }

    /** Runs the stand-in by itself: java adserver.AdServer [port] [data file]. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18765;
        start(port, args.length > 1 ? new File(args[1]) : DEFAULT_DATA);
    }
}
