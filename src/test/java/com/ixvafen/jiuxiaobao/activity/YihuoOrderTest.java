/*
 * Drives barter-goods orders through the app's screens under Robolectric against the test backend,
 * with member 3 as buyer and member 2 as seller; tests switch between them with logInAs while
 * reusing one MainActivity. order() skips item browsing by building the confirm screen from
 * extras. orders() reaches the order list from the Me tab. buttons() joins the visible action
 * buttons into one comma string, so each order state is checked by a single assertion. Wallet
 * payment works only after setPayPassword; before that, paying gives 请先设置支付密码.
 */
package com.ixvafen.jiuxiaobao.activity;

import static com.ixvafen.jiuxiaobao.activity.YihuoAddTest.tab3;
import static com.ixvafen.jiuxiaobao.activity.YihuoAddTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvafen.jiuxiaobao.AppTestBase;
import com.ixvafen.jiuxiaobao.R;
import com.ixvafen.jiuxiaobao.base.BaseApp;
import com.ixvafen.jiuxiaobao.bean.OrderYihuoBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Buy, pay, order lists, order detail, ship: buyer member 3, seller member 2. */
public class YihuoOrderTest extends AppTestBase {

    /**
     * The decor view is the whole window tree, so listOf and rowView can find the recycler
     * wherever the activity's layout puts it.
     */
    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /**
     * Reads the text from whichever open dialog holds the id, so the dialog under test must
     * already be showing.
     */
    private static String dialogText(int id) {
        return ((TextView) findInDialogs(id)).getText().toString();
    }

    /**
     * No confirm tap follows, and the tests expect a toast right after this, so typing the
     * password into the popup is enough to start the payment attempt; settle lets that request
     * finish.
     */
    private static void payWith(String password) {
        ((EditText) findInDialogs(R.id.edit_code)).setText(password);
        settle();
    }

    /** Confirms an order for the item (its path is run by the first test) and returns the pay screen. */
    private static PayYihuoActivity order(String productId, String sendMethod) {
        // Builds the confirm screen directly with the product id and send method, so a test can
        // order an item without tapping through the tab and the item page.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ConfirmYihuoGoodOrderActivity.class)
                .putExtra("productId", productId).putExtra("send_method", sendMethod);
        ConfirmYihuoGoodOrderActivity confirm = Robolectric.buildActivity(ConfirmYihuoGoodOrderActivity.class, i).setup().get();
        // The submit button is only pressed once the preview has loaded into confirm.data.
        waitUntil("order preview", () -> confirm.data != null);
        // This message is what the order detail later shows as tv_liuyan, which ties the detail
        // screen back to this order.
        type(confirm, R.id.et_liuyan, "周末送");
        click(confirm, R.id.tv_tijiaodingdan);
        // The pay screen opens only after the server answers the submit, hence waitNext rather
        // than next.
        return waitNext(confirm);
    }

    /** Sets a pay password on EditPayPasswordActivity (reached from the pay popup in the first test). */
    private void setPayPassword(Activity a, String tel) {
        // The SMS code is read back from the test server for this phone, so the number must belong
        // to the logged-in member.
        type(a, R.id.et_phone, tel);
        click(a, R.id.tv_get_code);
        // The code exists only after the server handles tv_get_code, so the read waits for it.
        waitUntil("sms code", () -> server.lastSmsCode(tel) != null);
        type(a, R.id.et_code, server.lastSmsCode(tel));
        type(a, R.id.et_password, "654321");
        type(a, R.id.et_password2, "654321");
        // The password 654321 set here is the one the tests later pass to payWith; 123456 is the
        // login password and is refused for payment.
        click(a, R.id.tv_login);
        waitToast("设置成功");
    }

    /** Opens 易货订单 from the Me tab, as buyer (type 1) or seller (type 2). */
    private static OrderYihuoListActivity orders(MainActivity main, int type) {
        // The path is Me tab, then the barter-orders row; the list opens on the buyer side.
        click(main, R.id.ll_tab5);
        click(main, R.id.rl_yihuodingdan);
        OrderYihuoListActivity list = next(main);
        // Seller mode (type 2) flips the list with tv_right; any other type stays on the buyer
        // side.
        if (type == 2) {
            settle(); // the buyer list's first page must not land after the seller's
            click(list, R.id.tv_right);
        }
        // Returns only once the first page has rows, so this helper suits lists known to hold at
        // least one order; an empty list would make the wait time out.
        waitUntil("orders", () -> listOf(root(list), R.id.recycle_view).getData().size() > 0);
        return list;
    }

