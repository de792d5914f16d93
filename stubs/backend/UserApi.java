// Backend stand-in (the app's PHP server can't be had here): User/* — account, profile, addresses, wallet, settings.
package backend;

import backend.BackendServer.ApiError;
import backend.BackendServer.Req;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static backend.Store.fail;
import static backend.Store.pick;
import static backend.Store.str;

final class UserApi {
    private static final String[] PROFILE_KEYS = {"nickName", "image_head", "openid", "wx_image", "alipay",
            "alipay_trueName", "area_id", "area", "village"};
    private final Store st;

    UserApi(Store st) {
        this.st = st;
    }

    void routes(BackendServer s) {
        s.route("User/regist", this::regist);
        s.route("User/Login", this::login);
        s.route("User/deluser", this::deluser);
        s.route("User/sendSmsMessage", this::sendSmsMessage);
        s.route("User/resetpass", this::resetpass);
        s.route("User/index", r -> Store.loginBean(st.user(r)));
        s.route("User/uploadImage", this::uploadImage);
        s.route("User/infoChange", this::infoChange);
        s.route("User/passwordChange", this::passwordChange);
        s.route("User/addaddress", this::addaddress);
        s.route("User/addressList", this::addressList);
        s.route("User/addressInfo", r -> Store.addressBean(address(r)));
        s.route("User/setaddress", this::setaddress);
        s.route("User/deladdress", this::deladdress);
        s.route("User/getarea", r -> st.areas.deepCopy());
        s.route("User/addexpend", this::addexpend);
        s.route("User/cashlist", this::cashlist);
        s.route("User/spreadList", this::spreadList);
        s.route("User/set", r -> pick(st.settings, "expend_content", "name1", "name2", "name3", "name4", "name5",
                "kefu", "tel", "weight_range"));
        s.route("User/addidea", this::addidea);
        s.route("User/applyAgent", this::applyAgent);
        s.route("User/checkupdate", r -> pick(st.version, "android_banben", "android_url", "type"));
        s.route("User/timeList", this::timeList);
        s.admin("reviewAgent", this::reviewAgent);
        s.admin("setVersion", this::setVersion);
        s.admin("setWeightRange", this::setWeightRange);
    }

    private JsonElement regist(Req r) {
        String tel = r.need("tel", "请输入手机号"), code = r.need("code", "请输入验证码");
        String password = r.need("password", "请输入密码");
        if (st.byTel(tel) != null) throw fail("该手机号已注册");
        st.checkSms(tel, code);
        String id = st.next("member");
        JsonObject m = new JsonObject();
        m.addProperty("memberId", id);
        m.addProperty("tel", tel);
        m.addProperty("password", password);
        m.addProperty("nickName", "用户" + tel.substring(Math.max(0, tel.length() - 4)));
        for (String k : new String[]{"pay_password", "area_id", "area", "village", "image_head", "alipay",
                "alipay_trueName", "reason", "openid", "wx_image"}) {
            m.addProperty(k, "");
        }
        m.addProperty("status", "1");
        m.addProperty("commission", "0.00");
        m.addProperty("wallet", "0.00");
        m.addProperty("agent_ok", "0");
        m.addProperty("erweima", "/Uploads/erweima/" + id + ".png");
        m.addProperty("parentId", "");
        m.addProperty("create_time", Store.now());
        st.members.add(m);
        return Store.loginBean(m);
    }

    private JsonElement login(Req r) {
        String tel = r.need("tel", "请输入手机号"), password = r.need("password", "请输入密码");
        JsonObject m = st.byTel(tel);
        if (m == null || "1".equals(str(m, "memberId")) || !password.equals(str(m, "password"))) {
            throw fail("手机号或密码错误");
        }
        return Store.loginBean(m);
    }

    private JsonElement deluser(Req r) {
        JsonObject m = st.login(r);
        m.addProperty("deleted", "1");
        for (JsonObject it : st.items) {
            if (str(it, "memberId").equals(str(m, "memberId"))) it.addProperty("is_sell", "2");
        }
        return null;
    }

    private JsonElement sendSmsMessage(Req r) {
        String tel = r.need("tel", "请输入手机号");
        if (!tel.matches("1\\d{10}")) throw fail("手机号格式不正确");
        st.sendSms(tel);
        return null;
    }

    private JsonElement resetpass(Req r) {
        String tel = r.need("tel", "请输入手机号"), code = r.need("code", "请输入验证码");
        String password = r.need("password", "请输入密码");
        JsonObject m = st.byTel(tel);
        if (m == null) throw fail("该手机号未注册");
        st.checkSms(tel, code);
        m.addProperty("password", password);
        return null;
    }

