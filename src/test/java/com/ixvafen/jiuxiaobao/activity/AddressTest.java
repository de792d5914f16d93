/*
 * Drives the address screens with Robolectric. Each test logs in as member 2 and reaches the
 * address list through settings. Addresses are added and edited through the edit screen and its
 * region popup. The tests then check both the adapter's data and the rows' views. The helpers read
 * the list through its adapter and find views inside the topmost popup. They turn the popup's
 * wheels with hand-built touch events, so a region is picked the way a user would pick it. A new
 * address is always checked at index 1 or after a reload, because the list is reread from the
 * adapter.
 */
package com.ixvafen.jiuxiaobao.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvafen.jiuxiaobao.AppTestBase;
import com.ixvafen.jiuxiaobao.R;
import com.ixvafen.jiuxiaobao.adapter.AddressAdapter;
import com.ixvafen.jiuxiaobao.bean.AddressBean;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Adding/editing an address, the list (default, delete, empty); picking one is in YuyueTest. */
public class AddressTest extends AppTestBase {

    /** Me → 设置 → 地址管理, loaded. */
    private AddressActivity openAddresses() {
        MainActivity main = loginAsMember2();
        click(main, R.id.tv_xitongshezhi);
        Activity set = next(main);
        click(set, R.id.ll_edit_address);
        AddressActivity list = next(set);
        // Returns only after the adapter holds at least one row, so callers start from the loaded
        // list. addWithWarningsThenEdit relies on there being exactly one row at this point.
        waitUntil("address list", () -> rows(list).size() > 0);
        return list;
    }

    /**
     * Fetches the adapter from the RecyclerView on every call. Lambdas polled by waitUntil
     * therefore see whatever adapter and data are present after a reload.
     */
    static List<AddressBean> rows(AddressActivity a) {
        return ((AddressAdapter) ((RecyclerView) a.findViewById(R.id.recycle_view)).getAdapter()).getData();
    }

    /**
     * Looks up the row view at position i, searching from the window's decor view.
     */
    static View row(Activity a, int i) {
        return rowView(a.getWindow().getDecorView(), R.id.recycle_view, i);
    }

