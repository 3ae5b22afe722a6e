/*
 * Stand-in for the versions server (assets.retailer.example, which can't be reached here): serves
 * one versions JSON file over HTTPS on 127.0.0.1:443, with the certificate in assets.p12 beside
 * this file. Settings, not code, point the app at it: the JVM's hosts file (hosts beside this
 * file) and its trust store (assets.p12), given in pom.xml.
 */
package versions;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class VersionsServer {
    private static final char[] PASSWORD = "changeit".toCharArray();

    /**
     * Serves the file at the path the app asks for until the returned server is stopped.
     */
    public static HttpsServer start(String file) throws Exception {
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream("stubs/versions/assets.p12")) {
            keyStore.load(in, PASSWORD);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, PASSWORD);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keys.getKeyManagers(), null, null);

        final byte[] body = Files.readAllBytes(Paths.get(file));
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/assets/mobileapp/jdata/mobileapp_versions.json", exchange -> {
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }
}
