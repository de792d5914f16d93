/*
 * Walks member 2's own listings through the tab filter: tab 0 shows all items, tab 1 those on sale
 * and tab 2 those off sale. Taking the first on-sale item down moves it to the off-sale tab, where
 * its button label flips and tapping it puts the item back up. The all tab then lowers the price
 * of row 1 through a dialog and opens the editor for the same row.
 */
package com.ixvafen.jiuxiaobao.activity;

import static com.ixvafen.jiuxiaobao.activity.YihuoAddTest.row;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvafen.jiuxiaobao.AppTestBase;
import com.ixvafen.jiuxiaobao.R;

import org.junit.Test;

/** My listings: tabs, take down / put up, lower price, edit. */
public class MyYihuoListTest extends AppTestBase {

    @Test
    public void tabsFilterBySaleStateAndRowsActOnTheirItem() {
        MainActivity main = loginAsMember2();
        click(main, R.id.tv_wodefabu);
        MyYihuoListActivity mine = next(main);
        View list = mine.getWindow().getDecorView();
        waitUntil("my items", () -> listOf(list, R.id.recycle_view).getData().size() == 3);
        // Selecting a tab reloads the list, so each switch is followed by a wait on the new size
        // or on the empty view.
        mine.tabLayout.getTabAt(2).select();
        waitUntil("nothing off sale", () -> listOf(list, R.id.recycle_view).hasEmptyView());

        mine.tabLayout.getTabAt(1).select();
        waitUntil("on sale", () -> listOf(list, R.id.recycle_view).getData().size() == 3);
        assertEquals("旧书一箱", row(list, 0).product_name);
        tapRow(list, R.id.recycle_view, 0, R.id.tv_xiajia);
        // After the take-down toast, the on-sale tab drops from 3 items to 2.
        waitToast("已下架");
        waitUntil("one taken down", () -> listOf(list, R.id.recycle_view).getData().size() == 2);

        mine.tabLayout.getTabAt(2).select();
        waitUntil("off sale", () -> listOf(list, R.id.recycle_view).getData().size() == 1);
        View row = rowView(list, R.id.recycle_view, 0);
        assertEquals("已下架", ((TextView) row.findViewById(R.id.tv_status)).getText().toString());
        assertEquals("上架", ((TextView) row.findViewById(R.id.tv_xiajia)).getText().toString());
        // Tapping the row itself opens the item's detail with productId 203. The list stays
        // underneath, so the next row tap still acts on it.
        tapRow(list, R.id.recycle_view, 0, 0);
        GoodYihuoInfoActivity info = next(mine);
        assertEquals("203", info.getIntent().getStringExtra("productId"));
        tapRow(list, R.id.recycle_view, 0, R.id.tv_xiajia);
        waitToast("上架成功");
        waitUntil("put up again", () -> listOf(list, R.id.recycle_view).hasEmptyView());

        mine.tabLayout.getTabAt(0).select();
        waitUntil("all", () -> listOf(list, R.id.recycle_view).getData().size() == 3);
        tapRow(list, R.id.recycle_view, 1, R.id.tv_jiangjia);
        // Settling lets the price dialog appear before its fields are read. The current-price
        // field is prefilled with 300.00.
        settle();
        assertEquals("300.00", ((EditText) findInDialogs(R.id.et_price_now)).getText().toString());
        ((EditText) findInDialogs(R.id.et_price_new)).setText("260");
        clickInDialog(R.id.tv_ok);
        // The new price comes back with two decimals, so 260 becomes 260.00 in row 1's sell_price.
        waitUntil("lowered", () -> "260.00".equals(row(list, 1).sell_price));

        tapRow(list, R.id.recycle_view, 1, R.id.tv_bianji);
        YihuoAddActivity edit = next(mine);
        // Edit opens the add screen with productId 202, the item in row 1.
        assertEquals("202", edit.getIntent().getStringExtra("productId"));
    }
}
