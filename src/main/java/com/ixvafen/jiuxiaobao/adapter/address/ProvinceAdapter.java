/*
 * Supplies the label of each top-level StandAddressBean to a wheel picker. The list reference is
 * never replaced, and getItem calls getLabel on each entry, so a null entry throws when the wheel
 * reaches it.
 */
package com.ixvafen.jiuxiaobao.adapter.address;

import android.content.Context;

import com.contrarywind.adapter.WheelAdapter;
import com.ixvafen.jiuxiaobao.bean.StandAddressBean;

import java.util.List;

public class ProvinceAdapter implements WheelAdapter<String> {
    Context context;
    List<StandAddressBean> addressBeans;

    public ProvinceAdapter(Context context, List<StandAddressBean> addressBeans) {
        this.context = context;
        this.addressBeans = addressBeans;
    }
    @Override
    public int getItemsCount() {
        return addressBeans.size();
        }

    @Override
    public String getItem(int index) {
        return addressBeans.get(index).getLabel();
        }

    @Override
    public int indexOf(String o) {
        return 0;
        }
    }
