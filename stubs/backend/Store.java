// Backend stand-in (the app's PHP server can't be had here): in-memory state seeded from seed.json, plus shared helpers.
package backend;

import backend.BackendServer.ApiError;
import backend.BackendServer.Req;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Function;

final class Store {
    static final int PAGE_SIZE = 10;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final long SMS_TTL = 10 * 60 * 1000L;

    final String seedText;
    final JsonObject settings, version, notice;
    final JsonArray areas;
    final List<JsonObject> members, addresses, styles, times, slides, express, products, items, orders, cash;
    final List<JsonObject> ideas = new ArrayList<>(), agents = new ArrayList<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, Long> smsExpiry = new HashMap<>();
    private final Map<String, String> areaParent = new HashMap<>(), areaName = new HashMap<>();
    private final Map<String, Integer> seq = new HashMap<>();
    private final Random random = new Random();

    static String loadSeed() throws IOException {
        try (InputStream in = Store.class.getResourceAsStream("/backend/seed.json")) {
            if (in != null) return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        return Files.readString(Path.of("stubs/backend/seed.json"));
    }

    Store(String seedText) {
        this.seedText = seedText;
        JsonObject s = JsonParser.parseString(seedText).getAsJsonObject();
        settings = s.getAsJsonObject("settings");
        version = s.getAsJsonObject("version");
        notice = s.getAsJsonObject("notice");
        areas = s.getAsJsonArray("areas");
        indexAreas(areas, "");
        members = load(s, "members", "member", "memberId");
        addresses = load(s, "addresses", "address", "addressId");
        styles = load(s, "styles", "style", "styleId");
        times = load(s, "times", "time", "id");
        slides = load(s, "slides", "slide", "slideId");
        express = load(s, "express", "express", "expressId");
        products = load(s, "products", "product", "productId");
        items = load(s, "items", "item", "productId");
        orders = load(s, "orders", "order", "orderId");
        cash = load(s, "cash", "cash", "cashId");
        for (JsonObject p : products) bump("specs", p.getAsJsonArray("specs"), "specsId");
        for (JsonObject it : items) bump("image", it.getAsJsonArray("images"), "imageId");
    }

    private List<JsonObject> load(JsonObject seed, String key, String kind, String idKey) {
        List<JsonObject> list = new ArrayList<>();
        JsonArray a = seed.has(key) ? seed.getAsJsonArray(key) : new JsonArray();
        for (JsonElement e : a) list.add(e.getAsJsonObject());
        bump(kind, a, idKey);
        return list;
    }

    private void bump(String kind, JsonArray a, String idKey) {
        for (JsonElement e : a) {
            int id = Integer.parseInt(str(e.getAsJsonObject(), idKey));
            seq.merge(kind, id, Math::max);
        }
    }

    String next(String kind) {
        return String.valueOf(seq.merge(kind, 1, Integer::sum));
    }

    // ---- small helpers ----

    static ApiError fail(String message) {
        return new ApiError(0, message);
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        if (e == null || e.isJsonNull()) return "";
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** Copies the given keys (absent ones as ""), so replies carry exactly a bean's fields. */
    static JsonObject pick(JsonObject src, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) {
            JsonElement e = src.get(k);
            if (e == null || e.isJsonNull()) o.addProperty(k, "");
            else o.add(k, e.deepCopy());
        }
        return o;
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    static BigDecimal dec(String s, String message) {
        try {
            return new BigDecimal(s.trim());
        } catch (NumberFormatException e) {
            throw fail(message);
        }
    }

    static String money(BigDecimal d) {
        return d.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static JsonObject find(List<JsonObject> list, String key, String value) {
        for (JsonObject o : list) if (str(o, key).equals(value)) return o;
        return null;
    }

    static <T> JsonObject page(List<T> rows, int page, Function<T, JsonObject> f) {
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i >= 0 && i < Math.min(rows.size(), page * PAGE_SIZE); i++) {
            list.add(f.apply(rows.get(i)));
        }
        JsonObject o = new JsonObject();
        o.addProperty("count", rows.size());
        o.add("list", list);
        return o;
    }

    static String abs(String host, String path) {
        if (path.isEmpty() || path.startsWith("http://") || path.startsWith("https://")) return path;
        return "http://" + host + (path.startsWith("/") ? "" : "/") + path;
    }

    // ---- members ----

    JsonObject member(String id) {
        JsonObject m = find(members, "memberId", id);
        if (m == null || m.has("deleted")) throw fail("用户不存在");
        return m;
    }

    JsonObject user(Req r) {
        return member(r.need("memberId", "请先登录"));
    }

    /** The requesting member; the guest (1) may only read. */
    JsonObject login(Req r) {
        JsonObject m = user(r);
        if ("1".equals(str(m, "memberId"))) throw fail("请先登录");
        return m;
    }

    JsonObject byTel(String tel) {
        for (JsonObject m : members) {
            if (!m.has("deleted") && !tel.isEmpty() && tel.equals(str(m, "tel"))) return m;
        }
        return null;
    }

    static JsonObject loginBean(JsonObject m) {
        return pick(m, "memberId", "nickName", "tel", "area_id", "area", "image_head", "status", "alipay",
                "alipay_trueName", "commission", "erweima", "agent_ok", "reason", "openid", "wx_image", "wallet");
    }

    /** Nickname, avatar and phone of a member (kept for deleted ones, which old orders still show). */
    void party(JsonObject out, String memberId) {
        JsonObject m = find(members, "memberId", memberId);
        out.addProperty("nickName", str(m, "nickName"));
        out.addProperty("image_head", str(m, "image_head"));
        out.addProperty("tel", str(m, "tel"));
    }

    // ---- SMS codes ----

    void sendSms(String tel) {
        String code = String.valueOf(100000 + random.nextInt(900000));
        smsCodes.put(tel, code);
        smsExpiry.put(tel, System.currentTimeMillis() + SMS_TTL);
        System.out.println("SMS code for " + tel + ": " + code);
    }

    void checkSms(String tel, String code) {
        Long until = smsExpiry.get(tel);
        if (until == null || until < System.currentTimeMillis() || !code.equals(smsCodes.get(tel))) {
            throw fail("验证码错误或已过期");
        }
        smsCodes.remove(tel);
        smsExpiry.remove(tel);
    }

    String smsCode(String tel) {
        return smsCodes.get(tel);
    }

    // ---- addresses ----

    static JsonObject addressBean(JsonObject a) {
        return pick(a, "trueName", "tel", "area", "area_id", "address", "addressId", "is_default", "city_id");
    }

    JsonObject ownAddress(JsonObject m, String addressId, String message) {
        JsonObject a = find(addresses, "addressId", addressId);
        if (a == null || !str(a, "memberId").equals(str(m, "memberId"))) throw fail(message);
        return a;
    }

    JsonObject defaultAddress(JsonObject m) {
        for (JsonObject a : addresses) {
            if (str(a, "memberId").equals(str(m, "memberId")) && "2".equals(str(a, "is_default"))) return a;
        }
        return null;
    }

    /** Makes `chosen` the only default, or (chosen null) the oldest one if the member has none. */
    void setDefault(String memberId, JsonObject chosen) {
        JsonObject first = null;
        boolean any = false;
        for (JsonObject a : addresses) {
            if (!str(a, "memberId").equals(memberId)) continue;
            if (first == null) first = a;
            if (chosen != null) a.addProperty("is_default", a == chosen ? "2" : "1");
            any |= "2".equals(str(a, "is_default"));
        }
        if (!any && first != null) first.addProperty("is_default", "2");
    }

    // ---- catalogue ----

    JsonArray slideBeans(String place) {
        JsonArray a = new JsonArray();
        for (JsonObject s : slides) {
            if (place.equals(str(s, "place"))) a.add(pick(s, "slideId", "image_path", "imageId", "productId", "href_type"));
        }
        return a;
    }

    List<JsonObject> styles(String type) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject s : styles) if (type.equals(str(s, "type"))) l.add(s);
        return l;
    }

