/*
 * Lets the user pick a province, city and area from three linked wheels, type a detailed address
 * with live place suggestions, and submit both for a member. The wheels read a tree from BaseApp:
 * provinces, each with a list of cities, each with a list of areas. The wheel listeners and the
 * area popup all write the current choice into shared fields: the indices, provinceName, cityName,
 * areaName and area_id. The OK button reads those fields. Suggestions come from AMap input tips,
 * limited to cityName. After a successful update, autoLogin reloads the user and moves on to
 * MainActivity.
 */
package com.ixvafen.jiuxiaobao.activity;

import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.ixvafen.jiuxiaobao.R;
import com.ixvafen.jiuxiaobao.adapter.TipAddress2Adapter;
import com.ixvafen.jiuxiaobao.adapter.address.NewAreaAdapter;
import com.ixvafen.jiuxiaobao.adapter.address.NewCityAdapter;
import com.ixvafen.jiuxiaobao.adapter.address.NewProvinceAdapter;
import com.ixvafen.jiuxiaobao.base.BaseApp;
import com.ixvafen.jiuxiaobao.base.BasePresenter;
import com.ixvafen.jiuxiaobao.base.ToolBarActivity;
import com.ixvafen.jiuxiaobao.bean.LoginBean;
import com.ixvafen.jiuxiaobao.bean.NewAreaBean;
import com.ixvafen.jiuxiaobao.network.HttpUtils;
import com.ixvafen.jiuxiaobao.network.SubscriberRes;
import com.ixvafen.jiuxiaobao.popup.AddressServerPopup;
import com.ixvafen.jiuxiaobao.utils.JiamiUtil;
import com.ixvafen.jiuxiaobao.utils.StringUtil;
import com.ixvafen.jiuxiaobao.utils.ToolsUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuyuXuanzeActivity extends ToolBarActivity {
    /**
     * Each NewAreaBean carries area_name, area_id and a child list, one level per wheel.
     */
    private List<NewAreaBean> addressBeans;
    AddressServerPopup addressServerPopup;
    NewAreaAdapter areaAdapter;
    /**
     * Current positions on the three wheels, used to walk down addressBeans to the chosen entry.
     */
    int areaIndexId;
    String areaName;
    /**
     * Id of the chosen area and sent as area_id; null when the chosen city has no areas.
     */
    String area_id;
    NewCityAdapter cityAdapter;
    int cityIndexId;
    String cityName;
    @BindView(R.id.et_address)
    public EditText etAddress;
    Inputtips inputTips;
    InputtipsQuery inputquery;
    String memberId;
    int provinceIndexId;
    String provinceName;
    @BindView(R.id.recycle_view)
    public RecyclerView recycleView;
    TipAddress2Adapter tipAddressAdapter;
    @BindView(R.id.tv_area)
    public TextView tvArea;
    @BindView(R.id.tv_ok)
    public TextView tvOk;
    /**
     * Name of the last suggestion tapped; the text watcher compares against it so that filling it
     * into the box starts no new search.
     */
    String village;
    @BindView(R.id.wheel1)
    public WheelView wheel1;
    @BindView(R.id.wheel2)
    public WheelView wheel2;
    @BindView(R.id.wheel3)
    public WheelView wheel3;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_quyuxuanze;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        memberId = getIntent().getStringExtra("memberId");
        // The get(0) chains below need at least one province, its first city, and that city's
        // first area; an empty level throws IndexOutOfBoundsException.
        this.addressBeans = BaseApp.getmUtil().getAreaList();
        // The starting choice matches position 0 on each wheel, so OK works without any scrolling.
        provinceName = addressBeans.get(0).area_name;
        cityName = addressBeans.get(0).list.get(0).area_name;
        areaName = addressBeans.get(0).list.get(0).list.get(0).area_name;
        area_id = addressBeans.get(0).list.get(0).list.get(0).area_id;
        NewProvinceAdapter provinceAdapter = new NewProvinceAdapter(getContext(), this.addressBeans);
        this.wheel1.setAdapter(provinceAdapter);
        this.wheel1.setCyclic(false);
        this.wheel1.setCurrentItem(0);
        this.wheel1.setDividerColor(getContext().getResources().getColor(R.color.theme_lgray));
        this.wheel1.setTextColorCenter(getContext().getResources().getColor(R.color.black));
        this.wheel1.setTextSize(15.0f);
        this.wheel1.setTypeface(Typeface.DEFAULT_BOLD);
        this.wheel1.setItemsVisibleCount(9);
        this.wheel1.setLineSpacingMultiplier(3.3f);
        this.wheel1.setTextXOffset(0);
        this.wheel1.setTotalScrollY(0.0f);
        // This listener uses cityAdapter and areaAdapter, which are assigned further down, so it
        // depends on them being set before the first selection arrives.
        this.wheel1.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // A new province resets the lower wheels to their first entries; picking province
                // 3 gives city 0 of province 3 and area 0 of that city.
                provinceIndexId = index;
                cityIndexId = 0;
                List<NewAreaBean> list = addressBeans.get(provinceIndexId).list;
                cityAdapter.setCityBeans(list);
                wheel2.setCurrentItem(0);
                // Assumes the new province has at least one city.
                List<NewAreaBean> list2 = addressBeans.get(provinceIndexId).list.get(0).list;
                areaAdapter.setAreaBeans(list2);
                wheel3.setCurrentItem(0);
                provinceName = addressBeans.get(provinceIndexId).area_name;
                cityName = addressBeans.get(provinceIndexId).list.get(0).area_name;
                // If the province's first city has no areas, no area is chosen.
                if (addressBeans.get(provinceIndexId).list.get(0).list.size() > 0) {
                    areaName = addressBeans.get(provinceIndexId).list.get(0).list.get(0).area_name;
                    area_id = addressBeans.get(provinceIndexId).list.get(0).list.get(0).area_id;
                } else {
                    areaName = null;
                    area_id = null;
                }
            }

        });
        this.cityAdapter = new NewCityAdapter(getContext(), this.addressBeans.get(0).list);
        this.wheel2.setAdapter(this.cityAdapter);
        this.wheel2.setCyclic(false);
        this.wheel2.setCurrentItem(0);
        this.wheel2.setDividerColor(getContext().getResources().getColor(R.color.theme_lgray));
        this.wheel2.setTextColorCenter(getContext().getResources().getColor(R.color.black));
        this.wheel2.setTextSize(15.0f);
        this.wheel2.setTypeface(Typeface.DEFAULT_BOLD);
        this.wheel2.setItemsVisibleCount(9);
        this.wheel2.setLineSpacingMultiplier(3.3f);
        this.wheel2.setTextXOffset(0);
        this.wheel2.setTotalScrollY(0.0f);
        this.wheel2.setOnItemSelectedListener(new OnItemSelectedListener() {

            @Override
            public void onItemSelected(int index) {
                // provinceIndexId stays as set by wheel1; only the area wheel is reset to its
                // first entry.
                cityIndexId = index;
                List<NewAreaBean> list = addressBeans.get(provinceIndexId).list.get(cityIndexId).list;
                areaAdapter.setAreaBeans(list);
                wheel3.setCurrentItem(0);
                provinceName = addressBeans.get(provinceIndexId).area_name;
                cityName = addressBeans.get(provinceIndexId).list.get(cityIndexId).area_name;
                // A city with no areas leaves no area chosen.
                areaName = list.isEmpty() ? null : addressBeans.get(provinceIndexId).list.get(cityIndexId).list.get(0).area_name;
                area_id = list.isEmpty() ? null : addressBeans.get(provinceIndexId).list.get(cityIndexId).list.get(0).area_id;
            }
        });
        this.areaAdapter = new NewAreaAdapter(getContext(), this.addressBeans.get(0).list.get(0).list);
        this.wheel3.setAdapter(this.areaAdapter);
        this.wheel3.setCyclic(false);
        this.wheel3.setCurrentItem(0);
        this.wheel3.setDividerColor(getContext().getResources().getColor(R.color.theme_lgray));
        this.wheel3.setTextColorCenter(getContext().getResources().getColor(R.color.black));
        this.wheel3.setTextSize(15.0f);
        this.wheel3.setTypeface(Typeface.DEFAULT_BOLD);
        this.wheel3.setItemsVisibleCount(9);
        this.wheel3.setLineSpacingMultiplier(3.3f);
        this.wheel3.setTextXOffset(0);
        this.wheel3.setTotalScrollY(0.0f);
        this.wheel3.setOnItemSelectedListener(new OnItemSelectedListener() {

            @Override
            public void onItemSelected(int index) {
                // The index walks the tree through the current province and city: for province 1,
                // city 2, area 4 it reads addressBeans.get(1).list.get(2).list.get(4).
                areaIndexId = index;
                provinceName = addressBeans.get(provinceIndexId).area_name;
                cityName = addressBeans.get(provinceIndexId).list.get(cityIndexId).area_name;
                areaName = addressBeans.get(provinceIndexId).list.get(cityIndexId).list.get(areaIndexId).area_name;
                area_id = addressBeans.get(provinceIndexId).list.get(cityIndexId).list.get(areaIndexId).area_id;
            }
        });
        // The suggestion list is filled by the input-tips callback and hidden again once a tip is
        // chosen.
        this.tipAddressAdapter = new TipAddress2Adapter();
        this.recycleView.setLayoutManager(new LinearLayoutManager(this));
        this.recycleView.setAdapter(this.tipAddressAdapter);
        this.tipAddressAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                tipAddressAdapter.setSelectPosition(position);
                int position2 = position;
                if (position < 0) {
                    position2 = 0;
                } else if (position > tipAddressAdapter.getData().size()) {
                    position2 = tipAddressAdapter.getData().size();
                }
                Tip tip = tipAddressAdapter.getData().get(position2);
                // village is set before setText, so the afterTextChanged this triggers finds the
                // text equal to village and hides the list without searching.
                village = tip.getName();
                etAddress.setText(village);
                recycleView.setVisibility(View.GONE);
            }
        });
        this.etAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                String text = etAddress.getText().toString();
                // Empty text, or text equal to the picked suggestion, hides the list and sends no
                // query.
                if (StringUtil.isEmpty(text) || text.equals(village)) {
                    recycleView.setVisibility(View.GONE);
                    return;
                }
                // The keyword is the typed text. The search city is cityName, or a fixed fallback
                // string when cityName is empty. setCityLimit(true) keeps results inside that
                // city.
                inputquery = new InputtipsQuery(text, StringUtil.isEmpty(cityName) ? "全国" : cityName);
                inputquery.setCityLimit(true);
                // A new Inputtips and request are made on every edit, so several replies can be in
                // flight; the check in the callback drops stale ones.
                inputTips = new Inputtips(QuyuXuanzeActivity.this, inputquery);
                inputTips.setInputtipsListener(new Inputtips.InputtipsListener() {
                    @Override
                    public void onGetInputtips(List<Tip> list, int i) {
                        ToolsUtils.print("搜索结果", new Gson().toJson(list));
                        // A null result, or one for text that has since changed, leaves the
                        // current suggestions unchanged.
                        if (list != null && text.equals(etAddress.getText().toString())) {
                            // Replaces the whole suggestion list and scrolls back to the top.
                            tipAddressAdapter.setNewInstance(list);
                            recycleView.setVisibility(View.VISIBLE);
                            recycleView.smoothScrollToPosition(0);
                        }
                    }
                });
                // Returns at once; results arrive in onGetInputtips.
                inputTips.requestInputtipsAsyn();
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }
        });
    }

    @OnClick({R.id.tv_area, R.id.tv_ok})
    public void onBindClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_area) {
            // The popup is built once and reused on later taps.
            if (addressServerPopup == null) {
                addressServerPopup = new AddressServerPopup(getContext());
            }
            // Shows it only if it is not already on screen.
            if (!addressServerPopup.isShown()) {
                new XPopup.Builder(getContext()).asCustom(addressServerPopup).show();
            }
            // Re-registered on every tap, replacing the earlier listener. A popup choice
            // overwrites cityName, areaName and area_id from the wheels, and puts the area name in
            // tvArea.
            addressServerPopup.setMyOnClickListener(new AddressServerPopup.MyOnClickListener() {
                @Override
                public void selected(String province_name, String city_name, String area_name, String city_id, String area_id) {
                    QuyuXuanzeActivity.this.cityName = city_name;
                    QuyuXuanzeActivity.this.tvArea.setText(area_name);
                    QuyuXuanzeActivity.this.areaName = area_name;
                    QuyuXuanzeActivity.this.area_id = area_id;
                }
            });
        } else if (id == R.id.tv_ok) {
            // This local shadows the field and reads the box directly, so typed text counts even
            // when no suggestion was picked.
            String village = etAddress.getText().toString();
            // The area is checked before the address. areaName is null when the chosen city had no
            // areas, so that case shows the area warning.
            if (StringUtil.isEmpty(areaName)) {
                ToolsUtils.showWarning("请选择区域");
            } else if (StringUtil.isEmpty(village)) {
                ToolsUtils.showWarning("请输入详细地址");
            } else {
                // Request body: the member, the chosen area's id and name, and the detailed
                // address, passed through JiamiUtil.jiami.
                Map<String, Object> map = new HashMap<>();
                map.put("memberId", memberId);
                map.put("area_id", area_id);
                map.put("area", areaName);
                map.put("village", village);
                // Only a successful update goes on to autoLogin; onCompleted does nothing beyond
                // the base behaviour.
                HttpUtils.infoChange(new SubscriberRes<Object>() {
                    @Override
                    public void onSuccess(Object t) {
                        QuyuXuanzeActivity.this.autoLogin();
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }
                }, JiamiUtil.jiami(map));
            }
        }
    }

    /**
     * Fetches the member's current data with user_index. On success it stores the LoginBean in
     * BaseApp's util, opens MainActivity and finishes this screen.
     */
    public void autoLogin() {
        Map<String, Object> map = new HashMap<>();
        map.put("memberId", memberId);
        HttpUtils.user_index(new SubscriberRes<LoginBean>() {
            @Override
            public void onSuccess(LoginBean t) {
                // Stored before MainActivity is started.
                BaseApp.getmUtil().setUserInfo(t);
                QuyuXuanzeActivity.this.startActivity(MainActivity.class);
                QuyuXuanzeActivity.this.finishActivity();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, JiamiUtil.jiami(map));
    }
}
