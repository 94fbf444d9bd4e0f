/*
 * Stand-in for the chat server at AppController.urlchat (not the app's code): a websocket server
 * (org.java-websocket) on 127.0.0.1 that relays each {"chat":{...}} message to every client, keeps
 * the last 50 in memory, and sends a new client those as "message_queue" with the number of
 * clients as "online" (every client hears the new count when one comes or goes).
 */
package stubs.server;

import java.net.InetSocketAddress;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;
import org.json.JSONArray;
import org.json.JSONObject;

public class ChatServer extends WebSocketServer {
    final Deque<JSONObject> last = new ArrayDeque<>();
    final CountDownLatch started = new CountDownLatch(1);

    public ChatServer(int port) throws Exception {
        super(new InetSocketAddress("127.0.0.1", port));
        setReuseAddr(true);
        start();
        if (!started.await(10, TimeUnit.SECONDS))
            throw new IllegalStateException("chat server did not start");
    }

    public String url() {
        return "ws://127.0.0.1:" + getPort() + "/";
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public synchronized void onOpen(WebSocket conn, ClientHandshake handshake) {
        conn.send("{\"message_queue\":" + new JSONArray(last) + ",\"online\":" + getConnections().size() + "}");
        broadcast("{\"online\":" + getConnections().size() + "}");
    }

    @Override
    public synchronized void onClose(WebSocket conn, int code, String reason, boolean remote) {
        broadcast("{\"online\":" + getConnections().size() + "}");
    }

    @Override
    public synchronized void onMessage(WebSocket conn, String message) {
        try {
            JSONObject chat = new JSONObject(message).getJSONObject("chat");
            for (String key : new String[]{"gmail", "user", "avatar", "message"})
                chat.getString(key);
            JSONObject relay = new JSONObject().put("chat", chat);
            last.addLast(relay);
            if (last.size() > 50)
                last.removeFirst();
            broadcast(relay.toString());
        } catch (Exception e) {
            // not a chat message: nothing to relay
        }
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        if (conn == null)
            started.countDown();
        ex.printStackTrace();
    }

    public void close() throws InterruptedException {
        stop(1000);
    }
}
