/*
 * Drives shop orders end to end through the UI. The helpers chain the shop tab, product detail,
 * spec popup, confirm screen and pay screen, each returning the next activity so a test can pick
 * up at any step. A direct POST helper and postAdmin change server data the UI cannot, such as
 * adding or deleting addresses and shipping an order. The tests cover a missing product, stock
 * limits on quantity, a required address, wallet payment success and failure, the other payment
 * options failing, and the status pages of the order list.
 */
package com.ixvafen.jiuxiaobao.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.ixvafen.jiuxiaobao.AppTestBase;
import com.ixvafen.jiuxiaobao.R;
import com.ixvafen.jiuxiaobao.bean.OrderBean;
import com.ixvafen.jiuxiaobao.fragment.OrderMallListFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

/** Spec, confirm and place a shop order; pay it; my shop orders; an order's detail. */
public class MallOrderTest extends AppTestBase {

    /** Calls an app endpoint of the stand-in directly (set-up only). */
    private void api(String path, String json) throws Exception {
        // Builds the URL from server.port() so the request reaches the same local server the app
        // talks to, under the api.php prefix.
        HttpURLConnection c = (HttpURLConnection) new URL("http://localhost:" + server.port() + "/api.php/" + path).openConnection();
        c.setDoOutput(true);
        // The body is form-encoded with one field, parameter, holding the URL-encoded JSON.
        // Writing to the output stream after setDoOutput(true) makes HttpURLConnection send a
        // POST.
        c.getOutputStream().write(("parameter=" + URLEncoder.encode(json, "UTF-8")).getBytes(StandardCharsets.UTF_8));
        // Reading the input stream completes the request. The helper fails unless the reply
        // contains "code":200, and an HTTP error status throws from getInputStream instead.
        assertTrue(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("\"code\":200"));
    }

    /**
     * Reads a TextView's text by id under root. A missing id or a view that is not a TextView
     * throws rather than giving an empty string.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Looks up from the window's decor view, so any view in the activity window is reachable.
     */
    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** Shop tab → product at position → 立即购买: the spec popup is shown. */
    private GoodInfoActivity openSpecs(MainActivity main, int product) {
        // The shop tab is clicked before the fragment lookup because the fragment's view is read
        // right afterwards.
        click(main, R.id.ll_tab2);
        View shop = main.getSupportFragmentManager().findFragmentByTag("ShangchengFragment").getView();
        // Waits until the list holds more than product entries so that position product exists.
        // For example, product 3 needs at least 4 loaded items.
        waitUntil("shop products", () -> listOf(shop, R.id.recycle_view).getData().size() > product);
        tapRow(shop, R.id.recycle_view, product, 0);
        GoodInfoActivity info = next(main);
        // A non-empty name means the detail has loaded. The buy tap matters here, since with no
        // product loaded buy opens nothing, as productThatIsGoneOpensNoPopup shows.
        waitUntil("product detail", () -> text(info, R.id.tv_good_name).length() > 0);
        click(info, R.id.tv_buynow);
        return info;
    }

    /** Picks spec, taps + plus times and buys: the confirm screen, loaded. */
    private ConfirmGoodOrderActivity confirm(MainActivity main, int product, int spec, int plus) {
        GoodInfoActivity info = openSpecs(main, product);
        // The spec list lives in a dialog, so its root is found through findInDialogs. The row at
        // position spec is then tapped with 0 as the last argument, the same value used elsewhere
        // to tap a whole row instead of a child id such as tv_paynow.
        tapRow(findInDialogs(R.id.recycle_view_guige).getRootView(), R.id.recycle_view_guige, spec, 0);
        // Each + tap raises the popup's count by one. In the wallet test, one tap gives x2 on the
        // confirm screen.
        for (int i = 0; i < plus; i++) {
            clickInDialog(R.id.tv_jia);
        }
        clickInDialog(R.id.tv_buynow);
        ConfirmGoodOrderActivity c = next(info);
        // Waiting for a non-empty total means callers assert against the loaded preview.
        waitUntil("order preview", () -> text(c, R.id.tv_money).length() > 0);
        return c;
    }

