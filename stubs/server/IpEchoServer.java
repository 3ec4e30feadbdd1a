package server;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * Stands in for the external-address services that IpAddressFetcher names (v4.ident.me,
 * ipv4.icanhazip.com, api.ipify.org and their IPv6 twins v6.ident.me, ipv6.icanhazip.com,
 * api64.ipify.org): answers every HTTPS request with the caller's address as this server sees it,
 * as plain text.
 *
 * <p>A run points the fetcher here without touching its URLs: the JVM resolves the services'
 * names through stubs/server/hosts (-Djdk.net.hosts.file=stubs/server/hosts: the IPv4 names to
 * 127.0.0.1, the IPv6 names to ::1) and trusts this server's certificate (call
 * {@link #trustCertificate()}, or run with -Djavax.net.ssl.trustStore=stubs/server/stub-tls.p12
 * -Djavax.net.ssl.trustStorePassword=stubpass). The URLs carry no port, so the server listens on
 * 443 (which needs root or CAP_NET_BIND_SERVICE).
 */
public class IpEchoServer {

    /**
     * Key and certificate (for the names above and localhost), relative to the project directory.
     */
    public static final String KEYSTORE = "stubs/server/stub-tls.p12";
    public static final String PASSWORD = "stubpass";

    private final HttpsServer server;

    /**
     * Listens on every local address, so both 127.0.0.1 and ::1 reach it.
     */
    public IpEchoServer(int port) throws IOException, GeneralSecurityException {
        server = HttpsServer.create(new InetSocketAddress(port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(sslContext(true)));
        server.createContext("/", exchange -> {
            // The body has no trailing newline, unlike icanhazip's answer, which ends in one.
            byte[] body = exchange.getRemoteAddress().getAddress().getHostAddress()
                    .getBytes(StandardCharsets.US_ASCII);
            exchange.getResponseHeaders().set("Content-Type", "text/plain");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * Makes this JVM's HttpsURLConnection trust the stub's certificate.
     */
    public static void trustCertificate() throws IOException, GeneralSecurityException {
        HttpsURLConnection.setDefaultSSLSocketFactory(sslContext(false).getSocketFactory());
    }

    private static SSLContext sslContext(boolean serverSide) throws IOException, GeneralSecurityException {
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(KEYSTORE)) {
            keyStore.load(in, PASSWORD.toCharArray());
        }
        SSLContext context = SSLContext.getInstance("TLS");
        if (serverSide) {
            KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keyManagers.init(keyStore, PASSWORD.toCharArray());
            context.init(keyManagers.getKeyManagers(), null, null);
        } else {
            TrustManagerFactory trustManagers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagers.init(keyStore);
            context.init(null, trustManagers.getTrustManagers(), null);
        }
        return context;
    }

    /**
     * Runs the server on its own: java -cp target/classes server.IpEchoServer [port], from the
     * project directory.
     */
    public static void main(String[] args) throws Exception {
        new IpEchoServer(args.length > 0 ? Integer.parseInt(args[0]) : 443).start();
    }
}
