/*
 * Robolectric tests of the shop tab: the product list and its paging, the banner, the category and
 * all-products lists, the empty-category view, product detail, and the share and buy buttons for a
 * guest and then for a logged-in member. Each test calls startApp, opens the tab with openShop,
 * which waits for the first page, and then taps rows or buttons and picks up the screen each tap
 * opens. goods and text read list data and TextViews. loadMore and firstText are package-visible
 * so that other tests can use them.
 */
package com.ixvafen.jiuxiaobao.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.ixvafen.jiuxiaobao.AppTestBase;
import com.ixvafen.jiuxiaobao.R;
import com.ixvafen.jiuxiaobao.activity.GoodInfoActivity;
import com.ixvafen.jiuxiaobao.activity.H5Activity;
import com.ixvafen.jiuxiaobao.activity.LoginActivity;
import com.ixvafen.jiuxiaobao.activity.MainActivity;
import com.ixvafen.jiuxiaobao.activity.MallTypeGoodListActivity;
import com.ixvafen.jiuxiaobao.bean.GoodBean;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

/** Shop tab, category / all products, product detail and share. */
public class ShangchengFragmentTest extends AppTestBase {

    /** Opens the shop tab and waits for its first page. */
    private ShangchengFragment openShop(MainActivity main) {
        click(main, R.id.ll_tab2);
        // The fragment is looked up by the tag "ShangchengFragment". If it is added under any
        // other tag, shop is null and the wait below can never succeed.
        ShangchengFragment shop = (ShangchengFragment) main.getSupportFragmentManager()
                .findFragmentByTag("ShangchengFragment");
        // Requires both a view and at least one product, because the first page arrives after the
        // tab opens. Returning earlier would let callers count an empty list.
        waitUntil("shop products", () -> shop.getView() != null && goods(shop.getView()).size() > 0);
        return shop;
    }

    @SuppressWarnings("unchecked")
    private static List<GoodBean> goods(View root) {
        // The unchecked cast assumes the recycle_view list holds GoodBean rows. Any other row type
        // fails only when an element is read, not here.
        return (List<GoodBean>) listOf(root, R.id.recycle_view).getData();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Pulls up for the next page and waits until the list is idle again; false when it has no more. */
    static boolean loadMore(View root) {
        SmartRefreshLayout s = root.findViewById(R.id.smartLayout);
        // autoLoadMore only starts a load, and its result says whether one started. Waiting for
        // RefreshState.None lets the new page land before callers count rows. In the tests, the
        // first call grows the list from 10 to 12 and the next call returns false.
        boolean started = s.autoLoadMore();
        waitUntil("list idle", () -> s.getState() == RefreshState.None);
        return started;
    }

    /** The text of the first TextView under v. */
    static String firstText(View v) {
        // Depth-first search in child order, so a TextView nested in an earlier child wins over a
        // later direct child.
        if (v instanceof TextView) {
            return ((TextView) v).getText().toString();
        }
        // The instanceof test in the loop condition lets a plain View skip the loop and fall
        // through to null.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            String t = firstText(((ViewGroup) v).getChildAt(i));
            if (t != null) {
                return t;
            }
        }
        return null;
    }

