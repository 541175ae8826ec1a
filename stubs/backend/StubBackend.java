// Stand-in for the app's backend (https://api.keyboard.example/): auth/device, user/info, receipt, metrics/purchase/event on loopback.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Issues one token per device id at auth/device (with a session cookie), refuses other calls
 * without a token it issued, and records every call it accepts.
 */
public final class StubBackend implements AutoCloseable {
    /** One accepted call: what the app sent. */
    public static final class Call {
        public final String method, path, body, authorization, cookie, appId;

        Call(HttpExchange exchange, String body) {
            method = exchange.getRequestMethod();
            path = exchange.getRequestURI().getPath();
            this.body = body;
            authorization = exchange.getRequestHeaders().getFirst("authorization");
            cookie = exchange.getRequestHeaders().getFirst("cookie");
            appId = exchange.getRequestHeaders().getFirst("onelight-app-id");
        }
    }

    public final List<Call> calls = new CopyOnWriteArrayList<>();
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final HttpServer server;

    public StubBackend() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/auth/device", this::auth);
        for (String path : new String[] {"/user/info", "/receipt", "/metrics/purchase/event"}) {
            server.createContext(path, this::record);
        }
        server.start();
    }

    /** The base URL the app's API clients take, e.g. {@code http://127.0.0.1:port/}. */
    public String url() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/";
    }

    /** Starts the server and points the app's base URL setting at it. */
    public static StubBackend startForApp() throws IOException {
        StubBackend backend = new StubBackend();
        System.setProperty("api.base.url", backend.url());
        return backend;
    }

    public List<Call> calls(String path) {
        return calls.stream().filter(c -> c.path.equals(path)).toList();
    }

    private void auth(HttpExchange exchange) throws IOException {
        String deviceId = exchange.getRequestHeaders().getFirst("onelight-device-id");
        calls.add(new Call(exchange, read(exchange)));
        if (!exchange.getRequestMethod().equals("POST") || deviceId == null) {
            reply(exchange, 400, "");
            return;
        }
        String token = tokens.computeIfAbsent(deviceId, id -> "token-" + (tokens.size() + 1));
        exchange.getResponseHeaders().add("set-cookie", "session=" + token.hashCode() + "; Path=/");
        reply(exchange, 200, "{\"onelightAccessToken\":\"" + token + "\",\"onelightUserId\":" + tokens.size() + "}");
    }

    private void record(HttpExchange exchange) throws IOException {
        String body = read(exchange);
        String token = exchange.getRequestHeaders().getFirst("authorization");
        if (token == null || !tokens.containsValue(token)) {
            reply(exchange, 401, "");
            return;
        }
        calls.add(new Call(exchange, body));
        reply(exchange, 200, "");
    }

    private static String read(HttpExchange exchange) throws IOException {
        return new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    private static void reply(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("content-type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            exchange.getResponseBody().write(bytes);
        }
        exchange.close();
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
