/*
 * Stand-in for the app's backend (the WebSocket behind WS_URL_REGISTER / WS_URL_PERFIX / WS_URL_MDT),
 * for tests and the start command.
 */
package stubserver;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Accepts the app's sockets ("?type=ass&id=<assId>"), greets each with "connected successfully!"
 * (which the app ignores), records what the app sends (its info, heartbeats, checks) and lets the
 * server push frames to one assistant's sockets.
 */
public final class StubSocket extends WebSocketServer {
    private final CountDownLatch started = new CountDownLatch(1);
    private volatile Exception failure;
    /** Every text frame received, as "id: text", in order. */
    public final List<String> received = Collections.synchronizedList(new ArrayList<>());

    private StubSocket() {
        super(new InetSocketAddress("127.0.0.1", 0));
        setReuseAddr(true);
    }

    static StubSocket open(StubServer server) throws IOException {
        StubSocket s = new StubSocket();
        s.start();
        try {
            if (!s.started.await(10, TimeUnit.SECONDS) || s.failure != null) {
                throw new IOException("websocket did not start", s.failure);
            }
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
        return s;
    }

    void close() {
        try {
            stop(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Sends {@code text} to every open socket of assistant {@code id}; returns how many got it. */
    public int push(String id, String text) {
        int n = 0;
        for (WebSocket c : getConnections()) {
            if (id.equals(c.getAttachment()) && c.isOpen()) {
                c.send(text);
                n++;
            }
        }
        return n;
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        String query = URI.create(handshake.getResourceDescriptor()).getRawQuery();
        String id = "";
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith("id=")) id = URLDecoder.decode(pair.substring(3), StandardCharsets.UTF_8);
        }
        conn.setAttachment(id);
        conn.send("connected successfully!");
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        received.add(conn.getAttachment() + ": " + message);
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        if (conn == null) {
            failure = ex;
            started.countDown();
        }
    }

    @Override
    public void onStart() {
        started.countDown();
    }
}
