/*
 * Shows the same three-wheel province, city and area picker as a bottom popup, but reads the tree
 * from BaseApp.getmUtil().getAreaList() instead of parsing an asset. Every level is a NewAreaBean
 * whose children sit in list, each with an area_name and an area_id. The wheel listeners keep the
 * chosen names and the city and area ids in shared fields, and confirm passes all five to the
 * listener. A city with no areas leaves the area name and id as empty strings.
 */
package com.ixvafen.jiuxiaobao.popup;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.lxj.xpopup.core.BottomPopupView;
import com.ixvafen.jiuxiaobao.R;
import com.ixvafen.jiuxiaobao.adapter.address.NewAreaAdapter;
import com.ixvafen.jiuxiaobao.adapter.address.NewCityAdapter;
import com.ixvafen.jiuxiaobao.adapter.address.NewProvinceAdapter;
import com.ixvafen.jiuxiaobao.base.BaseApp;
import com.ixvafen.jiuxiaobao.bean.NewAreaBean;

import java.util.List;

public class AddressServerPopup extends BottomPopupView {
    public interface MyOnClickListener {
        /**
         * Receives the chosen labels first, then the ids of the chosen city and area. The area
         * values may be empty strings.
         */
        void selected(String province, String city, String area,String cityId,String areaId);
    }

    private List<NewAreaBean> addressBeans;
    @BindView(R.id.wheel1)
    WheelView wheel1;
    @BindView(R.id.wheel2)
    WheelView wheel2;
    @BindView(R.id.wheel3)
    WheelView wheel3;
    @BindView(R.id.tv_ok)
    TextView tvConfirm;

    MyOnClickListener myOnClickListener;
    NewAreaAdapter areaAdapter;
    NewCityAdapter cityAdapter;
    /**
     * Wheel positions of the chosen province, city and area. The listeners index addressBeans by
     * them, so each listener stores its own position before reading the tree.
     */
    int provinceIndexId, cityIndexId,areaIndexId;
    String cityName, areaName, provinceName;
    /**
     * Ids of the chosen city and area, kept beside the names and sent together on confirm.
     */
    String area_id,city_id;

    public void setMyOnClickListener(MyOnClickListener myOnClickListener) {
        this.myOnClickListener = myOnClickListener;
    }

    public AddressServerPopup(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);

        // The list comes from the app-wide helper, already built. Lines below index entry 0
        // without checks, so it needs one province whose first city has one area.
        addressBeans = BaseApp.getmUtil().getAreaList();
        provinceName = addressBeans.get(0).area_name;
        cityName = addressBeans.get(0).list.get(0).area_name;
        city_id = addressBeans.get(0).list.get(0).area_id;
        areaName = addressBeans.get(0).list.get(0).list.get(0).area_name;
        area_id=addressBeans.get(0).list.get(0).list.get(0).area_id;
        // The province adapter is not stored because the province list never changes.
        wheel1.setAdapter(new NewProvinceAdapter(getContext(), addressBeans));
        wheel1.setCyclic(false);
        wheel1.setCurrentItem(0);
        // This style block, larger text and wider spacing than the asset-based popup, repeats for
        // wheel2 and wheel3, so a visual change belongs in all three.
        wheel1.setDividerColor(getContext().getResources().getColor(R.color.theme_lgray));
        wheel1.setTextColorCenter(getContext().getResources().getColor(R.color.black));
        wheel1.setTextSize(15f);
        wheel1.setItemsVisibleCount(9);
        wheel1.setLineSpacingMultiplier(3.3f);
        wheel1.setTypeface(Typeface.DEFAULT_BOLD);
        wheel1.setTextXOffset(0);
        wheel1.setTotalScrollY(0);
        // The listener uses cityAdapter and areaAdapter, assigned further down, relying on
        // selection callbacks only after onCreate has set them.
        wheel1.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                provinceIndexId = index;
                // the city wheel is reset to its first item below
                cityIndexId = 0;
                // Cities and areas share the NewAreaBean type, so the same list field is read at
                // every level.
                List<NewAreaBean> cityBeans = addressBeans.get(provinceIndexId).list;
                cityAdapter.setCityBeans(cityBeans);
                wheel2.setCurrentItem(0);

                // Example: choosing index 1 shows province 1's cities in wheel2 and the areas of
                // its city 0 in wheel3, then both wheels move to item 0.
                List<NewAreaBean> areaBeans = addressBeans.get(provinceIndexId).list.get(0).list;
                areaAdapter.setAreaBeans(areaBeans);
                wheel3.setCurrentItem(0);

