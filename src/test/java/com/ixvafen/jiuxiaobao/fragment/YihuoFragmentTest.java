/*
 * Robolectric tests of the exchange tab. They cover its items, categories and banner, the category
 * and all-items lists, the guest-to-login path for publishing, and whether the floating publish
 * button treats a gesture as a drag or a tap. tab3 opens the tab and waits for data. names turns a
 * list into product names in display order. touch dispatches one synthetic MotionEvent and then
 * drains the main looper.
 */
package com.ixvafen.jiuxiaobao.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Paint;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.ixvafen.jiuxiaobao.AppTestBase;
import com.ixvafen.jiuxiaobao.R;
import com.ixvafen.jiuxiaobao.activity.GoodYihuoInfoActivity;
import com.ixvafen.jiuxiaobao.activity.LoginActivity;
import com.ixvafen.jiuxiaobao.activity.MainActivity;
import com.ixvafen.jiuxiaobao.activity.MyYihuoListActivity;
import com.ixvafen.jiuxiaobao.activity.YihuoAddActivity;
import com.ixvafen.jiuxiaobao.activity.YihuoTypeGoodListActivity;
import com.ixvafen.jiuxiaobao.bean.GoodYihuoBean;
import com.ixvafen.jiuxiaobao.bean.StyleBean;
import com.youth.banner.Banner;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** Exchange tab and category lists. */
public class YihuoFragmentTest extends AppTestBase {

    private static View tab3(MainActivity main) {
        click(main, R.id.ll_tab3);
        // The fragment is found by the tag "YihuoFragment". The wait requires at least one item,
        // so callers see loaded data.
        View v = main.getSupportFragmentManager().findFragmentByTag("YihuoFragment").getView();
        waitUntil("exchange items", () -> listOf(v, R.id.recycle_view).getData().size() > 0);
        return v;
    }

    @SuppressWarnings("unchecked")
    private static List<String> names(View root) {
        List<String> l = new ArrayList<>();
        // Keeps the adapter's order, so assertions compare names in the order they are shown.
        for (GoodYihuoBean b : (List<GoodYihuoBean>) listOf(root, R.id.recycle_view).getData()) l.add(b.product_name);
        return l;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void tabShowsBannerCategoriesAndItemsAndItsButtonsOpenTheirScreens() {
        MainActivity main = startApp();
        View tab = tab3(main);
        // Three items in exactly this order. A change to the tab's sorting or content fails here.
        assertEquals(List.of("旧书一箱", "实木书桌", "二手平板电脑"), names(tab));
        List<StyleBean> styles = (List<StyleBean>) listOf(tab, R.id.recycle_view_fenlei).getData();
        assertEquals("数码", styles.get(0).style_name);
        assertEquals(1, ((Banner) tab.findViewById(R.id.banner)).getRealCount());

        tapRow(tab, R.id.recycle_view_fenlei, 0, 0);
        YihuoTypeGoodListActivity cat = next(main);
        assertEquals("数码", ((TextView) cat.findViewById(R.id.tv_head)).getText().toString());
        waitUntil("category items", () -> listOf(cat.getWindow().getDecorView(), R.id.recycle_view).getData().size() > 0);
        // Category 数码 holds only 二手平板电脑. Its row also shows the lister's nickname and an old price
        // that is struck through.
        assertEquals(List.of("二手平板电脑"), names(cat.getWindow().getDecorView()));
        assertEquals("回收达人", ((TextView) cat.findViewById(R.id.tv_nickname)).getText().toString());
        TextView old = cat.findViewById(R.id.tv_good_old_price);
        assertEquals("2500.00", old.getText().toString());
        assertTrue((old.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        tapRow(cat.getWindow().getDecorView(), R.id.recycle_view, 0, 0);
        GoodYihuoInfoActivity info = next(cat);
        // The item id is passed as the String extra productId.
        assertEquals("201", info.getIntent().getStringExtra("productId"));

        tab.findViewById(R.id.tv_more_shangpin).performClick();
        YihuoTypeGoodListActivity all = next(main);
        // The unfiltered list must show all three items.
        waitUntil("all items", () -> listOf(all.getWindow().getDecorView(), R.id.recycle_view).getData().size() == 3);

        // a guest is sent to log in; then 发布 shows the notice page and 我的发布 my listings
        tab.findViewById(R.id.ll_yihuo_add).performClick();
        LoginActivity login = next(main);
        type(login, R.id.et_phone, "13800000002");
        type(login, R.id.et_password, "123456");
        click(login, R.id.tv_login);
        waitUntil("logged in", login::isFinishing);
        // The second press, now as a member, shows a dialog whose WebView loads type=4 under
        // api_base_url. The backend titles that page 发布须知.
        tab.findViewById(R.id.ll_yihuo_add).performClick();
        WebView notice = (WebView) findInDialogs(R.id.webview);
        assertEquals(main.getString(R.string.api_base_url) + "Detail/content?type=4", shadowOf(notice).getLastLoadedUrl());
        // Confirming with tv_ok is what moves on to the add screen.
        clickInDialog(R.id.tv_ok);
        assertTrue(next(main) instanceof YihuoAddActivity);
        tab.findViewById(R.id.ll_yihuo_added).performClick();
        assertTrue(next(main) instanceof MyYihuoListActivity);
    }

    /** The floating 发布 button: a drag moves it without a click, a later tap opens its screen. */
    @Test
    public void floatingButtonTappedAfterADragOpens() {
        MainActivity main = startApp();
        View fab = tab3(main).findViewById(R.id.fl_fabu_moving);
        // DOWN at (100,100), then MOVE and UP at (160,160). This 60-pixel move on each axis must
        // count as a drag, so no screen opens.
        touch(fab, MotionEvent.ACTION_DOWN, 100);
        touch(fab, MotionEvent.ACTION_MOVE, 160);
        touch(fab, MotionEvent.ACTION_UP, 160);
        assertNull("a drag is no tap", shadowOf(main).getNextStartedActivity());

        // DOWN and UP at the same point count as a tap. Since the user is still a guest, the tap
        // leads to login.
        touch(fab, MotionEvent.ACTION_DOWN, 160);
        touch(fab, MotionEvent.ACTION_UP, 160);
        assertTrue(next(main) instanceof LoginActivity);
    }

    private static void touch(View v, int action, float at) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now, and x and y both take the value at.
        MotionEvent e = MotionEvent.obtain(now, now, action, at, at, 0);
        v.dispatchTouchEvent(e);
        // The event goes back to MotionEvent's pool after dispatch. Idling the main looper then
        // runs anything the touch posted, such as a click, before the next step.
        e.recycle();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
