/*
 * Feeds area labels to a wheel picker, taking each label from getLabel on a StandAddressBean area
 * entry. setAreaBeans only swaps the list reference and tells the wheel nothing, so any redraw
 * after a swap is up to the caller.
 */
package com.ixvafen.jiuxiaobao.adapter.address;

import android.content.Context;

import com.contrarywind.adapter.WheelAdapter;
import com.ixvafen.jiuxiaobao.bean.StandAddressBean;

import java.util.List;

public class AreaAdapter implements WheelAdapter<String> {
    Context context;
    List<StandAddressBean.CityBean.AreaBean> areaBeans;

    public AreaAdapter(Context context, List<StandAddressBean.CityBean.AreaBean> areaBeans) {
        this.context = context;
        this.areaBeans = areaBeans;
        }

    public void setAreaBeans(List<StandAddressBean.CityBean.AreaBean> areaBeans) {
        this.areaBeans = areaBeans;
        }
    @Override
    public int getItemsCount() {
        return areaBeans.size();
        }

    @Override
    public String getItem(int index) {
        return areaBeans.get(index).getLabel();
        }

    @Override
    public int indexOf(String o) {
        return 0;
        }
    }
