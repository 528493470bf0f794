// Stand-in for the sound-effect catalogue's web host: a static file server on 127.0.0.1.
package com.callalio.stubserver;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

/** Serves GET /<relative path> from a root folder: 200 with the bytes, or 404. */
public class CatalogueServer {
    private final HttpServer server;

    private CatalogueServer(HttpServer server) {
        this.server = server;
    }

    /** Port 0 picks any free port. */
    public static CatalogueServer start(File root, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            File f = new File(root, exchange.getRequestURI().getPath());
            if (f.isFile()) {
                byte[] bytes = Files.readAllBytes(f.toPath());
                exchange.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
            exchange.close();
        });
        server.start();
        return new CatalogueServer(server);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Arguments: root folder, port. */
    public static void main(String[] args) throws IOException {
        CatalogueServer s = start(new File(args[0]), Integer.parseInt(args[1]));
        System.out.println("Serving " + args[0] + " on http://127.0.0.1:" + s.getPort() + "/");
    }
}
