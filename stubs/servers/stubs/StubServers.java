/*
 * Stand-ins for the servers that the app talks to and that can't be had here: its SOAP API
 * (SoapApi), the Brightcove media API (BrightcoveApi) and the image hosts (files under
 * stubs/data/images). The app's own URLs reach them through the hosts file stubs/hosts: https on
 * port 443 with a self-signed certificate made by the build, http on port 80. No part of the app.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.conscrypt.Conscrypt;

public final class StubServers {

    public static final File DATA = new File(System.getProperty("stubs.data", "stubs/data"));

    private static boolean started;

    /**
     * Starts both servers once for the whole JVM; a later call, from this or another class loader,
     * finds the ports taken by them and leaves them as they are.
     */
    public static synchronized void start() throws Exception {
        if (started) {
            return;
        }
        InetAddress loopback = InetAddress.getByName("127.0.0.1");
        try {
            HttpsServer https = HttpsServer.create(new InetSocketAddress(loopback, 443), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
            HttpServer http = HttpServer.create(new InetSocketAddress(loopback, 80), 0);
            for (HttpServer server : new HttpServer[] {https, http}) {
                server.createContext("/api/", new SoapApi(new File(DATA, "api.xml")));
                server.createContext("/services/library", new BrightcoveApi(new File(DATA, "brightcove.json")));
                server.createContext("/", StubServers::image);
                server.start();
            }
        } catch (BindException alreadyRunning) {
            // started by an earlier class loader in this JVM
        }
        started = true;
    }

    private static SSLContext sslContext() throws Exception {
        char[] password = "changeit".toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(System.getProperty("stubs.keystore", "target/stubs.p12"))) {
            keys.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, password);
        // Conscrypt, the provider that Robolectric puts in front for the whole JVM when its sandbox
        // starts: the JDK's own engine, made before that, then takes Conscrypt's EC parameters and
        // key pair generators in its handshakes, and they refuse the JDK's specs.
        SSLContext ssl = SSLContext.getInstance("TLS", Conscrypt.newProvider());
        ssl.init(kmf.getKeyManagers(), null, null);
        return ssl;
    }

    /** An image host: the file at the request's path under stubs/data/images. */
    private static void image(HttpExchange exchange) throws IOException {
        File file = new File(new File(DATA, "images"), exchange.getRequestURI().getPath());
        if (!file.isFile() || !file.getCanonicalPath().startsWith(new File(DATA, "images").getCanonicalPath())) {
            send(exchange, 404, "text/plain", "not found".getBytes());
            return;
        }
        send(exchange, 200, "image/png", Files.readAllBytes(file.toPath()));
    }

    static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
