/*
 * Books a home pickup for recycling: the user picks a category, an address, a time and an
 * estimated weight, then submits an order. initAllMembersView shows a loading state and asks
 * StylePresenter for categories, whose result arrives in model() and preselects the first one; the
 * address and time may also arrive in the starting intent. The chosen values live in the fields
 * styleId, addressId, apply_time, timeId and estimated_weight, each filled by a different path
 * (category tap, address result, popups), and are read together only when the submit button is
 * pressed.
 */
package com.ixvafen.jiuxiaobao.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.XPopup;
import com.ixvafen.jiuxiaobao.R;
import com.ixvafen.jiuxiaobao.adapter.HuishouFenleiAdapter;
import com.ixvafen.jiuxiaobao.base.BaseApp;
import com.ixvafen.jiuxiaobao.base.ToolBarActivity;
import com.ixvafen.jiuxiaobao.bean.AddressBean;
import com.ixvafen.jiuxiaobao.bean.StyleBean;
import com.ixvafen.jiuxiaobao.network.HttpUtils;
import com.ixvafen.jiuxiaobao.network.SubscriberRes;
import com.ixvafen.jiuxiaobao.popup.BirthdayPopup;
import com.ixvafen.jiuxiaobao.popup.TimeHuishouPopup;
import com.ixvafen.jiuxiaobao.popup.WeightPopup;
import com.ixvafen.jiuxiaobao.presenter.StylePresenter;
import com.ixvafen.jiuxiaobao.utils.ClickUtil;
import com.ixvafen.jiuxiaobao.utils.JiamiUtil;
import com.ixvafen.jiuxiaobao.utils.StringUtil;
import com.ixvafen.jiuxiaobao.utils.ToolsUtils;
import com.ixvafen.jiuxiaobao.view.EntityView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class YuyueActivity extends ToolBarActivity<StylePresenter> implements EntityView<ArrayList<StyleBean>> {
    @BindView(R.id.tv_fenlei)
    public TextView tvFenlei;
    @BindView(R.id.tv_price)
    public TextView tvPrice;
    @BindView(R.id.recycle_view)
    public RecyclerView recycleView;
    @BindView(R.id.tv_moren)
    public TextView tvMoren;
    @BindView(R.id.tv_address)
    public TextView tvAddress;
    @BindView(R.id.tv_address_menpaihao)
    public TextView tvAddressMenpaihao;
    @BindView(R.id.tv_name_tel)
    public TextView tvNameTel;
    @BindView(R.id.et_name)
    public EditText etName;
    @BindView(R.id.et_tel)
    public EditText etTel;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.tv_feipinzhongliang)
    public TextView tvFeipinzhongliang;
    @BindView(R.id.tv_yuyue)
    public TextView tvYuyue;
    @BindView(R.id.ll_no_address)
    public LinearLayout llNoAddress;
    @BindView(R.id.ll_have_address)
    public LinearLayout llHaveAddress;
    @BindView(R.id.ll_address)
    public LinearLayout llAddress;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_yuyue;
    }

    /**
     * Address passed in by the caller or returned from AddressActivity; its fields fill the
     * address block.
     */
    AddressBean addressBean;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        showLoading();
        // Requests the category list with argument "1"; the result is handled in model(), which
        // fills huishouFenleiAdapter, assigned further down in this method.
        presenter.getData("1");
        addressBean = (AddressBean) getIntent().getSerializableExtra("addressBean");
        // Time text and its id may be preset by the caller; without them the user must pick
        // through the time popup before submitting.
        apply_time=getIntent().getStringExtra("time");
        timeId=getIntent().getStringExtra("timeId");
        huishouFenleiAdapter = new HuishouFenleiAdapter();
        recycleView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recycleView.setAdapter(huishouFenleiAdapter);
        // Single-select: every item is unchecked, then the tapped one is checked and its styleId
        // kept for the order, and the labels show its name and price per kg, e.g. price2 "0.8"
        // shows "￥0.8/kg". notifyDataSetChanged redraws every row because the other rows changed
        // too.
        huishouFenleiAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                for (StyleBean s : huishouFenleiAdapter.getData()) {
                    s.isChecked = false;
                }
                styleId = huishouFenleiAdapter.getData().get(position).styleId;
                huishouFenleiAdapter.getData().get(position).isChecked = true;
                tvFenlei.setText("分类：" + huishouFenleiAdapter.getData().get(position).style_name);
                tvPrice.setText("￥" + huishouFenleiAdapter.getData().get(position).price2 + "/kg");
                huishouFenleiAdapter.notifyDataSetChanged();
            }
        });
        // addressId is set only when a bean with a non-empty addressId arrived; otherwise it stays
        // null, the no-address block is shown and submit stops at the address check.
        if (addressBean != null) {
            if (!StringUtil.isEmpty(addressBean.addressId)) {
                addressId = addressBean.addressId;
                llHaveAddress.setVisibility(View.VISIBLE);
                llNoAddress.setVisibility(View.GONE);
                tvAddress.setText(addressBean.area);
                tvAddressMenpaihao.setText(addressBean.address);
                tvNameTel.setText(addressBean.trueName + " " + addressBean.tel);
            } else {
                llHaveAddress.setVisibility(View.GONE);
                llNoAddress.setVisibility(View.VISIBLE);
            }
        } else {
            llHaveAddress.setVisibility(View.GONE);
            llNoAddress.setVisibility(View.VISIBLE);
        }
        if (!StringUtil.isEmpty(apply_time)) {
            tvTime.setText(apply_time);
        }
    }

    @Override
    protected String provideTitle() {
        return "预约上门";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public StylePresenter createPresenter() {
        return new StylePresenter();
    }

    HuishouFenleiAdapter huishouFenleiAdapter;

    /**
     * The first entry becomes the default selection, the same state a tap on it would set, before
     * the list is handed to the adapter.
     */
    @Override
    public void model(ArrayList<StyleBean> styleBeans) {
        dismissLoading();
        styleId = styleBeans.get(0).styleId;
        styleBeans.get(0).isChecked = true;
        tvFenlei.setText("分类：" + styleBeans.get(0).style_name);
        tvPrice.setText("￥" + styleBeans.get(0).price2 + "/kg");
        huishouFenleiAdapter.setNewInstance(styleBeans);
    }

    @OnClick({R.id.ll_address, R.id.tv_feipinzhongliang, R.id.tv_time, R.id.tv_yuyue})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.ll_address:
                // Opens the address list in picking mode ("isXuan" true); the choice comes back in
                // onActivityResult under request code 1001.
                if (ClickUtil.canClick()) {
                    startActivityForResult(new Intent(getContext(), AddressActivity.class)
                            .putExtra("isXuan", true), 1001);
                }
                break;
            case R.id.tv_feipinzhongliang:
                // The popup is created once and reused; it is shown only if not already visible,
                // and its listener is replaced on every click so the latest one writes
                // estimated_weight and the label.
                if (weightPopup == null) {
                    weightPopup = new WeightPopup(getContext());
                }
                if (!weightPopup.isShow()) {
                    new XPopup.Builder(getContext())
                            .asCustom(weightPopup)
                            .show();
                }
                weightPopup.setMyOnClickListener(new WeightPopup.MyOnClickListener() {
                    @Override
                    public void selected(String s) {
                        estimated_weight = s;
                        tvFeipinzhongliang.setText(s);
                    }
                });
                break;
            case R.id.tv_time:
                // Same reuse pattern as the weight popup; a selection stores both the time text,
                // sent as apply_time, and its id, sent as "id".
                if (timeHuishouPopup == null) {
                    timeHuishouPopup = new TimeHuishouPopup(getContext());
                }
                if (!timeHuishouPopup.isShow()) {
                    new XPopup.Builder(getContext())
                            .asCustom(timeHuishouPopup)
                            .show();
                }
                timeHuishouPopup.setMyOnClickListener(new TimeHuishouPopup.MyOnClickListener() {
                    @Override
                    public void selected(String time,String id) {
                        apply_time = time;
                        timeId=id;
                        tvTime.setText(time);
                    }
                });
                break;
            case R.id.tv_yuyue:
                // Checks run in the order category, address, time, weight; the first empty one
                // shows its warning and nothing is sent.
                if (StringUtil.isEmpty(styleId)) {
                    ToolsUtils.showWarning("请选择回收分类");
                    return;
                }
                if (StringUtil.isEmpty(addressId)) {
                    ToolsUtils.showWarning("请选择上门地址");
                    return;
                }
                if (StringUtil.isEmpty(apply_time)) {
                    ToolsUtils.showWarning("请选择上门时间");
                    return;
                }
                if (StringUtil.isEmpty(estimated_weight)) {
                    ToolsUtils.showWarning("请预估废品重量");
                    return;
                }
                // memberId comes from the logged-in user info; the whole map is passed through
                // JiamiUtil.jiami before HttpUtils.recovery_addOrder is called.
                Map<String, Object> huishouOrderParams = new HashMap<String, Object>();
                huishouOrderParams.put("memberId", BaseApp.getmUtil().getUserinfo().memberId);
                huishouOrderParams.put("styleId", styleId);
                huishouOrderParams.put("addressId", addressId);
                huishouOrderParams.put("apply_time", apply_time);
                huishouOrderParams.put("estimated_weight", estimated_weight);
                huishouOrderParams.put("id",timeId);
                HttpUtils.recovery_addOrder(new SubscriberRes(){
                    @Override
                    public void onSuccess(Object o) {
                        // On success opens the pickup success screen with type "1" and closes this
                        // booking screen.
                        startActivity(new Intent(getContext(), YUyueSuccessHuishouActivity.class)
                                .putExtra("type", "1"));
                        finishActivity();
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }
                }, JiamiUtil.jiami(huishouOrderParams));
                break;
        }
    }

    /**
     * Selection state shared by the popups, the address result, category taps and the submit
     * handler; each stays null until some path sets it.
     */
    BirthdayPopup birthdayPopup;
    TimeHuishouPopup timeHuishouPopup;
    WeightPopup weightPopup;
    String apply_time;
    String timeId;
    String addressId;
    String estimated_weight;
    String styleId;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1001 is handled whatever the resultCode is.
        switch (requestCode) {
            case 1001:
                // Any exception is swallowed: if data is null nothing changes; if it lacks the
                // extra, addressBean becomes null before the throw while addressId and the views
                // keep their earlier values.
                try {
                    addressBean = (AddressBean) data.getSerializableExtra("addressBean");
                    addressId = addressBean.addressId;
                    llHaveAddress.setVisibility(View.VISIBLE);
                    llNoAddress.setVisibility(View.GONE);
                    tvAddress.setText(addressBean.area);
                    tvAddressMenpaihao.setText(addressBean.address);
                    tvNameTel.setText(addressBean.trueName + " " + addressBean.tel);
                } catch (Exception e) {
                }
                break;
        }
    }
}
