/*
 * Tests of publishing and editing an exchange item from the third tab, as member 2. The publish
 * test first shows that dragging the floating button moves it without opening the form. It then
 * presses submit again and again, checking that each missing field gives its own warning in a
 * fixed order. It picks an address through a returned activity result, sends a photo again after a
 * refused one, and checks that both the tab and the member's own listings show the new item. The
 * edit test opens an item's detail, edits it, deletes one server photo, adds a new one and checks
 * that the detail reloads.
 */
package com.ixvafen.jiuxiaobao.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvafen.jiuxiaobao.AppTestBase;
import com.ixvafen.jiuxiaobao.R;
import com.ixvafen.jiuxiaobao.base.FangweixinActivity;
import com.ixvafen.jiuxiaobao.bean.GoodYihuoBean;

import org.junit.Test;

import java.util.List;

/** Publish an item, edit one. */
public class YihuoAddTest extends AppTestBase {

    static View tab3(MainActivity main) {
        click(main, R.id.ll_tab3);
        View v = main.getSupportFragmentManager().findFragmentByTag("YihuoFragment").getView();
        // The tab loads its items asynchronously, so at least one row must be present before a
        // test uses it.
        waitUntil("exchange items", () -> listOf(v, R.id.recycle_view).getData().size() > 0);
        return v;
    }

