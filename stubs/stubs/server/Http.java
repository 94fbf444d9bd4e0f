/*
 * Stand-in helper (not the app's code): the small HTTP plumbing shared by the hub and leaderboard
 * stand-ins (HubServer, LeaderboardServer), on com.sun.net.httpserver, bound to 127.0.0.1.
 */
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

abstract class Http implements HttpHandler {
    final HttpServer http;

    Http(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this);
    }

    /** Answers one request: returns the status and fills out, or throws Refused. */
    abstract int answer(HttpExchange ex, String path, JSONObject out) throws Exception;

    static class Refused extends Exception {
        final int status;

        Refused(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    void start() {
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    static JSONObject body(HttpExchange ex) throws Exception {
        String s = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        try {
            return s.isEmpty() ? new JSONObject() : new JSONObject(s);
        } catch (Exception e) {
            throw new Refused(400, "body is not JSON");
        }
    }

    static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(data);
        }
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        JSONObject out = new JSONObject();
        String text;
        int status;
        try {
            synchronized (this) {
                status = answer(ex, ex.getRequestURI().getPath(), out);
            }
            text = out.toString();
        } catch (Refused r) {
            status = r.status;
            text = "{\"message\":" + JSONObject.quote(r.getMessage()) + "}";
        } catch (Throwable e) {
            status = 500;
            text = "{\"message\":" + JSONObject.quote(String.valueOf(e)) + "}";
        }
        if (status > 0)
            send(ex, status, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }
}