    @SuppressWarnings("unchecked")
    private static OrderYihuoBean orderRow(OrderYihuoListActivity list, int i) {
        // Reads the bound OrderYihuoBean, so a test can wait on server fields such as order_status
        // or orders_total instead of on rendered text.
        return ((List<OrderYihuoBean>) listOf(root(list), R.id.recycle_view).getData()).get(i);
    }

    /** The texts of the action buttons shown under root (an order row or the detail screen). */
    private static String buttons(View row) {
        StringBuilder b = new StringBuilder();
        // The order of this array fixes the order of the joined words. For example, tv_cancel,
        // tv_lianxi_maijia and tv_xiugaijiage visible together give "取消订单,联系买家,修改价格".
        for (int id : new int[]{R.id.tv_cancel, R.id.tv_lianxi, R.id.tv_lianxi_maijia, R.id.tv_xiugaijiage,
                R.id.tv_paynow, R.id.tv_confirm_shouhuo, R.id.tv_lijifahuo, R.id.tv_fahuo, R.id.tv_querenshouhuo}) {
            View v = row.findViewById(id);
            // Ids missing from this layout return null and are skipped, so one helper serves both
            // order rows and the detail screen.
            if (v != null && v.getVisibility() == View.VISIBLE) {
                b.append(b.length() == 0 ? "" : ",").append(((TextView) v).getText());
            }
        }
        return b.toString();
    }

    @Test
    public void buyerConfirmsDeliveryAndAddressAndWalletPayNeedsPayPasswordAndBalance() {
        // One run checks the whole buyer side of a wallet payment: no pay password, then the
        // password set, then too little balance, then the two outside payment routes.
        MainActivity main = startApp();
        logInAs("13800000003", "123456");
        View tab = tab3(main);
        tapRow(tab, R.id.recycle_view, 0, 0);
        GoodYihuoInfoActivity info = next(main);
        waitUntil("item", () -> info.goodYihuoBean != null);
        click(info, R.id.tv_lijigoumai);
        ConfirmYihuoGoodOrderActivity confirm = next(info);
        waitUntil("order preview", () -> confirm.data != null);
        // Row 0 of the tab is a delivered item, so the shipping line is shown and its fee of
        // ￥15.00 is part of the ￥65.00 total.
        assertEquals("需付运费", text(confirm, R.id.tv_peisong_fangshi));
        assertEquals(View.VISIBLE, confirm.llYunfei.getVisibility());
        assertEquals("￥15.00", text(confirm, R.id.tv_peisong));
        assertEquals("￥65.00", text(confirm, R.id.tv_money));
        assertEquals("王五", text(confirm, R.id.tv_nickname));
        assertEquals("收货地址：浙江省杭州市西湖区学院路2号", text(confirm, R.id.tv_address0));
        click(confirm, R.id.tv_tijiaodingdan);
        PayYihuoActivity pay = waitNext(confirm);
        assertEquals("￥65.00", text(pay, R.id.tv_money));
        // The balance of ￥24.00 is below the ￥65.00 due, so the wallet payment is expected to fail
        // with 余额不足 once a password exists.
        assertEquals("(余额:￥24.00)", text(pay, R.id.tv_yue));

        click(pay, R.id.tv_paynow);
        // Wrong in any case, because no pay password has been set yet, so the popup answers with
        // the set-password prompt instead.
        payWith("123456");
        waitToast("请先设置支付密码");
        click(pay, R.id.tv_paynow);
        // The popup's forgot link opens EditPayPasswordActivity, which next(pay) picks up for
        // setPayPassword.
        clickInDialog(R.id.tv_forgot);
        setPayPassword(next(pay), "13800000003");
        click(pay, R.id.tv_paynow);
        // The correct pay password now passes, so the failure that follows comes from the balance.
        payWith("654321");
        waitToast("余额不足");
        // Alipay and WeChat Pay are handed the server's order (the stand-ins here always fail)
        click(pay, R.id.rl_zhifubao);
        click(pay, R.id.tv_paynow);
        waitToast("支付失败，原因：支付服务不可用code:-1");
        // Both outside routes fail with the same text; clearing the toasts stops the second
        // waitToast from matching the first toast.
        ShadowToast.reset();
        click(pay, R.id.rl_weixin);
        click(pay, R.id.tv_paynow);
        waitToast("支付失败，原因：支付服务不可用code:-1");

        // pick-up needs no address
        tapRow(tab, R.id.recycle_view, 1, 0);
        GoodYihuoInfoActivity desk = next(main);
        waitUntil("item", () -> desk.goodYihuoBean != null);
        click(desk, R.id.tv_lijigoumai);
        ConfirmYihuoGoodOrderActivity pickUp = next(desk);
        waitUntil("order preview", () -> pickUp.data != null);
        assertEquals("自提", text(pickUp, R.id.tv_peisong_fangshi));
        assertEquals(View.GONE, pickUp.llAddress.getVisibility());
        click(pickUp, R.id.tv_tijiaodingdan);
        // The pay screen for a pick-up order shows ￥300.00 with no shipping added.
        assertEquals("￥300.00", text(waitNext(pickUp), R.id.tv_money));
    }

