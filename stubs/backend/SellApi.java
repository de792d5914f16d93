// Backend stand-in (the app's PHP server can't be had here): Sell/* and Order/changeOrder — second-hand exchange items and orders.
package backend;

import backend.BackendServer.Req;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static backend.Store.fail;
import static backend.Store.pick;
import static backend.Store.str;

final class SellApi {
    private final Store st;

    SellApi(Store st) {
        this.st = st;
    }

    void routes(BackendServer s) {
        s.route("Sell/index", this::index);
        s.route("Sell/productList", r -> Store.page(onSale(st, r.s("styleId"), ""), r.page(), it -> itemBean(st, it)));
        s.route("Sell/addProduct", this::addProduct);
        s.route("Sell/productInfo", this::productInfo);
        s.route("Sell/comfirmOrderBuy", this::comfirmOrderBuy);
        s.route("Sell/addOrderBuy", this::addOrderBuy);
        s.route("Sell/orderpay", r -> st.pay(r, "sell", "1", "2"));
        s.route("Sell/buyOrder", r -> orders(r, "memberId", "sellerId"));
        s.route("Sell/sellOrder", r -> orders(r, "sellerId", "memberId"));
        s.route("Sell/orderInfo", this::orderInfo);
        s.route("Sell/cancelOrder", this::cancelOrder);
        s.route("Sell/endOrder", this::endOrder);
        s.route("Sell/express", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject e : st.express) a.add(pick(e, "expressId", "company_name"));
            return a;
        });
        s.route("Sell/sendOrder", this::sendOrder);
        s.route("Sell/myProduct", this::myProduct);
        s.route("Sell/changeProduct", this::changeProduct);
        s.route("Sell/editProduct", this::editProduct);
        s.route("Sell/delImage", this::delImage);
        s.route("Sell/delProduct", r -> {
            st.items.remove(item(r));
            return null;
        });
        s.route("Order/changeOrder", this::changeOrder);
    }

    /** On-sale items, newest first, optionally of one category and without one item. */
    static List<JsonObject> onSale(Store st, String styleId, String exceptId) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject it : st.items) {
            if ("1".equals(str(it, "is_sell")) && (styleId.isEmpty() || styleId.equals(str(it, "styleId")))
                    && !exceptId.equals(str(it, "productId"))) {
                l.add(it);
            }
        }
        Collections.reverse(l);
        return l;
    }

    /** GoodYihuoBean list fields (seller's nickName/avatar/phone, list_img = first photo). */
    static JsonObject itemBean(Store st, JsonObject it) {
        JsonObject b = pick(it, "productId", "memberId", "product_name", "product_intro", "sell_price", "mark_price",
                "freight", "area", "is_sell", "looks", "send_method", "styleId", "style_name");
        st.party(b, str(it, "memberId"));
        JsonArray images = it.getAsJsonArray("images");
        b.addProperty("list_img", images.size() == 0 ? "" : str(images.get(0).getAsJsonObject(), "image_path"));
        return b;
    }

    private JsonObject item(Req r) {
        JsonObject it = Store.find(st.items, "productId", r.need("productId", "商品不存在"));
        if (it == null) throw fail("商品不存在");
        return it;
    }

    private JsonElement index(Req r) {
        JsonObject o = Store.page(onSale(st, r.s("styleId"), ""), r.page(), it -> itemBean(st, it));
        o.add("slide", st.slideBeans("sell"));
        o.add("style", st.styleBeans("3"));
        JsonObject m = r.s("memberId").isEmpty() ? null : Store.find(st.members, "memberId", r.s("memberId"));
        o.addProperty("agent_ok", m == null ? "0" : str(m, "agent_ok"));
        return o;
    }

    private void addImages(JsonObject it, String joined) {
        JsonArray images = it.getAsJsonArray("images");
        for (String path : joined.split(",")) {
            if (path.trim().isEmpty()) continue;
            JsonObject img = new JsonObject();
            img.addProperty("imageId", st.next("image"));
            img.addProperty("image_path", path.trim());
            images.add(img);
        }
    }

    private static String price(String s, String message) {
        BigDecimal d = Store.dec(s, message);
        if (d.signum() < 0) throw fail(message);
        return Store.money(d);
    }

    /** Applies the publish/edit form fields in the app's check order (edit: only the keys sent). */
    private void applyForm(Req r, JsonObject it, boolean create) {
        if (create || r.has("product_name")) it.addProperty("product_name", r.need("product_name", "请输入宝贝名称"));
        if (create || r.has("product_intro")) {
            it.addProperty("product_intro", r.need("product_intro", "请描述一下宝贝的品牌型号、货品来源。。。"));
        }
        if (create || r.has("styleId")) {
            JsonObject style = st.style("3", r.need("styleId", "请设置易货分类"), "请设置易货分类");
            it.addProperty("styleId", str(style, "styleId"));
            it.addProperty("style_name", str(style, "style_name"));
        }
        if (create || r.has("sell_price")) it.addProperty("sell_price", price(r.need("sell_price", "请设置价格"), "请设置价格"));
        if (create || r.has("mark_price")) it.addProperty("mark_price", price(r.need("mark_price", "请设置原价"), "请设置原价"));
        if (create || r.has("send_method")) {
            String method = r.need("send_method", "请设置发货方式");
            if (!method.matches("[1-4]")) throw fail("请设置发货方式");
            it.addProperty("send_method", method);
        }
        boolean freight = "2".equals(str(it, "send_method"));
        it.addProperty("freight", freight ? price(r.has("freight") || create ? r.need("freight", "请设置运费")
                : str(it, "freight"), "请设置运费") : "0.00");
        if (create || r.has("area")) it.addProperty("area", r.s("area"));
    }

    private JsonElement addProduct(Req r) {
        JsonObject m = st.login(r);
        JsonObject it = new JsonObject();
        applyForm(r, it, true);
        r.need("images", "请至少上传一张宝贝图片");
        it.addProperty("productId", st.next("item"));
        it.addProperty("memberId", str(m, "memberId"));
        it.addProperty("is_sell", "1");
        it.addProperty("looks", "0");
        it.addProperty("create_time", Store.now());
        it.add("images", new JsonArray());
        addImages(it, r.s("images"));
        st.items.add(it);
        JsonObject res = new JsonObject();
        res.addProperty("productId", str(it, "productId"));
        return res;
    }

    /** Item detail (photos as absolute URLs) + a page of other on-sale items; a viewer's first page counts a look. */
    private JsonElement productInfo(Req r) {
        JsonObject it = item(r);
        if (r.has("page") && r.page() == 1) it.addProperty("looks", String.valueOf(Integer.parseInt(str(it, "looks")) + 1));
        JsonObject b = itemBean(st, it);
        JsonArray slide = new JsonArray();
        for (JsonElement e : it.getAsJsonArray("images")) {
            JsonObject s = new JsonObject();
            s.addProperty("imageId", str(e.getAsJsonObject(), "imageId"));
            s.addProperty("image_path", Store.abs(r.host, str(e.getAsJsonObject(), "image_path")));
            s.addProperty("productId", str(it, "productId"));
            slide.add(s);
        }
        b.add("slide", slide);
        b.add("list", Store.page(onSale(st, "", str(it, "productId")), r.page(), x -> itemBean(st, x)).get("list"));
        return b;
    }

    private JsonObject buyable(JsonObject m, JsonObject it) {
        if (str(it, "memberId").equals(str(m, "memberId"))) throw fail("不能购买自己发布的商品");
        if (!"1".equals(str(it, "is_sell"))) throw fail("商品已下架");
        return it;
    }

    private static BigDecimal freight(JsonObject it) {
        return "2".equals(str(it, "send_method")) ? new BigDecimal(str(it, "freight")) : BigDecimal.ZERO;
    }

    private JsonElement comfirmOrderBuy(Req r) {
        JsonObject m = st.login(r);
        JsonObject it = buyable(m, item(r));
        BigDecimal freight = freight(it), total = new BigDecimal(str(it, "sell_price")).add(freight);
        JsonObject o = new JsonObject();
        o.addProperty("num", "1");
        o.addProperty("total", Store.money(total));
        o.addProperty("freight", Store.money(freight));
        o.addProperty("pay_total", Store.money(total));
        JsonObject a = st.defaultAddress(m);
        o.add("address", Store.addressBean(a == null ? new JsonObject() : a));
        o.add("product", itemBean(st, it));
        o.add("list", new JsonArray());
        return o;
    }

    /** Creates the order (buyer = memberId, seller = sellerId) and takes the item off sale meanwhile. */
    private JsonElement addOrderBuy(Req r) {
        JsonObject m = st.login(r);
        JsonObject it = buyable(m, item(r));
        boolean pickUp = "4".equals(str(it, "send_method"));
        JsonObject a = pickUp && r.s("addressId").isEmpty() ? new JsonObject()
                : st.ownAddress(m, r.need("addressId", "请选择收货地址"), "请选择收货地址");
        BigDecimal freight = freight(it), total = new BigDecimal(str(it, "sell_price")).add(freight);
        JsonObject o = st.newOrder("sell", m, "Y");
        o.addProperty("sellerId", str(it, "memberId"));
        o.addProperty("productId", str(it, "productId"));
        o.add("product", pick(itemBean(st, it), "productId", "list_img", "product_name", "sell_price", "mark_price"));
        o.addProperty("orders_total", Store.money(total));
        o.addProperty("pay_total", Store.money(total));
        o.addProperty("freight", Store.money(freight));
        o.addProperty("take_type", str(it, "send_method"));
        o.addProperty("leave_word", r.s("leave_word"));
        for (String k : new String[]{"send_time", "company_name", "courier_number", "send_type", "send_content", "send_images"}) {
            o.addProperty(k, "");
        }
        o.add("address", Store.addressBean(a));
        it.addProperty("is_sell", "2");
        JsonObject res = new JsonObject();
        res.addProperty("orderId", str(o, "orderId"));
        return res;
    }

    /** buyOrder / sellOrder rows; nickName/image_head/tel are the other party's. */
    private JsonElement orders(Req r, String selfKey, String otherKey) {
        String memberId = str(st.user(r), "memberId");
        return Store.page(st.orders("sell", selfKey, memberId, r.s("order_status")), r.page(), o -> {
            JsonObject row = pick(o, "orderId", "order_number", "productId", "orders_total", "freight", "order_status",
                    "create_time", "product");
            st.party(row, str(o, otherKey));
            row.addProperty("memberIds", str(o, "memberId") + "," + str(o, "sellerId"));
            return row;
        });
    }

    private JsonElement orderInfo(Req r) {
        JsonObject o = st.order(r.need("orderId", "订单不存在"), "sell");
        JsonObject out = pick(o, "orderId", "order_status", "order_number", "pay_time", "leave_word", "create_time",
                "orders_total", "pay_method", "freight", "pay_total", "send_time", "company_name", "courier_number",
                "take_type", "address", "product");
        boolean seller = r.s("memberId").equals(str(o, "sellerId"));
        st.party(out, str(o, seller ? "memberId" : "sellerId"));
        return out;
    }

    private JsonElement cancelOrder(Req r) {
        JsonObject o = st.order(r.need("orderId", "订单不存在"), "sell");
        Store.move(o, "1", "5", "订单当前状态不能取消");
        o.addProperty("cancel_time", Store.now());
        JsonObject it = Store.find(st.items, "productId", str(o, "productId"));
        if (it != null) it.addProperty("is_sell", "1");
        return null;
    }

    private JsonElement changeOrder(Req r) {
        JsonObject o = st.order(r.need("orderId", "订单不存在"), "sell");
        String amount = price(r.need("amount", "请输入新的价格"), "请输入新的价格");
        if (!"1".equals(str(o, "order_status"))) throw fail("订单当前状态不能修改价格");
        o.addProperty("orders_total", amount);
        o.addProperty("pay_total", amount);
        return null;
    }

    /** Seller ships: take_type 1 courier (expressId + courier_number), 2 self pick-up; kept apart from the order's take_type. */
    private JsonElement sendOrder(Req r) {
        JsonObject o = st.order(r.need("orderId", "订单不存在"), "sell");
        String type = r.s("take_type");
        if (type.equals("1")) {
            JsonObject ex = Store.find(st.express, "expressId", r.need("expressId", "请选择快递公司"));
            if (ex == null) throw fail("请选择快递公司");
            o.addProperty("courier_number", r.need("courier_number", "请填写快递单号"));
            o.addProperty("company_name", str(ex, "company_name"));
        } else if (type.equals("2")) {
            o.addProperty("company_name", "自提");
            o.addProperty("courier_number", "");
        } else {
            throw fail("请选择发货方式");
        }
        Store.move(o, "2", "3", "订单当前状态不能发货");
        o.addProperty("send_type", type);
        o.addProperty("send_content", r.s("content"));
        o.addProperty("send_images", r.s("images"));
        o.addProperty("send_time", Store.now());
        return null;
    }

    /** Buyer confirms receipt; the seller is paid. */
    private JsonElement endOrder(Req r) {
        JsonObject o = st.order(r.need("orderId", "订单不存在"), "sell");
        Store.move(o, "3", "4", "订单当前状态不能确认收货");
        o.addProperty("end_time", Store.now());
        st.credit(st.member(str(o, "sellerId")), new BigDecimal(str(o, "pay_total")),
                "易货订单收入 " + str(o, "order_number"), "income");
        return null;
    }

    private JsonElement myProduct(Req r) {
        String memberId = str(st.user(r), "memberId"), isSell = r.s("is_sell");
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject it : st.items) {
            if (memberId.equals(str(it, "memberId")) && (isSell.isEmpty() || isSell.equals("0") || isSell.equals(str(it, "is_sell")))) {
                l.add(it);
            }
        }
        Collections.reverse(l);
        return Store.page(l, r.page(), it -> itemBean(st, it));
    }

    private JsonElement changeProduct(Req r) {
        JsonObject it = item(r);
        if (r.has("is_sell")) {
            String v = r.s("is_sell");
            if (!v.equals("1") && !v.equals("2")) throw fail("参数错误");
            it.addProperty("is_sell", v);
        }
        if (r.has("sell_price")) it.addProperty("sell_price", price(r.need("sell_price", "请输入新的价格"), "请输入新的价格"));
        return new JsonPrimitive(true);
    }

    private JsonElement editProduct(Req r) {
        JsonObject it = item(r);
        JsonObject copy = it.deepCopy();
        applyForm(r, copy, false);
        for (String k : copy.keySet()) it.add(k, copy.get(k));
        if (r.has("images")) addImages(it, r.s("images"));
        return null;
    }

    private JsonElement delImage(Req r) {
        String id = r.need("imageId", "图片不存在");
        for (JsonObject it : st.items) {
            JsonArray images = it.getAsJsonArray("images");
            for (int i = 0; i < images.size(); i++) {
                if (id.equals(str(images.get(i).getAsJsonObject(), "imageId"))) {
                    images.remove(i);
                    return null;
                }
            }
        }
        throw fail("图片不存在");
    }
}