    @SuppressWarnings("unchecked")
    static GoodYihuoBean row(View root, int i) {
        // The adapter's data is cast unchecked, which assumes this list holds GoodYihuoBean rows.
        return ((List<GoodYihuoBean>) listOf(root, R.id.recycle_view).getData()).get(i);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void submitWarns(YihuoAddActivity add, String warning) {
        // tv_edit is the submit button of both modes, labelled publish or save.
        click(add, R.id.tv_edit);
        assertToast(warning);
    }

    private static void setPrice(YihuoAddActivity add, int id, String price) {
        // Price, original price and shipping fee share the same price dialog.
        click(add, id);
        ((EditText) findInDialogs(R.id.et_price)).setText(price);
        clickInDialog(R.id.tv_ok);
    }

    @Test
    public void publishWarnsForEachMissingFieldInOrderThenPublishes() throws Exception {
        MainActivity main = loginAsMember2();
        View tab = tab3(main);
        // dragging the floating button moves it without opening the form; a tap opens it
        View fab = tab.findViewById(R.id.fl_fabu_moving);
        int left = fab.getLeft(), top = fab.getTop();
        // Down at (300,300), then move and up at (270,270): a 30-pixel drag on both axes, all sent
        // at time 0.
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, 30}, {MotionEvent.ACTION_UP, 30}}) {
            fab.dispatchTouchEvent(MotionEvent.obtain(0, 0, e[0], 300 - e[1], 300 - e[1], 0));
        }
        settle();
        // The button follows the finger, so its left and top drop by exactly 30.
        assertEquals(left - 30, fab.getLeft());
        assertEquals(top - 30, fab.getTop());
        // A drag is not taken as a tap, so no activity has been started.
        assertNull(shadowOf(main).peekNextStartedActivity());
        fab.performClick();
        YihuoAddActivity add = next(main);
        assertEquals("发闲置", text(add, R.id.tv_head));
        assertEquals("发布", text(add, R.id.tv_edit));

        submitWarns(add, "请输入宝贝名称");
        type(add, R.id.et_title, "山地自行车");
        submitWarns(add, "请描述一下宝贝的品牌型号、货品来源。。。");
        type(add, R.id.et_content, "骑了一年，车况良好");
        submitWarns(add, "请设置易货分类");
        click(add, R.id.tv_type);
        // Confirming without a drag takes the first category.
        clickInDialog(R.id.tv_confirm);
        assertEquals("家具", add.tvType.getText().toString());
        submitWarns(add, "请设置价格");
        setPrice(add, R.id.tv_price, "300");
        submitWarns(add, "请设置原价");
        setPrice(add, R.id.tv_price_old, "800");
        submitWarns(add, "请设置发货方式");
        click(add, R.id.tv_fahuofangshi);
        // The shipping options are a list in the popup; row 1 needs a shipping fee, which adds
        // that check next.
        tapRow(findInDialogs(R.id.recycle_view).getRootView(), R.id.recycle_view, 1, 0);
        assertEquals("需付运费", add.tvFahuofangshi.getText().toString());
        submitWarns(add, "请设置运费");
        setPrice(add, R.id.ll_yunfei, "12");
        // The fee is shown with a ￥ prefix.
        assertEquals("￥12", add.tvYunfei.getText().toString());
        submitWarns(add, "请至少上传一张宝贝图片");

        click(add, R.id.tv_address);
        Intent picked = new Intent().putExtra("isSearch", true).putExtra("area", "西湖区").putExtra("address", "文三路8号");
        // The address is picked in FangweixinActivity, started for a result.
        Intent where = shadowOf(add).getNextStartedActivity();
        assertEquals(FangweixinActivity.class.getName(), where.getComponent().getClassName());
        // The faked result carries isSearch, area and address, and the form joins area and
        // address.
        shadowOf(add).receiveResult(where, Activity.RESULT_OK, picked);
        assertEquals("西湖区文三路8号", add.tvAddress.getText().toString());

        // the retry after a failed upload sends the photo that is left
        submitAfterARefusedPhoto(add.mPermissions, add.footerView, add.getWindow().getDecorView(),
                R.id.recycle_view_img, () -> click(add, R.id.tv_edit));
        // The publish request succeeds after the photo retry, and the form closes.
        waitToast("发布成功");
        assertTrue(add.isFinishing());
        // the tab reloads with the new item first; my listings show it too
        waitUntil("new item listed", () -> "山地自行车".equals(row(tab, 0).product_name));
        // The new item is listed first with its price formatted to two places.
        assertEquals("300.00", row(tab, 0).sell_price);
        tab.findViewById(R.id.ll_yihuo_added).performClick();
        MyYihuoListActivity mine = next(main);
        View list = mine.getWindow().getDecorView();
        // My listings hold four items once reloaded, with the new one first.
        waitUntil("my items", () -> listOf(list, R.id.recycle_view).getData().size() == 4);
        assertEquals("山地自行车", row(list, 0).product_name);
    }

    @Test
    public void editLoadsTheItemDeletesARemovedPhotoAndSendsOnlyNewPhotos() throws Exception {
        MainActivity main = loginAsMember2();
        View tab = tab3(main);
        // Row 2 of the tab is the item whose detail is opened and then edited.
        tapRow(tab, R.id.recycle_view, 2, 0);
        GoodYihuoInfoActivity info = next(main);
        // The detail's item is null until its request returns, and the edit button needs it.
        waitUntil("item", () -> info.goodYihuoBean != null);
        click(info, R.id.tv_bianji);
        YihuoAddActivity edit = next(info);
        assertEquals("编辑闲置", text(edit, R.id.tv_head));
        assertEquals("保存", text(edit, R.id.tv_edit));
        // The form is filled once both of the item's server photos are in the photo adapter.
        waitUntil("form filled", () -> edit.imgLocalAdapter.getData().size() == 2);
        assertEquals("二手平板电脑", edit.etTitle.getText().toString());
        assertEquals("￥1200.00", edit.tvPrice.getText().toString());
        assertEquals("数码", edit.tvType.getText().toString());
        // A cleared title is caught again by the first check when saving.
        type(edit, R.id.et_title, "");
        submitWarns(edit, "请输入宝贝名称");
        type(edit, R.id.et_title, "平板电脑 64G");

        // a server photo is deleted at once; a new one is uploaded on save
        tapRow(edit.getWindow().getDecorView(), R.id.recycle_view_img, 0, R.id.iv_close);
        // Removing the server photo calls the server right away, before save.
        waitUntil("photo removed", () -> edit.imgLocalAdapter.getData().size() == 1);
        // The new photo is only added locally now and uploaded when the form is saved.
        pickPhotos(edit.mPermissions, edit.footerView, photo());
        click(edit, R.id.tv_edit);
        waitToast("编辑成功");
        assertTrue(edit.isFinishing());
        // Saving makes the open detail load the item again, so its new title appears.
        waitUntil("detail reloaded", () -> "平板电脑 64G".equals(info.goodYihuoBean.product_name));
        // The remaining server photo stays first and the newly uploaded one follows it.
        assertEquals(2, info.goodYihuoBean.slide.size());
        assertTrue(info.goodYihuoBean.slide.get(0).image_path.endsWith("/pad2.png"));
        assertTrue(info.goodYihuoBean.slide.get(1).image_path.contains("/Uploads/Picture/"));
    }
}