    @Test
    public void shopTabShowsBannerCategoriesProductsAndOpensThem() {
        MainActivity main = startApp();
        ShangchengFragment shop = openShop(main);
        // The first page holds 10 of the 12 products. The next load adds the remaining 2, and a
        // third load is refused.
        assertEquals(10, goods(shop.getView()).size());
        assertEquals("五常大米 5kg", goods(shop.getView()).get(0).product_name);
        assertTrue(loadMore(shop.getView()));
        assertEquals(12, goods(shop.getView()).size());
        assertFalse(loadMore(shop.getView()));
        // pull to refresh: page 1 again
        ((SmartRefreshLayout) shop.getView().findViewById(R.id.smartLayout)).autoRefresh();
        // Going back to 10 rather than 12 proves that a refresh replaces the list with page 1
        // instead of appending to it.
        waitUntil("page 1 again", () -> goods(shop.getView()).size() == 10);
        assertEquals(3, shop.shangchengFenleiAdapter.getData().size());
        assertEquals(1, shop.banner.getRealCount());

        // banner (href_type 1) → its web page
        tapBanner(shop.banner, 0);
        // A banner with href_type 1 must start H5Activity with type 4 and slideId "3". The extras
        // are read as an int and a String, so changing their types breaks this check.
        Intent h5 = shadowOf(main).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), h5.getComponent().getClassName());
        assertEquals(4, h5.getIntExtra("type", 0));
        assertEquals("3", h5.getStringExtra("slideId"));

        // category 日用 → its products only
        tapRow(shop.headerView, R.id.recycle_view_fenlei, 1, 0);
        // Category row 1 is 日用, and its name becomes the header of the list screen that opens.
        MallTypeGoodListActivity list = next(main);
        assertEquals("日用", text(list, R.id.tv_head));
        waitUntil("category products", () -> goods(list.getWindow().getDecorView()).size() > 0);
        assertEquals(9, goods(list.getWindow().getDecorView()).size());
        // Every row must carry styleId "12", so a list that mixes in other categories fails here
        // even when the count of 9 matches.
        for (GoodBean g : goods(list.getWindow().getDecorView())) {
            assertEquals("12", g.styleId);
        }
        tapRow(list.getWindow().getDecorView(), R.id.recycle_view, 0, 0);
        // The first category row must start detail with productId "103". The intent is only
        // inspected, not launched.
        assertEquals("103", shadowOf(list).getNextStartedActivity().getStringExtra("productId"));

        // a product of the shop grid → its detail
        tapRow(shop.getView(), R.id.recycle_view, 3, 0);
        GoodInfoActivity info = next(main);
        // The product name is filled in only after the detail request returns, hence the wait
        // before reading it.
        waitUntil("product detail", () -> text(info, R.id.tv_good_name).length() > 0);
        assertEquals("电热水壶 1.7L", text(info, R.id.tv_good_name));
    }

    @Test
    public void allProductsAndEmptyCategory() {
        MainActivity main = startApp();
        ShangchengFragment shop = openShop(main);
        // The header's "more" link opens the unfiltered list, headed 商城, which pages 10 then 12
        // like the tab does.
        shop.headerView.findViewById(R.id.tv_more_shangpin).performClick();
        MallTypeGoodListActivity all = next(main);
        assertEquals("商城", text(all, R.id.tv_head));
        View root = all.getWindow().getDecorView();
        waitUntil("all products", () -> goods(root).size() == 10);
        assertTrue(loadMore(root));
        assertEquals(12, goods(root).size());
        assertFalse(loadMore(root));

        Intent intent = new Intent(main, MallTypeGoodListActivity.class)
                .putExtra("styleId", "99").putExtra("styleName", "空");
        // The activity is built from an intent rather than reached by a tap, so that a styleId no
        // product has ("99") can be tried. setup() takes it through create, start and resume.
        MallTypeGoodListActivity empty = Robolectric.buildActivity(MallTypeGoodListActivity.class, intent).setup().get();
        View none = empty.getWindow().getDecorView();
        // The test waits for the empty view itself, because a data size of 0 is also true before
        // the request has returned.
        waitUntil("empty view", () -> listOf(none, R.id.recycle_view).hasEmptyView());
        assertEquals(0, goods(none).size());
        // firstText reads the label inside the empty layout without relying on its ids.
        assertEquals("暂无内容", firstText(listOf(none, R.id.recycle_view).getEmptyLayout()));
    }

    @Test
    public void productDetailAndShare() {
        MainActivity main = startApp();
        ShangchengFragment shop = openShop(main);
        tapRow(shop.getView(), R.id.recycle_view, 0, 0);
        GoodInfoActivity info = next(main);
        waitUntil("product detail", () -> text(info, R.id.tv_good_name).length() > 0);
        assertEquals("五常大米 5kg", text(info, R.id.tv_good_name));
        // The current price is shown bare. The old price has a ￥ prefix and must carry the
        // strike-through paint flag, which the bitwise test isolates.
        assertEquals("49.90", text(info, R.id.tv_price));
        assertEquals("￥59.90", text(info, R.id.tv_old_price));
        assertTrue((((TextView) info.findViewById(R.id.tv_old_price)).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals("120", text(info, R.id.tv_xiaoliang));
        assertEquals("70", text(info, R.id.tv_kucun));
        assertEquals(2, info.banner.getRealCount());
        ViewGroup web = info.findViewById(R.id.ll_webview_contain);
        // The description area must hold exactly one child, and that child must be a WebView.
        assertEquals(1, web.getChildCount());
        assertTrue(web.getChildAt(0) instanceof WebView);

        // guest: share and buy open the login screen
        click(info, R.id.iv_share);
        // As a guest, both share and buy must lead to the login screen instead of acting.
        assertEquals(LoginActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
        click(info, R.id.tv_buynow);
        assertEquals(LoginActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
        // No share sheet appeared from the guest taps.
        assertNull(findInDialogs(R.id.tv_weixin));

        // logged in: the share sheet; WeChat is not installed here
        click(info, R.id.iv_share);
        // The third share tap, still as a guest, opens login. Logging in there and waiting for
        // that screen to finish returns to detail as a member.
        LoginActivity login = next(info);
        type(login, R.id.et_phone, "13800000002");
        type(login, R.id.et_password, "123456");
        click(login, R.id.tv_login);
        waitUntil("logged in", login::isFinishing);
        click(info, R.id.iv_share);
        clickInDialog(R.id.tv_weixin);
        assertToast("您还没有安装微信");
        // With no WeChat installed on the test device, tapping its entry shows a toast and closes
        // the sheet, so tv_weixin is no longer found.
        assertNull(findInDialogs(R.id.tv_weixin));
    }
}
