// Backend stand-in (the app's PHP server can't be had here): Recovery/* (home, recycling, ranking) and Maintain/* (repair).
package backend;

import backend.BackendServer.Req;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.List;

import static backend.Store.fail;
import static backend.Store.pick;
import static backend.Store.str;

final class RecoveryApi {
    private final Store st;

    RecoveryApi(Store st) {
        this.st = st;
    }

    void routes(BackendServer s) {
        s.route("Recovery/index", this::index);
        s.route("Recovery/styleList", r -> st.styleBeans(r.need("type", "参数错误")));
        s.route("Recovery/addOrder", this::addOrder);
        s.route("Recovery/orderList", r -> orderList(r, "recovery", "weight", "estimated_weight"));
        s.route("Recovery/orderInfo", this::orderInfo);
        s.route("Recovery/cancelOrder", this::cancelOrder);
        s.route("Recovery/myRank", this::myRank);
        s.route("Maintain/index", this::maintainIndex);
        s.route("Maintain/comfirmOrder", this::maintainConfirm);
        s.route("Maintain/addOrder", this::maintainAdd);
        s.route("Maintain/orderList", r -> orderList(r, "maintain"));
        s.route("Maintain/orderInfo", this::maintainInfo);
        s.route("Maintain/cancelOrder", this::maintainCancel);
        s.route("Maintain/orderpay", this::maintainPay);
        s.admin("settleRecovery", this::settle);
        s.admin("billMaintain", this::bill);
    }

    private JsonElement index(Req r) {
        JsonObject o = new JsonObject();
        o.add("notice", pick(st.notice, "noticeId", "title", "content", "create_time", "memberId"));
        o.add("slide", st.slideBeans("home"));
        JsonArray list1 = new JsonArray(), list2 = new JsonArray(), list3 = new JsonArray();
        List<JsonObject> rank = st.ranking(st.areaIdByName(r.s("area")));
        for (int i = 0; i < Math.min(10, rank.size()); i++) list1.add(Store.personBean(rank.get(i)));
        for (int i = 0; i < Math.min(4, st.products.size()); i++) list2.add(Store.goodBean(st.products.get(i)));
        List<JsonObject> onSale = SellApi.onSale(st, "", "");
        for (int i = 0; i < Math.min(4, onSale.size()); i++) list3.add(SellApi.itemBean(st, onSale.get(i)));
        o.add("list1", list1);
        o.add("list2", list2);
        o.add("list3", list3);
        return o;
    }

    /** Creates a recycling (kind recovery) or repair (kind maintain) booking; slot `id` must be of timeType. */
    private JsonObject book(Req r, String kind, String prefix, String timeType, JsonObject m, JsonObject a) {
        String applyTime = r.need("apply_time", "请选择上门时间");
        String slot = r.s("id");
        if (!slot.isEmpty()) {
            JsonObject t = Store.find(st.times, "id", slot);
            if (t == null || !timeType.equals(str(t, "type"))) throw fail("请选择上门时间");
        }
        JsonObject o = st.newOrder(kind, m, prefix);
        o.addProperty("apply_time", applyTime);
        o.addProperty("time_id", slot);
        o.addProperty("orders_total", "0.00");
        o.addProperty("pay_total", "0.00");
        o.addProperty("leave_word", r.s("leave_word"));
        for (String k : new String[]{"collector_name", "collector_head", "collector_tel"}) o.addProperty(k, "");
        o.add("address", Store.addressBean(a));
        return o;
    }

    private static JsonElement idOf(JsonObject o) {
        JsonObject res = new JsonObject();
        res.addProperty("orderId", str(o, "orderId"));
        return res;
    }

    private JsonElement addOrder(Req r) {
        JsonObject m = st.login(r);
        JsonObject style = st.style("1", r.need("styleId", "请选择回收分类"), "请选择回收分类");
        JsonObject a = st.ownAddress(m, r.need("addressId", "请选择上门地址"), "请选择上门地址");
        String weight = r.need("estimated_weight", "请预估废品重量");
        JsonObject o = book(r, "recovery", "R", "1", m, a);
        o.addProperty("styleId", str(style, "styleId"));
        o.addProperty("style_name", str(style, "style_name"));
        o.addProperty("estimated_weight", weight);
        o.addProperty("weight", "");
        return idOf(o);
    }

    /** List rows: order fields plus trueName/tel/area/address flattened from the copied address. */
    private JsonElement orderList(Req r, String kind, String... extra) {
        String memberId = str(st.user(r), "memberId");
        return Store.page(st.orders(kind, "memberId", memberId, r.s("order_status")), r.page(), o -> {
            JsonObject row = pick(o, "orderId", "orders_total", "order_status", "apply_time", "order_number", "style_name");
            for (String k : extra) row.addProperty(k, str(o, k));
            JsonObject a = o.getAsJsonObject("address");
            for (String k : new String[]{"trueName", "tel", "area", "address"}) row.addProperty(k, str(a, k));
            return row;
        });
    }

    /** Detail: order fields, the worker as nickName/image_head/tel, and the address object. */
    private static JsonObject info(JsonObject o, String... keys) {
        JsonObject out = pick(o, keys);
        out.addProperty("nickName", str(o, "collector_name"));
        out.addProperty("image_head", str(o, "collector_head"));
        out.addProperty("tel", str(o, "collector_tel"));
        out.add("address", o.get("address").deepCopy());
        return out;
    }

    private JsonElement orderInfo(Req r) {
        JsonObject o = st.order(r.need("orderId", "订单不存在"), "recovery");
        return info(o, "cancel_time", "end_time", "apply_time", "order_number", "leave_word", "orders_total",
                "order_status", "estimated_weight", "weight", "orderId", "style_name", "pay_method", "create_time");
    }

