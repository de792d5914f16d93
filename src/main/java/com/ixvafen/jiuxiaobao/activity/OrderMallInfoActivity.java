/*
 * Shows the details of one mall order and lets the user act on it according to its status. The
 * order id arrives as the intent extra "orderId". initAllMembersView stores it, asks
 * OrderMallInfoPresenter for the data and sets up the goods list. The presenter answers through
 * model, which fills the views, picks which action buttons show, and keeps the bean in
 * orderInfoBean. onBindClick reads that bean, so the actions depend on model having run first.
 * Cancelling or confirming receipt goes through one shared ConfirmPopup and an HttpUtils call,
 * after which the order is reloaded; a PaySuccessBean posted on EventBus also reloads it.
 */
package com.ixvafen.jiuxiaobao.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lxj.xpopup.XPopup;
import com.ixvafen.jiuxiaobao.R;
import com.ixvafen.jiuxiaobao.adapter.ConfirmOrderGoodAdapter;
import com.ixvafen.jiuxiaobao.base.ToolBarActivity;
import com.ixvafen.jiuxiaobao.bean.GoodBean;
import com.ixvafen.jiuxiaobao.bean.OrderMallInfoBean;
import com.ixvafen.jiuxiaobao.bean.PaySuccessBean;
import com.ixvafen.jiuxiaobao.bean.SuccessBean;
import com.ixvafen.jiuxiaobao.network.HttpUtils;
import com.ixvafen.jiuxiaobao.network.SubscriberRes;
import com.ixvafen.jiuxiaobao.popup.ConfirmPopup;
import com.ixvafen.jiuxiaobao.presenter.OrderMallInfoPresenter;
import com.ixvafen.jiuxiaobao.utils.JiamiUtil;
import com.ixvafen.jiuxiaobao.utils.StringUtil;
import com.ixvafen.jiuxiaobao.view.EntityView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the EntityView that the presenter delivers OrderMallInfoBean results to, through model.
 */