                provinceName = addressBeans.get(provinceIndexId).area_name;
                cityName = addressBeans.get(provinceIndexId).list.get(0).area_name;
                // The city id follows the first city, matching wheel2 just moved to item 0.
                city_id=addressBeans.get(provinceIndexId).list.get(0).area_id;
                // A city may have no areas. The area wheel then shows an empty list, and areaName
                // and area_id are cleared.
                if (addressBeans.get(provinceIndexId).list.get(0).list.size()>0){
                    areaName = addressBeans.get(provinceIndexId).list.get(0).list.get(0).area_name;
                    area_id=addressBeans.get(provinceIndexId).list.get(0).list.get(0).area_id;
                } else {
                    areaName = "";
                    area_id = "";
                }

            }
        });

        cityAdapter = new NewCityAdapter(getContext(), addressBeans.get(0).list);
        wheel2.setAdapter(cityAdapter);
        wheel2.setCyclic(false);
        wheel2.setCurrentItem(0);
        wheel2.setDividerColor(getContext().getResources().getColor(R.color.theme_lgray));
        wheel2.setTextColorCenter(getContext().getResources().getColor(R.color.black));
        wheel2.setTextSize(15f);
        wheel2.setTypeface(Typeface.DEFAULT_BOLD);
        wheel2.setItemsVisibleCount(9);
        wheel2.setLineSpacingMultiplier(3.3f);
        wheel2.setTextXOffset(0);
        wheel2.setTotalScrollY(0);
        wheel2.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Stored so the area listener can find this city without reading wheel2.
                cityIndexId = index;
                // The province comes from provinceIndexId, set by the province listener, and index
                // picks the city inside it.
                List<NewAreaBean> areaBeans = addressBeans.get(provinceIndexId).list.get(index).list;
                areaAdapter.setAreaBeans(areaBeans);
                wheel3.setCurrentItem(0);

                provinceName = addressBeans.get(provinceIndexId).area_name;
                cityName = addressBeans.get(provinceIndexId).list.get(cityIndexId).area_name;
                city_id=addressBeans.get(provinceIndexId).list.get(cityIndexId).area_id;
                // Same empty-area guard as on province change: the area name and id are cleared
                // when the list is empty.
                if (addressBeans.get(provinceIndexId).list.get(cityIndexId).list.size()>0){
                    areaName = addressBeans.get(provinceIndexId).list.get(cityIndexId).list.get(0).area_name;
                    area_id=addressBeans.get(provinceIndexId).list.get(cityIndexId).list.get(0).area_id;
                } else {
                    areaName = "";
                    area_id = "";
                }
            }
        });
        areaAdapter = new NewAreaAdapter(getContext(), addressBeans.get(0).list.get(0).list);
        wheel3.setAdapter(areaAdapter);
        wheel3.setCyclic(false);
        wheel3.setCurrentItem(0);
        wheel3.setDividerColor(getContext().getResources().getColor(R.color.theme_lgray));
        wheel3.setTextColorCenter(getContext().getResources().getColor(R.color.black));
        wheel3.setTextSize(15f);
        wheel3.setTypeface(Typeface.DEFAULT_BOLD);
        wheel3.setItemsVisibleCount(9);
        wheel3.setLineSpacingMultiplier(3.3f);
        wheel3.setTextXOffset(0);
        wheel3.setTotalScrollY(0);
        wheel3.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Every value is re-read from the three stored positions, so names and ids follow
                // the current province and city.
                areaIndexId=index;
                provinceName = addressBeans.get(provinceIndexId).area_name;
                cityName = addressBeans.get(provinceIndexId).list.get(cityIndexId).area_name;
                city_id=addressBeans.get(provinceIndexId).list.get(cityIndexId).area_id;
                areaName = addressBeans.get(provinceIndexId).list.get(cityIndexId).list.get(areaIndexId).area_name;
                area_id=addressBeans.get(provinceIndexId).list.get(cityIndexId).list.get(areaIndexId).area_id;
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_my_popup_user_address;
    }

    /**
     * Both buttons close the popup, but only confirm reports the values. It calls the listener
     * from setMyOnClickListener, which must be set before the user can confirm.
     */
    @OnClick({R.id.tv_ok, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_ok:
                dismiss();
                // The names and ids sent are those the wheel listeners last wrote into the fields.
                myOnClickListener.selected(provinceName, cityName, areaName,city_id,area_id);
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

}
