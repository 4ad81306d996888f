/*
 * Stand-in for the app's REST backend, which can't be had here: one small HTTP server on
 * 127.0.0.1 that answers the app's BackEndApi calls from an in-memory store (Store, seeded from
 * stubs/backend/seed.json). Both base URLs of the app are served: <root>api/ (WebServiceClient)
 * and <root>stayhome/ (WebServiceClientStayHome); the endpoints are in Api.
 *
 * Run alone:  main (port from -Dbackend.port, else env BACKEND_PORT, else 8080).
 * In tests:   BackendServer s = BackendServer.start(0); s.root(); s.lastOtp(phone); s.stop();
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BackendServer {

    /** One incoming call: which base URL it came through, its path values, query, JSON body and header. */
    static class Req {
        String side;   // "api" or "stayhome"
        String method;
        Map<String, String> path = new HashMap<>();
        Map<String, String> query = new HashMap<>();
        JsonObject body = new JsonObject();
        String auth;
        Store store;

        String p(String key) { return path.get(key); }

        String q(String key) { return query.get(key); }

        /** A body field as a string (null when absent or JSON null). */
        String s(String key) {
            JsonElement e = body.get(key);
            return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        /** The user the Authorization header stands for; answers 401 when there is none. */
        Store.User user() {
            Store.User u = store.userForToken(auth);
            if (u == null) throw new Fail(401, "Unauthorized: log in again");
            return u;
        }
    }

    /** An answer: HTTP code and a JSON object. */
    static class Reply {
        final int code;
        final Map<String, Object> body;

        Reply(int code, Map<String, Object> body) { this.code = code; this.body = body; }
    }

    /** Thrown by an endpoint to answer with an error; the body carries both "message" and "error". */
    static class Fail extends RuntimeException {
        final int code;
        final Map<String, Object> extra;

        Fail(int code, String message) { this(code, message, null); }

        Fail(int code, String message, Map<String, Object> extra) {
            super(message);
            this.code = code;
            this.extra = extra;
        }
    }

    interface Endpoint { Reply handle(Req r); }

    private static class Route {
        final String method;
        final String[] parts;
        final Endpoint endpoint;

        Route(String method, String pattern, Endpoint endpoint) {
            this.method = method;
            this.parts = pattern.split("/");
            this.endpoint = endpoint;
        }

        Map<String, String> match(String method, String[] segs) {
            if (!this.method.equals(method) || segs.length != parts.length) return null;
            Map<String, String> values = new HashMap<>();
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].startsWith("{")) values.put(parts[i].substring(1, parts[i].length() - 1), segs[i]);
                else if (!parts[i].equals(segs[i])) return null;
            }
            return values;
        }
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private final List<Route> routes = new ArrayList<>();
    private final HttpServer http;
    private final Store store;

    private BackendServer(int port, Store store) throws IOException {
        this.store = store;
        Api.register(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start(); // one dispatcher thread: calls are handled one at a time
    }

    /** Starts a server with a fresh store from the seed; port 0 takes a free port. */
    public static BackendServer start(int port) {
        try {
            return new BackendServer(port, Store.load());
        } catch (IOException e) {
            throw new IllegalStateException("backend: cannot start: " + e, e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    public String root() { return "http://127.0.0.1:" + port() + "/"; }

    public void stop() { http.stop(0); }

    /** The last OTP sent to this phone number (the "SMS"), or null. */
    public String lastOtp(String phone) {
        synchronized (store) {
            String p = Store.phone(phone);
            return p == null ? null : store.lastOtpByPhone.get(p);
        }
    }

    void route(String method, String pattern, Endpoint endpoint) {
        routes.add(new Route(method, pattern, endpoint));
    }

    private void serve(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            reply = dispatch(ex);
        } catch (Fail f) {
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("code", f.code);
            body.put("status", "Failed");
            body.put("message", f.getMessage());
            body.put("error", f.getMessage());
            if (f.extra != null) body.putAll(f.extra);
            reply = new Reply(f.code, body);
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = new Reply(500, Map.of("code", 500, "status", "Failed", "message", String.valueOf(e),
                    "error", String.valueOf(e)));
        }
        System.out.println("[backend] " + ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + reply.code);
        byte[] out = GSON.toJson(reply.body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(reply.code, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Reply dispatch(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.store = store;
        r.method = ex.getRequestMethod();
        r.auth = ex.getRequestHeaders().getFirst("Authorization");
        String rawPath = ex.getRequestURI().getRawPath();
        String[] all = rawPath.replaceAll("^/+", "").split("/", -1);
        if (all.length < 2 || !(all[0].equals("api") || all[0].equals("stayhome")))
            throw new Fail(404, "Not found: " + rawPath);
        r.side = all[0];
        String[] segs = new String[all.length - 1];
        for (int i = 1; i < all.length; i++) segs[i - 1] = URLDecoder.decode(all[i], StandardCharsets.UTF_8);

        String rawQuery = ex.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                r.query.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }
        String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        if (!text.isEmpty()) {
            try {
                JsonElement e = JsonParser.parseString(text);
                if (!e.isJsonObject()) throw new Fail(400, "The body must be a JSON object");
                r.body = e.getAsJsonObject();
            } catch (com.google.gson.JsonParseException e) {
                throw new Fail(400, "The body is not JSON");
            }
        }
        for (Route route : routes) {
            Map<String, String> values = route.match(r.method, segs);
            if (values != null) {
                r.path = values;
                synchronized (store) {
                    return route.endpoint.handle(r);
                }
            }
        }
        throw new Fail(404, "Not found: " + r.method + " " + rawPath);
    }

    public static void main(String[] args) throws InterruptedException {
        String p = System.getProperty("backend.port", System.getenv("BACKEND_PORT"));
        BackendServer s = start(p == null || p.isBlank() ? 8080 : Integer.parseInt(p.trim()));
        System.out.println("[backend] serving " + s.root() + "api/ and " + s.root() + "stayhome/");
        Thread.currentThread().join();
    }
}
