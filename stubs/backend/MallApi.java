// Backend stand-in (the app's PHP server can't be had here): Mall/* — shop catalogue and shop orders.
package backend;

import backend.BackendServer.Req;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import static backend.Store.fail;
import static backend.Store.pick;
import static backend.Store.str;

final class MallApi {
    private final Store st;

    MallApi(Store st) {
        this.st = st;
    }

    void routes(BackendServer s) {
        s.route("Mall/index", this::index);
        s.route("Mall/productList", r -> Store.page(products(r.s("styleId")), r.page(), Store::goodBean));
        s.route("Mall/productInfo", this::productInfo);
        s.route("Mall/comfirmOrderBuy", this::comfirmOrderBuy);
        s.route("Mall/addOrderBuy", this::addOrderBuy);
        s.route("Mall/orderpay", this::orderpay);
        s.route("Mall/orderList", this::orderList);
        s.route("Mall/orderInfo", this::orderInfo);
        s.route("Mall/cancelOrder", this::cancelOrder);
        s.route("Mall/shouhuo", this::shouhuo);
        s.admin("shipMall", this::shipMall);
    }

    private List<JsonObject> products(String styleId) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject p : st.products) if (styleId.isEmpty() || styleId.equals(str(p, "styleId"))) l.add(p);
        return l;
    }

    private JsonElement index(Req r) {
        JsonObject o = Store.page(st.products, r.page(), Store::goodBean);
        o.add("slide", st.slideBeans("mall"));
        o.add("style", st.styleBeans("2"));
        return o;
    }

    private JsonObject product(String id) {
        JsonObject p = Store.find(st.products, "productId", id);
        if (p == null) throw fail("商品不存在");
        return p;
    }

    private JsonElement productInfo(Req r) {
        JsonObject p = product(r.need("productId", "商品不存在"));
        JsonObject o = pick(p, "productId", "product_name", "sell_count", "sell_price", "mark_price", "product_intro", "list_img");
        JsonArray slide = new JsonArray(), specs = new JsonArray();
        for (JsonElement e : p.getAsJsonArray("slide")) {
            JsonObject s = new JsonObject();
            s.addProperty("image_path", e.getAsString());
            s.addProperty("productId", str(p, "productId"));
            slide.add(s);
        }
        int stock = 0;
        for (JsonElement e : p.getAsJsonArray("specs")) {
            JsonObject sp = e.getAsJsonObject();
            stock += sp.get("store_count").getAsInt();
            specs.add(pick(sp, "specsId", "specs_name", "store_count", "sell_price"));
        }
        o.addProperty("store_count", String.valueOf(stock));
        o.addProperty("car_count", "0");
        o.add("slide", slide);
        o.add("specs", specs);
        return o;
    }

    /** {product, spec} of a specsId. */
    private JsonObject[] spec(String specsId) {
        for (JsonObject p : st.products) {
            for (JsonElement e : p.getAsJsonArray("specs")) {
                if (specsId.equals(str(e.getAsJsonObject(), "specsId"))) return new JsonObject[]{p, e.getAsJsonObject()};
            }
        }
        throw fail("请选择规格");
    }

    private static int num(Req r) {
        try {
            int n = Integer.parseInt(r.s("num"));
            if (n > 0) return n;
        } catch (NumberFormatException ignored) {
        }
        throw fail("请添加商品数量");
    }

    private static JsonObject line(JsonObject[] ps, int num) {
        JsonObject g = Store.goodBean(ps[0]);
        g.addProperty("specs_name", str(ps[1], "specs_name"));
        g.addProperty("sell_price", str(ps[1], "sell_price"));
        g.addProperty("num", String.valueOf(num));
        return g;
    }

    private JsonElement comfirmOrderBuy(Req r) {
        JsonObject m = st.login(r);
        JsonObject[] ps = spec(r.need("specsId", "请选择规格"));
        int num = num(r);
        if (num > ps[1].get("store_count").getAsInt()) throw fail("库存不足");
        String total = Store.money(new BigDecimal(str(ps[1], "sell_price")).multiply(BigDecimal.valueOf(num)));
        JsonObject o = new JsonObject();
        o.addProperty("num", String.valueOf(num));
        o.addProperty("total", total);
        o.addProperty("freight", "0.00");
        o.addProperty("pay_total", total);
        JsonObject a = st.defaultAddress(m);
        o.add("address", a == null ? JsonNull.INSTANCE : Store.addressBean(a));
        JsonArray list = new JsonArray();
        list.add(line(ps, num));
        o.add("list", list);
        return o;
    }

    private JsonElement addOrderBuy(Req r) {
        JsonObject m = st.login(r);
        JsonObject a = st.ownAddress(m, r.need("addressId", "请选择收货地址"), "请选择收货地址");
        JsonObject[] ps = spec(r.need("specsId", "请选择规格"));
        int num = num(r), stock = ps[1].get("store_count").getAsInt();
        if (num > stock) throw fail("库存不足");
        ps[1].addProperty("store_count", stock - num);
        String total = Store.money(new BigDecimal(str(ps[1], "sell_price")).multiply(BigDecimal.valueOf(num)));
        JsonObject o = st.newOrder("mall", m, "M");
        o.addProperty("specsId", str(ps[1], "specsId"));
        o.addProperty("specs_name", str(ps[1], "specs_name"));
        o.addProperty("product_count", String.valueOf(num));
        o.addProperty("orders_total", total);
        o.addProperty("pay_total", total);
        o.addProperty("refund_status", "-1");
        o.addProperty("leave_word", r.s("leave_word"));
        for (String k : new String[]{"company_name", "courier_number", "send_time"}) o.addProperty(k, "");
        o.add("address", Store.addressBean(a));
        JsonArray list = new JsonArray();
        list.add(line(ps, num));
        o.add("product_list", list);
        JsonObject res = new JsonObject();
        res.addProperty("orderId", str(o, "orderId"));
        return res;
    }

    private void addSold(JsonObject o, int sign) {
        JsonObject p = spec(str(o, "specsId"))[0];
        int sold = Integer.parseInt(str(p, "sell_count")) + sign * Integer.parseInt(str(o, "product_count"));
        p.addProperty("sell_count", String.valueOf(sold));
    }

    private JsonElement orderpay(Req r) {
        JsonObject res = st.pay(r, "mall", "1", "2");
        if ("3".equals(str(res, "pay_method"))) addSold(st.order(r.s("orderId"), "mall"), 1);
        return res;
    }

    private JsonElement orderList(Req r) {
        String memberId = str(st.user(r), "memberId");
        return Store.page(st.orders("mall", "memberId", memberId, r.s("order_status")), r.page(), o -> pick(o,
                "order_number", "orders_total", "pay_total", "product_count", "order_status", "orderId",
                "refund_status", "product_list", "specs_name"));
    }

    private JsonElement orderInfo(Req r) {
        JsonObject o = st.order(r.need("orderId", "订单不存在"), "mall");
        return pick(o, "orderId", "order_status", "order_number", "pay_time", "leave_word", "company_name",
                "courier_number", "send_time", "pay_total", "create_time", "orders_total", "pay_method", "address",
                "product_list");
    }

    /** Unpaid or paid-not-shipped orders only; stock goes back, a paid order is refunded to the wallet. */
    private JsonElement cancelOrder(Req r) {
        JsonObject o = st.order(r.need("orderId", "订单不存在"), "mall");
        boolean paid = "2".equals(str(o, "order_status"));
        Store.move(o, "12", "5", "订单当前状态不能取消");
        JsonObject sp = spec(str(o, "specsId"))[1];
        sp.addProperty("store_count", sp.get("store_count").getAsInt() + Integer.parseInt(str(o, "product_count")));
        if (paid) {
            st.credit(st.member(str(o, "memberId")), new BigDecimal(str(o, "pay_total")),
                    "订单退款 " + str(o, "order_number"), "refund");
            addSold(o, -1);
        }
        o.addProperty("cancel_time", Store.now());
        return null;
    }

    private JsonElement shouhuo(Req r) {
        JsonObject o = st.order(r.need("orderId", "订单不存在"), "mall");
        Store.move(o, "3", "4", "订单当前状态不能确认收货");
        o.addProperty("end_time", Store.now());
        return null;
    }

    /** Admin: the shop ships a paid order. */
    private JsonElement shipMall(Req r) {
        JsonObject o = st.order(r.need("orderId", "订单不存在"), "mall");
        JsonObject ex = Store.find(st.express, "expressId", r.need("expressId", "请选择快递公司"));
        if (ex == null) throw fail("请选择快递公司");
        String number = r.need("courier_number", "请填写快递单号");
        Store.move(o, "2", "3", "订单当前状态不能发货");
        o.addProperty("company_name", str(ex, "company_name"));
        o.addProperty("courier_number", number);
        o.addProperty("send_time", Store.now());
        return o.deepCopy();
    }
}