    static JsonObject styleBean(JsonObject s) {
        return pick(s, "index_image", "price1", "styleId", "style_name", "price2", "content");
    }

    JsonArray styleBeans(String type) {
        JsonArray a = new JsonArray();
        for (JsonObject s : styles(type)) a.add(styleBean(s));
        return a;
    }

    JsonObject style(String type, String styleId, String message) {
        for (JsonObject s : styles(type)) if (str(s, "styleId").equals(styleId)) return s;
        throw fail(message);
    }

    static JsonObject goodBean(JsonObject p) {
        return pick(p, "productId", "product_name", "list_img", "sell_price", "mark_price", "styleId");
    }

    // ---- orders and money ----

    JsonObject order(String orderId, String kind) {
        JsonObject o = find(orders, "orderId", orderId);
        if (o == null || (kind != null && !kind.equals(str(o, "kind")))) throw fail("订单不存在");
        return o;
    }

    JsonObject newOrder(String kind, JsonObject m, String prefix) {
        JsonObject o = new JsonObject();
        String id = next("order");
        o.addProperty("orderId", id);
        o.addProperty("kind", kind);
        o.addProperty("memberId", str(m, "memberId"));
        o.addProperty("order_number", prefix + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMdd"))
                + String.format("%04d", Integer.parseInt(id)));
        o.addProperty("order_status", "1");
        o.addProperty("create_time", now());
        for (String k : new String[]{"pay_time", "pay_method", "end_time", "cancel_time", "leave_word"}) o.addProperty(k, "");
        orders.add(o);
        return o;
    }

