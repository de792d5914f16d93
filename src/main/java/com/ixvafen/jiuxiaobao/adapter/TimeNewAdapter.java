/*
 * Feeds a wheel picker from a list of TimeBean. The wheel takes its item count from the list size
 * and each item's text from that bean's time field.
 */
package com.ixvafen.jiuxiaobao.adapter;

import android.content.Context;

import com.contrarywind.adapter.WheelAdapter;
import com.ixvafen.jiuxiaobao.bean.TimeBean;

import java.util.List;

public class TimeNewAdapter implements WheelAdapter<String> {

    Context context;
    List<TimeBean> mList;

    public TimeNewAdapter(Context context, List<TimeBean> mList) {
        this.context = context;
        this.mList = mList;
    }

    /**
     * Only swaps the backing list; nothing here notifies the wheel, so it shows the new items once
     * it next reads from the adapter.
     */
    public void setTime(List<TimeBean> mList) {
        this.mList = mList;
    }

    @Override
    public int getItemsCount() {
        return mList.size();
    }

    @Override
    public String getItem(int index) {
        // index must lie between 0 and getItemsCount() - 1, or List.get throws.
        return mList.get(index).time;
    }

    @Override
    public int indexOf(String o) {
        // Returns 0 for any string, so looking up an item by its text always gives the first item.
        return 0;
    }
}
