// Stands in for the HR server (a Laravel-style API) that the app is a client of. It serves, on a loopback
// port, the endpoints the app's Retrofit interfaces name, from an in-memory store seeded by seed.json.
package hrserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/** The HTTP side: parsing requests, checking the token, and routing to the engine or to a special handler. */
public class HrServer {
    final HttpServer http;
    final ServerSocket front;
    final Store db;
    final Engine engine;

    HrServer(int port) throws Exception {
        db = new Store();
        engine = new Engine(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::handle);
        http.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
        http.start();
        front = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        http.getExecutor().execute(this::accept);
    }

    /** A web server takes a path that starts with a doubled slash (the app joins the address, which ends in "/", and a
     *  stored path such as "/images/logo.png") as one with a single slash; the JDK's HttpServer answers such a request
     *  400 before any handler sees it. So the port the app talks to is a front that hands each connection on to it with
     *  one leading slash, one request a connection. */
    void accept() {
        while (!front.isClosed()) try {
            Socket c = front.accept(), s = new Socket("127.0.0.1", http.getAddress().getPort());
            http.getExecutor().execute(() -> relay(c, s));
        } catch (IOException ignored) { }
    }

    void relay(Socket c, Socket s) {
        try (c; s) {
            InputStream in = c.getInputStream();
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            for (int b, n = 0; n < 4 && (b = in.read()) >= 0; head.write(b)) n = b == '\r' || b == '\n' ? n + 1 : 0;
            s.getOutputStream().write(head.toString(StandardCharsets.ISO_8859_1).replaceFirst("^(\\S+ )/+", "$1/")
                    .replaceFirst("\r\n", "\r\nConnection: close\r\n").getBytes(StandardCharsets.ISO_8859_1));
            http.getExecutor().execute(() -> { try { in.transferTo(s.getOutputStream()); } catch (IOException ignored) { } });
            s.getInputStream().transferTo(c.getOutputStream());
        } catch (IOException ignored) { }
    }

