/*
 * Shows a bottom popup with three linked wheels for picking a province, a city and an area, then
 * reports the chosen labels. onCreate reads the asset city2.json through getCityJson, parses it
 * with Gson into a tree of StandAddressBean, and fills each wheel from one level of that tree.
 * Scrolling a higher wheel swaps the lists of the wheels below it and moves them back to their
 * first item. Every scroll rewrites provinceName, cityName and areaName, which is the shared state
 * the confirm button hands to the listener. Views must be bound before onCreate touches the
 * wheels.
 */
package com.ixvafen.jiuxiaobao.popup;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.core.BottomPopupView;
import com.ixvafen.jiuxiaobao.R;
import com.ixvafen.jiuxiaobao.adapter.address.AreaAdapter;
import com.ixvafen.jiuxiaobao.adapter.address.CityAdapter;
import com.ixvafen.jiuxiaobao.adapter.address.ProvinceAdapter;
import com.ixvafen.jiuxiaobao.bean.StandAddressBean;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

public class AddressPopup extends BottomPopupView {
    /**
     * Receives the three labels that are current when the user taps confirm.
     */
    public interface MyOnClickListener {
        void selected(String province, String city, String area);
    }

    private List<StandAddressBean> addressBeans;
    @BindView(R.id.wheel1)
    WheelView wheel1;
    @BindView(R.id.wheel2)
    WheelView wheel2;
    @BindView(R.id.wheel3)
    WheelView wheel3;
    @BindView(R.id.tv_ok)
    TextView tvConfirm;

    MyOnClickListener myOnClickListener;
    AreaAdapter areaAdapter;
    CityAdapter cityAdapter;
    /**
     * Wheel positions of the chosen province and city. The city and area listeners index
     * addressBeans by them, so each must be stored before the names are read.
     */
    int provinceId, cityId;
    String cityName, areaName, provinceName;

    public void setMyOnClickListener(MyOnClickListener myOnClickListener) {
        this.myOnClickListener = myOnClickListener;
    }

