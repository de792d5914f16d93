/*
 * Shows the result screen after a payment by reading an order type and order ID from the launching
 * Intent and fetching that order's details from one of three HttpUtils endpoints. It fills in the
 * order number, amount, pay time and pay method from the reply. The type string "1", "2" or "3"
 * picks both the request sent on open and the detail activity the view-order button opens. Any
 * other type fetches nothing, and the button then only calls finishActivity. PayWeixiuActivity
 * opens this screen with type "3".
 */
package com.ixvafen.jiuxiaobao.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvafen.jiuxiaobao.R;
import com.ixvafen.jiuxiaobao.base.BasePresenter;
import com.ixvafen.jiuxiaobao.base.ToolBarActivity;
import com.ixvafen.jiuxiaobao.bean.OrderMallInfoBean;
import com.ixvafen.jiuxiaobao.bean.OrderWeixiuInfoBean;
import com.ixvafen.jiuxiaobao.bean.OrderYihuoInfoBean;
import com.ixvafen.jiuxiaobao.network.HttpUtils;
import com.ixvafen.jiuxiaobao.network.SubscriberRes;
import com.ixvafen.jiuxiaobao.utils.JiamiUtil;

import java.util.HashMap;
import java.util.Map;

public class PaySuccessActivity extends ToolBarActivity {


    /**
     * Both come from Intent extras; a null or unknown type matches no branch, so no request is
     * made.
     */
    String type, orderId;
    @BindView(R.id.tv_order_no)
    public TextView tvOrderNo;
    @BindView(R.id.tv_money)
    public TextView tvMoney;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.tv_pay_mothod)
    public TextView tvPayMothod;
    @BindView(R.id.tv_view_order)
    public TextView tvViewOrder;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_pay_succcess;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        type = getIntent().getStringExtra("type");
        orderId = getIntent().getStringExtra("orderId");
        // Putting the constant first keeps a null type from throwing. Each branch sends the same
        // one-key request to a different endpoint.
        if ("1".equals(type))
            getOrderMallInfoData(orderId);
        else if ("2".equals(type))
            getOrderYihuoInfoData(orderId);
        else if ("3".equals(type))
            getOrderWeixiuInfoData(orderId);
    }

    /**
     * Puts only orderId into a map, passes it through JiamiUtil.jiami, and sends it with
     * HttpUtils.orderInfo; onSuccess copies the bean's four fields into the text views.
     */
    public void getOrderMallInfoData(String orderId) {
        Map<String, Object> data = new HashMap<>();
        data.put("orderId", orderId);
        HttpUtils.orderInfo(new SubscriberRes<OrderMallInfoBean>() {
            @Override
            public void onSuccess(OrderMallInfoBean o) {
                tvOrderNo.setText(o.order_number);
                // The amount gets a yuan-sign prefix, so an orders_total of "12.50" shows as
                // ￥12.50.
                tvMoney.setText("￥" + o.orders_total);
                tvTime.setText(o.pay_time);
                tvPayMothod.setText(o.pay_method);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, JiamiUtil.jiami(data));
    }

    /**
     * Same flow as getOrderMallInfoData, but it calls sell_orderInfo and reads an
     * OrderYihuoInfoBean.
     */
    public void getOrderYihuoInfoData(String orderId) {
        Map<String, Object> data = new HashMap<>();
        data.put("orderId", orderId);
        HttpUtils.sell_orderInfo(new SubscriberRes<OrderYihuoInfoBean>() {
            @Override
            public void onSuccess(OrderYihuoInfoBean o) {
                tvOrderNo.setText(o.order_number);
                tvMoney.setText("￥" + o.orders_total);
                tvTime.setText(o.pay_time);
                tvPayMothod.setText(o.pay_method);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, JiamiUtil.jiami(data));
    }

    /**
     * Same flow again, this time through Maintain_orderInfo with an OrderWeixiuInfoBean; this is
     * the branch reached from PayWeixiuActivity.
     */
    public void getOrderWeixiuInfoData(String orderId) {
        Map<String, Object> data = new HashMap<>();
        data.put("orderId", orderId);
        HttpUtils.Maintain_orderInfo(new SubscriberRes<OrderWeixiuInfoBean>() {
            @Override
            public void onSuccess(OrderWeixiuInfoBean o) {
                tvOrderNo.setText(o.order_number);
                tvMoney.setText("￥" + o.orders_total);
                tvTime.setText(o.pay_time);
                tvPayMothod.setText(o.pay_method);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, JiamiUtil.jiami(data));
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is used; every request goes straight through HttpUtils.
        return null;
    }

    @Override
    protected String provideTitle() {
        return "支付成功";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @OnClick(R.id.tv_view_order)
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.tv_view_order:
                // Opens the detail screen that matches type, passing the same orderId.
                // finishActivity then runs for every type, including one that matched no branch.
                if ("1".equals(type))
                    startActivity(new Intent(getContext(), OrderMallInfoActivity.class).putExtra("orderId", orderId));
                else if ("2".equals(type))
                    // The payer is the buyer, so the detail shows the buyer's actions (type "1").
                    startActivity(new Intent(getContext(), OrderYihuoInfoActivity.class).putExtra("orderId", orderId).putExtra("type", "1"));
                else if ("3".equals(type))
                    startActivity(new Intent(getContext(), OrderWeixiuInfoActivity.class).putExtra("orderId", orderId));
                finishActivity();
                break;
            default:
                break;
        }
    }


}
