/*
 * Supplies area_name strings from a NewAreaBean list to a wheel picker. There is no setter, so the
 * list reference given to the constructor is the only one it ever reads.
 */
package com.ixvafen.jiuxiaobao.adapter.address;

import android.content.Context;

import com.contrarywind.adapter.WheelAdapter;
import com.ixvafen.jiuxiaobao.bean.NewAreaBean;

import java.util.List;

public class NewProvinceAdapter implements WheelAdapter<String> {
    Context context;
    List<NewAreaBean> addressBeans;

    public NewProvinceAdapter(Context context, List<NewAreaBean> addressBeans) {
        this.context = context;
        this.addressBeans = addressBeans;
        }

    @Override
    public int getItemsCount() {
        return addressBeans.size();
        }

    @Override
    public String getItem(int index) {
        return addressBeans.get(index).area_name;
        }

    @Override
    public int indexOf(String o) {
        return 0;
        }
    }
