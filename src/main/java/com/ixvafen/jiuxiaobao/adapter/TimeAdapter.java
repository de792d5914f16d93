package com.ixvafen.jiuxiaobao.adapter;

import android.content.Context;

import java.util.List;

/**
 * Wheel adapter for time slots and weight choices: the strings in list order, as OneWheelAdapter.
 */
public class TimeAdapter extends OneWheelAdapter {

    public TimeAdapter(Context context, List<String> mList) {
        super(context, mList);
    }
}