    /**
     * Reads the text of the TextView with this id, found under v.
     */
    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Drags a wheel in the topmost popup to its last item. */
    static void wheelToLast(int id) {
        // The wheel is looked up in the open popups, so the region popup must already be showing.
        View wheel = findInDialogs(id);
        // Down, move and up are spaced 1000 and 2000 ms apart. The move goes from y 100 to -20000,
        // far past the wheel's length, so the drag ends on the last item.
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 100, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, 10, -20000, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 3000, MotionEvent.ACTION_UP, 10, -20000, 0));
    }

    /** Drags a wheel of the area popup (9 items shown) by n items (n > 0: later ones). */
    static void wheelBy(int id, int n) {
        View wheel = findInDialogs(id);
        // One item is a ninth of the wheel's height. Integer maths runs left to right: with a
        // height of 900 and n = 1, -1*900/9 = -100, an upward drag to a later item. With n = -1 it
        // is 100, back by one item.
        int dy = -n * wheel.getHeight() / 9;
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 100, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, 10, 100 + dy, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 3000, MotionEvent.ACTION_UP, 10, 100 + dy, 0));
    }

    /** A city without districts (广东省's first, 东莞市) gets no district from another city. */
    @Test
    public void cityWithoutDistricts() {
        AddressActivity list = openAddresses();
        click(list, R.id.tv_add);
        AddressEditActivity edit = next(list);
        type(edit, R.id.et_name, "李四");
        type(edit, R.id.et_tel, "13900000009");
        type(edit, R.id.et_menpaihao, "东城路1号");
        click(edit, R.id.et_address);
        // One step on the province wheel gives the province whose first city has no districts. The
        // address text then holds only the province and the city.
        wheelBy(R.id.wheel1, 1);
        clickInDialog(R.id.tv_ok);
        assertEquals("广东省东莞市", text(edit.getWindow().getDecorView(), R.id.et_address));

        // by the city wheel: 广州市 (天河区), then back to 东莞市
        click(edit, R.id.et_address);
        // Goes to the last city, which has a district, and then back one. This checks that the
        // district picked there is dropped when the city changes.
        wheelToLast(R.id.wheel2);
        wheelBy(R.id.wheel2, -1);
        clickInDialog(R.id.tv_ok);
        assertEquals("广东省东莞市", text(edit.getWindow().getDecorView(), R.id.et_address));
        click(edit, R.id.iv_moren); // not the default
        click(edit, R.id.tv_tianjia);
        waitUntil("new address listed", () -> rows(list).size() == 2);
        // The new, non-default address comes second in the list. It has the city's id and an empty
        // area_id.
        assertEquals("441900", rows(list).get(1).city_id);
        assertEquals("", rows(list).get(1).area_id);

        // an edit to that city takes its ids, not the old address's
        tapRow(list.getWindow().getDecorView(), R.id.recycle_view, 0, R.id.tv_bianji);
        AddressEditActivity edit2 = next(list);
        waitUntil("address loaded", () -> text(edit2.getWindow().getDecorView(), R.id.et_name).length() > 0);
        click(edit2, R.id.et_address);
        wheelBy(R.id.wheel1, 1);
        clickInDialog(R.id.tv_ok);
        click(edit2, R.id.tv_tianjia);
        waitToast("操作成功");
        waitUntil("edited address listed", () -> "广东省东莞市".equals(rows(list).get(0).area));
        assertEquals("441900", rows(list).get(0).city_id);
        assertEquals("", rows(list).get(0).area_id);
    }

    @Test
    public void addWithWarningsThenEdit() {
        AddressActivity list = openAddresses();
        assertEquals(1, rows(list).size());
        click(list, R.id.tv_add);
        AddressEditActivity edit = next(list);
        assertEquals("新增地址", ((TextView) edit.findViewById(R.id.tv_head)).getText().toString());

        // The toasts come one at a time in the order name, phone, address, house number. Each
        // field is filled only after its warning appears.
        click(edit, R.id.tv_tianjia);
        assertToast("请输入昵称");
        type(edit, R.id.et_name, "李四");
        click(edit, R.id.tv_tianjia);
        assertToast("请输入手机号");
        type(edit, R.id.et_tel, "13900000009");
        click(edit, R.id.tv_tianjia);
        assertToast("请选择地址");
        click(edit, R.id.et_address);
        // The last province with its first city and first district gives the region text checked
        // below.
        wheelToLast(R.id.wheel1);
        clickInDialog(R.id.tv_ok);
        assertEquals("江苏省南京市玄武区", ((TextView) edit.findViewById(R.id.et_address)).getText().toString());
        click(edit, R.id.tv_tianjia);
        assertToast("请输入门牌号");
        type(edit, R.id.et_menpaihao, "中山路8号");
        // The tap turns the default mark off. The asserts below show that is_default "1" means an
        // ordinary address and "2" means the default one.
        click(edit, R.id.iv_moren); // not the default
        click(edit, R.id.tv_tianjia);
        waitToast("操作成功");
        assertTrue(edit.isFinishing());
        waitUntil("new address listed", () -> rows(list).size() == 2);
        AddressBean added = rows(list).get(1);
        assertEquals("李四", added.trueName);
        assertEquals("320102", added.area_id);
        assertEquals("320100", added.city_id);
        assertEquals("1", added.is_default);
        assertEquals("2", rows(list).get(0).is_default);
        // The row text is a fixed prefix, then the region text, then the house number.
        assertEquals("收货地址：江苏省南京市玄武区中山路8号", text(row(list, 1), R.id.tv_address));

        // edit: the stored values load, the save keeps the id and region
        tapRow(list.getWindow().getDecorView(), R.id.recycle_view, 1, R.id.tv_bianji);
        AddressEditActivity edit2 = next(list);
        assertEquals("编辑地址", ((TextView) edit2.findViewById(R.id.tv_head)).getText().toString());
        waitUntil("address loaded", () -> text(edit2.getWindow().getDecorView(), R.id.et_name).equals("李四"));
        assertEquals("13900000009", text(edit2.getWindow().getDecorView(), R.id.et_tel));
        assertEquals("中山路8号", text(edit2.getWindow().getDecorView(), R.id.et_menpaihao));
        type(edit2, R.id.et_name, "李小四");
        click(edit2, R.id.tv_tianjia);
        waitToast("操作成功");
        waitUntil("edited address listed", () -> "李小四".equals(rows(list).get(1).trueName));
        assertEquals(2, rows(list).size());
        // The edit keeps the same addressId, so it changed the existing record rather than adding
        // a new one.
        assertEquals(added.addressId, rows(list).get(1).addressId);
        assertEquals("320102", rows(list).get(1).area_id);
    }

    private static void addAddress(AddressActivity list, String name) {
        // The count is taken before the add so the wait below can look for exactly one more row.
        int n = rows(list).size();
        click(list, R.id.tv_add);
        AddressEditActivity edit = next(list);
        type(edit, R.id.et_name, name);
        type(edit, R.id.et_tel, "13900000009");
        click(edit, R.id.et_address);
        // Confirms the popup's starting selection without turning any wheel.
        clickInDialog(R.id.tv_ok);
        type(edit, R.id.et_menpaihao, "1号");
        click(edit, R.id.iv_moren);
        click(edit, R.id.tv_tianjia);
        waitUntil("address added", () -> rows(list).size() == n + 1);
    }

    /** Taps the button with exactly this text in the topmost popup. */
    private static void clickText(String text) {
        // findViewsWithText matches text that contains the search string, ignoring case. The loop
        // below therefore keeps only a view whose text is exactly equal.
        ArrayList<View> found = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView()
                .findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            if (text.equals(((TextView) v).getText().toString())) {
                v.performClick();
                // Runs the work posted by the click before returning, so callers see its effect.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // Fails the test when no view in the popup has exactly this text.
        throw new AssertionError("no " + text + " in popup");
    }

    private static int tick(Activity a, int position) {
        ImageView iv = row(a, position).findViewById(R.id.iv_moren);
        // Returns the resource id the row's check image was created from. The tests compare it
        // with check_gouxuan and check_weixuan.
        return shadowOf(iv.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void setDefaultDeleteUntilEmpty() {
        AddressActivity list = openAddresses();
        View root = list.getWindow().getDecorView();
        addAddress(list, "李四");
        assertEquals("张三", rows(list).get(0).trueName);
        assertEquals(R.drawable.check_gouxuan, tick(list, 0));
        assertEquals(R.drawable.check_weixuan, tick(list, 1));

        // After row 1 is made the default, the list reloads with it at index 0, so the default is
        // listed first.
        tapRow(root, R.id.recycle_view, 1, R.id.ll_moren);
        waitUntil("李四 made default", () -> "李四".equals(rows(list).get(0).trueName));
        assertEquals("2", rows(list).get(0).is_default);
        assertEquals("1", rows(list).get(1).is_default);
        assertEquals(R.drawable.check_gouxuan, tick(list, 0));
        assertEquals(R.drawable.check_weixuan, tick(list, 1));

        tapRow(root, R.id.recycle_view, 1, R.id.tv_shanchu);
        // Cancelling the delete prompt leaves both rows in place.
        clickText("取消");
        assertEquals(2, rows(list).size());
        tapRow(root, R.id.recycle_view, 1, R.id.tv_shanchu);
        ArrayList<View> prompt = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView()
                .findViewsWithText(prompt, "确定删除吗？", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, prompt.size());
        clickText("确定");
        waitUntil("张三 deleted", () -> rows(list).size() == 1);
        assertEquals("李四", rows(list).get(0).trueName);

        // Deleting the only remaining row must leave an empty list that shows the adapter's empty
        // view.
        tapRow(root, R.id.recycle_view, 0, R.id.tv_shanchu);
        clickText("确定");
        waitUntil("list empty", () -> rows(list).isEmpty());
        AddressAdapter adapter = (AddressAdapter) listOf(root, R.id.recycle_view);
        assertTrue(adapter.hasEmptyView());
        ArrayList<View> empty = new ArrayList<>();
        adapter.getEmptyLayout().findViewsWithText(empty, "暂无内容", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, empty.size());
    }
}
