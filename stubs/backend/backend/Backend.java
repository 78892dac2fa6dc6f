// Part of the backend stand-in: replaces the school's HTTP backend (server, routing, request parsing, reply helpers).
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * The running stand-in. Every call is a POST of form fields (urlencoded or multipart) to /&lt;path&gt;;
 * the reply is an HTTP 200 JSON envelope. Area classes (every class in this package whose name ends
 * in "Api" and that has {@code static void register(Backend)}) are found and registered at start.
 */
public class Backend {
    public static final String TOKEN_MSG = "登录令牌已失效，请重新登录";
    public static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** One request handler: returns the whole reply (an envelope from ok/fail, or a flat object). */
    public interface Handler {
        JsonObject handle(Req r) throws Exception;
    }

    /** Thrown by handlers (or Req.user()) to answer with fail(msg). */
    public static class Fail extends RuntimeException {
        public Fail(String msg) {
            super(msg);
        }
    }

    /** An uploaded file part. */
    public static class Upload {
        public String filename, contentType;
        public byte[] bytes;
    }

    /** One parsed request. */
    public static class Req {
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, Upload> files = new LinkedHashMap<>();
        public final Store db;
        public final Backend backend;

        Req(Backend backend, String path) {
            this.backend = backend;
            this.db = backend.store;
            this.path = path;
        }

        /** Parameter value, "" when absent. */
        public String p(String name) {
            String v = params.get(name);
            return v == null ? "" : v;
        }

        /** Parameter value, def when absent or empty. */
        public String p(String name, String def) {
            String v = params.get(name);
            return v == null || v.isEmpty() ? def : v;
        }

