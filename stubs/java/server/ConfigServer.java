/* Stand-in for the ads-config server that the splash asks (GET /ads/config?package_name=...): answers that package's entry of stubs/config/ads-config.json (read from the working directory), 404 otherwise. */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public final class ConfigServer {

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/ads/config", exchange -> {
            String packageName = "";
            String query = exchange.getRequestURI().getQuery();
            for (String param : query == null ? new String[0] : query.split("&")) {
                if (param.startsWith("package_name=")) {
                    packageName = param.substring("package_name=".length());
                }
            }
            JsonElement config = JsonParser.parseString(Files.readString(Path.of("stubs/config/ads-config.json")))
                    .getAsJsonObject().get(packageName);
            if (config == null) {
                exchange.sendResponseHeaders(404, -1);
            } else {
                byte[] body = config.toString().getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json");
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
            }
            exchange.close();
        });
        server.start();
        return server;
    }
}
