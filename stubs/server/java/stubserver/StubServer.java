// Stand-in for the app's backend: HTTP on 127.0.0.1 (paths as ApiUrls writes them), data from stubs/server/data/*.json.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import javax.imageio.ImageIO;

public class StubServer {
    public interface Handler { Object handle(Req r) throws Exception; }

    public static class NotLoggedIn extends RuntimeException {}

    public static class Req {
        public final String method, path;
        public final Map<String, String> params;
        public final Store store;
        public final String base;
        public final byte[] body;

        Req(String method, String path, Map<String, String> params, Store store, String base, byte[] body) {
            this.method = method; this.path = path; this.params = params; this.store = store; this.base = base; this.body = body;
        }
        public String p(String key) { String v = params.get(key); return v == null ? "" : v; }
        public int num(String key, int def) { try { return Integer.parseInt(p(key)); } catch (NumberFormatException e) { return def; } }
        public int page() { return Math.max(1, num("page", 1)); }
        public JsonObject user() { return store.userByToken(p("auth")); }
        public JsonObject needUser() { JsonObject u = user(); if (u == null) throw new NotLoggedIn(); return u; }
        public String uid() { JsonObject u = user(); return u == null ? null : u.get("uid").getAsString(); }
    }

    static final Gson GSON = new Gson();
    private static StubServer shared;
    final Map<String, Handler> routes = new HashMap<>();
    public final Store store = new Store();
    public String base;
    private HttpServer http;

    public void route(String name, Handler h) {
        if (routes.put(name, h) != null) throw new IllegalStateException("route registered twice: " + name);
    }

    public String open() throws Exception {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        store.load(dataDir(), base);
        Routes.registerAll(this);
        http.createContext("/", this::serve);
        http.start();
        return base;
    }

    public void stop() {
        http.stop(0);
        synchronized (StubServer.class) { if (shared == this) shared = null; }
    }

    public static synchronized StubServer start() throws Exception {
        if (shared == null) { shared = new StubServer(); shared.open(); }
        else synchronized (shared.store) { shared.store.reset(); shared.store.load(dataDir(), shared.base); }
        System.setProperty("api.base.url", shared.base);
        System.setProperty("web.base.url", shared.base);
        return shared;
    }

    public static void main(String[] args) throws Exception {
        System.out.println(new StubServer().open());
    }

    static File dataDir() { return new File(System.getProperty("stubserver.data", "stubs/server/data")); }

    public static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], kv[i + 1] instanceof JsonElement ? (JsonElement) kv[i + 1] : GSON.toJsonTree(kv[i + 1]));
        return o;
    }
    public static JsonObject ok(Object data) { return obj("error", 0, "msg", "", "data", data == null ? JsonNull.INSTANCE : data); }
    public static JsonObject status(int error, String msg) { return obj("error", error, "msg", msg); }

    private void serve(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = ex.getRequestBody().readAllBytes();
            Map<String, String> params = new LinkedHashMap<>();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) parse(new String(body, StandardCharsets.UTF_8), params);
            parse(ex.getRequestURI().getRawQuery(), params);
            if (path.equals("/content/app/synclogin.json") && params.containsKey("forward")) {
                ex.getResponseHeaders().set("Location", params.get("forward"));
                ex.sendResponseHeaders(302, -1);
                return;
            }
            Req r = new Req(ex.getRequestMethod(), path, params, store, base, body);
            Object out;
            synchronized (store) {
                if (path.startsWith("/api/") && routes.containsKey(path.substring(5))) {
                    try { out = routes.get(path.substring(5)).handle(r); } catch (NotLoggedIn e) { out = obj("error", 1, "msg", "请先登录", "data", JsonNull.INSTANCE); }
                } else if (path.startsWith("/page/") && store.obj("pages").has(path.substring(6))) {
                    JsonObject page = store.obj("pages").getAsJsonObject(path.substring(6));
                    String title = page.get("title").getAsString();
                    out = "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title + "</h1><p>" + page.get("text").getAsString() + "</p></body></html>";
                } else if (path.startsWith("/api/ossUpload/")) {
                    out = store.files.get(path.substring(15));
                } else if (path.startsWith("/img/")) {
                    out = png(path);
                } else {
                    System.out.println("[stubserver] no route: " + ex.getRequestMethod() + " " + path);
                    out = null;
                }
            }
            byte[] bytes = out instanceof byte[] ? (byte[]) out : out == null ? "{\"error\":404,\"msg\":\"not found\"}".getBytes(StandardCharsets.UTF_8) : out.toString().getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", out instanceof byte[] ? "image/png" : out instanceof String ? "text/html; charset=utf-8" : "application/json; charset=utf-8");
            ex.sendResponseHeaders(out == null ? 404 : 200, bytes.length);
            try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
        } catch (Exception e) {
            e.printStackTrace();
            try { ex.sendResponseHeaders(500, -1); } catch (Exception ignored) { }
        } finally {
            ex.close();
        }
    }

    private static void parse(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) return;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            if (!k.isEmpty()) into.putIfAbsent(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private static byte[] png(String path) throws Exception {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.35f, 0.85f);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