    @Test
    public void sellerRepricesBuyerPaysSellerShipsAndBuyerConfirmsReceipt() throws Exception {
        MainActivity main = startApp();
        logInAs("13800000003", "123456");
        // The pay password is set on a freshly built screen instead of through the pay popup,
        // since this test does not need that path.
        setPayPassword(Robolectric.buildActivity(EditPayPasswordActivity.class).setup().get(), "13800000003");
        // The item with id 203 is ordered with send method "2"; its price before repricing is
        // 65.00, as the price dialog shows below.
        order("203", "2");

        // the seller lowers the unpaid order's price
        logInAs("13800000002", "123456");
        OrderYihuoListActivity sales = orders(main, 2);
        // A new, unpaid order is the seller's first row and offers cancel, contact and reprice.
        assertEquals("等待买家付款", ((TextView) rowView(root(sales), R.id.recycle_view, 0).findViewById(R.id.tv_status)).getText().toString());
        assertEquals("取消订单,联系买家,修改价格", buttons(rowView(root(sales), R.id.recycle_view, 0)));
        tapRow(root(sales), R.id.recycle_view, 0, R.id.tv_xiugaijiage);
        settle();
        // The price dialog is filled with the current total; the new price 20 is then saved as
        // orders_total "20.00".
        assertEquals("65.00", ((EditText) findInDialogs(R.id.et_price_now)).getText().toString());
        ((EditText) findInDialogs(R.id.et_price_new)).setText("20");
        clickInDialog(R.id.tv_ok);
        // The list reloads after the change, so the test waits on the bound data rather than the
        // row text.
        waitUntil("new price", () -> "20.00".equals(orderRow(sales, 0).orders_total));

        // the buyer pays from the list and views the paid order
        logInAs("13800000003", "123456");
        OrderYihuoListActivity buys = orders(main, 1);
        // The buyer's row for the same unpaid order swaps the seller's reprice button for a pay
        // button.
        assertEquals("取消订单,联系卖家,立即付款", buttons(rowView(root(buys), R.id.recycle_view, 0)));
        tapRow(root(buys), R.id.recycle_view, 0, R.id.tv_paynow);
        PayYihuoActivity pay = next(buys);
        assertEquals("￥20.00", text(pay, R.id.tv_money));
        click(pay, R.id.tv_paynow);
        // The repriced ￥20.00 is within the buyer's balance, which the first test shows as ￥24.00,
        // so the wallet payment succeeds this time.
        payWith("654321");
        waitToast("支付成功");
        PaySuccessActivity paid = next(pay);
        waitUntil("paid order", () -> text(paid, R.id.tv_money).equals("￥20.00"));
        assertEquals("余额支付", text(paid, R.id.tv_pay_mothod));
        // Paying also reloads the buyer's list; the row's order_status turns "2" and only the
        // contact button is left.
        waitUntil("list reloaded", () -> "2".equals(orderRow(buys, 0).order_status));
        assertEquals("联系卖家", buttons(rowView(root(buys), R.id.recycle_view, 0)));
        click(paid, R.id.tv_view_order);
        OrderYihuoInfoActivity detail = next(paid);
        waitUntil("order detail", () -> detail.orderYihuoInfoBean != null);
        assertEquals("待发货", text(detail, R.id.tv_status));
        // The message typed in order() shows on the detail, which confirms this is the same order.
        assertEquals("周末送", text(detail, R.id.tv_liuyan));
        assertEquals("联系卖家", buttons(root(detail)));

        // the seller ships by courier
        logInAs("13800000002", "123456");
        OrderYihuoListActivity toShip = orders(main, 2);
        // Tab index 2 of the seller's list holds the paid order, whose status is "2".
        toShip.tabLayout.getTabAt(2).select();
        waitUntil("to ship", () -> "2".equals(orderRow(toShip, 0).order_status));
        tapRow(root(toShip), R.id.recycle_view, 0, R.id.tv_lijifahuo);
        FahuoActivity ship = next(toShip);
        // The ship screen loads the courier list into BaseApp; the courier dialog needs it before
        // it can be opened.
        waitUntil("couriers", () -> BaseApp.getmUtil().getKuaidiList() != null);
        assertEquals("13800000002", text(ship, R.id.et_tel));
        // Submitting checks the tracking number first and the courier company second, so each
        // missing field is hit in that order.
        click(ship, R.id.tv_tijiao);
        assertToast("请填写快递单号");
        type(ship, R.id.et_wuliudanhao, "ZT1001");
        click(ship, R.id.tv_tijiao);
        assertToast("请选择快递公司");
        // Opening the courier dialog and confirming it picks its default entry, which the buyer's
        // detail later shows as 中通快递.
        click(ship, R.id.et_wuliugongsi);
        clickInDialog(R.id.tv_confirm);
        // the retry after a failed upload sends the photo that is left
        submitAfterARefusedPhoto(ship.mPermissions, ship.footerView, root(ship), R.id.recycle_view,
                () -> click(ship, R.id.tv_tijiao));
        waitToast("发货成功");
        // A successful shipment closes the ship screen.
        assertTrue(ship.isFinishing());
        // After shipping, the seller's to-ship tab has no rows left.
        waitUntil("shipped", () -> listOf(root(toShip), R.id.recycle_view).hasEmptyView());

        // the buyer confirms receipt on the order's detail; the seller is paid
        logInAs("13800000003", "123456");
        OrderYihuoListActivity received = orders(main, 1);
        tapRow(root(received), R.id.recycle_view, 0, 0);
        OrderYihuoInfoActivity info = next(received);
        waitUntil("order detail", () -> info.orderYihuoInfoBean != null);
        assertEquals("待收货", text(info, R.id.tv_status));
        assertEquals("中通快递", text(info, R.id.tv_kuaidi_name));
        assertEquals("ZT1001", text(info, R.id.tv_kuaidi_num));
        // Tapping the tracking number copies it to the clipboard, read back below from the primary
        // clip.
        click(info, R.id.tv_kuaidi_num);
        ClipboardManager clip = (ClipboardManager) info.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("ZT1001", clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("联系卖家,确认收货", buttons(root(info)));
        click(info, R.id.tv_querenshouhuo);
        // Confirming receipt asks first; only the dialog's tv_confirm sends it.
        assertEquals("确定收货吗？", dialogText(R.id.tv_content));
        clickInDialog(R.id.tv_confirm);
        waitUntil("completed", () -> "已完成".equals(text(info, R.id.tv_status)));
        // Logging in as the seller again means the wallet read next is the seller's, not the
        // buyer's.
        logInAs("13800000002", "123456");
        assertEquals("120.00", BaseApp.getmUtil().getUserinfo().wallet);
    }

    @Test
    public void buyerWithoutAnAddressMustPickOne() {
        MainActivity main = startApp();
        View tab = tab3(main);
        tapRow(tab, R.id.recycle_view, 2, 0);
        GoodYihuoInfoActivity info = next(main);
        waitUntil("item", () -> info.goodYihuoBean != null);
        // a new member signs up on the way
        click(info, R.id.tv_lijigoumai);
        // A guest pressing buy is sent to LoginActivity instead of the confirm screen.
        LoginActivity login = next(info);
        click(login, R.id.tv_register);
        RegisterActivity register = next(login);
        type(register, R.id.et_phone, "13900000009");
        click(register, R.id.tv_get_code);
        waitUntil("sms code", () -> server.lastSmsCode("13900000009") != null);
        type(register, R.id.et_code, server.lastSmsCode("13900000009"));
        type(register, R.id.et_password, "abc123");
        // The ll_xieyi row is tapped before tv_login, so the sign-up goes ahead with it ticked.
        click(register, R.id.ll_xieyi);
        click(register, R.id.tv_login);
        // Registration closes its screen on success and returns to the waiting login screen.
        waitUntil("signed up", register::isFinishing);
        type(login, R.id.et_phone, "13900000009");
        type(login, R.id.et_password, "abc123");
        click(login, R.id.tv_login);
        waitUntil("logged in", login::isFinishing);

        // The same item page stays open through login, so buying again now reaches the confirm
        // screen.
        click(info, R.id.tv_lijigoumai);
        ConfirmYihuoGoodOrderActivity confirm = next(info);
        waitUntil("order preview", () -> confirm.data != null);
        assertEquals("包邮", text(confirm, R.id.tv_peisong_fangshi));
        // A new member has no saved address, so the confirm screen shows the empty-address row,
        // and submitting is refused with 请选择收货地址.
        assertEquals(View.VISIBLE, confirm.llNoAddress.getVisibility());
        click(confirm, R.id.tv_tijiaodingdan);
        assertToast("请选择收货地址");
        click(confirm, R.id.ll_no_address);
        // The started intent is only read, not launched. isXuan true opens the address list in
        // pick mode.
        Intent pick = shadowOf(confirm).getNextStartedActivity();
        assertEquals(AddressActivity.class.getName(), pick.getComponent().getClassName());
        assertTrue(pick.getBooleanExtra("isXuan", false));
    }

    @Test
    public void sellerRepricesAndCallsFromTheDetailAndBuyerCancelsPuttingTheItemBackOnSale() {
        MainActivity main = startApp();
        logInAs("13800000003", "123456");
        // Product 202 is ordered with send method "4", which the detail below shows as 自提.
        order("202", "4");
        View tab = tab3(main);
        // The tab listed three items before; an item with a live order is left out, so two remain.
        assertEquals("the ordered desk is off sale", 2, listOf(tab, R.id.recycle_view).getData().size());

        logInAs("13800000002", "123456");
        OrderYihuoListActivity sales = orders(main, 2);
        tapRow(root(sales), R.id.recycle_view, 0, 0);
        OrderYihuoInfoActivity detail = next(sales);
        waitUntil("order detail", () -> detail.orderYihuoInfoBean != null);
        assertEquals("待付款", text(detail, R.id.tv_status));
        assertEquals("自提", text(detail, R.id.tv_peisong_fangshi));
        assertEquals(View.GONE, detail.llAddressInfo.getVisibility());
        assertEquals("取消订单,联系买家,修改价格", buttons(root(detail)));
        // The call permission is granted up front, so tapping the contact button reaches the
        // contact dialog, which shows the buyer's phone.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(detail, R.id.tv_lianxi_maijia);
        assertEquals("联系买家", dialogText(R.id.tv_title));
        assertEquals("13800000003", dialogText(R.id.tv_content));
        clickInDialog(R.id.tv_cancel);
        click(detail, R.id.tv_xiugaijiage);
        settle();
        // The price dialog shows the full 300.00, and the new 280 shows on the detail as ￥280.00
        // once saved.
        assertEquals("300.00", ((EditText) findInDialogs(R.id.et_price_now)).getText().toString());
        ((EditText) findInDialogs(R.id.et_price_new)).setText("280");
        clickInDialog(R.id.tv_ok);
        waitUntil("new price", () -> "￥280.00".equals(text(detail, R.id.tv_money)));

        logInAs("13800000003", "123456");
        OrderYihuoListActivity buys = orders(main, 1);
        tapRow(root(buys), R.id.recycle_view, 0, R.id.tv_cancel);
        assertEquals("确定取消订单吗？", dialogText(R.id.tv_content));
        clickInDialog(R.id.tv_confirm);
        // Cancelling sets the order's status to "5"; the row then reads 已取消 and keeps only the
        // contact button.
        waitUntil("cancelled", () -> "5".equals(orderRow(buys, 0).order_status));
        View row = rowView(root(buys), R.id.recycle_view, 0);
        assertEquals("已取消", ((TextView) row.findViewById(R.id.tv_status)).getText().toString());
        assertEquals("联系卖家", buttons(row));
        tapRow(root(buys), R.id.recycle_view, 0, R.id.tv_lianxi);
        assertEquals("13800000002", dialogText(R.id.tv_content));
        clickInDialog(R.id.tv_cancel);
        // Tab index 1 of the buyer's list is empty now that the only order is cancelled.
        buys.tabLayout.getTabAt(1).select();
        waitUntil("nothing to pay", () -> listOf(root(buys), R.id.recycle_view).hasEmptyView());
        // pulled to refresh, the tab lists the desk again
        ((SmartRefreshLayout) tab.findViewById(R.id.smartLayout)).autoRefresh();
        // After the refresh the tab holds three items again, so cancelling released the desk.
        waitUntil("desk on sale again", () -> listOf(tab, R.id.recycle_view).getData().size() == 3);
    }
}
