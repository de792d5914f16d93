/*
 * Opens the price list from the home tile without logging in, then checks the header and all four
 * rows. The wait needs both an item count of four and a bound holder at position 3.
 * findViewHolderForAdapterPosition returns null for rows not yet laid out, and the loop reads
 * holders 0 to 3 directly.
 */
package com.ixvafen.jiuxiaobao.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvafen.jiuxiaobao.AppTestBase;
import com.ixvafen.jiuxiaobao.R;

import org.junit.Test;

/** Today's recycling prices, from the home tile. */
public class JinrijiageTest extends AppTestBase {

    @Test
    public void rowsShowNameAndPriceRange() {
        MainActivity main = startApp();
        click(main, R.id.ll_jinrijiage);
        JinrijiageActivity prices = next(main);
        assertEquals("今日价格", ((TextView) prices.findViewById(R.id.tv_head)).getText().toString());
        RecyclerView rv = prices.findViewById(R.id.recycle_view);
        waitUntil("prices", () -> rv.getAdapter().getItemCount() == 4
                && rv.findViewHolderForAdapterPosition(3) != null);
        // Each pair is the name and the price-range text shown in tv_price2, in adapter order.
        String[][] rows = {{"废纸", "0.8 - 1.2"}, {"塑料", "0.5 - 1.0"}, {"金属", "1.5 - 3.0"}, {"旧衣物", "0.3 - 0.6"}};
        for (int i = 0; i < rows.length; i++) {
            View row = rv.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(rows[i][0], ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
            assertEquals(rows[i][1], ((TextView) row.findViewById(R.id.tv_price2)).getText().toString());
        }
    }
}
