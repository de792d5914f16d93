/*
 * Feeds city labels to a wheel picker from getLabel of each StandAddressBean.CityBean. The list is
 * held by reference, and setCityBeans replaces it without informing the wheel, so refreshing the
 * display after a swap is left to the caller.
 */
package com.ixvafen.jiuxiaobao.adapter.address;

import android.content.Context;

import com.contrarywind.adapter.WheelAdapter;
import com.ixvafen.jiuxiaobao.bean.StandAddressBean;

import java.util.List;

public class CityAdapter implements WheelAdapter<String> {
    Context context;
    List<StandAddressBean.CityBean> cityBeans;

    public CityAdapter(Context context, List<StandAddressBean.CityBean> cityBeans) {
        this.context = context;
        this.cityBeans = cityBeans;
        }

    public void setCityBeans(List<StandAddressBean.CityBean> cityBeans) {
        this.cityBeans = cityBeans;
        }
    @Override
    public int getItemsCount() {
        return cityBeans.size();
        }

    @Override
    public String getItem(int index) {
        return cityBeans.get(index).getLabel();
        }

    @Override
    public int indexOf(String o) {
        return 0;
        }
    }
