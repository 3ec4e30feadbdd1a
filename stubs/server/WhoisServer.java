package server;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the whois servers LocationTracker asks: reads the query line, answers with the
 * lines the table file holds for that address (or a "no entries" line), and closes the connection.
 *
 * <p>A run points the tracker here with the system properties whois.host=localhost and
 * whois.port=&lt;the port given, or {@link #getPort()} after binding port 0&gt;.
 */
public class WhoisServer {

    /**
     * The table, relative to the project directory. A line "== &lt;address&gt;" starts the answer for
     * that address; the lines up to the next such line are sent as they are. Lines before the
     * first entry are notes.
     */
    public static final String TABLE = "stubs/server/whois-table.txt";

    private static final List<String> NOT_FOUND =
            Collections.singletonList("% No entries found for the selected source(s).");

    private final Map<String, List<String>> table = new HashMap<>();
    private final ServerSocket serverSocket;

    public WhoisServer(int port, String tableFile) throws IOException {
        List<String> entry = null;
        for (String line : Files.readAllLines(Paths.get(tableFile), StandardCharsets.UTF_8)) {
            if (line.startsWith("== ")) {
                entry = new ArrayList<>();
                table.put(line.substring(3).trim(), entry);
            } else if (entry != null) {
                entry.add(line);
            }
        }
        serverSocket = new ServerSocket();
        serverSocket.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
    }

    public int getPort() {
        return serverSocket.getLocalPort();
    }

    public void start() {
        Thread thread = new Thread(this::serve, "stub-whois");
        thread.setDaemon(true);
        thread.start();
    }

    public void stop() throws IOException {
        serverSocket.close();
    }

    private void serve() {
        while (!serverSocket.isClosed()) {
            try (Socket client = serverSocket.accept()) {
                String query = new BufferedReader(new InputStreamReader(client.getInputStream(),
                        StandardCharsets.US_ASCII)).readLine();
                // Only the exact query text is looked up, whereas real whois servers also answer
                // for any address inside a registered range.
                List<String> answer = table.getOrDefault(query == null ? "" : query.trim(), NOT_FOUND);
                OutputStream out = client.getOutputStream();
                for (String line : answer) {
                    out.write((line + "\r\n").getBytes(StandardCharsets.UTF_8));
                }
                out.flush();
            } catch (IOException e) {
                // The socket was closed by stop(), or the client went away: serve the next one.
            }
        }
    }

    /**
     * Runs the server on its own: java -cp target/classes server.WhoisServer [port], from the
     * project directory.
     */
    public static void main(String[] args) throws Exception {
        WhoisServer server = new WhoisServer(args.length > 0 ? Integer.parseInt(args[0]) : 43, TABLE);
        server.start();
        Thread.currentThread().join();
    }
}
