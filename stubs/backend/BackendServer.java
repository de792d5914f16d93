// Backend stand-in (the app's PHP server can't be had here): HTTP server, routing, parameter decoding and reply envelopes.
package backend;

/*
 * Routes (see api.md):
 *   POST /api.php/<Controller>/<action>, alias /api.php/<HttpUtils method name>; form field `parameter`
 *     (body, else query string) = Base64 of the UTF-8 JSON map. Reply (HTTP 200 always):
 *     {"code":200,"message":"操作成功","data":...}; errors: code 0 (401 for unbound payout accounts).
 *   POST /api.php/User/uploadImage: multipart, part `image`; the file is then served at GET /Uploads/...
 *   GET the .apk that checkupdate's android_url names: the update package (a zip naming the version;
 *     no build of the app can be had here).
 *   GET|POST /api.php/Detail/content?type=1..5 and /api.php/Detail/slide?slideId=N: HTML pages.
 *   GET /sns/oauth2/access_token?appid=&secret=&code=&grant_type=: WeChat's OAuth, answering
 *     {access_token, expires_in, openid, scope} or, for an empty code, {errcode, errmsg}.
 * Back-office steps for tests (plain form or query fields, same envelope, data = the changed record):
 *   POST /admin/settleRecovery orderId, weight, total [, nickName, tel, image_head of the collector]
 *                              recycling order 1 -> 2, pays total into the member's wallet
 *   POST /admin/billMaintain   orderId, total [, nickName, tel, image_head of the technician]
 *                              repair order 1 -> 2 (to be paid)
 *   POST /admin/shipMall       orderId, expressId, courier_number   shop order 2 -> 3
 *   POST /admin/reviewAgent    memberId, agent_ok (2 approved, 3 refused), reason
 *   POST /admin/setVersion     android_banben [, android_url]   the version checkupdate answers
 *   POST /admin/setWeightRange weight_range (comma-separated, empty for none)   User/set's choices
 */

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class BackendServer {
    interface Api {
        JsonElement call(Req r);
    }

    /** A business error: answered with this code and message. */
    static final class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One request: the decoded parameters (all as strings), an uploaded file, the Host for absolute URLs. */
    static final class Req {
        final Map<String, String> p;
        final String host;
        byte[] file;
        String fileName = "";

        Req(Map<String, String> p, String host) {
            this.p = p;
            this.host = host;
        }

        String s(String key) {
            String v = p.get(key);
            return v == null ? "" : v.trim();
        }

        String need(String key, String message) {
            String v = s(key);
            if (v.isEmpty()) throw Store.fail(message);
            return v;
        }

        boolean has(String key) {
            return p.get(key) != null;
        }

        int page() {
            try {
                return Math.max(1, Integer.parseInt(s("page")));
            } catch (NumberFormatException e) {
                return 1;
            }
        }
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    private static final String[] PAGE_TITLES = {"", "用户协议", "隐私协议", "关于我们", "发布须知"};

    final Store store;
    private final HttpServer http;
    private final Map<String, Api> routes = new HashMap<>();
    private final Map<String, Api> admin = new HashMap<>();

    private BackendServer(int port) throws IOException {
        store = new Store(Store.loadSeed());
        new UserApi(store).routes(this);
        new MallApi(store).routes(this);
        new RecoveryApi(store).routes(this);
        new SellApi(store).routes(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The last SMS code sent to phone and not yet used (null if none). */
    public String lastSmsCode(String phone) {
        synchronized (store) {
            return store.smsCode(phone);
        }
    }

    public static void main(String[] args) {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("Backend stand-in listening on http://localhost:" + s.port() + "/api.php/");
    }

    /** Registers Controller/action and its HttpUtils alias (user_index, productList, sell_x, Maintain_x, ...). */
    void route(String path, Api h) {
        String c = path.substring(0, path.indexOf('/')), a = path.substring(path.indexOf('/') + 1);
        boolean bare = c.equals("User") || c.equals("Mall");
        String alias = bare && !a.equals("index") ? a : c + "_" + a;
        routes.put(path.toLowerCase(), h);
        routes.put(alias.toLowerCase(), h);
    }

    void admin(String action, Api h) {
        admin.put(action, h);
    }

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath();
            String host = ex.getRequestHeaders().getFirst("Host");
            Req r = new Req(new HashMap<>(), host == null ? "localhost:" + port() : host);
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            Map<String, String> form = type.startsWith("multipart/") ? new HashMap<>()
                    : query(new String(body, StandardCharsets.UTF_8));
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            if (path.startsWith("/Uploads/")) {
                serveUpload(ex, path);
            } else if (path.startsWith("/api.php/Detail/")) {
                q.putAll(form);
                String html;
                synchronized (store) {
                    html = detailPage(path.substring("/api.php/Detail/".length()), q);
                }
                send(ex, html == null ? 404 : 200, "text/html; charset=utf-8",
                        (html == null ? "<p>页面不存在</p>" : html).getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/sns/oauth2/access_token")) {
                // Only code is passed on. appid, secret and grant_type are ignored here, whereas
                // WeChat's endpoint checks them.
                send(ex, 200, "application/json; charset=utf-8", wxOauth(q.get("code")).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/admin/")) {
                r.p.putAll(q);
                r.p.putAll(form);
                reply(ex, admin.get(path.substring("/admin/".length())), r);
            } else if (path.startsWith("/api.php/")) {
                if (type.startsWith("multipart/")) multipart(r, type, body);
                String param = form.containsKey("parameter") ? form.get("parameter") : q.get("parameter");
                r.p.putAll(decode(param));
                reply(ex, routes.get(path.substring("/api.php/".length()).toLowerCase()), r);
            } else {
                send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            }
        }
    }

    private void reply(HttpExchange ex, Api h, Req r) throws IOException {
        JsonObject env = new JsonObject();
        try {
            if (h == null) throw Store.fail("接口不存在");
            JsonElement data;
            synchronized (store) {
                data = h.call(r);
            }
            env.addProperty("code", 200);
            env.addProperty("message", "操作成功");
            env.add("data", data == null ? JsonNull.INSTANCE : data);
        } catch (ApiError e) {
            env.addProperty("code", e.code);
            env.addProperty("message", e.getMessage());
            env.add("data", JsonNull.INSTANCE);
        } catch (RuntimeException e) {
            e.printStackTrace();
            env.addProperty("code", 0);
            env.addProperty("message", "服务器错误：" + e);
            env.add("data", JsonNull.INSTANCE);
        }
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> query(String s) {
        Map<String, String> m = new HashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    /** `parameter`: JSON, or Base64 of JSON (a '+' turned into ' ' by form decoding is repaired); values → strings. */
    static Map<String, String> decode(String param) {
        Map<String, String> m = new HashMap<>();
        if (param == null || param.isBlank()) return m;
        String json = param.trim();
        if (!json.startsWith("{")) {
            try {
                json = new String(Base64.getDecoder().decode(json.replace(' ', '+')), StandardCharsets.UTF_8);
            } catch (IllegalArgumentException e) {
                throw Store.fail("参数错误");
            }
        }
        JsonObject o;
        try {
            o = JsonParser.parseString(json).getAsJsonObject();
        } catch (RuntimeException e) {
            throw Store.fail("参数错误");
        }
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            JsonElement v = e.getValue();
            if (v.isJsonNull()) continue;
            if (v.isJsonPrimitive() && ((JsonPrimitive) v).isNumber()) {
                m.put(e.getKey(), v.getAsBigDecimal().stripTrailingZeros().toPlainString());
            } else {
                m.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
            }
        }
        return m;
    }

    /** Finds the part named `image` in a multipart body. */
    private static void multipart(Req r, String type, byte[] body) {
        int b = type.indexOf("boundary=");
        if (b < 0) return;
        String boundary = type.substring(b + 9).split(";")[0].trim().replace("\"", "");
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length + 2;
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd > 0 && headEnd < next) {
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                if (head.contains("name=\"image\"")) {
                    int f = head.indexOf("filename=\"");
                    if (f >= 0) r.fileName = head.substring(f + 10, head.indexOf('"', f + 10));
                    r.file = java.util.Arrays.copyOfRange(body, headEnd + 4, next - 2);
                    return;
                }
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** Uploaded bytes; images named in the seed or invite QR codes get a generated placeholder. */
    private void serveUpload(HttpExchange ex, String path) throws IOException {
        byte[] bytes;
        String version;
        synchronized (store) {
            bytes = store.uploads.get(path);
            version = Store.str(store.version, "android_url").endsWith(path) ? Store.str(store.version, "android_banben") : null;
        }
        String lower = path.toLowerCase();
        if (bytes == null && version != null && lower.endsWith(".apk")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(out)) {
                zip.putNextEntry(new ZipEntry("version.txt"));
                zip.write(version.getBytes(StandardCharsets.UTF_8));
            }
            send(ex, 200, "application/vnd.android.package-archive", out.toByteArray());
            return;
        }
        if (bytes == null && (store.seedText.contains("\"" + path + "\"") || lower.startsWith("/uploads/erweima/"))
                && !lower.endsWith(".apk")) {
            BufferedImage img = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics g = img.getGraphics();
            g.setColor(new Color(path.hashCode() | 0x808080));
            g.fillRect(0, 0, 120, 120);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            bytes = out.toByteArray();
            lower = ".png";
        }
        if (bytes == null) {
            send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = lower.endsWith(".png") ? "image/png" : lower.endsWith(".gif") ? "image/gif"
                : lower.endsWith(".webp") ? "image/webp" : "image/jpeg";
        send(ex, 200, type, bytes);
    }

    /** WeChat's OAuth code exchange (a sign-in service that can't be had): the same code, the same openid. */
    private static String wxOauth(String code) {
        JsonObject o = new JsonObject();
        // An empty or missing code gives errcode 40029. WeChat also rejects a code that was
        // already used or has expired, while this stub accepts any non-empty code any number of
        // times.
        if (code == null || code.isEmpty()) {
            o.addProperty("errcode", 40029);
            o.addProperty("errmsg", "invalid code");
        } else {
            // The openid comes from the code alone, so the same code always gives the same openid
            // and different codes give different ones. At WeChat, the openid is fixed per user and
            // app whatever the code.
            String openid = "o" + UUID.nameUUIDFromBytes(code.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
            o.addProperty("access_token", "token-" + openid);
            o.addProperty("expires_in", 7200);
            o.addProperty("openid", openid);
            // WeChat's reply also carries a refresh_token, which this reply lacks.
            o.addProperty("scope", "snsapi_userinfo");
        }
        return o.toString();
    }

    /** Detail/content?type=1..4 (agreements, about, publishing rules), 5 (the notice); Detail/slide?slideId=. */
    private String detailPage(String action, Map<String, String> q) {
        String title, body;
        String type = String.valueOf(q.get("type"));
        if (action.equalsIgnoreCase("content") && type.equals("5")) {
            title = Store.str(store.notice, "title");
            body = Store.str(store.notice, "content");
        } else if (action.equalsIgnoreCase("content") && type.matches("[1-4]")) {
            title = PAGE_TITLES[Integer.parseInt(type)];
            body = Store.str(store.settings.getAsJsonObject("pages"), type);
        } else if (action.equalsIgnoreCase("slide")) {
            JsonObject s = Store.find(store.slides, "slideId", String.valueOf(q.get("slideId")));
            if (s == null) return null;
            title = Store.str(s, "title");
            body = Store.str(s, "content");
        } else {
            return null;
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" "
                + "content=\"width=device-width,initial-scale=1\"><title>" + title + "</title></head><body><h3>"
                + title + "</h3>" + body + "</body></html>";
    }
}
