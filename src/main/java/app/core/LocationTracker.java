package app.core;

import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Finds the network that holds an IPv4 address with a whois query over TCP, on a background
 * thread, and hands the parsed answer to the listener on the main thread.
 */
public class LocationTracker {

    private static final String TAG = "LocationTracker";

    /**
     * The server asked first, and the port of every server asked: the system properties
     * whois.host and whois.port, by default IANA's server on the whois port. IANA refers to the
     * registry that holds the address, which is asked next.
     */
    private static final String HOST_PROPERTY = "whois.host";
    private static final String PORT_PROPERTY = "whois.port";
    private static final String DEFAULT_HOST = "whois.iana.org";
    private static final int DEFAULT_PORT = 43;

    private static final int TIMEOUT_MS = 10000;

    public interface Listener {
        /**
         * Called only with an answer that names a network.
         */
        void onWhoisInfo(WhoisInfo info);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Listener listener;

    /**
     * A failed query, or an answer that names no network, is logged and reports nothing.
     */
    public void lookup(String ipv4) {
        String host = System.getProperty(HOST_PROPERTY, DEFAULT_HOST);
        // Integer.getInteger falls back to 43 when the property is unset or not a number.
        int port = Integer.getInteger(PORT_PROPERTY, DEFAULT_PORT);
        // lookup returns at once; both queries run on the shared executor.
        ExecutorHolder.executor.execute(() -> {
            try {
                List<String> answer = query(host, port, ipv4);
                String referral = findReferral(answer);
                if (referral != null) {
                    // Only one referral is followed, on the same port; without a refer line IANA's
                    // own answer is parsed.
                    answer = query(referral, port, ipv4);
                }
                WhoisInfo info = WhoisParser.parse(answer);
                // An answer without a network is final: passed on as null, the listener would ask
                // again without end.
                if (info == null) {
                    Logger.log("Whois lookup found no network");
                    return;
                }
                mainHandler.post(() -> {
                    // Read when the post runs on the main thread, so a listener cleared before
                    // then gets nothing.
                    Listener current = listener;
                    if (current != null) {
                        current.onWhoisInfo(info);
                    }
                });
            } catch (IOException e) {
                // A SocketTimeoutException is an IOException, so a server silent for 10 s also
                // ends up here.
                Logger.log("Whois lookup failed: " + e);
                ErrorLogger.logError(TAG, e);
            }
        });
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void clearListener() {
        this.listener = null;
    }

    /**
     * Sends the address as one line and reads the answer until the server closes the connection.
     */
    private static List<String> query(String host, int port, String address) throws IOException {
        List<String> lines = new ArrayList<>();
        try (Socket socket = new Socket()) {
            // Up to 10 s to connect, then up to 10 s for each blocking read.
            socket.connect(new InetSocketAddress(host, port), TIMEOUT_MS);
            socket.setSoTimeout(TIMEOUT_MS);
            // The query is one line ending in CRLF, as whois expects.
            socket.getOutputStream().write((address + "\r\n").getBytes(StandardCharsets.US_ASCII));
            BufferedReader in = new BufferedReader(
                    new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
            String line;
            while ((line = in.readLine()) != null) {
                lines.add(line);
            }
        }
        return lines;
    }

    /**
     * IANA's answer names the registry's server in a "refer:" line; null when there is none.
     */
    private static String findReferral(List<String> lines) {
        for (String line : lines) {
            // Only a line starting with the lowercase key at column 0 counts; the first such line
            // wins.
            if (line.startsWith("refer:")) {
                return line.substring("refer:".length()).trim();
            }
        }
        return null;
    }
}