        public int pInt(String name, int def) {
            try {
                return Integer.parseInt(p(name).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** The staff row of the `token` parameter; fails with the 登录令牌 message when unknown. */
        public JsonObject user() {
            JsonObject t = db.find("tokens", "token", p("token"));
            JsonObject u = t == null || p("token").isEmpty() ? null : db.get("staff", Store.s(t, "staff_id"));
            if (u == null) throw new Fail(TOKEN_MSG);
            return u;
        }

        /** Base URL of this server, e.g. http://127.0.0.1:8090 */
        public String baseUrl() {
            return backend.baseUrl();
        }
    }

    final Store store = new Store();
    private final Map<String, Handler> routes = new TreeMap<>();
    private HttpServer server;
    private ExecutorService executor;

    /** Starts on 127.0.0.1:port (0 = any free port) with the seed data loaded. */
    private List<String> areas;

    public static Backend start(int port) {
        Backend b = new Backend();
        try {
            b.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot bind 127.0.0.1:" + port, e);
        }
        b.areas = areaClassNames();
        b.registerAreas();
        b.reset();
        b.executor = Executors.newSingleThreadExecutor(rn -> {
            Thread t = new Thread(rn, "backend-" + b.port());
            t.setDaemon(true);
            return t;
        });
        b.server.setExecutor(b.executor);
        b.server.createContext("/", b::serve);
        b.server.start();
        return b;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Reloads the seed data; every earlier write, token and upload is dropped. */
    public synchronized void reset() {
        store.load(baseUrl(), areas);
    }

    /** The store (for tests that want to look at or arrange data). */
    public Store store() {
        return store;
    }

    /** The last SMS code issued to a phone by CODE_GET (the "SMS" a user would read), or null. */
    public synchronized String smsCode(String mobile) {
        JsonObject last = null;
        for (JsonObject c : store.where("codes", "mobile", mobile)) last = c;
        return last == null ? null : Store.s(last, "code");
    }

    /** Adds (or replaces) the handler of a path such as "move_api/config". */
    public void on(String path, Handler h) {
        routes.put(path, h);
    }

    /** The handler registered so far for a path, or null (for areas that share a path and hand on what is not theirs). */
    public Handler route(String path) {
        return routes.get(path);
    }

    public static void main(String[] args) throws Exception {
        Backend b = start(Integer.parseInt(System.getProperty("backend.port", "8090")));
        System.out.println("backend stand-in: " + b.baseUrl() + "/  (" + b.routes.size() + " paths)");
        new CountDownLatch(1).await();
    }

    // ---------------------------------------------------------------- reply helpers

    public static JsonObject ok(Object data) {
        return envelope("1", "操作成功", data);
    }

    public static JsonObject ok(String msg, Object data) {
        return envelope("1", msg, data);
    }

    public static JsonObject fail(String msg) {
        return envelope("0", msg, null);
    }

    static JsonObject envelope(String status, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("msg", msg);
        o.add("data", json(data));
        return o;
    }

    /** Any value as JSON (JsonElement as is, null as JSON null, lists/maps/beans via Gson). */
    public static JsonElement json(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        return GSON.toJsonTree(v);
    }

    /** {"count": total, "list": [page of rows, each passed through view]} using params page (1-based) and limit. */
    public static JsonObject page(List<JsonObject> rows, Req r, Function<JsonObject, JsonObject> view) {
        JsonObject o = new JsonObject();
        o.addProperty("count", String.valueOf(rows.size()));
        o.add("list", arr(slice(rows, r), view));
        return o;
    }

    public static JsonObject page(List<JsonObject> rows, Req r) {
        return page(rows, r, Function.identity());
    }

    /** The rows of the requested page (all rows when no limit is sent). */
    public static List<JsonObject> slice(List<JsonObject> rows, Req r) {
        int limit = r.pInt("limit", 0);
        if (limit <= 0) return rows;
        int from = (Math.max(1, r.pInt("page", 1)) - 1) * limit;
        if (from >= rows.size()) return new ArrayList<>();
        return rows.subList(from, Math.min(rows.size(), from + limit));
    }

    public static JsonArray arr(List<JsonObject> rows, Function<JsonObject, JsonObject> view) {
        JsonArray a = new JsonArray();
        for (JsonObject row : rows) a.add(view.apply(row));
        return a;
    }

    /** {"list": value} (the app's one-key wrappers: TypeMode, Home, UnRead, …). */
    public static JsonObject wrap(Object value) {
        return obj("list", value);
    }

    /** A JSON object from key/value pairs; numbers become JSON strings (the app reads most fields as String), other values go through json(). */
    public static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v instanceof Number || v instanceof Boolean ? new JsonPrimitive(String.valueOf(v)) : json(v));
        }
        return o;
    }

    /** Copy of the given keys of a row (missing ones as ""). */
    public static JsonObject pick(JsonObject row, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) o.addProperty(k, Store.s(row, k));
        return o;
    }

    public static void check(boolean condition, String msg) {
        if (!condition) throw new Fail(msg);
    }

    // ---------------------------------------------------------------- time helpers

    /** "yyyy-MM-dd HH:mm:ss" now. */
    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** "yyyy-MM-dd" today. */
    public static String today() {
        return day(0);
    }