    private JsonElement uploadImage(Req r) {
        if (r.file == null || r.file.length == 0) throw fail("请选择图片");
        String name = r.fileName.toLowerCase();
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1) : "";
        if (!ext.matches("png|jpg|jpeg|gif|webp")) ext = "png";
        String id = st.next("image"), path = "/Uploads/Picture/" + id + "." + ext;
        st.uploads.put(path, r.file);
        JsonObject o = new JsonObject();
        o.addProperty("imageId", id);
        o.addProperty("image_path", path);
        return o;
    }

    private JsonElement infoChange(Req r) {
        JsonObject m = st.login(r);
        for (String k : PROFILE_KEYS) if (r.has(k)) m.addProperty(k, r.s(k));
        return null;
    }

    private JsonElement passwordChange(Req r) {
        JsonObject m = st.login(r);
        String tel = r.need("tel", "请输入手机号"), code = r.need("code", "请输入验证码");
        String password = r.need("password", "请输入密码"), type = r.s("type");
        if (!tel.equals(str(m, "tel"))) throw fail("手机号与当前账号不一致");
        if (!type.equals("1") && !type.equals("2")) throw fail("参数错误");
        if (type.equals("2") && !password.matches("\\d{6}")) throw fail("请输入6位密码");
        st.checkSms(tel, code);
        m.addProperty(type.equals("1") ? "password" : "pay_password", password);
        return null;
    }

    // ---- addresses ----

    private JsonObject address(Req r) {
        JsonObject a = Store.find(st.addresses, "addressId", r.need("addressId", "地址不存在"));
        if (a == null) throw fail("地址不存在");
        return a;
    }

    private JsonElement addaddress(Req r) {
        JsonObject m = st.login(r);
        String trueName = r.need("trueName", "请输入昵称"), tel = r.need("tel", "请输入手机号");
        String area = r.need("area", "请选择地址"), detail = r.need("address", "请输入门牌号");
        JsonObject a;
        if (!r.s("addressId").isEmpty()) {
            a = st.ownAddress(m, r.s("addressId"), "地址不存在");
        } else {
            a = new JsonObject();
            a.addProperty("addressId", st.next("address"));
            a.addProperty("memberId", str(m, "memberId"));
            a.addProperty("is_default", "1");
            st.addresses.add(a);
        }
        a.addProperty("trueName", trueName);
        a.addProperty("tel", tel);
        a.addProperty("area", area);
        a.addProperty("address", detail);
        a.addProperty("city_id", r.s("city_id"));
        a.addProperty("area_id", r.s("area_id"));
        boolean def = "2".equals(r.s("is_default"));
        if (!def) a.addProperty("is_default", "1");
        st.setDefault(str(m, "memberId"), def ? a : null);
        return null;
    }

    private JsonElement addressList(Req r) {
        String memberId = str(st.user(r), "memberId");
        List<JsonObject> own = new ArrayList<>();
        for (JsonObject a : st.addresses) if (str(a, "memberId").equals(memberId)) own.add(a);
        Collections.reverse(own);
        JsonArray out = new JsonArray();
        for (JsonObject a : own) if ("2".equals(str(a, "is_default"))) out.add(Store.addressBean(a));
        for (JsonObject a : own) if (!"2".equals(str(a, "is_default"))) out.add(Store.addressBean(a));
        return out;
    }

    private JsonElement setaddress(Req r) {
        JsonObject m = st.login(r);
        JsonObject a = st.ownAddress(m, r.need("addressId", "地址不存在"), "地址不存在");
        st.setDefault(str(m, "memberId"), a);
        return null;
    }

    private JsonElement deladdress(Req r) {
        JsonObject a = address(r);
        st.addresses.remove(a);
        st.setDefault(str(a, "memberId"), null);
        return null;
    }

    // ---- wallet ----

    private JsonElement addexpend(Req r) {
        JsonObject m = st.login(r);
        String type = r.s("expend_type");
        if (type.equals("1")) {
            if (str(m, "openid").isEmpty() || str(m, "wx_image").isEmpty()) throw new ApiError(401, "请先绑定微信");
        } else if (type.equals("2")) {
            if (str(m, "alipay").isEmpty()) throw new ApiError(401, "请先绑定支付宝");
        } else {
            throw fail("请选择提现方式");
        }
        BigDecimal amount = Store.dec(r.need("amount", "请输入提现金额"), "请输入正确的提现金额");
        if (amount.signum() <= 0 || amount.scale() > 2) throw fail("请输入正确的提现金额");
        st.checkPayPassword(m, r.s("pay_password"));
        st.debit(m, amount, type.equals("1") ? "提现到微信" : "提现到支付宝", "withdraw");
        return null;
    }

    private JsonElement cashlist(Req r) {
        JsonObject m = st.user(r);
        String memberId = str(m, "memberId"), type = r.s("type").isEmpty() ? "1" : r.s("type");
        BigDecimal income = BigDecimal.ZERO, withdrawn = BigDecimal.ZERO;
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : st.cash) {
            if (!str(c, "memberId").equals(memberId)) continue;
            BigDecimal amount = new BigDecimal(str(c, "amount"));
            if ("1".equals(str(c, "change_type"))) income = income.add(amount);
            if ("withdraw".equals(str(c, "kind"))) withdrawn = withdrawn.add(amount);
            if (type.equals(str(c, "change_type"))) rows.add(c);
        }
        Collections.reverse(rows);
        JsonObject o = Store.page(rows, r.page(), c -> pick(c, "change_type", "content", "cashId", "create_time", "amount"));
        o.addProperty("total1", Store.money(income));
        o.addProperty("total2", Store.money(withdrawn));
        o.add("member", Store.loginBean(m));
        return o;
    }

    private JsonElement spreadList(Req r) {
        JsonObject m = st.user(r);
        int invited = 0;
        for (JsonObject x : st.members) {
            if (!x.has("deleted") && str(x, "parentId").equals(str(m, "memberId"))) invited++;
        }
        JsonObject o = new JsonObject();
        o.addProperty("total", str(m, "commission"));
        o.addProperty("count", String.valueOf(invited));
        o.addProperty("spread_rule", str(st.settings, "spread_rule"));
        o.addProperty("erweima", str(m, "erweima"));
        return o;
    }

    // ---- misc ----

    private JsonElement addidea(Req r) {
        JsonObject m = st.login(r);
        JsonObject idea = new JsonObject();
        idea.addProperty("memberId", str(m, "memberId"));
        idea.addProperty("content", r.need("content", "请输入您的意见和建议"));
        idea.addProperty("images", r.s("images"));
        idea.addProperty("create_time", Store.now());
        st.ideas.add(idea);
        return null;
    }

    private JsonElement applyAgent(Req r) {
        JsonObject m = st.login(r);
        if ("2".equals(str(m, "agent_ok"))) throw fail("您的加盟申请已通过");
        JsonObject a = new JsonObject();
        a.addProperty("memberId", str(m, "memberId"));
        a.addProperty("trueName", r.need("trueName", "请输入真实姓名"));
        a.addProperty("card_number", r.need("card_number", "请输入身份证号"));
        a.addProperty("tel", r.need("tel", "请输入手机号"));
        a.addProperty("address", r.need("address", "请输入详细地址"));
        a.addProperty("create_time", Store.now());
        st.agents.add(a);
        m.addProperty("agent_ok", "1");
        m.addProperty("reason", "");
        return null;
    }

    private JsonElement timeList(Req r) {
        String type = r.need("type", "参数错误");
        JsonArray out = new JsonArray();
        for (JsonObject t : st.times) if (type.equals(str(t, "type"))) out.add(pick(t, "time", "id"));
        return out;
    }

    /** Admin: publish another app version for checkupdate. */
    private JsonElement setVersion(Req r) {
        st.version.addProperty("android_banben", r.need("android_banben", "参数错误"));
        if (r.has("android_url")) st.version.addProperty("android_url", r.s("android_url"));
        return st.version.deepCopy();
    }

    /** Admin: the weight choices of a recycling booking, comma-separated (empty: none). */
    private JsonElement setWeightRange(Req r) {
        JsonArray range = new JsonArray();
        for (String w : r.s("weight_range").split(",")) if (!w.isEmpty()) range.add(w);
        st.settings.add("weight_range", range);
        return st.settings.deepCopy();
    }

    /** Admin: decide a pending franchise application. */
    private JsonElement reviewAgent(Req r) {
        JsonObject m = st.member(r.need("memberId", "用户不存在"));
        String ok = r.need("agent_ok", "参数错误");
        if (!"1".equals(str(m, "agent_ok"))) throw fail("没有待审核的申请");
        if (!ok.equals("2") && !ok.equals("3")) throw fail("参数错误");
        m.addProperty("agent_ok", ok);
        m.addProperty("reason", r.s("reason"));
        return m.deepCopy();
    }
}
