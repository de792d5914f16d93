/*
 * Opens an item's detail screen from the third tab's list and checks the screen both as a buyer
 * and as the seller. A guest sees the buyer bar and is sent to log in before buying. After logging
 * in, the test calls the seller, opens the share popup and reaches order confirmation. Logged in
 * as member 2, the same item shows the seller bar. That member takes it down, puts it back, lowers
 * its price and deletes it. After each step the tab's list size is checked. A product id the
 * server does not know is checked on its own.
 */
package com.ixvafen.jiuxiaobao.activity;

import static com.ixvafen.jiuxiaobao.activity.YihuoAddTest.row;
import static com.ixvafen.jiuxiaobao.activity.YihuoAddTest.tab3;
import static com.ixvafen.jiuxiaobao.activity.YihuoAddTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvafen.jiuxiaobao.AppTestBase;
import com.ixvafen.jiuxiaobao.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** An item's detail, as buyer and as seller. */
public class GoodYihuoInfoTest extends AppTestBase {

    /**
     * Reads the text of a TextView found in the open popups.
     */
    private static String dialogText(int id) {
        return ((TextView) findInDialogs(id)).getText().toString();
    }

    @Test
    public void buyerSeesItemCallsSellerAndBuysAfterLoggingIn() {
        MainActivity main = startApp();
        View tab = tab3(main);
        tapRow(tab, R.id.recycle_view, 2, 0);
        GoodYihuoInfoActivity info = next(main);
        waitUntil("item", () -> info.goodYihuoBean != null);
        assertEquals("回收达人", text(info, R.id.tv_nickname));
        assertEquals("杭州市西湖区", text(info, R.id.tv_time_city));
        assertEquals("1200.00", text(info, R.id.tv_price));
        assertEquals("￥2500.00", text(info, R.id.tv_price_old));
        // The old price must be drawn with strike-through, checked by the paint flag bit.
        assertTrue((info.tv_price_old.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals("13人浏览", text(info, R.id.tv_liulan_num));
        assertEquals("二手平板电脑", text(info, R.id.tv_title));
        assertEquals("九成新，无磕碰，带充电器", text(info, R.id.tv_content));
        assertEquals(2, info.yihuoInfoPicAdapter.getData().size());
        assertEquals(2, listOf(info.getWindow().getDecorView(), R.id.recycle_view).getData().size());
        assertEquals(View.VISIBLE, info.llBuyer.getVisibility());
        assertEquals(View.GONE, info.llSeller.getVisibility());

        // a guest must log in first
        click(info, R.id.tv_lijigoumai);
        LoginActivity login = next(info);
        type(login, R.id.et_phone, "13800000003");
        type(login, R.id.et_password, "123456");
        click(login, R.id.tv_login);
        waitUntil("logged in", login::isFinishing);

        // CALL_PHONE is granted before the tap, so confirming the dialog starts an ACTION_CALL
        // intent to a tel: URI with the seller's number.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(info, R.id.tv_zixunmaijia);
        assertEquals("咨询卖家", dialogText(R.id.tv_title));
        assertEquals("13800000002", dialogText(R.id.tv_content));
        clickInDialog(R.id.tv_confirm);
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13800000002", call.getDataString());

        // Sharing opens a popup that contains tv_weixin, and cancel closes it again.
        click(info, R.id.iv_share);
        assertTrue(findInDialogs(R.id.tv_weixin) != null);
        clickInDialog(R.id.tv_cancel);
        click(info, R.id.tv_lijigoumai);
        ConfirmYihuoGoodOrderActivity confirm = next(info);
        // Order confirmation receives the item's productId and send_method as string extras.
        assertEquals("201", confirm.getIntent().getStringExtra("productId"));
        assertEquals("1", confirm.getIntent().getStringExtra("send_method"));

        // another item replaces this screen
        String other = row(info.getWindow().getDecorView(), 0).productId;
        tapRow(info.getWindow().getDecorView(), R.id.recycle_view, 0, 0);
        assertTrue(info.isFinishing());
        assertEquals(other, next(info).getIntent().getStringExtra("productId"));
    }

    /** An item that is gone shows the server's message; share waits for an item. */
    @Test
    public void itemThatIsGoneOpensNoShare() {
        // Product 999 makes the server reply with a not-found message. With no item loaded, the
        // share tap opens no popup holding tv_weixin.
        loginAsMember2();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), GoodYihuoInfoActivity.class)
                .putExtra("productId", "999");
        GoodYihuoInfoActivity info = org.robolectric.Robolectric.buildActivity(GoodYihuoInfoActivity.class, i).setup().get();
        waitToast("商品不存在");
        click(info, R.id.iv_share);
        org.junit.Assert.assertNull(findInDialogs(R.id.tv_weixin));
    }

    @Test
    public void sellerTakesDownPutsUpLowersPriceAndDeletes() {
        MainActivity main = loginAsMember2();
        View tab = tab3(main);
        tapRow(tab, R.id.recycle_view, 2, 0);
        GoodYihuoInfoActivity info = next(main);
        waitUntil("item", () -> info.goodYihuoBean != null);
        assertEquals(View.VISIBLE, info.llSeller.getVisibility());
        assertEquals(View.GONE, info.llBuyer.getVisibility());

        click(info, R.id.tv_xiajia);
        waitToast("已下架");
        waitUntil("shown as off sale", () -> "上架".equals(info.tvXiajia.getText().toString()));
        // Taking the item down drops the tab's list from 3 to 2 rows, and putting it back up
        // restores 3.
        waitUntil("gone from the tab", () -> listOf(tab, R.id.recycle_view).getData().size() == 2);
        click(info, R.id.tv_xiajia);
        waitToast("上架成功");
        waitUntil("back on the tab", () -> listOf(tab, R.id.recycle_view).getData().size() == 3);

        // The click is performed on the view directly and then the main looper is run, so the
        // price dialog is showing.
        info.tvJiangjia.performClick();
        settle();
        assertEquals("1200.00", ((EditText) findInDialogs(R.id.et_price_now)).getText().toString());
        clickInDialog(R.id.tv_ok);
        // An empty new price gives a toast and is not sent.
        assertToast("请输入新的价格");
        ((EditText) findInDialogs(R.id.et_price_new)).setText("999");
        clickInDialog(R.id.tv_ok);
        // The typed 999 is shown with two decimals, as 999.00.
        waitUntil("new price", () -> "999.00".equals(text(info, R.id.tv_price)));

        click(info, R.id.tv_del);
        assertEquals("确定删除吗？", dialogText(R.id.tv_content));
        clickInDialog(R.id.tv_confirm);
        waitToast("删除成功");
        assertTrue(info.isFinishing());
        waitUntil("deleted from the tab", () -> listOf(tab, R.id.recycle_view).getData().size() == 2);
        // After deletion the item is gone from the tab, so the row now at index 1 has a different
        // product name.
        assertFalse("二手平板电脑".equals(row(tab, 1).product_name));
    }
}