    /** "yyyy-MM-dd" of today + offset days. */
    public static String day(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    /** Unix seconds now, as a string. */
    public static String unixNow() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    /** Whole days from today to a "yyyy-MM-dd…" date (negative if past); Integer.MAX_VALUE if unparsable. */
    public static int daysFromToday(String date) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            long d = f.parse(date.length() > 10 ? date.substring(0, 10) : date).getTime();
            long t = f.parse(today()).getTime();
            return (int) Math.round((d - t) / 86400000.0);
        } catch (Exception e) {
            return Integer.MAX_VALUE;
        }
    }

    // ---------------------------------------------------------------- plumbing

    private void registerAreas() {
        for (String name : areas) {
            try {
                Class<?> c = Class.forName("backend." + name, true, Backend.class.getClassLoader());
                c.getDeclaredMethod("register", Backend.class).invoke(null, this);
            } catch (NoSuchMethodException e) {
                // not an area class
            } catch (Exception e) {
                throw new IllegalStateException("area " + name, e);
            }
        }
    }

    /** Names of the classes of this package that end in "Api" (from the directory or jar holding Backend.class). */
    private static List<String> areaClassNames() {
        List<String> names = new ArrayList<>();
        URL self = Backend.class.getResource("Backend.class");
        try {
            if ("jar".equals(self.getProtocol())) {
                String s = self.getPath();
                try (JarFile jar = new JarFile(URLDecoder.decode(s.substring(5, s.indexOf('!')), "UTF-8"))) {
                    for (Enumeration<JarEntry> en = jar.entries(); en.hasMoreElements(); ) {
                        String n = en.nextElement().getName();
                        if (n.startsWith("backend/") && n.indexOf('/', 8) < 0) names.add(n.substring(8));
                    }
                }
            } else {
                String[] list = new File(self.toURI()).getParentFile().list();
                if (list != null) for (String n : list) names.add(n);
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot list backend classes", e);
        }
        List<String> areas = new ArrayList<>();
        for (String n : names) {
            if (n.endsWith("Api.class") && !n.contains("$")) areas.add(n.substring(0, n.length() - 6));
        }
        Collections.sort(areas);
        return areas;
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/")) path = path.substring(1);
            if ("GET".equals(ex.getRequestMethod()) && path.startsWith("upload/")) {
                Upload f;
                synchronized (this) {
                    f = store.files.get(path.substring(7));
                }
                if (f == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, f.contentType, f.bytes);
                return;
            }
            Handler h = routes.get(path);
            if (h == null) {
                System.err.println("[backend] 404 " + ex.getRequestMethod() + " /" + path);
                send(ex, 404, "text/plain", ("no such path: /" + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Req r = new Req(this, path);
            parseQuery(ex.getRequestURI().getRawQuery(), r.params);
            parseBody(ex, r);
            JsonObject reply;
            synchronized (this) {
                try {
                    reply = h.handle(r);
                } catch (Fail f) {
                    reply = fail(f.getMessage());
                }
            }
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        }
    }

    private static void parseQuery(String raw, Map<String, String> into) throws IOException {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    private static void parseBody(HttpExchange ex, Req r) throws IOException {
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.toLowerCase().startsWith("multipart/")) {
            parseMultipart(body, type, r);
        } else {
            parseQuery(new String(body, StandardCharsets.UTF_8), r.params);
        }
    }

    private static void parseMultipart(byte[] body, String type, Req r) {
        String boundary = null;
        for (String part : type.split(";")) {
            part = part.trim();
            if (part.startsWith("boundary=")) boundary = part.substring(9).replace("\"", "");
        }
        if (boundary == null) return;
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int dataEnd = next - 2; // CRLF before the next delimiter
            byte[] data = new byte[Math.max(0, dataEnd - (headEnd + 4))];
            System.arraycopy(body, headEnd + 4, data, 0, data.length);
            String name = headerParam(head, "name"), filename = headerParam(head, "filename");
            if (name != null) {
                if (filename == null) {
                    r.params.put(name, new String(data, StandardCharsets.UTF_8));
                } else {
                    Upload u = new Upload();
                    u.filename = filename;
                    u.bytes = data;
                    u.contentType = "application/octet-stream";
                    for (String line : head.split("\r\n")) {
                        if (line.toLowerCase().startsWith("content-type:")) u.contentType = line.substring(13).trim();
                    }
                    r.files.put(name, u);
                }
            }
            pos = next;
        }
    }

    private static String headerParam(String head, String key) {
        for (String line : head.split("\r\n")) {
            if (!line.toLowerCase().startsWith("content-disposition:")) continue;
            for (String part : line.split(";")) {
                part = part.trim();
                if (part.startsWith(key + "=")) return part.substring(key.length() + 1).replace("\"", "");
            }
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
