/*
 * Tests for booking a home repair, the repair order list, an order's detail and paying its bill.
 * Besides driving the UI, call posts straight to the test server, either as the app does or as a
 * plain form for admin routes. This lets tests seed orders (book), price them (bill) and read
 * server state back (orders, info). Wheel popups are driven by made-up touch drags, and taps idle
 * the main looper so the next tap is accepted. The asserted server statuses are "1" for a new
 * booking, "2" for a billed, unpaid one, "3" after payment and "4" after cancelling. Status tabs
 * are found by their fragment's order_status argument.
 */
package com.ixvafen.jiuxiaobao.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixvafen.jiuxiaobao.AppTestBase;
import com.ixvafen.jiuxiaobao.R;
import com.ixvafen.jiuxiaobao.base.BaseApp;
import com.ixvafen.jiuxiaobao.fragment.WeixiuFragment;
import com.ixvafen.jiuxiaobao.utils.DateUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Base64;

/** Booking a home repair, my repair orders, an order's detail and paying its bill. */
public class WeixiuTest extends AppTestBase {

    /**
     * The view must be a TextView, or the cast throws.
     */
    static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    static String text(Activity a, int id) {
        return text(a.findViewById(id));
    }

    /** Drags a wheel in the topmost popup to its first (dy > 0) or last (dy < 0) item. */
    static void drag(int id, int dy) {
        View wheel = findInDialogs(id);
        // All three events share this down time. The move comes 1000 ms and the up 3000 ms later,
        // at x 10, moving dy pixels from y 100, so the gesture is a slow drag; ±2000 is enough to
        // pass the end of any list here.
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 100, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, 10, 100 + dy, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 3000, MotionEvent.ACTION_UP, 10, 100 + dy, 0));
    }

    /** Drags a wheel in the topmost popup that shows 3 items by n items (n > 0: later ones). */
    static void dragItems(int id, int n) {
        // With three items showing, each item is a third of the wheel's height, and a negative dy
        // moves toward later items. For example, height 300 and n = 2 give dy = −(2·300)/3 = −200,
        // two items on. A negative n moves back.
        drag(id, -n * findInDialogs(id).getHeight() / 3);
    }

    /** Taps a view (ButterKnife drops a second tap until the looper has run). */
    static void tap(View v) {
        v.performClick();
        // Idling runs the posted work that would otherwise make the next tap be dropped.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Today's date as TimeWeixiuPopup writes it. */
    static String today() {
        // Month and day are zero-padded, so month 3 and day 5 become "-03-05".
        return String.format("%d-%02d-%02d", DateUtil.getYear(), DateUtil.getMonth(), DateUtil.getDay());
    }

    /** Calls the backend as the app does (base64 JSON in the form field `parameter`), or with a
     *  plain form a back-office route admin/x. */
    JsonObject call(String path, String body) throws Exception {
        // Admin routes sit at the server root and take the body as given; app routes go under
        // api.php/.
        boolean admin = path.startsWith("admin/");
        HttpURLConnection c = (HttpURLConnection) new URL("http://localhost:" + server.port() + "/"
                + (admin ? "" : "api.php/") + path).openConnection();
        // Turning on output makes HttpURLConnection send a POST.
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            // The JSON is base64-encoded and then URL-encoded, because base64 may contain '+', '/'
            // and '=', which have meaning in a form body.
            out.write((admin ? body : "parameter=" + URLEncoder.encode(Base64.getEncoder().encodeToString(
                    body.getBytes(StandardCharsets.UTF_8)), "UTF-8")).getBytes(StandardCharsets.UTF_8));
        }
        JsonObject r = JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        // Every call must answer code 200, with the whole reply as the message, so a failed
        // seeding step stops the test right away.
        assertEquals(r.toString(), 200, r.get("code").getAsInt());
        return r;
    }

    /** Member 2's repair orders of a status, newest first. */
    com.google.gson.JsonArray orders(String status) throws Exception {
        // Reads only page 1, which is enough for the few orders these tests make.
        return call("Maintain/orderList", "{\"memberId\":2,\"page\":1,\"order_status\":\"" + status + "\"}")
                .getAsJsonObject("data").getAsJsonArray("list");
    }

    static WeixiuFragment repairTab(MainActivity main) {
        click(main, R.id.ll_tab4);
        WeixiuFragment f = (WeixiuFragment) main.getSupportFragmentManager().findFragmentByTag("WeixiuFragment");
        // The fragment needs both the categories and the time slots cached in BaseApp's util.
        // After they arrive, settle lets it bind them.
        waitUntil("repair categories and slots", () -> BaseApp.getmUtil().getStyleListWeixiu() != null
                && BaseApp.getmUtil().getTimeweixiulist() != null);
        settle();
        return f;
    }

    /** Repair tab, then confirm: banner, "其他" with own text, fee and its rule, the default address, a time; the
     *  confirm page shows them, changes category (fee follows), time and address, and submits. */
    @Test
    public void booksRepairThroughConfirm() throws Exception {
        // A second address is added before login, so the address picker later offers it at index
        // 1.
        call("User/addaddress", "{\"memberId\":2,\"trueName\":\"李四\",\"tel\":\"13900000009\",\"area\":"
                + "\"江苏省南京市玄武区\",\"area_id\":320102,\"city_id\":320100,\"address\":\"中山路8号\"}");
        loginAsMember2();
        // opened again as member 2: home caches the addresses, the repair tab picks the default
        MainActivity main = startApp();
        WeixiuFragment tab = repairTab(main);
        assertEquals(3, BaseApp.getmUtil().getStyleListWeixiu().size());
        assertEquals(2, BaseApp.getmUtil().getTimeweixiulist().size());
        assertEquals("浙江省杭州市西湖区文三路1号", text(tab.tvAddress));
        waitUntil("banner", () -> tab.banner.getAdapter() != null && tab.banner.getRealCount() == 1);

        tap(tab.tvFenlei);
        // Dragging to the last category, which opens a dialog for the user's own text.
        drag(R.id.wheel_one, -2000);
        clickInDialog(R.id.tv_confirm);
        ((EditText) findInDialogs(R.id.et_nickname)).setText("空调加氟");
        clickInDialog(R.id.tv_ok);
        assertEquals("空调加氟", text(tab.tvFenlei));
        assertEquals(View.VISIBLE, tab.rlFee.getVisibility());
        // That category brings a fee of 30 and shows the fee row.
        assertEquals("30", text(tab.tvFee));
        tap(tab.tvFeeDesc);
        assertEquals("上门费30元，具体费用以师傅报价为准", text(findInDialogs(R.id.tv_content)));
        clickInDialog(R.id.tv_confirm);

        tap(tab.tvTime);
        // Confirming without a drag keeps today and the first slot, 09:00-12:00.
        clickInDialog(R.id.tv_confirm);
        String time = today() + " 09:00-12:00";
        assertEquals(time, text(tab.tvTime));

        tap(tab.tvYuyue);
        WeixiuConfirmActivity confirm = next(main);
        // The confirm page loads its figures asynchronously; the fee shows as "￥30" here and as
        // "￥30起" beside the category.
        waitUntil("confirm loaded", () -> "￥30".equals(text(confirm.tvMoney)));
        assertEquals("空调加氟", text(confirm.tvWeixiuType));
        assertEquals("￥30起", text(confirm.tvWeixiuMoney));
        assertEquals("文三路1号", text(confirm.tvAddress1));
        assertEquals("张三", text(confirm.tvNickname));
        assertEquals(time, text(confirm.tvTime));

        // another category: name, fee and fee rule follow it
        click(confirm, R.id.tv_weixiu_genghuan);
        // A positive drag goes to the first category, whose fee of 50 and own rule replace the
        // earlier ones.
        drag(R.id.wheel_one, 2000);
        clickInDialog(R.id.tv_confirm);
        assertEquals("家电维修", text(confirm.tvWeixiuType));
        assertEquals("￥50", text(confirm.tvMoney));
        click(confirm, R.id.tv_weixiu_feiyong_desc);
        assertEquals("上门检测费50元，维修材料费另计", text(findInDialogs(R.id.tv_content)));
        clickInDialog(R.id.tv_confirm);
        click(confirm, R.id.tv_time);
        // Dragging the time wheel to its last slot, 14:00-18:00.
        drag(R.id.wheel_time, -2000);
        clickInDialog(R.id.tv_confirm);
        time = today() + " 14:00-18:00";
        assertEquals(time, text(confirm.tvTime));
        click(confirm, R.id.ll_address);
        // Index 1 is the address added at the start of this test.
        pickAddress(confirm, 1);
        assertEquals("中山路8号", text(confirm.tvAddress1));

        type(confirm, R.id.et_remark, "请带梯子");
        click(confirm, R.id.tv_yuyue_now);
        // The booking is sent asynchronously, so waitNext waits for the success screen, and the
        // confirm page closes.
        YUyueSuccessHuishouActivity done = waitNext(confirm);
        assertTrue(confirm.isFinishing());
        assertEquals("预计5-30分钟将有维修人员与您联系", text(done, R.id.tv_content));
        // The newest status "1" order comes first; the remark is read from the order's detail,
        // since the list row has no leave_word.
        JsonObject o = orders("1").get(0).getAsJsonObject();
        assertEquals("家电维修", o.get("style_name").getAsString());
        assertEquals(time, o.get("apply_time").getAsString());
        assertEquals("中山路8号", o.get("address").getAsString());
        assertEquals("请带梯子", info(o.get("orderId").getAsString()).get("leave_word").getAsString());
    }

    /** A guest is sent to log in; checks in order; the form clears a second after booking. */
    @Test
    public void repairFormChecksAndClears() {
        // Without a login, the first tap on book opens LoginActivity instead of checking the form.
        MainActivity main = startApp();
        WeixiuFragment tab = repairTab(main);
        tap(tab.tvYuyue);
        LoginActivity login = next(main);
        type(login, R.id.et_phone, "13800000002");
        type(login, R.id.et_password, "123456");
        click(login, R.id.tv_login);
        waitUntil("logged in", login::isFinishing);

        // The checks run in a fixed order, category, then address, then time, each stopping the
        // booking with its own toast.
        tap(tab.tvYuyue);
        assertToast("请选择分类");
        tap(tab.tvFenlei);
        // Confirming the category wheel without a drag takes the first category.
        clickInDialog(R.id.tv_confirm);
        assertEquals("水电维修", text(tab.tvFenlei));
        tap(tab.tvYuyue);
        assertToast("请选择地址");
        tap(tab.tvAddress);
        pickAddress(main, 0);
        assertEquals("浙江省杭州市西湖区文三路1号", text(tab.tvAddress));
        tap(tab.tvYuyue);
        assertToast("请选择上门时间");
        tap(tab.tvTime);
        clickInDialog(R.id.tv_confirm);
        tap(tab.tvYuyue);
        // With all three fields set, the tap opens the confirm page.
        assertTrue(next(main) instanceof WeixiuConfirmActivity);

        // The form clears about a second after booking; 1100 ms of idle time covers that delay.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        // Category, address and time are all emptied and the fee row hidden, so the next tap fails
        // the first check again.
        assertEquals("", text(tab.tvFenlei));
        assertEquals("", text(tab.tvAddress));
        assertEquals("", text(tab.tvTime));
        assertEquals(View.GONE, tab.rlFee.getVisibility());
        tap(tab.tvYuyue);
        assertToast("请选择分类");
    }

    /** The 31st, then a shorter month: the day moves to that month's last. */
    @Test
    public void shorterMonthKeepsTheDayInIt() {
        MainActivity main = startApp();
        WeixiuFragment tab = repairTab(main);
        tap(tab.tvTime);
        // Moves the month wheel from the current month back to January: 1 − month items, e.g.
        // month 5 gives −4, four items earlier.
        dragItems(R.id.wheel_month, 1 - DateUtil.getMonth()); // January
        drag(R.id.wheel_day, -2000); // the 31st
        // One item on, February. The chosen 31st does not exist there, so the day falls back to
        // February's last.
        dragItems(R.id.wheel_month, 1); // February
        clickInDialog(R.id.tv_confirm);
        int year = DateUtil.getYear();
        // YearMonth gives February's length for the current year, 28 or 29, so the check holds in
        // leap years too; the slot stays the default first one.
        assertEquals(year + "-02-" + java.time.YearMonth.of(year, 2).lengthOfMonth() + " 09:00-12:00",
                text(tab.tvTime));
    }

    /** A repair order of member 2 (address 1, slot 4), as the confirm screen submits it; returns its id. */
    String book() throws Exception {
        // Address 1 and slot id 4 are the server's seeded rows. The booking date lies ahead, and
        // the server's orderId is returned for later calls.
        return call("Maintain/addOrder", "{\"memberId\":2,\"addressId\":1,\"style_name\":\"水电维修\","
                + "\"apply_time\":\"2030-01-02 09:00-12:00\",\"id\":4}").getAsJsonObject("data").get("orderId").getAsString();
    }

    /** The technician prices the order at 80.00 (it waits for payment). */
    void bill(String orderId) throws Exception {
        // Admin form fields are sent raw, so the non-ASCII name is URL-encoded by hand; total=80
        // shows up as 80.00.
        call("admin/billMaintain", "orderId=" + orderId + "&total=80&tel=13900000001&nickName="
                + URLEncoder.encode("李师傅", "UTF-8"));
    }

    JsonObject info(String orderId) throws Exception {
        // orderId goes into the JSON without quotes, so it must be numeric.
        return call("Maintain/orderInfo", "{\"memberId\":2,\"orderId\":" + orderId + "}").getAsJsonObject("data");
    }

    /** Me tab → 维修订单. */
    static OrderWeixiuListActivity openList(MainActivity main) {
        click(main, R.id.rl_weixiudingdan);
        return next(main);
    }

    /** The list page of a tab (0 全部 .. 4 已取消), once it has n rows. */
    static View page(OrderWeixiuListActivity list, int tab, int n) {
        ((androidx.viewpager.widget.ViewPager) list.findViewById(R.id.viewpager)).setCurrentItem(tab);
        // Lets the ViewPager create and attach the page for the tab just selected.
        settle();
        for (androidx.fragment.app.Fragment f : list.getSupportFragmentManager().getFragments()) {
            // Each page's fragment holds its tab index as the order_status argument, so the index
            // doubles as the status filter ("0" is all).
            if (String.valueOf(tab).equals(f.getArguments().getString("order_status"))) {
                View v = f.getView();
                // The row count is polled, because each page loads its orders from the server.
                waitUntil(n + " rows on tab " + tab, () -> listOf(v, R.id.recycle_view).getData().size() == n);
                return v;
            }
        }
        throw new AssertionError("no page " + tab);
    }

    /** Text of view id in row pos of a list page. */
    static String rowText(View page, int pos, int id) {
        // The row is found through the base helper on the page's recycle_view.
        return text(rowView(page, R.id.recycle_view, pos).findViewById(id));
    }

    static void assertRebooks(Activity from, MainActivity main) {
        // Rebooking closes the given screen and MainActivity. It then starts MainActivity again
        // with index extra 3, which these checks expect.
        assertTrue(main.isFinishing());
        assertTrue(from.isFinishing());
        Intent home = shadowOf(from).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(3, home.getIntExtra("index", 0));
    }

    /** Rows by status, tabs filter, cancel (待上门 → 已取消), pay a billed one, rebook, open a row. */
    @Test
    public void listsCancelsPaysAndRebooks() throws Exception {
        // The billed order is booked second, so it is newer and lies in row 0 of the all tab.
        String waiting = book(), billed = book();
        bill(billed);
        MainActivity main = loginAsMember2();
        OrderWeixiuListActivity list = openList(main);
        View all = page(list, 0, 2);
        assertEquals("待支付", rowText(all, 0, R.id.tv_order_status));
        assertEquals("立即支付", rowText(all, 0, R.id.tv_btn_status));
        assertEquals("￥80.00", rowText(all, 0, R.id.tv_order_money));
        assertEquals("待上门", rowText(all, 1, R.id.tv_order_status));
        assertEquals("2030-01-02 09:00-12:00", rowText(all, 1, R.id.tv_time));

        // A booked order's button cancels it, after a confirm dialog.
        tapRow(all, R.id.recycle_view, 1, R.id.tv_btn_status);
        assertEquals("确定取消订单吗？", text(findInDialogs(R.id.tv_content)));
        clickInDialog(R.id.tv_confirm);
        waitUntil("cancelled", () -> "已取消".equals(rowText(all, 1, R.id.tv_order_status)));
        // On the server the cancelled order now has status "4".
        assertEquals("4", info(waiting).get("order_status").getAsString());
        // Tab 2 holds only the billed order and tab 4 only the cancelled one; rows are read as
        // OrderWeixiuBean from the adapter data.
        assertEquals(billed, ((com.ixvafen.jiuxiaobao.bean.OrderWeixiuBean) listOf(page(list, 2, 1), R.id.recycle_view).getData().get(0)).orderId);
        assertEquals(waiting, ((com.ixvafen.jiuxiaobao.bean.OrderWeixiuBean) listOf(page(list, 4, 1), R.id.recycle_view).getData().get(0)).orderId);

        // The pager has moved, so the all tab's view is found again before rows are tapped.
        View all2 = page(list, 0, 2);
        tapRow(all2, R.id.recycle_view, 0, R.id.tv_btn_status);
        PayWeixiuActivity pay = next(list);
        assertEquals(billed, pay.getIntent().getStringExtra("orderId"));
        assertEquals("￥80.00", text(pay.tvMoney));
        // Child id 0 taps the row itself, which opens the detail rather than the row's button.
        tapRow(all2, R.id.recycle_view, 0, 0);
        OrderWeixiuInfoActivity detail = next(list);
        assertEquals(billed, detail.getIntent().getStringExtra("orderId"));

        // A cancelled row's button rebooks.
        tapRow(all2, R.id.recycle_view, 1, R.id.tv_btn_status);
        assertRebooks(list, main);
    }

    /** A billed order shows fee and technician, offers the call and pay; a booked one (no fee, no
     *  technician) is cancelled through recovery_cancelOrder and then rebooks. */
    @Test
    public void detailCallsPaysCancelsAndRebooks() throws Exception {
        // Here the billed order is booked first, so the waiting one is newer and takes row 0.
        String billed = book(), waiting = book();
        bill(billed);
        MainActivity main = loginAsMember2();
        OrderWeixiuListActivity list = openList(main);
        View all = page(list, 0, 2);

        tapRow(all, R.id.recycle_view, 1, 0);
        OrderWeixiuInfoActivity b = next(list);
        waitUntil("billed detail", () -> "订单待支付".equals(text(b.tvOrderStatus)));
        assertEquals(View.VISIBLE, b.llFeiyongInfo.getVisibility());
        assertEquals("￥80.00", text(b.tvMoney));
        assertEquals(View.VISIBLE, b.llShifu.getVisibility());
        assertEquals("李师傅", text(b.tvHuishishifuName));
        // With CALL_PHONE granted, confirming the number dials it directly, and the call intent is
        // recorded on the application.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(b, R.id.ll_telto);
        assertEquals("13900000001", text(findInDialogs(R.id.tv_content)));
        clickInDialog(R.id.tv_confirm);
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13900000001", call.getDataString());
        // On a billed order the bottom button goes to payment, closes the detail and passes the
        // amount as "80.00".
        click(b, R.id.tv_cancel);
        PayWeixiuActivity pay = next(b);
        assertTrue(b.isFinishing());
        assertEquals("80.00", pay.getIntent().getStringExtra("money"));

        tapRow(all, R.id.recycle_view, 0, 0);
        OrderWeixiuInfoActivity a = next(list);
        waitUntil("detail", () -> "订单已预约".equals(text(a.tvOrderStatus)));
        assertEquals(View.GONE, a.llFeiyongInfo.getVisibility());
        assertEquals(View.GONE, a.llShifu.getVisibility());
        assertEquals("浙江省杭州市西湖区", text(a.tvAddress));
        assertEquals("张三 13800000002", text(a.tvNicknameTel));
        // An empty remark shows as "无".
        assertEquals("无", text(a.tvRemark));
        click(a, R.id.tv_cancel);
        clickInDialog(R.id.tv_confirm);
        waitUntil("cancelled", () -> "订单已取消".equals(text(a.tvOrderStatus)));
        // The cancel time shown comes from the server's record of the order.
        assertEquals("订单已于" + info(waiting).get("cancel_time").getAsString() + "取消", text(a.tvOrderStatusDesc));
        // After cancelling, the same button rebooks, which also closes the list underneath.
        click(a, R.id.tv_cancel);
        assertRebooks(a, main);
        assertTrue(list.isFinishing());
    }

    /** WeChat and Alipay end in the app's failure message (order stays unpaid), a wrong pay
     *  password is refused, the right one pays from the wallet and the order is completed. */
    @Test
    public void paysBill() throws Exception {
        String id = book();
        bill(id);
        MainActivity main = loginAsMember2();
        OrderWeixiuListActivity list = openList(main);
        tapRow(page(list, 0, 1), R.id.recycle_view, 0, R.id.tv_btn_status);
        PayWeixiuActivity pay = next(list);
        // Member 2's seeded balance is 100.00, enough for the 80.00 bill.
        assertEquals("(余额:￥100.00)", text(pay.tvYue));

        click(pay, R.id.rl_weixin);
        click(pay, R.id.tv_paynow);
        // The test environment has no working payment service, so both WeChat and Alipay fail with
        // code -1.
        waitToast("支付失败，原因：支付服务不可用code:-1");
        // Clearing the toasts makes the second, identical message count as new.
        ShadowToast.reset();
        click(pay, R.id.rl_zhifubao);
        click(pay, R.id.tv_paynow);
        waitToast("支付失败，原因：支付服务不可用code:-1");
        // The failed attempts leave the order billed and unpaid, status "2".
        assertEquals("2", info(id).get("order_status").getAsString());

        click(pay, R.id.rl_qianbao);
        click(pay, R.id.tv_paynow);
        // The wallet popup shows the bill amount; filling in six digits sends the password.
        assertEquals("80.00", text(findInDialogs(R.id.tv_money)));
        ((EditText) findInDialogs(R.id.edit_code)).setText("000000");
        waitToast("支付密码错误");
        // A wrong password keeps the pay screen open, and the pay button opens the popup again.
        assertFalse(pay.isFinishing());
        click(pay, R.id.tv_paynow);
        ((EditText) findInDialogs(R.id.edit_code)).setText("123456");
        PaySuccessActivity done = waitNext(pay);
        assertTrue(pay.isFinishing());
        JsonObject o = info(id);
        // Paying completes the order, status "3"; the reply is kept so later checks can use its
        // order number and end time.
        assertEquals("3", o.get("order_status").getAsString());
        waitUntil("paid order shown", () -> o.get("order_number").getAsString().equals(text(done.tvOrderNo)));
        assertEquals("￥80.00", text(done.tvMoney));
        assertEquals("余额支付", text(done.tvPayMothod));
        // The server balance drops from 100.00 to 20.00.
        assertEquals("20.00", call("User/index", "{\"memberId\":2}").getAsJsonObject("data").get("wallet").getAsString());

        click(done, R.id.tv_view_order);
        OrderWeixiuInfoActivity detail = next(done);
        waitUntil("completed", () -> "订单已完成".equals(text(detail.tvOrderStatus)));
        // The completion text uses the server's end_time.
        assertEquals("订单已于" + o.get("end_time").getAsString() + "完成", text(detail.tvOrderStatusDesc));
        assertEquals(View.VISIBLE, detail.llFeiyongInfo.getVisibility());
    }
}
