/*
 * Covers booking a recycling pick-up, first from Home's time and address pickers and then on
 * YuyueActivity. The Home choices are handed on to the form. The form checks its choices in a
 * fixed order: category, address, time, weight. Each missing one gives its own toast. Category
 * data comes from the backend, and the weight choices come from the back-office settings, so the
 * tests stop the server or change settings to reach those cases.
 */
package com.ixvafen.jiuxiaobao.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ixvafen.jiuxiaobao.AppTestBase;
import com.ixvafen.jiuxiaobao.R;
import com.ixvafen.jiuxiaobao.base.BaseApp;
import com.ixvafen.jiuxiaobao.fragment.HomeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import backend.BackendServer;

/** Booking a recycling pick-up from Home and on the booking form. */
public class YuyueTest extends AppTestBase {

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Picks the first (default) slot in the time popup. */
    private static void pickTime() {
        // The title check makes sure the open popup is the time picker before its default slot is
        // confirmed.
        assertEquals("上门时间", ((TextView) findInDialogs(R.id.tv_title)).getText().toString());
        clickInDialog(R.id.tv_confirm);
    }

    @Test
    public void bookFromHome() {
        // Home checks the time before the address, so the first tap warns about the time.
        MainActivity main = loginAsMember2();
        click(main, R.id.ll_tab1);
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("HomeFragment");
        View root = home.getView();
        click(main, R.id.tv_yuyue);
        assertToast("请选择预约时间");
        click(main, R.id.tv_time);
        pickTime();
        String time = text(root, R.id.tv_time);
        // The slot is today's or a later date followed by the first slot, 09:00-11:00; the regex
        // allows any date.
        assertTrue(time, time.matches("\\d{4}-\\d{2}-\\d{2} 09:00-11:00"));
        click(main, R.id.tv_yuyue);
        assertToast("请选择地址");
        click(main, R.id.tv_address);
        pickAddress(main, 0);
        assertEquals("浙江省杭州市西湖区文三路1号", text(root, R.id.tv_address));

        click(main, R.id.tv_yuyue);
        // The form carries Home's time, address and contact on; the address line holds only the
        // province, city and district part.
        YuyueActivity form = next(main);
        assertEquals(time, form.tvTime.getText().toString());
        assertEquals("浙江省杭州市西湖区", form.tvAddress.getText().toString());
        assertEquals("张三 13800000002", form.tvNameTel.getText().toString());
        // The first of the four categories is preselected, so the form shows 废纸 at ￥1.2/kg without
        // a tap.
        waitUntil("categories", () -> form.huishouFenleiAdapter.getData().size() == 4);
        assertEquals("分类：废纸", form.tvFenlei.getText().toString());
        assertEquals("￥1.2/kg", form.tvPrice.getText().toString());
        click(form, R.id.tv_feipinzhongliang);
        clickInDialog(R.id.tv_confirm);
        // Confirming the weight popup unchanged picks its first range, 0-50.
        assertEquals("0-50", form.tvFeipinzhongliang.getText().toString());
        click(form, R.id.tv_yuyue);
        // Booking succeeds only after the server answers; the form then finishes.
        YUyueSuccessHuishouActivity done = waitNext(form);
        assertTrue(form.isFinishing());
        assertEquals("预计5-30分钟将有回收员与您联系", done.tvContent.getText().toString());
        click(done, R.id.tv_wancheng);
        assertTrue(done.isFinishing());
    }

    /** The form as opened by 再次预约 (no extras): each missing choice has its warning. */
    @Test
    public void formWarnsForEachMissingChoice() {
        loginAsMember2();
        // The port is saved so the restarted server listens where the app already points.
        int port = server.port();
        server.stop(); // the categories can't load
        // With the server down the category list stays empty, so the first check, category, is the
        // one that fails.
        YuyueActivity offline = Robolectric.buildActivity(YuyueActivity.class, new Intent()).setup().get();
        click(offline, R.id.tv_yuyue);
        assertToast("请选择回收分类");
        server = BackendServer.start(port);

        YuyueActivity form = Robolectric.buildActivity(YuyueActivity.class, new Intent()).setup().get();
        waitUntil("categories", () -> form.huishouFenleiAdapter.getData().size() == 4);
        // settle lets the list lay out before a row is tapped.
        settle();
        // Row 2 is the metal category, so the price changes to ￥3.0/kg.
        tapRow(form.getWindow().getDecorView(), R.id.recycle_view, 2, 0);
        assertEquals("分类：金属", form.tvFenlei.getText().toString());
        assertEquals("￥3.0/kg", form.tvPrice.getText().toString());
        click(form, R.id.tv_yuyue);
        assertToast("请选择上门地址");
        assertEquals(View.VISIBLE, form.llNoAddress.getVisibility());
        // Picking an address hides the empty-address row and shows the chosen address with its
        // street part.
        click(form, R.id.ll_address);
        pickAddress(form, 0);
        assertEquals(View.VISIBLE, form.llHaveAddress.getVisibility());
        assertEquals("文三路1号", form.tvAddressMenpaihao.getText().toString());
        click(form, R.id.tv_yuyue);
        assertToast("请选择上门时间");
        click(form, R.id.tv_time);
        pickTime();
        click(form, R.id.tv_yuyue);
        assertToast("请预估废品重量");
        click(form, R.id.tv_feipinzhongliang);
        // Rolling the wheel to its end picks the last range, 200以上.
        AddressTest.wheelToLast(R.id.wheel_weight);
        clickInDialog(R.id.tv_confirm);
        assertEquals("200以上", form.tvFeipinzhongliang.getText().toString());
        click(form, R.id.tv_yuyue);
        YUyueSuccessHuishouActivity done = waitNext(form);
        assertEquals("预计5-30分钟将有回收员与您联系", done.tvContent.getText().toString());
    }

    /** With no weight range set in the back office the weight popup opens empty and picks none. */
    @Test
    public void noWeightRangePicksNoWeight() {
        // The weight range is cleared on the server before login, so the settings the app loads
        // hold no ranges.
        postAdmin("setWeightRange", "weight_range", "");
        loginAsMember2();
        // The form is built only after the settings have reached BaseApp, since the weight popup
        // reads its choices from them.
        waitUntil("settings", () -> BaseApp.getmUtil().getSetBean() != null);
        YuyueActivity form = Robolectric.buildActivity(YuyueActivity.class, new Intent()).setup().get();
        click(form, R.id.tv_feipinzhongliang);
        clickInDialog(R.id.tv_confirm);
        assertEquals("", form.tvFeipinzhongliang.getText().toString());
    }
}