    /** Starts a server on 127.0.0.1 at the given port (0 picks a free one). */
    public static HrServer start(int port) {
        try {
            return new HrServer(port);
        } catch (Exception e) {
            throw new IllegalStateException("HR server stand-in failed to start", e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + front.getLocalPort() + "/";
    }

    public void stop() {
        try { front.close(); } catch (IOException ignored) { }
        http.stop(0);
        ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
    }

    public static void main(String[] args) {
        HrServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("HR server stand-in listening at " + s.baseUrl());
    }

    // ---- requests ----

    static class Upload {
        final String name, type;
        final byte[] data;

        Upload(String name, String type, byte[] data) {
            this.name = name;
            this.type = type;
            this.data = data;
        }
    }

    static class Req {
        String method, path;
        final Map<String, List<String>> p = new LinkedHashMap<>();
        final Map<String, List<Upload>> f = new LinkedHashMap<>();
        JsonObject user;

        String q(String k) {
            List<String> v = p.get(k);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        String q(String k, String def) {
            String v = q(k);
            return v == null || v.trim().isEmpty() ? def : v.trim();
        }

        void add(String k, String v) {
            p.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
    }

    static class Res {
        final int code;
        final byte[] body;
        final String type;

        Res(int code, byte[] body, String type) {
            this.code = code;
            this.body = body;
            this.type = type;
        }
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    static Res json(int code, JsonElement body) {
        return new Res(code, GSON.toJson(body).getBytes(StandardCharsets.UTF_8), "application/json");
    }

    static Res ok(JsonElement responses) {
        JsonObject o = new JsonObject();
        o.addProperty("status", true);
        o.add("responses", responses);
        return json(200, o);
    }

    static Res msg(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", code < 300);
        o.addProperty("message", message);
        return json(code, o);
    }

    /** Laravel's validation answer: 422 {message, errors:{field:[text]}}. */
    static Res invalid(Map<String, String> errors) {
        JsonObject o = new JsonObject(), e = new JsonObject();
        o.addProperty("message", "The given data was invalid.");
        for (Map.Entry<String, String> x : errors.entrySet()) {
            JsonArray a = new JsonArray();
            a.add(x.getValue());
            e.add(x.getKey(), a);
        }
        o.add("errors", e);
        return json(422, o);
    }

    void handle(HttpExchange ex) throws IOException {
        Res res;
        try {
            Req r = parse(ex);
            synchronized (db) {
                res = route(r);
            }
        } catch (Throwable e) { // an Error (a missing library class) answers 500 too, not an empty reply
            e.printStackTrace();
            res = msg(500, "Server Error: " + e);
        }
        ex.getResponseHeaders().set("Content-Type", res.type);
        ex.getResponseHeaders().set("Connection", "close"); // one request a connection (see accept)
        ex.sendResponseHeaders(res.code, res.body.length == 0 ? -1 : res.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(res.body);
        }
    }

    Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        r.path = ex.getRequestURI().getPath().replaceAll("^/+", "").replaceAll("/+$", "");
        form(r, ex.getRequestURI().getRawQuery());
        byte[] body = ex.getRequestBody().readAllBytes();
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        if (ct != null && ct.startsWith("multipart/")) multipart(r, body, ct.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"));
        else form(r, new String(body, StandardCharsets.UTF_8));
        // Any request's _method parameter replaces its method here, whatever the real method is,
        // whereas Laravel (through Symfony's Request) honours _method only on a POST.
        if (r.q("_method") != null) r.method = r.q("_method").toUpperCase();
        return r;
    }

    static void form(Req r, String s) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            r.add(dec(i < 0 ? kv : kv.substring(0, i)), i < 0 ? "" : dec(kv.substring(i + 1)));
        }
    }

    static String dec(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    /** multipart/form-data: text parts become parameters, file parts keep their bytes. */
    static void multipart(Req r, byte[] b, String boundary) {
        byte[] sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(b, sep, 0);
        while (pos >= 0) {
            int start = pos + sep.length;
            if (start + 1 < b.length && b[start] == '-' && b[start + 1] == '-') break;
            start += 2; // CRLF after the boundary
            int headEnd = indexOf(b, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(b, sep, headEnd < 0 ? start : headEnd);
            if (headEnd < 0 || next < 0) break;
            String head = new String(b, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(b, headEnd + 4, Math.max(headEnd + 4, next - 2));
            String name = attr(head, "name"), file = attr(head, "filename");
            if (name != null) {
                if (file == null) r.add(name, new String(data, StandardCharsets.UTF_8));
                else if (data.length > 0 || !file.isEmpty()) {
                    String type = head.replaceAll("(?is).*content-type:\\s*([^\\r\\n]+).*", "$1");
                    r.f.computeIfAbsent(name, x -> new ArrayList<>()).add(new Upload(file, type.equals(head) ? "application/octet-stream" : type.trim(), data));
                }
            }
            pos = next;
        }
    }

    static String attr(String head, String a) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?i)[; ]" + a + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    static int indexOf(byte[] b, byte[] pat, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= b.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++) if (b[i + j] != pat[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---- routing ----

    Res route(Req r) throws Exception {
        if (r.path.equals("login/android")) return login(r);
        if (r.path.equals("api/user/forgot-password")) return forgot(r);
        for (Map.Entry<String, byte[]> f : db.files.entrySet()) // uploads are public under their stored name (social/..., photos)
            if (r.path.endsWith(f.getKey())) return new Res(200, f.getValue(), db.fileTypes.get(f.getKey()));
        JsonObject user = db.tokens.get(r.q("api_token", ""));
        if (user == null) return msg(401, "Unauthenticated.");
        r.user = user;
        Res special = engine.special(r), res = special != null ? special : engine.generic(r);
        JsonObject rc = Store.obj(db.routes, r.path); // a route whose callers count only another success code (201) answers it
        return res.code == 200 && rc.has("code") ? new Res(rc.get("code").getAsInt(), res.body, res.type) : res;
    }

    Res login(Req r) {
        String email = r.q("email", ""), password = r.q("password", "");
        Map<String, String> err = new LinkedHashMap<>();
        if (email.isEmpty()) err.put("email", "The email field is required.");
        if (password.isEmpty()) err.put("password", "The password field is required.");
        if (!err.isEmpty()) return invalid(err);
        JsonObject u = db.findBy("user", "email", email);
        if (u == null) u = db.findBy("user", "username", email);
        if (u == null || !password.equals(Store.str(u, "password"))) {
            JsonObject o = new JsonObject();
            o.addProperty("status", false);
            o.addProperty("message", "These credentials do not match our records.");
            return json(401, o);
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        db.tokens.put(token, u);
        JsonObject o = new JsonObject();
        o.addProperty("status", true);
        o.addProperty("api_token", token);
        o.add("user_info", engine.profile(u));
        o.add("user_login", Store.strip(u));
        o.addProperty("message", "Login success");
        return json(200, o);
    }

    /**
     * Only checks that a user with that e-mail exists and sends no mail, though the answer repeats
     * the text Laravel gives once its password broker has mailed a reset link.
     */
    Res forgot(Req r) {
        String email = r.q("email", "");
        if (email.isEmpty()) return invalid(Map.of("email", "The email field is required."));
        if (db.findBy("user", "email", email) == null) return invalid(Map.of("email", "We can't find a user with that e-mail address."));
        return msg(200, "We have e-mailed your password reset link!");
    }

    static final Set<String> RESERVED = new HashSet<>(Arrays.asList("api_token", "_method", "page", "per_page", "where_field", "where_value",
            "where_date_field", "where_date_value", "order_by", "order_ascdesc", "is_paging", "from", "field", "differentDate"));
}
