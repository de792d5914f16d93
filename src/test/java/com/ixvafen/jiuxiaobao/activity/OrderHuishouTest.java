/*
 * Drives the recycling-order screens end to end under Robolectric against the backend from
 * AppTestBase. Each test logs in as member 2 and books pick-ups through the booking form with
 * book(). It then checks the list screen's four tabs and how they filter by order_status,
 * cancelling and rebooking from a row, and the detail screen's fields, cancel, a settlement posted
 * through postAdmin, and the call dialog. page() selects a tab and waits for that page's fragment
 * view, so every rows() read comes after the switched page exists.
 */
package com.ixvafen.jiuxiaobao.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ixvafen.jiuxiaobao.AppTestBase;
import com.ixvafen.jiuxiaobao.R;
import com.ixvafen.jiuxiaobao.adapter.MyViewPagerAdapter;
import com.ixvafen.jiuxiaobao.bean.OrderHuishouBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

/** Recycling orders list and recycling order detail. */
public class OrderHuishouTest extends AppTestBase {

    /** Books a pick-up on the form (as in YuyueTest): 废纸, the default address, the first slot, 0-50. */
    private static void book() {
        // An empty Intent opens the form with no extras; setup() runs it through create, start and
        // resume before any click.
        YuyueActivity form = Robolectric.buildActivity(YuyueActivity.class, new Intent()).setup().get();
        // The categories come from the backend, so the form is not clicked until its category
        // adapter holds at least one row.
        waitUntil("categories", () -> form.huishouFenleiAdapter.getData().size() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the double-tap guard
        click(form, R.id.ll_address);
        // Index 0 picks the first stored address and returns to the form with it filled in.
        pickAddress(form, 0);
        click(form, R.id.tv_time);
        // Confirming at once keeps the dialog's preselected slot, the first one, which the detail
        // test later expects as 09:00-11:00.
        clickInDialog(R.id.tv_confirm);
        click(form, R.id.tv_feipinzhongliang);
        // The weight dialog is confirmed the same way, keeping the first range (0-50).
        clickInDialog(R.id.tv_confirm);
        click(form, R.id.tv_yuyue);
        // The only sign of a successful booking is the form finishing; waitUntil pumps the looper
        // until it does.
        waitUntil("booked", form::isFinishing);
    }

    /**
     * Casts the found view to TextView, so the id must name a TextView inside root.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The list of page i, once the page has its view. */
    private static View page(ViewPager pager, int i) {
        // The tab strip is found through the pager's parent, so the pager and tabLayout must share
        // one parent view.
        TabLayout tabs = ((View) pager.getParent()).findViewById(R.id.tabLayout);
        // getTabAt returns null for an index past the last tab; only 0 to 3 are valid here.
        tabs.getTabAt(i).select();
        settle();
        // The wait below can only end if getItem returns the fragment instance the pager has
        // attached for page i.
        androidx.fragment.app.Fragment f = ((MyViewPagerAdapter) pager.getAdapter()).getItem(i);
        waitUntil("page " + i, () -> f.getView() != null);
        return f.getView();
    }

    /**
     * The recycler's data is read as recycling-order beans; the cast is unchecked.
     */
    @SuppressWarnings("unchecked")
    private static List<OrderHuishouBean> rows(View page) {
        return (List<OrderHuishouBean>) listOf(page, R.id.recycle_view).getData();
    }

    @Test
    public void listFiltersByTabCancelsAndRebooks() {
        // Member 2 plus one booking gives the 全部 tab two orders: the new waiting one first and an
        // already completed one second.
        MainActivity main = loginAsMember2();
        book();
        click(main, R.id.rl_huishoudingdan);
        OrderHuishouListActivity list = next(main);
        TabLayout tabs = list.findViewById(R.id.tabLayout);
        ViewPager pager = list.findViewById(R.id.viewpager);
        assertEquals(4, tabs.getTabCount());
        String[] titles = {"全部", "待上门", "已结算", "已取消"};
        for (int i = 0; i < 4; i++) {
            assertEquals(titles[i], String.valueOf(tabs.getTabAt(i).getText()));
        }
        View all = page(pager, 0);
        waitUntil("all orders", () -> rows(all).size() == 2);
        assertEquals("待上门", text(rowView(all, R.id.recycle_view, 0), R.id.tv_order_status));
        assertEquals("取消预约", text(rowView(all, R.id.recycle_view, 0), R.id.tv_btn_status));
        // The list title joins the category and the weight range followed by 公斤.
        assertEquals("废纸 0-50公斤", text(rowView(all, R.id.recycle_view, 0), R.id.tv_title));
        // The address cell puts the location on its first line and the contact name and phone
        // after a line break.
        assertEquals("浙江省杭州市西湖区文三路1号\n张三 13800000002", text(rowView(all, R.id.recycle_view, 0), R.id.tv_address));
        assertEquals("已完成", text(rowView(all, R.id.recycle_view, 1), R.id.tv_order_status));
        assertEquals("再次预约", text(rowView(all, R.id.recycle_view, 1), R.id.tv_btn_status));

        View waiting = page(pager, 1);
        waitUntil("waiting orders", () -> rows(waiting).size() == 1);
        // The 待上门 tab holds only the order whose status is "1".
        assertEquals("1", rows(waiting).get(0).order_status);

        // Going back to tab 0 reloads it, so the row count is awaited again before tapping.
        View all2 = page(pager, 0);
        waitUntil("all orders again", () -> rows(all2).size() == 2);
        tapRow(all2, R.id.recycle_view, 0, R.id.tv_btn_status);
        assertEquals("确定取消订单吗？", ((TextView) findInDialogs(R.id.tv_content)).getText().toString());
        clickInDialog(R.id.tv_confirm);
        // Confirming sets row 0 to status "3", which the row shows as 已取消 with its button switched
        // to 再次预约.
        waitUntil("cancelled", () -> "3".equals(rows(all2).get(0).order_status));
        assertEquals("已取消", text(rowView(all2, R.id.recycle_view, 0), R.id.tv_order_status));
        assertEquals("再次预约", text(rowView(all2, R.id.recycle_view, 0), R.id.tv_btn_status));

        View cancelled = page(pager, 3);
        waitUntil("cancelled orders", () -> rows(cancelled).size() == 1);
        assertEquals("3", rows(cancelled).get(0).order_status);
        // The 已结算 tab holds only the order the backend already had for this member, with orderId
        // "1".
        View settled = page(pager, 2);
        waitUntil("settled orders", () -> rows(settled).size() == 1);
        assertEquals("1", rows(settled).get(0).orderId);

        // On a settled row the button starts the booking form again instead of cancelling.
        tapRow(settled, R.id.recycle_view, 0, R.id.tv_btn_status);
        Intent again = shadowOf(list).getNextStartedActivity();
        assertEquals(YuyueActivity.class.getName(), again.getComponent().getClassName());
        // A view id of 0 taps the row itself, which opens the detail screen with the order's id as
        // the orderId extra.
        tapRow(settled, R.id.recycle_view, 0, 0);
        Intent info = shadowOf(list).getNextStartedActivity();
        assertEquals(OrderHuishouInfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals("1", info.getStringExtra("orderId"));

        // the Me shortcut with index 4 opens the last tab
        click(main, R.id.tv_huishou_yiwancheng);
        OrderHuishouListActivity last = next(main);
        // Item 3 is 已取消, the last title in the order checked above.
        assertEquals(3, ((ViewPager) last.findViewById(R.id.viewpager)).getCurrentItem());
    }

    /**
     * Builds the detail screen for one order id; the expected status text serves both as the sign
     * that loading finished and as an assertion.
     */
    private static OrderHuishouInfoActivity open(String orderId, String status) {
        OrderHuishouInfoActivity a = Robolectric.buildActivity(OrderHuishouInfoActivity.class,
                new Intent().putExtra("orderId", orderId)).setup().get();
        waitUntil("order " + orderId, () -> status.equals(a.tvOrderStatus.getText().toString()));
        return a;
    }

    @Test
    public void detailCancelSettleCallAndRebook() {
        loginAsMember2();
        // Two bookings give one order to cancel (id "3") and one to settle (id "4").
        book();
        book();
        OrderHuishouInfoActivity info = open("3", "订单已预约");
        assertEquals("请耐心等待回收人员上门", info.tvOrderStatusDesc.getText().toString());
        // The collector block stays hidden until the order is settled.
        assertEquals(View.GONE, info.ll_shifu.getVisibility());
        assertEquals("浙江省杭州市西湖区", info.tvAddress.getText().toString());
        assertEquals("文三路1号", info.tvMenpaihao.getText().toString());
        assertEquals("张三 13800000002", info.tvNicknameTel.getText().toString());
        // The order number is R followed by exactly 12 digits.
        assertTrue(info.tvOrderNo.getText().toString().matches("R\\d{12}"));
        // The date part depends on when the test runs, so only the slot suffix is compared.
        assertTrue(info.tvYuyueTime.getText().toString().endsWith(" 09:00-11:00"));
        assertEquals("废纸", info.tvHuishouType.getText().toString());
        // The detail screen writes the weight range with KG where the list uses 公斤.
        assertEquals("0-50KG", info.tvHuishouZhongliang.getText().toString());
        assertEquals("无", info.tvRemark.getText().toString());
        assertEquals("取消预约", info.tvCancel.getText().toString());

        // On a booked order tv_cancel asks for confirmation; after cancelling, the same view turns
        // into the rebook button.
        click(info, R.id.tv_cancel);
        assertEquals("确定取消订单吗？", ((TextView) findInDialogs(R.id.tv_content)).getText().toString());
        clickInDialog(R.id.tv_confirm);
        waitUntil("cancelled", () -> "订单已取消".equals(info.tvOrderStatus.getText().toString()));
        // The description embeds the cancel date and time, so only its format is matched.
        assertTrue(info.tvOrderStatusDesc.getText().toString().matches("订单已于\\d{4}-\\d\\d-\\d\\d \\S+取消"));
        assertEquals("再次预约", info.tvCancel.getText().toString());
        click(info, R.id.tv_cancel);
        assertEquals(YuyueActivity.class.getName(),
                shadowOf(info).getNextStartedActivity().getComponent().getClassName());
        // Rebooking from the detail screen also finishes it.
        assertTrue(info.isFinishing());

        // Settles order 4 on the backend with weight 30, total 36 and the collector's name and
        // phone, the way the back office would.
        postAdmin("settleRecovery", "orderId", "4", "weight", "30", "total", "36",
                "nickName", "李师傅", "tel", "13700000007");
        OrderHuishouInfoActivity paid = open("4", "订单已结算");
        assertTrue(paid.tvOrderStatusDesc.getText().toString().matches("订单已于\\d{4}-\\d\\d-\\d\\d \\S+结算完成"));
        assertEquals(View.VISIBLE, paid.ll_shifu.getVisibility());
        assertEquals("李师傅", paid.tvHuishishifuName.getText().toString());
        assertEquals("再次预约", paid.tvCancel.getText().toString());

        // CALL_PHONE is granted first, since ACTION_CALL requires that permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(paid, R.id.ll_telto);
        assertEquals("联系电话", ((TextView) findInDialogs(R.id.tv_title)).getText().toString());
        assertEquals("13700000007", ((TextView) findInDialogs(R.id.tv_content)).getText().toString());
        clickInDialog(R.id.tv_confirm);
        // The call intent is read from the application's shadow rather than the activity's.
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The number dialed is the collector phone sent in the settlement above.
        assertEquals("tel:13700000007", String.valueOf(call.getData()));
    }
}
