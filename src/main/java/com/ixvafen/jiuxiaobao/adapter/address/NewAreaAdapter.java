/*
 * Feeds the area_name of each NewAreaBean to a wheel picker. getItemsCount and getItem read the
 * current list on every call, so after setAreaBeans the next read sees the new list; a null list
 * or an out-of-range index throws.
 */
package com.ixvafen.jiuxiaobao.adapter.address;

import android.content.Context;

import com.contrarywind.adapter.WheelAdapter;
import com.ixvafen.jiuxiaobao.bean.NewAreaBean;

import java.util.List;

public class NewAreaAdapter implements WheelAdapter<String> {
    Context context;
    List<NewAreaBean> areaBeans;

    public NewAreaAdapter(Context context, List<NewAreaBean> areaBeans) {
        this.context = context;
        this.areaBeans = areaBeans;
        }

    public void setAreaBeans(List<NewAreaBean> areaBeans) {
        this.areaBeans = areaBeans;
        }
    @Override
    public int getItemsCount() {
        return areaBeans.size();
        }

    @Override
    public String getItem(int index) {
        return areaBeans.get(index).area_name;
        }

    @Override
    public int indexOf(String o) {
        return 0;
        }
    }
