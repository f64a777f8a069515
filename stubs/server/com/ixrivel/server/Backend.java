/*
 * Backend replacement for the app (stand-in for its real server, which can't be had here).
 * A small JDK HttpServer on 127.0.0.1: every URL is <base>/<anything>.php/<Module>/<action>
 * (a double slash and a trailing space tolerated), form and multipart bodies are parsed, and
 * answers take the shape the app parses: {"status":..,"message":..,"data":..,"extra":{..}}.
 * State lives in memory (Store), seeded from seed.json beside this file; each new Backend starts
 * from the seed again. Endpoints are registered by Accounts, Projects and Customers through
 * `on(...)` / `onUser(...)`; an unknown action answers a non-200 status with a message. Pictures
 * (img/..., generated), uploads (uploads/...) and media/... are served as files.
 */
package com.ixrivel.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Backend {

    /** One request: its form or query fields and its uploaded files. */
    public static class Req {
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();

        Req(String path) {
            this.path = path;
        }

        public String get(String name) {
            String v = params.get(name);
            return v == null ? "" : v;
        }

        public int getInt(String name, int fallback) {
            try {
                return Integer.parseInt(get(name).trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }
    }

    /** An answer: the JSON envelope, or a page's raw body. */
    public static class Reply {
        final int status;
        final String message;
        final Object data;
        final Map<String, Object> extra = new LinkedHashMap<>();
        String rawBody;
        String contentType = "application/json; charset=utf-8";
        byte[] bytes;

        Reply(int status, String message, Object data) {
            this.status = status;
            this.message = message;
            this.data = data;
        }

        public Reply extra(String key, Object value) {
            extra.put(key, value);
            return this;
        }
    }

    public interface Handler {
        Reply handle(Req req) throws Exception;
    }

    /** An endpoint that needs the caller's uid and token; it gets the user row. */
    public interface UserHandler {
        Reply handle(Req req, JsonObject user) throws Exception;
    }

    /** A media file's placeholder: an MP4 'ftyp' box, all that the stand-in player is given. */
    static final byte[] MP4 = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm', 'm', 'p', '4', '1'};

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final Map<String, Handler> routes = new HashMap<>();
    final JsonObject seed;
    final Store store;
    private HttpServer server;
    private ExecutorService pool;

    public Backend() {
        try (InputStream in = Backend.class.getResourceAsStream("seed.json")) {
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        store = new Store(seed);
        Accounts.register(this);
        Projects.register(this);
        Customers.register(this);
    }

    /** The SMS code last sent to the phone and not yet used (null if none), as a test reads it. */
    public String lastCode(String phone) {
        String[] c = store.codes.get(phone);
        return c == null ? null : c[0];
    }

    /** A copy of the user row for the account (null if none), e.g. to read score or audit. */
    public JsonObject user(String account) {
        JsonObject u = store.find("users", "account", account);
        return u == null ? null : u.deepCopy();
    }

    /**
     * The operator's review of the account's pending request: certification (audit 1 -> 3, or 2
     * with the reason), re-certification (audit_flag cleared), company binding (6 -> 3, or 5) and
     * unbinding (4 -> 5 with the company dropped, or back to 3); throws when nothing is pending.
     */
    public void review(String account, boolean approve, String reason) {
        JsonObject u = store.find("users", "account", account);
        if (u == null) throw new IllegalArgumentException("no account " + account);
        synchronized (u) {
            String a = Store.s(u, "audit"), flag = Store.s(u, "audit_flag");
            if (!a.matches("[146]") && !(a.equals("3") && flag.equals("1")))
                throw new IllegalStateException("nothing to review for " + account + " (audit " + a + ")");
            u.addProperty("audit_flag", "0");
            u.addProperty("auditinfo", approve ? "" : reason);
            if (a.equals("1")) u.addProperty("audit", approve ? "3" : "2");
            else if (a.equals("6")) u.addProperty("audit", approve ? "3" : "5");
            else if (a.equals("4")) u.addProperty("audit", approve ? "5" : "3");
            else if (a.equals("3") && flag.equals("1") && !approve) u.addProperty("audit", "2");
            if (Store.s(u, "audit").equals("5")) u.addProperty("company_id", "");
        }
    }

    public static Reply denied() {
        return fail(-2, "身份验证失败,请重新登录");
    }

    public static Reply ok(String message, Object data) {
        return new Reply(200, message, data);
    }

    public static Reply fail(int status, String message) {
        return new Reply(status, message, null);
    }

    public static Reply page(String contentType, String body) {
        Reply r = new Reply(200, "", null);
        r.contentType = contentType;
        r.rawBody = body;
        return r;
    }

    /** Registers an endpoint as "Module/action". */
    public void on(String route, Handler handler) {
        routes.put(route.toLowerCase(), handler);
    }

    /** Registers an endpoint that answers -2 unless uid and token match a signed-in user. */
    public void onUser(String route, UserHandler handler) {
        on(route, req -> {
            JsonObject u = store.auth(req);
            return u == null ? denied() : handler.handle(req, u);
        });
    }

    /** Starts on 127.0.0.1; port 0 takes a free one. Returns the port. */
    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.createContext("/", this::serve);
        server.start();
        store.base = base();
        return server.getAddress().getPort();
    }

    /** Stops the server and its threads (the JDK dispatcher thread keeps a JVM alive until then). */
    public void stop() {
        if (server != null) server.stop(0);
        if (pool != null) pool.shutdownNow();
    }

    /** The base URL the app takes as ixrivel.api. */
    public String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    static String route(String rawPath) {
        String path = rawPath.replaceAll("/+", "/").trim();
        int php = path.indexOf(".php/");
        if (php >= 0) path = path.substring(php + 5);
        else if (path.startsWith("/")) path = path.substring(1);
        String[] parts = path.split("/");
        if (parts.length < 2) return path.toLowerCase();
        return (parts[0].trim() + "/" + parts[1].trim()).toLowerCase();
    }

    private void serve(HttpExchange ex) throws IOException {
        Reply reply;
        // The raw text: a parsed "//img/a.png" (the app's base ends in "/") would take "img" as a host.
        String file = ex.getRequestURI().toString().replaceFirst("[?#].*", "").replaceAll("/+", "/").replaceFirst("^/", "");
        if (file.startsWith("img/") || file.startsWith("uploads/") || file.startsWith("media/")) {
            byte[] bytes = file.startsWith("img/") ? Store.png(file)
                    : file.startsWith("media/") ? MP4 : store.files.get(file);
            ex.getResponseHeaders().set("Content-Type", file.endsWith(".mp4") ? "video/mp4"
                    : file.endsWith(".jpg") ? "image/jpeg" : "image/png");
            ex.sendResponseHeaders(bytes == null ? 404 : 200, bytes == null ? -1 : bytes.length);
            try (OutputStream os = ex.getResponseBody()) {
                if (bytes != null) os.write(bytes);
            }
            return;
        }
        try {
            Req req = new Req(route(URLDecoder.decode(ex.getRequestURI().getRawPath(), "UTF-8")));
            parseQuery(ex.getRequestURI().getRawQuery(), req.params);
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) {
                parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), req);
            } else {
                parseQuery(new String(body, StandardCharsets.UTF_8), req.params);
            }
            Handler h = routes.get(req.path);
            reply = h == null ? fail(404, "未知接口 " + req.path) : h.handle(req);
            System.out.println("[backend] " + req.path + " " + req.params.keySet() + " -> " + reply.status);
        } catch (Exception e) {
            reply = fail(500, "服务器错误: " + e);
        }
        byte[] out;
        if (reply.bytes != null) {
            out = reply.bytes;
        } else if (reply.rawBody != null) {
            out = reply.rawBody.getBytes(StandardCharsets.UTF_8);
        } else {
            Map<String, Object> env = new LinkedHashMap<>();
            env.put("status", reply.status);
            env.put("message", reply.message);
            env.put("data", reply.data);
            env.put("extra", reply.extra);
            out = GSON.toJson(env).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) bos.write(buf, 0, n);
        return bos.toByteArray();
    }

    static void parseQuery(String query, Map<String, String> into) throws IOException {
        if (query == null || query.isEmpty()) return;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            into.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    static void parseMultipart(byte[] body, String boundary, Req req) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary.replace("\"", ""))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) continue;
            String head = part.substring(0, headEnd);
            String value = part.substring(headEnd + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            String name = attribute(head, "name");
            if (name == null) continue;
            if (attribute(head, "filename") != null) {
                req.files.put(name, value.getBytes(StandardCharsets.ISO_8859_1));
            } else {
                req.params.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String attribute(String head, String key) {
        int i = head.indexOf(" " + key + "=\"");
        if (i < 0) i = head.indexOf(";" + key + "=\"");
        if (i < 0) return null;
        int start = i + key.length() + 3;
        return head.substring(start, head.indexOf('"', start));
    }

    public static void main(String[] args) throws IOException, InterruptedException {
        Backend b = new Backend();
        b.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend replacement on " + b.base() + " (set -Dixrivel.api to it)");
        Thread.currentThread().join();
    }
}
