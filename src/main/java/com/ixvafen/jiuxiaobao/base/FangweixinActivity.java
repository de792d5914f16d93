/*
 * Each edit to the text field starts an AMap input-tips search, and the matching places are
 * listed. Tapping a tip ends the screen with RESULT_OK and that tip's data. The location saved in
 * preferences is read once in initAllMembersView, which the base activity calls after layout and
 * header setup. That saved location sets the search city and supplies the returned province and
 * city. Both search and returnTip fall back to defaults when no location is saved. The screen
 * creates no presenter, so all work is done in this class.
 */
package com.ixvafen.jiuxiaobao.base;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ixvafen.jiuxiaobao.R;
import com.ixvafen.jiuxiaobao.adapter.TipAddressAdapter;
import com.ixvafen.jiuxiaobao.bean.MyLocationBean;
import com.ixvafen.jiuxiaobao.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Location picker: typed text is searched with AMap input tips (within the stored location's city)
 * and a tapped tip is returned as isSearch, lat, lon, city, province, area and address. A failed
 * search shows no rows.
 */
public class FangweixinActivity extends ToolBarActivity {

    EditText etAddress;
    TipAddressAdapter tipAddressAdapter;
    MyLocationBean myLocation;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_fangweixin;
    }

    @Override
    protected String provideTitle() {
        return "所在位置";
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
        // Read once; a location saved while this screen is open is not seen.
        myLocation = BaseApp.getmUtil().getMyLocation();
        etAddress = findViewById(R.id.et_address);
        RecyclerView recycleView = findViewById(R.id.recycle_view);
        tipAddressAdapter = new TipAddressAdapter();
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.setAdapter(tipAddressAdapter);
        tipAddressAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // position indexes whatever tip list the latest search installed.
                returnTip(tipAddressAdapter.getData().get(position));
            }
        });
        etAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, deletions included, runs a search, so clearing the field also clears
                // the list.
                search(s.toString());
            }
        });
    }

    private void search(String keyword) {
        if (StringUtil.isEmpty(keyword)) {
            // An empty keyword clears the rows without sending any request.
            tipAddressAdapter.setNewInstance(new ArrayList<Tip>());
            return;
        }
        // With no saved location or no saved city, the search spans the whole country ("全国"). For
        // example, a saved city of 杭州 limits the tips to that city.
        String city = myLocation == null || StringUtil.isEmpty(myLocation.city) ? "全国" : myLocation.city;
        Inputtips inputtips = new Inputtips(this, new InputtipsQuery(keyword, city));
        inputtips.setInputtipsListener(new Inputtips.InputtipsListener() {
            @Override
            public void onGetInputtips(List<Tip> list, int code) {
                // A failed search leaves the list empty.
                tipAddressAdapter.setNewInstance(code == AMapException.CODE_AMAP_SUCCESS && list != null ? list : new ArrayList<Tip>());
            }
        });
        // Asynchronous: the listener above fills the list later, when the reply arrives.
        inputtips.requestInputtipsAsyn();
    }

    /**
     * A tip carries its district and name only, so province and city come from the stored location.
     */
    private void returnTip(Tip tip) {
        LatLonPoint point = tip.getPoint();
        Intent intent = new Intent();
        intent.putExtra("isSearch", true);
        // A tip without a point returns 0 for both latitude and longitude.
        intent.putExtra("lat", point == null ? 0 : point.getLatitude());
        intent.putExtra("lon", point == null ? 0 : point.getLongitude());
        // With no saved location, province and city come back as empty strings, while area and
        // address still come from the tip.
        intent.putExtra("province", myLocation == null ? "" : myLocation.province);
        intent.putExtra("city", myLocation == null ? "" : myLocation.city);
        intent.putExtra("area", tip.getDistrict());
        intent.putExtra("address", tip.getName());
        // The result is set before finish so the calling screen receives it in onActivityResult.
        setResult(RESULT_OK, intent);
        finish();
    }
}
