/*
 * Supplies month numbers to a wheel picker, answering the wheel's count and item queries from the
 * list it keeps.
 */
package com.ixvafen.jiuxiaobao.adapter;

import android.content.Context;

import com.contrarywind.adapter.WheelAdapter;

import java.util.List;

public class MonthAdapter implements WheelAdapter<Integer> {

    Context context;
    List<Integer> monthBeans;

    public MonthAdapter(Context context, List<Integer> monthBeans) {
        this.context = context;
        this.monthBeans = monthBeans;
    }

    /**
     * Replaces the list reference without copying it, so later edits the caller makes to that list
     * also show in the wheel.
     */
    public void setMonthBeans(List<Integer> monthBeans) {
        this.monthBeans = monthBeans;
    }

    @Override
    public int getItemsCount() {
        return monthBeans.size();
    }

    @Override
    public Integer getItem(int index) {
        return monthBeans.get(index);
    }

    @Override
    public int indexOf(Integer o) {
        return 0;
    }
}
