// Stand-in for the app's backend server (which cannot be had): JDK HttpServer + Gson on 127.0.0.1,
// serving only the endpoints the app calls, with state in memory and listed content from data.json.
package com.belvodor.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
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
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class BackendStandIn {

    /** One request as the handlers see it. */
    public static final class Req {
        public final String method, path, service, host;
        public final Map<String, String> query, form, params = new HashMap<>();
        public final JsonElement body;
        public final String token;

        Req(String method, String service, String host, String path, Map<String, String> query, Map<String, String> form, JsonElement body, String token) {
            this.method = method; this.service = service; this.host = host; this.path = path;
            this.query = query; this.form = form; this.body = body; this.token = token;
        }

        /** The JSON body as an object (empty when there is none). */
        public JsonObject json() {
            return body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        }

        public String arg(String name) {
            if (params.containsKey(name)) return params.get(name);
            if (query.containsKey(name)) return query.get(name);
            if (form.containsKey(name)) return form.get(name);
            if (body != null && body.isJsonObject() && body.getAsJsonObject().has(name)
                    && !body.getAsJsonObject().get(name).isJsonNull()) return body.getAsJsonObject().get(name).getAsString();
            return null;
        }

        public int intArg(String name, int def) {
            String v = arg(name);
            try { return v == null || v.isEmpty() ? def : Integer.parseInt(v); } catch (NumberFormatException e) { return def; }
        }
    }

    /** A reply the app reads as BaseResp: code 0 is success. */
    public static final class Fail extends RuntimeException {
        final int code, status;
        public Fail(int code, String msg) { this(code, msg, 200); }
        public Fail(int code, String msg, int status) { super(msg); this.code = code; this.status = status; }
    }

    public interface Handler { Object handle(Req req); }

    private static final class Route {
        final String method, service; final String[] parts; final Handler handler;
        Route(String method, String service, String pattern, Handler handler) {
            this.method = method; this.service = service; this.parts = pattern.split("/"); this.handler = handler;
        }
    }

    /** Base URL of each service (host + path prefix, as Api.java gives them) -> service key. */
    private static final String[][] SERVICES = {
            {"gate.service-three.example", "/facade/yyb-api/", "yyb"},
            {"gate.service-three.example", "/facade/hcp-api/", "hcp"},
            {"gate.service-one.example", "/facade/social-api/", "social"},
            {"auth.service-three.example", "/", "auth"},
            {"assistant-api.service-two.example", "/", "asst"},
    };

    public final Gson gson = new Gson();
    public final JsonObject data;
    public final State state;
    private final List<Route> routes = new ArrayList<>();
    private final HttpServer server;

    public BackendStandIn(int port, Path dataFile) throws IOException {
        data = JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject();
        state = new State(this);
        Endpoints.register(this);
        EndpointsShop.register(this);
        EndpointsCare.register(this);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.start();
    }

    /** Starts the stand-in with the data file beside this class in the source tree. */
    public static BackendStandIn start(int port) throws IOException {
        return new BackendStandIn(port, Path.of("stubs/backend/data.json"));
    }

    public int port() { return server.getAddress().getPort(); }

    public void stop() { server.stop(0); }

    public void route(String method, String service, String pattern, Handler handler) {
        routes.add(new Route(method, service, pattern, handler));
    }

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        JsonObject reply = new JsonObject();
        byte[] out = null;
        try {
            String hostPort = ex.getRequestHeaders().getFirst("Host");
            String host = hostPort == null ? "" : hostPort.replaceFirst(":\\d+$", "");
            String path = ex.getRequestURI().getPath();
            String service = null, rest = path;
            // This one local server answers every service in the table, telling them apart only by
            // the Host header and the path prefix, while the app's base URLs name separate hosts
            // for them.
            for (String[] s : SERVICES) {
                if (s[0].equals(host) && path.startsWith(s[1])) { service = s[2]; rest = path.substring(s[1].length()); break; }
            }
            if (service == null) throw new Fail(404, "unknown service " + host + path, 404);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            byte[] raw = ex.getRequestBody().readAllBytes();
            String text = new String(raw, StandardCharsets.UTF_8);
            Map<String, String> form = type != null && type.startsWith("application/x-www-form-urlencoded") ? parse(text) : new HashMap<>();
            JsonElement body = null;
            if (type != null && type.startsWith("application/json") && !text.isEmpty()) body = JsonParser.parseString(text);
            if (type != null && type.startsWith("multipart/")) body = State.multipart(raw, type);
            Req req = new Req(ex.getRequestMethod(), service, hostPort, rest, parse(ex.getRequestURI().getRawQuery()), form, body, token(ex));
            Object data;
            synchronized (state) { data = dispatch(service, req); }
            if (data instanceof byte[]) out = (byte[]) data;
            reply.addProperty("code", 0);
            reply.addProperty("msg", "ok");
            reply.add("data", gson.toJsonTree(data));
        } catch (Fail f) {
            status = f.status;
            reply.addProperty("code", f.code);
            reply.addProperty("rc", f.code);
            reply.addProperty("msg", f.getMessage());
        } catch (RuntimeException e) {
            status = 500;
            reply.addProperty("code", 500);
            reply.addProperty("msg", String.valueOf(e));
        }
        ex.getResponseHeaders().set("Content-Type", out != null ? "application/octet-stream" : "application/json; charset=utf-8");
        if (out == null) out = reply.toString().getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    private Object dispatch(String service, Req req) {
        String[] parts = req.path.replaceFirst("^/", "").split("/");
        for (Route r : routes) {
            if (!r.method.equals(req.method) || !r.service.equals(service) || r.parts.length != parts.length) continue;
            Map<String, String> found = new HashMap<>();
            boolean match = true;
            for (int i = 0; i < parts.length && match; i++) {
                if (r.parts[i].startsWith("{")) found.put(r.parts[i].substring(1, r.parts[i].length() - 1), parts[i]);
                else match = r.parts[i].equals(parts[i]);
            }
            if (match) {
                req.params.putAll(found);
                return r.handler.handle(req);
            }
        }
        throw new Fail(404, "no endpoint " + req.method + " " + service + " " + req.path, 404);
    }

    private static String token(HttpExchange ex) {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth != null && auth.toLowerCase().startsWith("bearer ")) return auth.substring(7).trim();
        if (auth != null && auth.toLowerCase().startsWith("basic ")) return auth.substring(6).trim();
        return null;
    }

    static Map<String, String> parse(String query) {
        Map<String, String> map = new HashMap<>();
        if (query == null || query.isEmpty()) return map;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return map;
    }

    /** A copy of a list of data.json. */
    public JsonArray list(String name) {
        return data.has(name) ? data.getAsJsonArray(name).deepCopy() : new JsonArray();
    }

    /** A copy of the item of a data.json list whose key has that value, or null. */
    public JsonObject find(String list, String key, String value) {
        for (JsonElement e : list(list)) if (value != null && value.equals(State.str(e.getAsJsonObject(), key))) return e.getAsJsonObject();
        return null;
    }

    public static void main(String[] args) throws IOException {
        BackendStandIn b = start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        System.out.println("backend stand-in on 127.0.0.1:" + b.port());
    }
}
