/*
 * Stand-in for the app-list server that DownloadAppList names, which cannot be reached from here:
 * an HTTP server on a loopback port that serves the files of one folder under /apps/ and answers
 * 404 for anything else.
 */
package appserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

public final class AppListServer implements AutoCloseable {
    private final HttpServer server;

    public AppListServer(Path folder) throws IOException {
        Path root = folder.toAbsolutePath().normalize();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/apps/", exchange -> {
            Path file = root.resolve(exchange.getRequestURI().getPath().substring("/apps/".length())).normalize();
            byte[] body = file.startsWith(root) && Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null)
                exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    /** The address of a file of the folder. */
    public String url(String fileName) {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/apps/" + fileName;
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