    /** Places the order on the confirm screen: the pay screen. */
    private static PayActivity submit(ConfirmGoodOrderActivity c) {
        // Each call places a new order. The confirm screen must already be finishing once the pay
        // screen has started.
        click(c, R.id.tv_tijiaodingdan);
        PayActivity pay = waitNext(c);
        assertTrue(c.isFinishing());
        return pay;
    }

    /** Wallet payment with this pay password, typed into the password popup. */
    private static void payWithWallet(PayActivity pay, String password) {
        // This assumes the wallet is the selected option, as it is when the pay screen opens in
        // these tests. No confirm tap follows setting the password; callers go straight to waiting
        // for the result toast.
        click(pay, R.id.tv_paynow);
        ((TextView) findInDialogs(R.id.edit_code)).setText(password);
    }

    /**
     * True only for VISIBLE; INVISIBLE and GONE both count as not shown.
     */
    static boolean shown(View root, int id) {
        return root.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** A product that is gone shows the server's message; share and buy wait for a product. */
    @Test
    public void productThatIsGoneOpensNoPopup() {
        loginAsMember2();
        // Starts the detail screen directly with an id the server has no product for, skipping the
        // shop list.
        Intent i = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), GoodInfoActivity.class)
                .putExtra("productId", "999");
        GoodInfoActivity info = org.robolectric.Robolectric.buildActivity(GoodInfoActivity.class, i).setup().get();
        waitToast("商品不存在");
        // After share and buy are tapped, neither popup exists: both lookups (tv_weixin for share,
        // recycle_view_guige for specs) return null.
        click(info, R.id.iv_share);
        click(info, R.id.tv_buynow);
        assertNull(findInDialogs(R.id.tv_weixin));
        assertNull(findInDialogs(R.id.recycle_view_guige));
    }

    @Test
    public void buyWithOtherAddressPayFromWalletAndCancelInDetail() throws Exception {
        // Adds a second address for member 2 before login, so the address picker has an entry at
        // position 1.
        api("User/addaddress", "{\"memberId\":2,\"trueName\":\"李四\",\"tel\":\"13900000009\","
                + "\"area\":\"江苏省南京市玄武区\",\"area_id\":\"320102\",\"city_id\":\"320100\",\"address\":\"中山路8号\"}");
        MainActivity main = loginAsMember2();
        // Product 0, first spec, one + tap.
        ConfirmGoodOrderActivity c = confirm(main, 0, 0, 1);
        // default address, goods, total = 49.90 × 2
        assertEquals("张三", text(c, R.id.tv_nickname));
        assertEquals("收货地址：浙江省杭州市西湖区文三路1号", text(c, R.id.tv_address0));
        assertEquals("￥99.80", text(c, R.id.tv_money));
        View good = rowView(c.getWindow().getDecorView(), R.id.recycle_view, 0);
        assertEquals("五常大米 5kg", text(good, R.id.tv_good_name));
        assertEquals("规格：5kg", text(good, R.id.tv_good_guige));
        assertEquals("x2", text(good, R.id.tv_good_num));

        // another address from the picker
        click(c, R.id.ll_have_address);
        // Picks the address added during set-up, so the receiver name on the confirm screen
        // changes.
        pickAddress(c, 1);
        assertEquals("李四", text(c, R.id.tv_nickname));
        type(c, R.id.et_liuyan, "放门口");

        PayActivity pay = submit(c);
        assertEquals("￥99.80", text(pay, R.id.tv_money));
        // The wallet balance of 100.00 covers the 99.80 total, so the wallet payment below
        // succeeds.
        assertEquals("(余额:￥100.00)", text(pay, R.id.tv_yue));
        payWithWallet(pay, "123456");
        waitToast("支付成功");
        PaySuccessActivity ok = next(pay);
        assertTrue(pay.isFinishing());
        // A non-empty order number means the paid order's details have loaded on the success
        // screen.
        waitUntil("paid order", () -> text(ok, R.id.tv_order_no).length() > 0);
        assertEquals("￥99.80", text(ok, R.id.tv_money));
        assertEquals("余额支付", text(ok, R.id.tv_pay_mothod));
        assertTrue(text(ok, R.id.tv_time).length() > 0);

        click(ok, R.id.tv_view_order);
        OrderMallInfoActivity info = next(ok);
        // The detail loads after the screen opens, so the wait is on the paid status text before
        // the other fields are read.
        waitUntil("order detail", () -> text(info, R.id.tv_status).equals("待发货"));
        // The order number has to match between the success screen and the detail.
        assertEquals(text(ok, R.id.tv_order_no), text(info, R.id.tv_order_num));
        assertEquals("李四", text(info, R.id.tv_nickname));
        assertEquals("中山路8号", text(info, R.id.tv_address1));
        assertEquals("放门口", text(info, R.id.tv_liuyan));
        assertEquals("余额支付", text(info, R.id.tv_pay_type));
        assertEquals("￥99.80", text(info, R.id.tv_money));
        // A paid order still offers cancel but no longer offers payment.
        assertTrue(shown(info.getWindow().getDecorView(), R.id.tv_cancel));
        assertFalse(shown(info.getWindow().getDecorView(), R.id.tv_paynow));

        // cancel the paid order: refunded, 再来一单 opens the product
        click(info, R.id.tv_cancel);
        assertEquals("确定取消订单吗？", ((TextView) findInDialogs(R.id.tv_content)).getText().toString());
        clickInDialog(R.id.tv_confirm);
        // Once cancelled, the status text changes and the cancel button is hidden.
        waitUntil("cancelled", () -> text(info, R.id.tv_status).equals("已取消"));
        assertFalse(shown(info.getWindow().getDecorView(), R.id.tv_cancel));
        click(info, R.id.tv_buy_more);
        Intent again = shadowOf(info).getNextStartedActivity();
        assertEquals(GoodInfoActivity.class.getName(), again.getComponent().getClassName());
        // The reorder intent carries productId 101, the product this order was for.
        assertEquals("101", again.getStringExtra("productId"));
    }

    @Test
    public void specQuantityBoundedByStockAndAddressRequired() throws Exception {
        // Deletes address 1 on the server. Afterwards the confirm screen shows the no-address
        // layout.
        api("User/deladdress", "{\"addressId\":\"1\"}");
        MainActivity main = loginAsMember2();
        // 12包 has no stock
        openSpecs(main, 2);
        // Spec position 1 of product 2 has no stock. The count drops to 0, + is refused with the
        // stock toast, and buying with 0 is refused with its own toast.
        tapRow(findInDialogs(R.id.recycle_view_guige).getRootView(), R.id.recycle_view_guige, 1, 0);
        assertEquals("库存:0", ((TextView) findInDialogs(R.id.tv_good_cukun)).getText().toString());
        assertEquals("0", ((TextView) findInDialogs(R.id.tv_good_num)).getText().toString());
        clickInDialog(R.id.tv_jia);
        assertToast("库存不足");
        clickInDialog(R.id.tv_buynow);
        assertToast("请添加商品数量");
        clickInDialog(R.id.iv_close);

        // the kettle: 10 in stock
        GoodInfoActivity info = openSpecs(main, 3);
        // Starting from 1, nine + taps reach 10, the stock. The next tap is refused and the count
        // stays at 10.
        for (int i = 0; i < 9; i++) {
            clickInDialog(R.id.tv_jia);
        }
        // Clearing the toasts ensures the assertToast below can only match a toast from the next +
        // tap.
        ShadowToast.reset();
        assertEquals("10", ((TextView) findInDialogs(R.id.tv_good_num)).getText().toString());
        clickInDialog(R.id.tv_jia);
        assertToast("库存不足");
        assertEquals("10", ((TextView) findInDialogs(R.id.tv_good_num)).getText().toString());
        // One − tap brings the count to 9, which reaches the confirm screen as the string extra
        // num.
        clickInDialog(R.id.tv_jian);
        clickInDialog(R.id.tv_buynow);
        ConfirmGoodOrderActivity c = next(info);
        assertEquals("9", c.getIntent().getStringExtra("num"));
        waitUntil("order preview", () -> text(c, R.id.tv_money).length() > 0);
        // A total of 801.00 for a quantity of 9 is 89.00 each.
        assertEquals("￥801.00", text(c, R.id.tv_money));

        // no address yet
        assertTrue(shown(c.getWindow().getDecorView(), R.id.ll_no_address));
        assertFalse(shown(c.getWindow().getDecorView(), R.id.ll_have_address));
        // With no address, submitting shows a toast and starts nothing.
        click(c, R.id.tv_tijiaodingdan);
        assertToast("请选择收货地址");
        assertNull(shadowOf(c).getNextStartedActivity());
    }

    @Test
    public void wrongPayPasswordAndUnavailableSdksLeaveOrderUnpaid() {
        MainActivity main = loginAsMember2();
        // Product 0 with no + taps, so a quantity of 1.
        PayActivity pay = submit(confirm(main, 0, 0, 0));
        // A password other than the 123456 used for successful payments is rejected, and the
        // password popup is gone afterwards.
        payWithWallet(pay, "654321");
        waitToast("支付密码错误");
        assertNull(findInDialogs(R.id.edit_code));
        // 忘记密码 leads to changing the pay password
        click(pay, R.id.tv_paynow);
        // In the reopened password popup, the forgot link starts EditPayPasswordActivity.
        clickInDialog(R.id.tv_forgot);
        assertEquals(EditPayPasswordActivity.class.getName(),
                shadowOf(pay).getNextStartedActivity().getComponent().getClassName());

        // Both other payment options end in the same failure toast with code -1. The pay screen
        // stays open and starts nothing.
        click(pay, R.id.rl_zhifubao);
        click(pay, R.id.tv_paynow);
        waitToast("支付失败，原因：支付服务不可用code:-1");
        // Reset so the second waitToast cannot be satisfied by the first option's toast.
        ShadowToast.reset();
        click(pay, R.id.rl_weixin);
        click(pay, R.id.tv_paynow);
        waitToast("支付失败，原因：支付服务不可用code:-1");
        assertFalse(pay.isFinishing());
        assertNull(shadowOf(pay).getNextStartedActivity());

        // still unpaid in my orders
        click(main, R.id.ll_tab5);
        // The unpaid shortcut on the My tab opens the order list on ViewPager page 1, whose
        // fragment has order_status "1".
        click(main, R.id.tv_shangcheng_daifukuan);
        OrderMallListActivity list = next(main);
        assertEquals(1, ((ViewPager) list.findViewById(R.id.viewpager)).getCurrentItem());
        View page = page(list, "1");
        waitUntil("unpaid order", () -> orders(page).size() == 1);
    }

    /** The view of the order list page for this status. */
    static View page(OrderMallListActivity list, String status) {
        // Scans every fragment the list activity's manager holds for the OrderMallListFragment
        // whose order_status argument equals status. A page not yet created is absent, which is
        // why the tests move the ViewPager to a page and settle before calling this.
        for (Fragment f : list.getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderMallListFragment && status.equals(f.getArguments().getString("order_status"))) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + status);
    }

    @SuppressWarnings("unchecked")
    static List<OrderBean> orders(View page) {
        // Unchecked cast: the list data of any order page is read as OrderBean rows.
        return (List<OrderBean>) listOf(page, R.id.recycle_view).getData();
    }

    @Test
    public void myOrdersPayCancelShipAndConfirmReceipt() {
        MainActivity main = loginAsMember2();
        // Two unpaid orders, one for product 0 and then one for product 1, so the newer one comes
        // first in the list.
        submit(confirm(main, 0, 0, 0));
        submit(confirm(main, 1, 0, 0));
        click(main, R.id.ll_tab5);
        click(main, R.id.tv_more_order_shangcheng);
        OrderMallListActivity list = next(main);
        View all = page(list, "0");
        // Page "0" lists orders of every status.
        waitUntil("my orders", () -> orders(all).size() == 2);
        // newest first: the oil, then the rice; both unpaid
        assertEquals("压榨花生油 5L", orders(all).get(0).product_list.get(0).product_name);
        View rice = rowView(all, R.id.recycle_view, 1);
        assertEquals("待付款", text(rice, R.id.tv_status));
        // An unpaid row offers cancel and pay, but not receipt or reorder.
        assertTrue(shown(rice, R.id.tv_cancel) && shown(rice, R.id.tv_paynow));
        assertFalse(shown(rice, R.id.tv_querenshouhuo) || shown(rice, R.id.tv_buy_more));

        // pay the rice from the list
        tapRow(all, R.id.recycle_view, 1, R.id.tv_paynow);
        PayActivity pay = next(list);
        assertEquals("￥49.90", text(pay, R.id.tv_money));
        payWithWallet(pay, "123456");
        waitToast("支付成功");
        // The all page reloads after payment, and order_status "2" marks the order as paid.
        waitUntil("paid", () -> "2".equals(orders(all).get(1).order_status));
        View paid = rowView(all, R.id.recycle_view, 1);
        assertEquals("待发货", text(paid, R.id.tv_status));
        assertTrue(shown(paid, R.id.tv_cancel));
        assertFalse(shown(paid, R.id.tv_paynow));

        // cancel the oil
        tapRow(all, R.id.recycle_view, 0, R.id.tv_cancel);
        assertEquals("确定取消订单吗？", ((TextView) findInDialogs(R.id.tv_content)).getText().toString());
        clickInDialog(R.id.tv_confirm);
        // order_status "5" marks the order as cancelled, and the cancelled row offers reorder.
        waitUntil("cancelled", () -> "5".equals(orders(all).get(0).order_status));
        View cancelled = rowView(all, R.id.recycle_view, 0);
        assertEquals("已取消", text(cancelled, R.id.tv_status));
        assertTrue(shown(cancelled, R.id.tv_buy_more));

        // shipped: 待收货 tab, confirm receipt
        postAdmin("shipMall", "orderId", orders(all).get(1).orderId, "expressId", "1", "courier_number", "SF123");
        ((ViewPager) list.findViewById(R.id.viewpager)).setCurrentItem(3);
        // Settling after selecting page 3 lets its fragment be created and load before page(list,
        // "3") looks it up.
        settle();
        View shipped = page(list, "3");
        waitUntil("shipped order", () -> orders(shipped).size() == 1);
        View row = rowView(shipped, R.id.recycle_view, 0);
        assertEquals("待收货", text(row, R.id.tv_status));
        assertTrue(shown(row, R.id.tv_querenshouhuo));
        assertFalse(shown(row, R.id.tv_cancel));
        // its detail: courier company and number (tap copies)
        tapRow(shipped, R.id.recycle_view, 0, 0);
        OrderMallInfoActivity info = next(list);
        waitUntil("shipped detail", () -> text(info, R.id.tv_status).equals("待收货"));
        assertEquals("顺丰速运", text(info, R.id.tv_kuaidi_name));
        assertEquals("SF123", text(info, R.id.tv_kuaidi_num));
        // Tapping the courier number copies it; the check reads the first item of the primary
        // clip.
        click(info, R.id.tv_kuaidi_num);
        ClipboardManager cm = (ClipboardManager) info.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("SF123", cm.getPrimaryClip().getItemAt(0).getText().toString());

        // Confirming receipt removes the order from page 3. The all page reloads it with
        // order_status "4", completed.
        tapRow(shipped, R.id.recycle_view, 0, R.id.tv_querenshouhuo);
        assertEquals("确定收货吗？", ((TextView) findInDialogs(R.id.tv_content)).getText().toString());
        clickInDialog(R.id.tv_confirm);
        waitUntil("received", () -> orders(shipped).isEmpty());
        waitUntil("all page reloaded", () -> "4".equals(orders(all).get(1).order_status));

        // 已完成: 再来一单 opens the product
        ((ViewPager) list.findViewById(R.id.viewpager)).setCurrentItem(4);
        // As with page 3, page 4 must be selected and settled before its fragment can be found.
        settle();
        View done = page(list, "4");
        waitUntil("completed order", () -> orders(done).size() == 1);
        tapRow(done, R.id.recycle_view, 0, R.id.tv_buy_more);
        // Reorder from the completed page starts the product detail for productId 101.
        Intent again = shadowOf(list).getNextStartedActivity();
        assertEquals(GoodInfoActivity.class.getName(), again.getComponent().getClassName());
        assertEquals("101", again.getStringExtra("productId"));
    }
}