public class OrderMallInfoActivity extends ToolBarActivity<OrderMallInfoPresenter> implements EntityView<OrderMallInfoBean> {
    /**
     * Views are looked up by OrderMallInfoActivity_ViewBinding; the six click targets among them
     * also route to onBindClick.
     */
    @BindView(R.id.tv_address0)
    public TextView tvAddress0;
    @BindView(R.id.tv_address1)
    public TextView tvAddress1;
    @BindView(R.id.tv_nickname)
    public TextView tvNickname;
    @BindView(R.id.tv_tel)
    public TextView tvTel;
    @BindView(R.id.ll_have_address)
    public LinearLayout llHaveAddress;
    @BindView(R.id.ll_no_address)
    public LinearLayout llNoAddress;
    @BindView(R.id.tv_shop_name)
    public TextView tvShopName;
    @BindView(R.id.tv_shop_address)
    public TextView tvShopAddress;
    @BindView(R.id.tv_shop_time)
    public TextView tvShopTime;
    @BindView(R.id.ll_mendian)
    public LinearLayout llMendian;
    @BindView(R.id.recycle_view)
    public RecyclerView recycleView;
    @BindView(R.id.tv_money)
    public TextView tvMoney;
    @BindView(R.id.tv_liuyan)
    public TextView tvLiuyan;
    @BindView(R.id.tv_status)
    public TextView tvStatus;
    @BindView(R.id.tv_kuaidi_name)
    public TextView tvKuaidiName;
    @BindView(R.id.ll_kuaidi_name)
    public LinearLayout llKuaidiName;
    @BindView(R.id.tv_kuaidi_num)
    public TextView tvKuaidiNum;
    @BindView(R.id.ll_kuaidi_num)
    public LinearLayout llKuaidiNum;
    @BindView(R.id.tv_pay_type)
    public TextView tvPayType;
    @BindView(R.id.tv_order_num)
    public TextView tvOrderNum;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.tv_cancel)
    public TextView tvCancel;
    @BindView(R.id.tv_paynow)
    public TextView tvPaynow;
    @BindView(R.id.tv_querenshouhuo)
    public TextView tvQuerenshouhuo;
    @BindView(R.id.tv_buy_more)
    public TextView tvBuyMore;
    @BindView(R.id.ll_paymethod)
    public LinearLayout llPaymethod;

    /**
     * Created on first use and shared by the cancel and confirm-receipt actions. Each click sets
     * its title, text and listener anew, so the action clicked last decides what confirm does.
     */
    ConfirmPopup confirmPopup;
    /**
     * Latest order passed to model; it is null until the first response, and every click action
     * reads it.
     */
    OrderMallInfoBean orderInfoBean;
    ConfirmOrderGoodAdapter confirmOrderGoodAdapter;

    /**
     * Order id from the intent, reused for every reload, including those after cancel, receipt and
     * payment.
     */
    String orderId;

    @Override
    protected String provideTitle() {
        return "订单详情";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_order_info_shangcheng;
    }

    public OrderMallInfoPresenter createPresenter() {
        return new OrderMallInfoPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // getStringExtra returns null when the extra is missing, and that value goes straight to
        // the presenter.
        orderId = getIntent().getStringExtra("orderId");
        presenter.getData(orderId);
        confirmOrderGoodAdapter = new ConfirmOrderGoodAdapter();
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        recycleView.setAdapter(confirmOrderGoodAdapter);
        // Only clicks on R.id.ll_content inside a row reach the child click listener below.
        confirmOrderGoodAdapter.addChildClickViewIds(R.id.ll_content);
        confirmOrderGoodAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                GoodBean good = confirmOrderGoodAdapter.getData().get(position);
            }
        });

        // EventBus refuses to register the same subscriber twice, so this check keeps a repeated
        // call from throwing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected String provideButton() {
        return null;
    }

    // Reload the order after a successful payment
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void shuaxinData(PaySuccessBean bean) {
        // Loads again with the stored orderId, so the status and buttons reflect whatever the
        // presenter returns next.
        presenter.getData(orderId);
    }

    @Override
    public void model(OrderMallInfoBean data) {
        // Stored before any view work, so the click handlers read the same data that is shown on
        // screen.
        orderInfoBean = data;
        // The address block is shown for every order, filled straight from data.address.
        llHaveAddress.setVisibility(View.VISIBLE);
        tvAddress0.setText(data.address.area);
        tvAddress1.setText(data.address.address);
        tvNickname.setText(data.address.trueName);
        tvTel.setText(data.address.tel);
        // setNewInstance replaces the adapter's list with this order's products rather than
        // appending to it.
        confirmOrderGoodAdapter.setNewInstance(data.product_list);


        tvKuaidiName.setText(data.company_name);
        tvKuaidiNum.setText(data.courier_number);
        tvPayType.setText(data.pay_method);
        tvOrderNum.setText(data.order_number);
        tvTime.setText(data.create_time);
        // The total is prefixed with a yuan sign; for example, orders_total "58.00" shows as
        // ￥58.00.
        tvMoney.setText("￥" + data.orders_total);
        tvLiuyan.setText(data.leave_word);

        // order_status is compared as a string. "1" (awaiting payment) offers cancel and pay. "2"
        // (awaiting shipment) offers cancel and shows the pay method. "3" (awaiting receipt)
        // offers confirm receipt. "4" (done) and "5" (cancelled) offer buy again. Any other value
        // changes no button and no status view.
        if ("1".equals(data.order_status)) {
            tvCancel.setVisibility(View.VISIBLE);
            tvPaynow.setVisibility(View.VISIBLE);
            tvQuerenshouhuo.setVisibility(View.GONE);
            tvBuyMore.setVisibility(View.GONE);
            llPaymethod.setVisibility(View.GONE);

            tvStatus.setTextColor(getResources().getColor(R.color.theme_red));
            tvStatus.setText("待付款");
        } else if ("2".equals(data.order_status)) {
            tvCancel.setVisibility(View.VISIBLE);
            tvPaynow.setVisibility(View.GONE);
            tvQuerenshouhuo.setVisibility(View.GONE);
            tvBuyMore.setVisibility(View.GONE);
            llPaymethod.setVisibility(View.VISIBLE);

            tvStatus.setTextColor(Color.parseColor("#F4830C"));
            tvStatus.setText("待发货");
        } else if ("3".equals(data.order_status)) {
            tvCancel.setVisibility(View.GONE);
            tvPaynow.setVisibility(View.GONE);
            tvQuerenshouhuo.setVisibility(View.VISIBLE);
            tvBuyMore.setVisibility(View.GONE);
            llPaymethod.setVisibility(View.VISIBLE);

            tvStatus.setTextColor(Color.parseColor("#4886FF"));
            tvStatus.setText("待收货");
        } else if ("4".equals(data.order_status)) {
            tvCancel.setVisibility(View.GONE);
            tvPaynow.setVisibility(View.GONE);
            tvQuerenshouhuo.setVisibility(View.GONE);
            llPaymethod.setVisibility(View.VISIBLE);
            tvBuyMore.setVisibility(View.VISIBLE);

            tvStatus.setTextColor(Color.parseColor("#666666"));
            tvStatus.setText("已完成");
        } else if ("5".equals(data.order_status)) {
            tvCancel.setVisibility(View.GONE);
            tvPaynow.setVisibility(View.GONE);
            llPaymethod.setVisibility(View.GONE);
            tvQuerenshouhuo.setVisibility(View.GONE);
            tvBuyMore.setVisibility(View.VISIBLE);

            tvStatus.setTextColor(Color.parseColor("#666666"));
            tvStatus.setText("已取消");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and click handlers through OrderMallInfoActivity_ViewBinding,
        // which searches the window's decor view, so it runs after the base onCreate.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_buy_more, R.id.tv_cancel, R.id.tv_kuaidi_name, R.id.tv_paynow, R.id.tv_querenshouhuo, R.id.tv_kuaidi_num})
    public void onBindClick(View v) {
        // Dispatches by view id; the ids listed in @OnClick are the ones the binding class wires
        // to this method.
        switch (v.getId()) {
            case R.id.tv_buy_more:
                // Opens GoodInfoActivity for the first product in the order, whatever the product
                // count.
                startActivity(new Intent(getContext(), GoodInfoActivity.class).putExtra("productId", orderInfoBean.product_list.get(0).productId));
                break;
            case R.id.tv_cancel: {
                // Created lazily and reused, so one popup serves both this action and confirm
                // receipt.
                if (confirmPopup == null) {
                    confirmPopup = new ConfirmPopup(getContext());
                }
                confirmPopup.setTitleContent("提示", "确定取消订单吗？");
                // Skips showing the popup again when it is already up; the title, text and
                // listener are still replaced.
                if (!confirmPopup.isShow()) {
                    new XPopup.Builder(getContext()).asCustom(confirmPopup).show();
                }
                confirmPopup.setMyClickListener(new ConfirmPopup.MyClickListener() {
                    @Override
                    public void confirm() {
                        confirmPopup.dismiss();
                        Map<String, Object> paramsMap = new HashMap<>();
                        // The id sent comes from the loaded bean, not from the intent extra.
                        paramsMap.put("orderId", orderInfoBean.orderId);
                        // The parameter map passes through JiamiUtil.jiami before cancelOrder
                        // receives it. On success the order is reloaded and a SuccessBean is
                        // posted, so other EventBus subscribers can update too.
                        HttpUtils.cancelOrder(new SubscriberRes() {
                            @Override
                            public void onSuccess(Object o) {
                                presenter.getData(orderId);
                                EventBus.getDefault().post(new SuccessBean());
                            }

                            @Override
                            public void onCompleted() {
                                super.onCompleted();
                            }
                        }, JiamiUtil.jiami(paramsMap));
                    }

                    @Override
                    public void cancel() {
                        confirmPopup.dismiss();
                    }
                });
            }
            break;
            case R.id.tv_paynow:
                // PayActivity gets the order id and the total as the extras "orderId" and "money".
                // Any PaySuccessBean posted afterwards reloads this order through shuaxinData.
                startActivity(new Intent(getContext(), PayActivity.class).putExtra("orderId", orderInfoBean.orderId).putExtra("money", orderInfoBean.orders_total));
                break;

            case R.id.tv_kuaidi_name:
                // Passes the courier company name to StringUtil.copy; the case below does the same
                // for courier_number.
                StringUtil.copy(OrderMallInfoActivity.this,orderInfoBean.company_name);
                break;
            case R.id.tv_kuaidi_num:
                StringUtil.copy(OrderMallInfoActivity.this,orderInfoBean.courier_number);
                break;

            // Same flow as cancel, except that it calls HttpUtils.shouhuo with the order id, then
            // reloads and posts SuccessBean.
            case R.id.tv_querenshouhuo: {
                if (confirmPopup == null) {
                    confirmPopup = new ConfirmPopup(getContext());
                }
                confirmPopup.setTitleContent("提示", "确定收货吗？");
                if (!confirmPopup.isShow()) {
                    new XPopup.Builder(getContext()).asCustom(confirmPopup).show();
                }
                confirmPopup.setMyClickListener(new ConfirmPopup.MyClickListener() {
                    @Override
                    public void confirm() {
                        confirmPopup.dismiss();
                        Map<String, Object> paramsMap = new HashMap<>();
                        paramsMap.put("orderId", orderInfoBean.orderId);
                        HttpUtils.shouhuo(new SubscriberRes() {
                            @Override
                            public void onSuccess(Object o) {
                                presenter.getData(orderId);
                                EventBus.getDefault().post(new SuccessBean());
                            }

                            @Override
                            public void onCompleted() {
                                super.onCompleted();
                            }
                        }, JiamiUtil.jiami(paramsMap));
                    }

                    @Override
                    public void cancel() {
                        confirmPopup.dismiss();
                    }
                });
            }
            break;

        }
    }

}