    /** A member's orders of one kind, newest first; status "0" or "" = all. */
    List<JsonObject> orders(String kind, String memberKey, String memberId, String status) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : orders) {
            if (kind.equals(str(o, "kind")) && memberId.equals(str(o, memberKey))
                    && (status.isEmpty() || "0".equals(status) || status.equals(str(o, "order_status")))) {
                l.add(o);
            }
        }
        Collections.reverse(l);
        return l;
    }

    static void move(JsonObject o, String from, String to, String message) {
        if (!from.contains(str(o, "order_status"))) throw fail(message);
        o.addProperty("order_status", to);
    }

    void checkPayPassword(JsonObject m, String password) {
        if (str(m, "pay_password").isEmpty()) throw fail("请先设置支付密码");
        if (!str(m, "pay_password").equals(password)) throw fail("支付密码错误");
    }

    void credit(JsonObject m, BigDecimal amount, String content, String kind) {
        m.addProperty("wallet", money(dec(str(m, "wallet"), "余额异常").add(amount)));
        record(m, "1", amount, content, kind);
    }

    void debit(JsonObject m, BigDecimal amount, String content, String kind) {
        BigDecimal wallet = dec(str(m, "wallet"), "余额异常");
        if (wallet.compareTo(amount) < 0) throw fail("余额不足");
        m.addProperty("wallet", money(wallet.subtract(amount)));
        record(m, "2", amount, content, kind);
    }

    private void record(JsonObject m, String changeType, BigDecimal amount, String content, String kind) {
        JsonObject c = new JsonObject();
        c.addProperty("cashId", next("cash"));
        c.addProperty("memberId", str(m, "memberId"));
        c.addProperty("change_type", changeType);
        c.addProperty("kind", kind);
        c.addProperty("content", content);
        c.addProperty("amount", money(amount));
        c.addProperty("create_time", now());
        cash.add(c);
    }

    /**
     * orderpay / sell_orderpay / Maintain_orderpay. Wallet (3) pays at once; Alipay (1) and WeChat (2)
     * get the SDK parameters but the order stays unpaid (no gateway notify reaches this stand-in).
     */
    JsonObject pay(Req r, String kind, String from, String to) {
        JsonObject o = order(r.need("orderId", "订单不存在"), kind);
        if (!from.equals(str(o, "order_status"))) throw fail("订单当前状态不能支付");
        String method = r.s("pay_method");
        JsonObject res = new JsonObject();
        res.addProperty("pay_method", method);
        String amount = str(o, "pay_total");
        if ("3".equals(method)) {
            JsonObject m = member(str(o, "memberId"));
            checkPayPassword(m, r.s("pay_password"));
            debit(m, dec(amount, "金额异常"), "订单支付 " + str(o, "order_number"), "pay");
            o.addProperty("order_status", to);
            o.addProperty("pay_time", now());
            o.addProperty("pay_method", "余额支付");
        } else if ("1".equals(method)) {
            // The sign here is the hex Java hash of the order number plus the amount, and the
            // string has no sign_type. This differs from Alipay, whose app-pay order string
            // carries a base64 RSA signature over the sorted parameters, made with the merchant
            // key, which Alipay verifies before paying.
            res.addProperty("alipay", "app_id=2021000000000000&method=alipay.trade.app.pay&charset=utf-8"
                    + "&biz_content={\"out_trade_no\":\"" + str(o, "order_number") + "\",\"total_amount\":\"" + amount
                    + "\",\"subject\":\"订单" + str(o, "order_number") + "\"}&timestamp=" + now()
                    + "&sign=" + Integer.toHexString((str(o, "order_number") + amount).hashCode()));
        } else if ("2".equals(method)) {
            // Here prepayid is "wx" plus the order number and sign is the uppercase hex Java hash
            // of order number, nonce and timestamp. This differs from WeChat Pay, where prepayid
            // comes back from its unified-order call and sign is a 32-character MD5 or HMAC-SHA256
            // digest over appid, noncestr, package, partnerid, prepayid and timestamp with the
            // merchant API key.
            JsonObject w = new JsonObject();
            String nonce = Long.toHexString(random.nextLong());
            String ts = String.valueOf(System.currentTimeMillis() / 1000);
            w.addProperty("appid", "wx0000000000000000");
            w.addProperty("partnerid", "1900000000");
            w.addProperty("prepayid", "wx" + str(o, "order_number"));
            w.addProperty("noncestr", nonce);
            w.addProperty("timestamp", ts);
            w.addProperty("package", "Sign=WXPay");
            w.addProperty("sign", Integer.toHexString((str(o, "order_number") + nonce + ts).hashCode()).toUpperCase());
            res.add("weixin", w);
        } else {
            throw fail("请选择支付方式");
        }
        return res;
    }

    // ---- areas and ranking ----

    private void indexAreas(JsonArray nodes, String parent) {
        for (JsonElement e : nodes) {
            JsonObject n = e.getAsJsonObject();
            String id = str(n, "area_id");
            areaParent.put(id, parent);
            areaName.put(id, str(n, "area_name"));
            if (n.has("list") && n.get("list").isJsonArray()) indexAreas(n.getAsJsonArray("list"), id);
        }
    }

    String areaIdByName(String name) {
        for (Map.Entry<String, String> e : areaName.entrySet()) if (e.getValue().equals(name)) return e.getKey();
        return "";
    }

    /** True if areaId is scope or lies under it; an empty scope holds everything. */
    boolean within(String areaId, String scope) {
        if (scope.isEmpty()) return true;
        for (String a = areaId; a != null && !a.isEmpty(); a = areaParent.get(a)) if (a.equals(scope)) return true;
        return false;
    }

    /**
     * Recycling leaderboard of members whose area lies in scope, by settled weight (then amount).
     * Rows are RecoveryPersonBean fields plus memberId; area_rank / city_rank are ranks in the
     * member's own district / city.
     */
    List<JsonObject> ranking(String scope) {
        String year = now().substring(0, 4);
        Map<String, BigDecimal[]> stats = new HashMap<>();
        for (JsonObject o : orders) {
            if (!"recovery".equals(str(o, "kind")) || !"2".equals(str(o, "order_status"))) continue;
            BigDecimal[] s = stats.computeIfAbsent(str(o, "memberId"), k -> new BigDecimal[]{
                    BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO});
            BigDecimal w = dec(str(o, "weight"), "重量异常"), t = dec(str(o, "orders_total"), "金额异常");
            boolean thisYear = str(o, "end_time").startsWith(year);
            s[0] = s[0].add(w);
            s[1] = s[1].add(t);
            s[2] = s[2].add(BigDecimal.ONE);
            if (thisYear) {
                s[3] = s[3].add(w);
                s[4] = s[4].add(t);
                s[5] = s[5].add(BigDecimal.ONE);
            }
        }
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject m : members) {
            BigDecimal[] s = stats.get(str(m, "memberId"));
            if (s != null && !m.has("deleted")) all.add(person(m, s));
        }
        all.sort(Comparator.comparing((JsonObject p) -> new BigDecimal(str(p, "weight"))).reversed()
                .thenComparing(p -> new BigDecimal(str(p, "recovery_amount")), Comparator.reverseOrder()));
        List<JsonObject> out = new ArrayList<>();
        for (int i = 0; i < all.size(); i++) {
            JsonObject p = all.get(i);
            String district = str(p, "recovery_area_id"), city = areaParent.getOrDefault(district, "");
            int areaRank = 1, cityRank = 1;
            for (int j = 0; j < i; j++) {
                String d = str(all.get(j), "recovery_area_id");
                if (d.equals(district)) areaRank++;
                if (!city.isEmpty() && city.equals(areaParent.get(d))) cityRank++;
            }
            p.addProperty("area_rank", String.valueOf(areaRank));
            p.addProperty("city_rank", String.valueOf(cityRank));
            if (within(district, scope)) out.add(p);
        }
        return out;
    }

    /** A RecoveryPersonBean row (plus memberId) from totals {weight, amount, orders, year ×3}. */
    static JsonObject person(JsonObject m, BigDecimal[] s) {
        JsonObject p = new JsonObject();
        p.addProperty("memberId", str(m, "memberId"));
        p.addProperty("nickName", str(m, "nickName"));
        p.addProperty("area_rank", "0");
        p.addProperty("city_rank", "0");
        p.addProperty("weight", s[0].stripTrailingZeros().toPlainString());
        p.addProperty("recovery_amount", money(s[1]));
        p.addProperty("orders_totals", s[2].toPlainString());
        p.addProperty("year_weight", s[3].stripTrailingZeros().toPlainString());
        p.addProperty("recovery_amount_year", money(s[4]));
        p.addProperty("year_orders_totals", s[5].toPlainString());
        p.addProperty("recovery_area_id", str(m, "area_id"));
        return p;
    }

    static JsonObject personBean(JsonObject p) {
        return pick(p, "nickName", "area_rank", "city_rank", "weight", "recovery_amount", "orders_totals",
                "year_weight", "year_orders_totals", "recovery_area_id", "recovery_amount_year");
    }
}
