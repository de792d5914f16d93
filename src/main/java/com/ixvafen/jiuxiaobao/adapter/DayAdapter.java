/*
 * Feeds a wheel picker from a list of day numbers, answering count and item queries straight from
 * the list it holds.
 */
package com.ixvafen.jiuxiaobao.adapter;

import android.content.Context;

import com.contrarywind.adapter.WheelAdapter;

import java.util.List;

public class DayAdapter implements WheelAdapter<Integer> {

    Context context;
    List<Integer> dayBeans;

    public DayAdapter(Context context, List<Integer> dayBeans) {
        this.context = context;
        this.dayBeans = dayBeans;
    }

    /**
     * The list reference is swapped, not copied, so the wheel reads the new days on its next count
     * or item query.
     */
    public void setDayBeans(List<Integer> dayBeans) {
        this.dayBeans = dayBeans;
    }

    @Override
    public int getItemsCount() {
        return dayBeans.size();
    }

    @Override
    public Integer getItem(int index) {
        return dayBeans.get(index);
    }

    @Override
    public int indexOf(Integer o) {
        return 0;
    }
}
