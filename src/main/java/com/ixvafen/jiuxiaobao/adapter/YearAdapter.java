/*
 * Supplies Integer values to a wheel picker from the list passed to the constructor, which is held
 * by reference; the count and each item are read from it directly, so it must be non-null.
 */
package com.ixvafen.jiuxiaobao.adapter;

import android.content.Context;

import com.contrarywind.adapter.WheelAdapter;

import java.util.List;

public class YearAdapter   implements WheelAdapter<Integer> {
   Context context;

   List<Integer> yearBeans;

    public YearAdapter(Context context,List<Integer> yearBeans) {
        this.context = context;
        this.yearBeans = yearBeans;
    }

    @Override
    public int getItemsCount() {
        return yearBeans.size();
        }

    @Override
    public int indexOf(Integer integer) {
        return 0;
    }

    @Override
    public Integer getItem(int i) {
        return yearBeans.get(i);
        }
    }
