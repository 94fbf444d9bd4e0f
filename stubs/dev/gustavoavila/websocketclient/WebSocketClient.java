// Stand-in for dev.gustavoavila:java-android-websocket-client (not served here), handing on to the
// served org.java-websocket:Java-WebSocket client. As in the original, callbacks run on the
// connection's own thread, texts sent before the connection opens go out when it opens, a lost or
// failed connection reports onException and (if enabled) reconnects after the wait, a close frame
// from the server reports onCloseReceived, and after close() nothing is reported.
package dev.gustavoavila.websocketclient;

import org.java_websocket.WebSocket;
import org.java_websocket.drafts.Draft_6455;
import org.java_websocket.framing.CloseFrame;
import org.java_websocket.framing.Framedata;
import org.java_websocket.handshake.ServerHandshake;

import java.io.IOException;
import java.net.URI;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public abstract class WebSocketClient {

    private final URI uri;
    private final List<String> pending = new ArrayList<>();
    private final Timer timer = new Timer(true);
    private int connectTimeout;
    private int readTimeout;
    private long waitTimeBeforeReconnection = -1;
    private volatile boolean running;
    private Connection connection;

    public WebSocketClient(URI uri) {
        this.uri = uri;
    }

    public abstract void onOpen();

    public abstract void onTextReceived(String message);

    public abstract void onBinaryReceived(byte[] data);

    public abstract void onPingReceived(byte[] data);

    public abstract void onPongReceived(byte[] data);

    public abstract void onException(Exception e);

    public abstract void onCloseReceived(int reason, String description);

    public void setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    /** An idle connection is considered dead after this time (Java-WebSocket's connection-lost check). */
    public void setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
    }

    public void enableAutomaticReconnection(long waitTimeBeforeReconnection) {
        this.waitTimeBeforeReconnection = waitTimeBeforeReconnection;
    }

    public synchronized void connect() {
        if (running) {
            throw new IllegalStateException("WebSocketClient is not reusable");
        }
        running = true;
        open();
    }

    /** Sends the text now, or when the connection next opens. */
    public synchronized void send(String message) {
        if (connection != null && connection.isOpen()) {
            connection.send(message);
        } else {
            pending.add(message);
        }
    }

    /** Closes at once; the timeout, code and reason of a graceful close are not used. */
    public synchronized void close(int timeout, int code, String reason) {
        running = false;
        timer.cancel();
        if (connection != null) {
            // Java-WebSocket's close() sends the normal close code 1000 with no reason, so the
            // server never sees the code and reason passed here, unlike the real client.
            connection.close();
        }
    }

    private synchronized void open() {
        if (running) {
            connection = new Connection(uri, connectTimeout);
            // readTimeout is in milliseconds but the lost-connection check counts whole seconds,
            // so 2500 gives 2 and anything under 1000 gives 0, which Java-WebSocket takes as
            // turning the check off.
            connection.setConnectionLostTimeout(readTimeout / 1000);
            connection.setDaemon(true);
            connection.connect();
        }
    }

    private synchronized void opened(Connection c) {
        for (String message : pending) {
            c.send(message);
        }
        pending.clear();
    }

    private class Connection extends org.java_websocket.client.WebSocketClient {
        private Exception error;

        Connection(URI uri, int connectTimeout) {
            super(uri, new Draft_6455(), new HashMap<>(), connectTimeout);
        }

        @Override
        public void onOpen(ServerHandshake handshake) {
            if (running) {
                WebSocketClient.this.onOpen();
                opened(this);
            }
        }

        @Override
        public void onMessage(String message) {
            if (running) {
                onTextReceived(message);
            }
        }

        @Override
        public void onMessage(ByteBuffer bytes) {
            if (running) {
                onBinaryReceived(toArray(bytes));
            }
        }

        @Override
        public void onWebsocketPing(WebSocket conn, Framedata f) {
            super.onWebsocketPing(conn, f);
            if (running) {
                onPingReceived(toArray(f.getPayloadData()));
            }
        }

        @Override
        public void onWebsocketPong(WebSocket conn, Framedata f) {
            if (running) {
                onPongReceived(toArray(f.getPayloadData()));
            }
        }

        @Override
        public void onError(Exception ex) {
            error = ex;
        }

        @Override
        public void onClose(int code, String reason, boolean remote) {
            if (!running) {
                return;
            }
            if (remote && code != CloseFrame.ABNORMAL_CLOSE) {
                onCloseReceived(code, reason);
                return;
            }
            onException(error != null ? error : new IOException(reason));
            if (waitTimeBeforeReconnection >= 0) {
                try {
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            open();
                        }
                    }, waitTimeBeforeReconnection);
                } catch (IllegalStateException closedMeanwhile) {
                    // close() cancelled the timer
                }
            }
        }

        private byte[] toArray(ByteBuffer buffer) {
            byte[] data = new byte[buffer.remaining()];
            buffer.duplicate().get(data);
            return data;
        }
    }
}
