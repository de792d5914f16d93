package com.ixvafen.jiuxiaobao.adapter;

import android.content.Context;

import com.contrarywind.adapter.WheelAdapter;

import java.util.List;

/**
 * Wheel adapter showing the strings in list order, e.g. time slots or weight ranges. The list
 * reference is held, not copied.
 */
public class TimeAdapter implements WheelAdapter<String> {

    Context context;
    List<String> mList;

    public TimeAdapter(Context context, List<String> mList) {
        this.context = context;
        this.mList = mList;
    }

    @Override
    public int getItemsCount() {
        return mList.size();
    }

    @Override
    public String getItem(int index) {
        return mList.get(index);
    }

    @Override
    public int indexOf(String o) {
        return 0;
    }
}