    public AddressPopup(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding must come first, because every wheel call below uses the injected wheel1 to
        // wheel3 fields.
        ButterKnife.bind(this);

        // The anonymous TypeToken subclass keeps the generic List<StandAddressBean> type that
        // erasure would lose, so Gson builds StandAddressBean elements rather than plain maps.
        addressBeans = new Gson().fromJson(getCityJson(), new TypeToken<List<StandAddressBean>>() {
        }.getType());
        // Defaults are the first entry at each level, so confirming without scrolling reports the
        // first province, its first city and that city's first area. The data must hold at least
        // one of each there.
        provinceName = addressBeans.get(0).getLabel();
        cityName = addressBeans.get(0).getChildren().get(0).getLabel();
        areaName = addressBeans.get(0).getChildren().get(0).getChildren().get(0).getLabel();

        // The province adapter is not kept in a field because the province list is never swapped
        // after loading.
        wheel1.setAdapter(new ProvinceAdapter(getContext(), addressBeans));
        wheel1.setCyclic(false);
        wheel1.setCurrentItem(0);
        // The same style block repeats for wheel2 and wheel3, so a visual change has to be made in
        // all three.
        wheel1.setDividerColor(getContext().getResources().getColor(R.color.theme_lgray));
        wheel1.setTextColorCenter(getContext().getResources().getColor(R.color.black));
        wheel1.setTextSize(14f);
        wheel1.setItemsVisibleCount(9);
        wheel1.setLineSpacingMultiplier(3.0f);
        wheel1.setTypeface(Typeface.DEFAULT_BOLD);
        wheel1.setTextXOffset(0);
        wheel1.setTotalScrollY(0);
        // This listener uses cityAdapter and areaAdapter, which are assigned further down, so it
        // relies on selection callbacks firing only after onCreate has assigned them.
        wheel1.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                provinceId = index;
                // the city wheel is reset to its first item below
                cityId = 0;
                List<StandAddressBean.CityBean> cityBeans = addressBeans.get(provinceId).getChildren();
                // The list is swapped inside the existing adapter, so wheel2 keeps the same
                // adapter object.
                cityAdapter.setCityBeans(cityBeans);
                wheel2.setCurrentItem(0);

                // Example: choosing index 2 loads addressBeans[2]'s cities into wheel2 and the
                // areas of its city 0 into wheel3, matching both wheels having just moved to item
                // 0.
                List<StandAddressBean.CityBean.AreaBean> areaBeans = addressBeans.get(provinceId).getChildren().get(0).getChildren();
                areaAdapter.setAreaBeans(areaBeans);
                wheel3.setCurrentItem(0);

                provinceName = addressBeans.get(provinceId).getLabel();
                cityName = addressBeans.get(provinceId).getChildren().get(0).getLabel();
                areaName = addressBeans.get(provinceId).getChildren().get(0).getChildren().get(0).getLabel();
            }
        });

        cityAdapter = new CityAdapter(getContext(), addressBeans.get(0).getChildren());
        wheel2.setAdapter(cityAdapter);
        wheel2.setCyclic(false);
        wheel2.setCurrentItem(0);
        wheel2.setDividerColor(getContext().getResources().getColor(R.color.theme_lgray));
        wheel2.setTextColorCenter(getContext().getResources().getColor(R.color.black));
        wheel2.setTextSize(14f);
        wheel2.setTypeface(Typeface.DEFAULT_BOLD);
        wheel2.setItemsVisibleCount(9);
        wheel2.setLineSpacingMultiplier(3.0f);
        wheel2.setTextXOffset(0);
        wheel2.setTotalScrollY(0);
        wheel2.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Stored so the area listener can find this city without reading wheel2.
                cityId = index;
                // The province comes from provinceId, set by the province listener, and index
                // picks the city inside it. The area wheel then returns to that city's first area.
                List<StandAddressBean.CityBean.AreaBean> areaBeans = addressBeans.get(provinceId).getChildren().get(index).getChildren();
                areaAdapter.setAreaBeans(areaBeans);
                wheel3.setCurrentItem(0);

                provinceName = addressBeans.get(provinceId).getLabel();
                cityName = addressBeans.get(provinceId).getChildren().get(index).getLabel();
                areaName = addressBeans.get(provinceId).getChildren().get(index).getChildren().get(0).getLabel();
            }
        });
        areaAdapter = new AreaAdapter(getContext(), addressBeans.get(0).getChildren().get(0).getChildren());
        wheel3.setAdapter(areaAdapter);
        wheel3.setCyclic(false);
        wheel3.setCurrentItem(0);
        wheel3.setDividerColor(getContext().getResources().getColor(R.color.theme_lgray));
        wheel3.setTextColorCenter(getContext().getResources().getColor(R.color.black));
        wheel3.setTextSize(14f);
        wheel3.setTypeface(Typeface.DEFAULT_BOLD);
        wheel3.setItemsVisibleCount(9);
        wheel3.setLineSpacingMultiplier(3.0f);
        wheel3.setTextXOffset(0);
        wheel3.setTotalScrollY(0);
        wheel3.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // All three labels are re-read from the stored positions, so the names follow the
                // current province and city rather than any value left from earlier.
                provinceName = addressBeans.get(provinceId).getLabel();
                cityName = addressBeans.get(provinceId).getChildren().get(cityId).getLabel();
                areaName = addressBeans.get(provinceId).getChildren().get(cityId).getChildren().get(index).getLabel();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_my_popup_user_address;
    }

    /**
     * Both buttons close the popup, but only confirm reports the labels. It calls the listener
     * from setMyOnClickListener, which must be set before the user can confirm.
     */
    @OnClick({R.id.tv_ok, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_ok:
                dismiss();
                // The labels sent are those the wheel listeners last wrote into the fields.
                myOnClickListener.selected(provinceName, cityName, areaName);
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    // Reads the bundled province/city/area list from assets.
    private String getCityJson() {
        StringBuilder builder = new StringBuilder();
        try {
            AssetManager assetManager = getContext().getAssets();
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open("city2.json")));
            String line;
            // Lines are appended with no separator, which JSON tolerates because line breaks are
            // only whitespace there.
            while ((line = bf.readLine()) != null) {
                builder.append(line);
            }
            bf.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return builder.toString();
    }
}
