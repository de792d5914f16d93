/*
 * Confirms a single-item purchase before payment. It loads an order preview for a spec id and
 * quantity, shows the delivery address, the item rows and the total, and then submits the order.
 * The presenter delivers the preview to model, which keeps it along with the address it carries.
 * Tapping either address panel opens AddressActivity in selection mode under request code 1001,
 * and onActivityResult swaps in the picked address. Submitting needs an address with an id and
 * sends addOrderBuy. It then moves to PayActivity with the new order id and the preview's total,
 * and closes.
 */
package com.ixvafen.jiuxiaobao.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvafen.jiuxiaobao.R;
import com.ixvafen.jiuxiaobao.adapter.ConfirmOrderGoodAdapter;
import com.ixvafen.jiuxiaobao.base.BaseApp;
import com.ixvafen.jiuxiaobao.base.ToolBarActivity;
import com.ixvafen.jiuxiaobao.bean.AddressBean;
import com.ixvafen.jiuxiaobao.bean.ConfirmGoodOrderBean;
import com.ixvafen.jiuxiaobao.bean.OrderidBean;
import com.ixvafen.jiuxiaobao.network.HttpUtils;
import com.ixvafen.jiuxiaobao.network.SubscriberRes;
import com.ixvafen.jiuxiaobao.presenter.ConfirmGoodOrderPresenter;
import com.ixvafen.jiuxiaobao.utils.JiamiUtil;
import com.ixvafen.jiuxiaobao.utils.StringUtil;
import com.ixvafen.jiuxiaobao.utils.ToolsUtils;
import com.ixvafen.jiuxiaobao.view.EntityView;

import java.util.HashMap;
import java.util.Map;

public class ConfirmGoodOrderActivity extends ToolBarActivity<ConfirmGoodOrderPresenter> implements EntityView<ConfirmGoodOrderBean> {
    @BindView(R.id.ll_no_address)
    LinearLayout llNoAddress;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.tv_address0)
    TextView tvAddress0;
    @BindView(R.id.ll_have_address)
    LinearLayout llHaveAddress;
    @BindView(R.id.ll_address)
    public LinearLayout llAddress;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.et_liuyan)
    TextView etLiuyan;
    @BindView(R.id.tv_address1)
    public TextView tvAddress1;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_tijiaodingdan)
    TextView tvTijiaodingdan;
    String cartIds;
    /**
     * Spec id and quantity arrive as string extras. Only when specsId is non-empty is a preview
     * loaded or an order submitted.
     */
    String specsId;
    String num;
    ConfirmOrderGoodAdapter confirmOrderGoodAdapter;
    Integer payMethod = 0;
    /**
     * Address the order goes to: first the one in the preview, later any address picked from the
     * list. If it is null or has no addressId, submission is blocked.
     */
    AddressBean addressBean;
    /**
     * Last preview received. Its total is what PayActivity is given as money.
     */
    ConfirmGoodOrderBean data;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        specsId = getIntent().getStringExtra("specsId");
        num = getIntent().getStringExtra("num");
        // Without a specsId nothing loads, so the panels, the item list and the total keep what
        // the layout gives them.
        if (!StringUtil.isEmpty(specsId)) {
            presenter.getData(specsId, num);
        }
        confirmOrderGoodAdapter = new ConfirmOrderGoodAdapter();
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        recycleView.setAdapter(confirmOrderGoodAdapter);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_querendingdan_shangcheng;
    }

    @Override
    protected String provideTitle() {
        return "确认订单";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public ConfirmGoodOrderPresenter createPresenter() {
        return new ConfirmGoodOrderPresenter();
    }

    @Override
    public void model(ConfirmGoodOrderBean data) {
        this.data = data;
        addressBean = data.address;
        // A missing address and an address with an empty addressId both show the no-address panel.
        if (addressBean == null || StringUtil.isEmpty(addressBean.addressId)) {
            llHaveAddress.setVisibility(View.GONE);
            llNoAddress.setVisibility(View.VISIBLE);
        } else {
            llHaveAddress.setVisibility(View.VISIBLE);
            llNoAddress.setVisibility(View.GONE);
        }
        // The texts are filled whenever an address object exists, even when it has no id and its
        // panel is hidden.
        if (addressBean != null) {
            tvAddress0.setText("收货地址：" + addressBean.area + addressBean.address);
            tvNickname.setText(addressBean.trueName);
            tvTel.setText(addressBean.tel);
        }
        // The total is shown as it arrives with ￥ in front, so a total of 25.00 displays as
        // ￥25.00.
        tvMoney.setText("￥" + data.total);
        confirmOrderGoodAdapter.setNewInstance(data.list);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ll_no_address, R.id.ll_have_address, R.id.tv_tijiaodingdan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_no_address:
            case R.id.ll_have_address:
                // Both panels open the list in selection mode. The choice comes back through
                // onActivityResult under request code 1001.
                startActivityForResult(new Intent(getContext(), AddressActivity.class).putExtra("isXuan", true), 1001);
                break;
            case R.id.tv_tijiaodingdan:
                if (addressBean == null || StringUtil.isEmpty(addressBean.addressId))
                    ToolsUtils.showWarning("请选择收货地址");
                else {
                    String liuyan = etLiuyan.getText().toString();
                    // Only the single-spec path places an order. With no specsId, a tap that
                    // passes the address check does nothing.
                    if (!StringUtil.isEmpty(specsId)) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("memberId", BaseApp.getmUtil().getUserinfo().memberId);
                        map.put("addressId", addressBean.addressId);
                        map.put("specsId", specsId);
                        map.put("num", num);
                        map.put("leave_word", liuyan);
                        HttpUtils.addOrderBuy(new SubscriberRes<OrderidBean>() {
                            @Override
                            public void onSuccess(OrderidBean o) {
                                // money is the preview's total, not a value computed again here.
                                // Finishing this screen means going back from payment does not
                                // return to it.
                                startActivity(new Intent(getContext(), PayActivity.class).putExtra("orderId", o.orderId).putExtra("money", data.total));
                                finishActivity();
                            }

                            @Override
                            public void onCompleted() {
                                super.onCompleted();
                            }
                        }, JiamiUtil.jiami(map));
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not examined. If the user backs out of AddressActivity without picking, no
        // Intent comes back and getSerializableExtra throws a NullPointerException. That exception
        // is caught below, so the earlier addressBean and panels stay as they were.
        if (requestCode == 1001) {
            try {
                // data here is the result Intent, which shadows the preview field. AddressActivity
                // puts the chosen bean in it under addressBean.
                addressBean = (AddressBean) data.getSerializableExtra("addressBean");
                tvAddress0.setText("收货地址：" + addressBean.area + addressBean.address);
                tvNickname.setText(addressBean.trueName);
                tvTel.setText(addressBean.tel);
                llHaveAddress.setVisibility(View.VISIBLE);
                llNoAddress.setVisibility(View.GONE);
            } catch (Exception e) {

            }

        }
    }
}
