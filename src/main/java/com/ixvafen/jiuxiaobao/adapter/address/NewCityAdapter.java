/*
 * Supplies area_name strings from a NewAreaBean list held in cityBeans to a wheel picker. Nothing
 * is cached, so a list swapped in with setCityBeans is what the wheel reads on its next count or
 * item request.
 */
package com.ixvafen.jiuxiaobao.adapter.address;

import android.content.Context;

import com.contrarywind.adapter.WheelAdapter;
import com.ixvafen.jiuxiaobao.bean.NewAreaBean;

import java.util.List;

public class NewCityAdapter implements WheelAdapter<String> {
    Context context;
    List<NewAreaBean> cityBeans;

    public NewCityAdapter(Context context, List<NewAreaBean> cityBeans) {
        this.context = context;
        this.cityBeans = cityBeans;
        }

    public void setCityBeans(List<NewAreaBean> cityBeans) {
        this.cityBeans = cityBeans;
        }
    @Override
    public int getItemsCount() {
        return cityBeans.size();
    }

    @Override
    public String getItem(int index) {
        return cityBeans.get(index).area_name;
        }

    @Override
    public int indexOf(String o) {
        return 0;
        }
    }
