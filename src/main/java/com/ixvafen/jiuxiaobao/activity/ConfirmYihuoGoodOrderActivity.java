/*
 * Shows an order-confirmation screen for a single product, loads its order data, and submits the
 * order. initAllMembersView reads productId and send_method from the intent, asks the presenter
 * for the data, and sets the delivery labels. The presenter's result arrives in model, which
 * stores the order and address that the click handler later reads. Either address row opens
 * AddressActivity, and the chosen address comes back through onActivityResult. Submit posts the
 * parameter map through HttpUtils.sell_addOrderBuy. On success it opens PayYihuoActivity with the
 * returned order id and the loaded total, then closes this screen.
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
import com.ixvafen.jiuxiaobao.adapter.ConfirmYihuoOrderGoodAdapter;
import com.ixvafen.jiuxiaobao.base.BaseApp;
import com.ixvafen.jiuxiaobao.base.ToolBarActivity;
import com.ixvafen.jiuxiaobao.bean.AddressBean;
import com.ixvafen.jiuxiaobao.bean.ConfirmYihuoGoodOrderBean;
import com.ixvafen.jiuxiaobao.bean.GoodYihuoBean;
import com.ixvafen.jiuxiaobao.bean.OrderidBean;
import com.ixvafen.jiuxiaobao.network.HttpUtils;
import com.ixvafen.jiuxiaobao.network.SubscriberRes;
import com.ixvafen.jiuxiaobao.presenter.ConfirmYihuoGoodOrderPresenter;
import com.ixvafen.jiuxiaobao.utils.JiamiUtil;
import com.ixvafen.jiuxiaobao.utils.StringUtil;
import com.ixvafen.jiuxiaobao.utils.ToolsUtils;
import com.ixvafen.jiuxiaobao.view.EntityView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConfirmYihuoGoodOrderActivity extends ToolBarActivity<ConfirmYihuoGoodOrderPresenter> implements EntityView<ConfirmYihuoGoodOrderBean> {

    @BindView(R.id.tv_address1)
    public TextView tvAddress1;
    @BindView(R.id.ll_address)
    public LinearLayout llAddress;

    @BindView(R.id.tv_peisong)
    public TextView tvPeisong;

    @BindView(R.id.tv_peisong_fangshi)
    public TextView tvPeisongFangshi;

    @BindView(R.id.ll_yunfei)
    public LinearLayout llYunfei;

    @BindView(R.id.tv_address0)
    TextView tvAddress0;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.ll_have_address)
    LinearLayout llHaveAddress;
    @BindView(R.id.ll_no_address)
    LinearLayout llNoAddress;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.et_liuyan)
    TextView etLiuyan;
    @BindView(R.id.tv_tijiaodingdan)
    TextView tvTijiaodingdan;

    /**
     * Taken from the intent. When it is empty, no data request is made.
     */
    String productId;
    ConfirmYihuoOrderGoodAdapter confirmOrderGoodAdapter;
    /**
     * Null until model runs. The submit click does nothing while it is null.
     */
    ConfirmYihuoGoodOrderBean data;
    /**
     * Starts as the loaded order's address and is replaced by a pick from AddressActivity. For
     * send_method "1" to "3", submit requires a non-empty addressId.
     */
    AddressBean addressBean;
    /**
     * Delivery code from the intent, compared as a string. "1" to "3" show the address section and
     * require an address on submit; "4" hides it.
     */
    String send_method;

    @Override
    protected String provideTitle() {
        return "确认订单";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_querendingdan_yihuo;
    }

    @Override
    public ConfirmYihuoGoodOrderPresenter createPresenter() {
        return new ConfirmYihuoGoodOrderPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        productId = getIntent().getStringExtra("productId");
        send_method = getIntent().getStringExtra("send_method");
        if (!StringUtil.isEmpty(productId)) {
            presenter.getData(productId);
        }



        // The adapter is attached empty here and is filled later by model.
        confirmOrderGoodAdapter = new ConfirmYihuoOrderGoodAdapter();
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        recycleView.setAdapter(confirmOrderGoodAdapter);


        // Values "1", "2" and "3" show the address section. Any other value, "4" included, hides
        // it.
        if (send_method.equals("1") || send_method.equals("2") || send_method.equals("3")) {
            llAddress.setVisibility(View.VISIBLE);
        } else {
            llAddress.setVisibility(View.GONE);
        }

        // Example: "2" shows the needs-freight label and the freight row, while "1", "3" and "4"
        // hide the row. Any other value leaves the label and the row as the layout defines them.
        if (send_method.equals("1")) {
            tvPeisongFangshi.setText("包邮");
            llYunfei.setVisibility(View.GONE);
        } else if (send_method.equals("2")) {
            tvPeisongFangshi.setText("需付运费");
            llYunfei.setVisibility(View.VISIBLE);
        } else if (send_method.equals("3")) {
            tvPeisongFangshi.setText("送货上门");
            llYunfei.setVisibility(View.GONE);
        } else if (send_method.equals("4")) {
            tvPeisongFangshi.setText("自提");
            llYunfei.setVisibility(View.GONE);
        }

    }

    @Override
    public void model(ConfirmYihuoGoodOrderBean data) {

        this.data = data;
        this.addressBean = data.address;
        // A missing address, or one with an empty addressId, counts as no address, so the prompt
        // row is shown instead.
        if (addressBean == null || StringUtil.isEmpty(addressBean.addressId)) {
            llHaveAddress.setVisibility(View.GONE);
            llNoAddress.setVisibility(View.VISIBLE);
        } else {
            llHaveAddress.setVisibility(View.VISIBLE);
            llNoAddress.setVisibility(View.GONE);
            // Area and street are joined with no separator between them.
            tvAddress0.setText("收货地址：" + addressBean.area + addressBean.address);
            tvNickname.setText(addressBean.trueName);
            tvTel.setText(addressBean.tel);
        }


        tvMoney.setText("￥" + data.total);
        // The adapter takes a list, so the single product is wrapped in a one-element list.
        List<GoodYihuoBean> list = new ArrayList<>();
        list.add(data.product);
        confirmOrderGoodAdapter.setNewInstance(list);

        // Freight "12" shows ￥12. An empty value or exactly "0" shows the free-shipping label
        // instead.
        if (!StringUtil.isEmpty(data.freight) && !"0".equals(data.freight)) {
            tvPeisong.setText("￥" + data.freight);
        } else {
            tvPeisong.setText("包邮");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @OnClick({R.id.ll_have_address, R.id.ll_no_address, R.id.tv_tijiaodingdan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both rows open the same picker. Request code 1001 must match the check in
            // onActivityResult.
            case R.id.ll_have_address:
            case R.id.ll_no_address:
                startActivityForResult(new Intent(getContext(), AddressActivity.class).putExtra("isXuan", true), 1001);
                break;
            case R.id.tv_tijiaodingdan:
                // The payment screen needs the loaded order's total.
                if (data == null) return;
                // The message is sent as typed; an empty message is allowed.
                String liuyan = etLiuyan.getText().toString();

                Map<String, Object> map = new HashMap<>();
                map.put("memberId", BaseApp.getmUtil().getUserinfo().memberId);


                // The address is required and sent only for methods "1" to "3". For "4" the map
                // carries no addressId key.
                if (send_method.equals("1") || send_method.equals("2") || send_method.equals("3")) {
                    if (addressBean == null || StringUtil.isEmpty(addressBean.addressId)) {
                        ToolsUtils.showWarning("请选择收货地址");
                        return;
                    }
                    map.put("addressId", addressBean.addressId);
                }
                map.put("productId", productId);
                map.put("leave_word", liuyan);
                // The map goes through JiamiUtil.jiami before it is passed to the request.
                HttpUtils.sell_addOrderBuy(new SubscriberRes<OrderidBean>() {
                    @Override
                    public void onSuccess(OrderidBean model) {
                        // The amount passed on is the total from the loaded order, not recomputed
                        // here. This screen is closed only after the payment screen has been
                        // started.
                        startActivity(new Intent(getContext(), PayYihuoActivity.class)
                                .putExtra("orderId", model.orderId)
                                .putExtra("money", data.total)
                        );
                        finishActivity();
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }
                }, JiamiUtil.jiami(map));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code is checked, not resultCode. If the picker returns no intent, the
        // call below throws inside the try, and addressBean and the shown address stay unchanged.
        if (requestCode == 1001) {
            try {
                addressBean = (AddressBean) data.getSerializableExtra("addressBean");
                tvAddress0.setText("收货地址：" + addressBean.area + addressBean.address);
                tvNickname.setText(addressBean.trueName);
                tvTel.setText(addressBean.tel);

                // The rows are switched only after all three texts are filled, so the address row
                // never appears half-filled.
                llHaveAddress.setVisibility(View.VISIBLE);
                llNoAddress.setVisibility(View.GONE);

            } catch (Exception e) {
            }

        }
    }
}
