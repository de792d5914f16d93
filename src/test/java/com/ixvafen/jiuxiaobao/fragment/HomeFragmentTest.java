/*
 * Checks the Home tab of MainActivity: what it loads from the backend index for a logged-in
 * member, and where each tap leads. Launches are read from the shadow activity's started-intent
 * queue through started(), so each call checks the next launch in order, and an unexpected extra
 * launch shifts every later check. The refresh test blanks some bound data first, so the wait
 * shows new data arriving. The last part checks that the home tiles switch MainActivity to the
 * other fragments.
 */
package com.ixvafen.jiuxiaobao.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ixvafen.jiuxiaobao.AppTestBase;
import com.ixvafen.jiuxiaobao.R;
import com.ixvafen.jiuxiaobao.activity.GoodInfoActivity;
import com.ixvafen.jiuxiaobao.activity.GoodYihuoInfoActivity;
import com.ixvafen.jiuxiaobao.activity.H5Activity;
import com.ixvafen.jiuxiaobao.activity.JinrijiageActivity;
import com.ixvafen.jiuxiaobao.activity.MainActivity;
import com.ixvafen.jiuxiaobao.activity.MallTypeGoodListActivity;
import com.ixvafen.jiuxiaobao.activity.YihuoTypeGoodListActivity;

import org.junit.Test;

import java.util.ArrayList;

/** The home (recycling) tab. */
public class HomeFragmentTest extends AppTestBase {

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The next activity main started: its class is checked, its intent returned. */
    private static Intent started(MainActivity main, Class<?> c) {
        // getNextStartedActivity removes the intent from the queue, so each launch can be checked
        // only once and checks must follow launch order.
        Intent i = shadowOf(main).getNextStartedActivity();
        assertEquals(c.getName(), i.getComponent().getClassName());
        return i;
    }

    @Test
    public void homeShowsIndexPricesAndDefaultAddressAndRefreshes() {
        loginAsMember2();
        // startApp runs after login, so the new main screen's Home loads member 2's data, such as
        // the default address.
        MainActivity main = startApp(); // opened again as member 2
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("HomeFragment");
        View root = home.getView();
        // The barter list is the wait's signal that the index has loaded; the other adapters and
        // the banner are then checked against it.
        waitUntil("home index", () -> home.homeYihuoAdapter.getData().size() > 0);
        assertEquals("废纸回收价格上调", home.tvTitle.getText().toString());
        assertEquals(2, home.banner.getRealCount());
        assertEquals(2, home.homePaihangAdapter.getData().size());
        assertEquals("回收达人", home.homePaihangAdapter.getData().get(0).nickName);
        assertEquals("42.00", home.homePaihangAdapter.getData().get(0).recovery_amount);
        assertEquals(4, home.homeShangchengAdapter.getData().size());
        assertEquals(3, home.homeYihuoAdapter.getData().size());
        assertEquals("西湖区·回收排行", text(root, R.id.tv_paihang_title));
        assertEquals("西湖区", home.tvCity.getText().toString()); // the weather service is out of reach
        // The price marquee fills separately from the index, so it has its own wait.
        waitUntil("price marquee", () -> home.marqueeView.getChildCount() > 0);
        assertEquals(4, home.marqueeView.getChildCount());
        assertEquals("废纸0.8元/斤-1.2元/斤", ((TextView) home.marqueeView.getChildAt(0)).getText().toString());
        // The default address arrives by its own request, after the index.
        waitUntil("default address", () -> home.tvAddress.getText().length() > 0);
        assertEquals("浙江省杭州市西湖区文三路1号", home.tvAddress.getText().toString());

        // pull to refresh loads the page again
        home.tvTitle.setText("");
        home.homeShangchengAdapter.setList(new ArrayList<>());
        home.smartLayout.autoRefresh();
        waitUntil("reloaded", () -> home.homeShangchengAdapter.getData().size() == 4);
        assertEquals("废纸回收价格上调", home.tvTitle.getText().toString());
        // The test ends only once the refresh animation is over.
        waitUntil("refresh finished", () -> !home.smartLayout.getState().isOpening);
    }

    @Test
    public void homeTapsOpenTheirTargets() {
        // Runs as a guest; none of these taps needs a login.
        MainActivity main = startApp();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("HomeFragment");
        View root = home.getView();
        waitUntil("home index", () -> home.homeYihuoAdapter.getData().size() > 0
                && home.marqueeView.getChildCount() > 0);

        click(main, R.id.tv_title);
        Intent notice = started(main, H5Activity.class);
        // The notice opens H5Activity with type 5 and the notice's HTML as content; a banner slide
        // opens the same screen with type 4 and its slideId.
        assertEquals(5, notice.getIntExtra("type", 0));
        assertEquals("<p>即日起废纸回收价格上调至每斤1.2元。</p>", notice.getStringExtra("content"));
        tapBanner(home.banner, 0);
        Intent slide = started(main, H5Activity.class);
        assertEquals(4, slide.getIntExtra("type", 0));
        assertEquals("1", slide.getStringExtra("slideId"));

        tapRow(root, R.id.recycle_view_shangcheng, 1, 0);
        // Row 1 of the mall list is product 102, passed on as productId.
        assertEquals("102", started(main, GoodInfoActivity.class).getStringExtra("productId"));
        tapRow(root, R.id.recycle_view_yihuo, 0, 0);
        assertEquals(home.homeYihuoAdapter.getData().get(0).productId,
                started(main, GoodYihuoInfoActivity.class).getStringExtra("productId"));
        click(main, R.id.tv_more_shangcheng);
        Intent mall = started(main, MallTypeGoodListActivity.class);
        assertEquals("商城", mall.getStringExtra("styleName"));
        // The more links pass a styleName but no styleId, so each list opens on all its goods.
        assertNull(mall.getStringExtra("styleId"));
        click(main, R.id.tv_more_yihuo);
        Intent sell = started(main, YihuoTypeGoodListActivity.class);
        assertEquals("易货", sell.getStringExtra("styleName"));
        assertNull(sell.getStringExtra("styleId"));
        click(main, R.id.ll_jinrijiage);
        started(main, JinrijiageActivity.class);
        // Tapping a marquee line opens the same price screen as ll_jinrijiage.
        home.marqueeView.getChildAt(0).performClick();
        started(main, JinrijiageActivity.class);

        String[] tabs = {"ShangchengFragment", "YihuoFragment", "WeixiuFragment"};
        int[] tiles = {R.id.ll_jiubaoshangcheng, R.id.ll_jiubaoyihuo, R.id.ll_shangmenweixiu};
        // Each tile should show its fragment and hide Home; settle lets the fragment transaction
        // finish before visibility is checked.
        for (int i = 0; i < tabs.length; i++) {
            click(main, tiles[i]);
            settle();
            assertTrue(tabs[i], main.getSupportFragmentManager().findFragmentByTag(tabs[i]).isVisible());
            assertTrue(home.isHidden());
        }
    }
}