    /** Also receives repair order ids (repair detail screen): cancels whichever kind the id is. */
    private JsonElement cancelOrder(Req r) {
        JsonObject o = st.order(r.need("orderId", "订单不存在"), null);
        String kind = str(o, "kind");
        if (!kind.equals("recovery") && !kind.equals("maintain")) throw fail("订单不存在");
        Store.move(o, "1", kind.equals("recovery") ? "3" : "4", "订单当前状态不能取消");
        o.addProperty("cancel_time", Store.now());
        return null;
    }

    private JsonElement myRank(Req r) {
        JsonObject m = st.user(r);
        String scope = r.s("area_id").isEmpty() ? str(m, "area_id") : r.s("area_id");
        List<JsonObject> rows = st.ranking(scope);
        JsonObject me = null;
        int pos = 0;
        BigDecimal total = BigDecimal.ZERO;
        for (int i = 0; i < rows.size(); i++) {
            total = total.add(new BigDecimal(str(rows.get(i), "weight")));
            if (str(rows.get(i), "memberId").equals(str(m, "memberId"))) {
                me = rows.get(i);
                pos = i + 1;
            }
        }
        BigDecimal[] zero = {BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO};
        JsonObject o = Store.page(rows, r.page(), Store::personBean);
        o.addProperty("num1", String.valueOf(rows.size()));
        o.addProperty("num2", String.valueOf(pos));
        o.addProperty("num3", me == null ? "0" : str(me, "city_rank"));
        o.add("member", Store.personBean(me == null ? Store.person(m, zero) : me));
        o.addProperty("total", total.stripTrailingZeros().toPlainString());
        return o;
    }

    /** Admin: a collector weighed the goods and paid; the amount goes into the member's wallet. */
    private JsonElement settle(Req r) {
        JsonObject o = st.order(r.need("orderId", "订单不存在"), "recovery");
        BigDecimal weight = Store.dec(r.need("weight", "请输入重量"), "请输入重量");
        BigDecimal total = Store.dec(r.need("total", "请输入金额"), "请输入金额");
        if (weight.signum() <= 0 || total.signum() < 0) throw fail("参数错误");
        Store.move(o, "1", "2", "订单当前状态不能结算");
        o.addProperty("weight", weight.stripTrailingZeros().toPlainString());
        o.addProperty("orders_total", Store.money(total));
        o.addProperty("pay_total", Store.money(total));
        o.addProperty("end_time", Store.now());
        o.addProperty("pay_method", "余额");
        st.credit(st.member(str(o, "memberId")), total, "回收订单结算 " + str(o, "order_number"), "income");
        worker(r, o);
        return o.deepCopy();
    }

    // ---- repair ----

    private JsonElement maintainIndex(Req r) {
        JsonObject o = new JsonObject();
        o.add("slide", st.slideBeans("maintain"));
        o.add("style", st.styleBeans("4"));
        return o;
    }

    private JsonElement maintainConfirm(Req r) {
        JsonObject m = st.user(r);
        String styleId = r.s("styleId");
        JsonObject style = styleId.isEmpty() ? st.styles("4").get(0) : st.style("4", styleId, "请选择分类");
        JsonObject a = r.s("addressId").isEmpty() ? st.defaultAddress(m) : st.ownAddress(m, r.s("addressId"), "请选择地址");
        JsonObject o = new JsonObject();
        o.add("style", Store.styleBean(style));
        o.add("address", a == null ? JsonNull.INSTANCE : Store.addressBean(a));
        return o;
    }

    private JsonElement maintainAdd(Req r) {
        JsonObject m = st.login(r);
        JsonObject a = st.ownAddress(m, r.need("addressId", "请选择地址"), "请选择地址");
        String styleName = r.need("style_name", "请选择分类");
        JsonObject o = book(r, "maintain", "W", "2", m, a);
        o.addProperty("style_name", styleName);
        return idOf(o);
    }

    private JsonElement maintainInfo(Req r) {
        JsonObject o = st.order(r.need("orderId", "订单不存在"), "maintain");
        return info(o, "orderId", "order_status", "order_number", "pay_time", "leave_word", "create_time",
                "cancel_time", "apply_time", "orders_total", "pay_method", "style_name", "end_time");
    }

    private JsonElement maintainCancel(Req r) {
        JsonObject o = st.order(r.need("orderId", "订单不存在"), "maintain");
        Store.move(o, "1", "4", "订单当前状态不能取消");
        o.addProperty("cancel_time", Store.now());
        return null;
    }

    private JsonElement maintainPay(Req r) {
        JsonObject res = st.pay(r, "maintain", "2", "3");
        if ("3".equals(str(res, "pay_method"))) st.order(r.s("orderId"), "maintain").addProperty("end_time", Store.now());
        return res;
    }

    /** Admin: the technician prices the job; the order waits for payment. */
    private JsonElement bill(Req r) {
        JsonObject o = st.order(r.need("orderId", "订单不存在"), "maintain");
        BigDecimal total = Store.dec(r.need("total", "请输入金额"), "请输入金额");
        if (total.signum() <= 0) throw fail("请输入金额");
        Store.move(o, "1", "2", "订单当前状态不能报价");
        o.addProperty("orders_total", Store.money(total));
        o.addProperty("pay_total", Store.money(total));
        worker(r, o);
        return o.deepCopy();
    }

    /** Optional admin fields nickName / tel / image_head: the collector or technician shown in the detail. */
    private static void worker(Req r, JsonObject o) {
        if (r.has("nickName")) o.addProperty("collector_name", r.s("nickName"));
        if (r.has("tel")) o.addProperty("collector_tel", r.s("tel"));
        if (r.has("image_head")) o.addProperty("collector_head", r.s("image_head"));
    }
}
