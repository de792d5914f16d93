/*
 * Shows a paged list of mall orders for the status passed in at creation, and turns taps into
 * actions. Tapping a row opens the order details. The pay, cancel, confirm-receipt and buy-again
 * buttons each open a payment screen, a confirmation popup or a product page. A confirmed cancel
 * or receipt sends the order id, encoded by JiamiUtil.jiami, through HttpUtils, then reloads this
 * list and posts a SuccessBean. The fragment subscribes on EventBus to SuccessBean and
 * PaySuccessBean, so every registered instance reloads after such an action; it registers during
 * view setup and unregisters in onDestroy.
 */
package com.ixvafen.jiuxiaobao.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.XPopup;
import com.ixvafen.jiuxiaobao.R;
import com.ixvafen.jiuxiaobao.activity.GoodInfoActivity;
import com.ixvafen.jiuxiaobao.activity.OrderMallInfoActivity;
import com.ixvafen.jiuxiaobao.activity.PayActivity;
import com.ixvafen.jiuxiaobao.adapter.OrderMallListAdapter;
import com.ixvafen.jiuxiaobao.base.MySwipeRefreshFragment;
import com.ixvafen.jiuxiaobao.bean.OrderBean;
import com.ixvafen.jiuxiaobao.bean.PaySuccessBean;
import com.ixvafen.jiuxiaobao.bean.SuccessBean;
import com.ixvafen.jiuxiaobao.network.HttpUtils;
import com.ixvafen.jiuxiaobao.network.SubscriberRes;
import com.ixvafen.jiuxiaobao.popup.ConfirmPopup;
import com.ixvafen.jiuxiaobao.presenter.OrderMallListPresenter;
import com.ixvafen.jiuxiaobao.utils.JiamiUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderMallListFragment extends MySwipeRefreshFragment<OrderMallListPresenter, OrderMallListAdapter, OrderBean> {


    /**
     * Factory that stores the status under the "order_status" argument key; initAllMembersView
     * reads it back with the same key, so the two must match.
     */
    public static Fragment getinstance(String order_status) {
        OrderMallListFragment fragment = new OrderMallListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("order_status", order_status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_smart_common;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected void initAllMembersView(View view) {
        // The status goes to setParam before the super call, so it is set before the base class
        // initializes the view; this needs the arguments that getinstance sets.
        setParam(getArguments().getString("order_status"));
        super.initAllMembersView(view);
        // EventBus throws if the same subscriber registers twice, so registration is skipped when
        // this runs again on an instance that is already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The callback's adapter is untyped, so the row is cast to OrderBean; only orderId
                // is passed to the detail screen.
                OrderBean orderBean = (OrderBean) adapter.getData().get(position);
                startActivity(new Intent(getContext(), OrderMallInfoActivity.class).putExtra("orderId",orderBean.orderId));
            }
        });


        // Child clicks fire only for the view ids registered here, and the switch below handles
        // exactly these four.
        adapter.addChildClickViewIds(R.id.tv_paynow, R.id.tv_cancel,R.id.tv_querenshouhuo,R.id.tv_buy_more);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                switch (view.getId()) {

                    case R.id.tv_paynow:
                        OrderBean orderBean = (OrderBean) adapter.getData().get(position);
                        // The payment screen gets the order id, plus orders_total under the
                        // "money" key.
                        startActivity(new Intent(getContext(), PayActivity.class).putExtra("orderId",orderBean.orderId).putExtra("money",orderBean.orders_total));

                        break;
                    case R.id.tv_cancel:

                        // One popup is created lazily and shared by the cancel and receipt
                        // actions; each click rewrites its text and listener, so the action
                        // confirmed is the one from the latest click.
                        if (confirmPopup == null) {
                            confirmPopup = new ConfirmPopup(getContext());
                        }
                        confirmPopup.setTitleContent("提示", "确定取消订单吗？");
                        // When the popup is already visible it is not shown again, but its title
                        // has still been updated and its listener is still replaced below.
                        if (!confirmPopup.isShow()) {
                            new XPopup.Builder(getContext())
                                    .asCustom(confirmPopup)
                                    .show();
                        }
                        // The row is read at click time, so a refresh while the popup is up
                        // does not change which order is cancelled.
                        final OrderBean cancelBean = (OrderBean) adapter.getData().get(position);
                        confirmPopup.setMyClickListener(new ConfirmPopup.MyClickListener() {
                            @Override
                            public void confirm() {

                                confirmPopup.dismiss();
                                Map<String, Object> map = new HashMap<>();
                                // The request body holds only the order id, and JiamiUtil.jiami
                                // encodes it before it is sent.
                                map.put("orderId", cancelBean.orderId);

                                HttpUtils.cancelOrder(new SubscriberRes<Object>() {
                                    @Override
                                    public void onSuccess(Object o) {
                                        // This list reloads directly, and the SuccessBean also
                                        // reaches success() on every registered instance, this one
                                        // included, so this list reloads twice and other
                                        // registered order lists reload once.
                                        requestDataRefresh();
                                        EventBus.getDefault().post(new SuccessBean());
                                    }

                                    @Override
                                    public void onCompleted() {
                                        super.onCompleted();
                                    }
                                }, JiamiUtil.jiami(map));

                            }

                            @Override
                            public void cancel() {
                                confirmPopup.dismiss();
                            }
                        });
                        break;

                    case R.id.tv_querenshouhuo:

                        if (confirmPopup == null) {
                            confirmPopup = new ConfirmPopup(getContext());
                        }
                        confirmPopup.setTitleContent("提示", "确定收货吗？");
                        if (!confirmPopup.isShow()) {
                            new XPopup.Builder(getContext())
                                    .asCustom(confirmPopup)
                                    .show();
                        }
                        final OrderBean shouhuoBean = (OrderBean) adapter.getData().get(position);
                        confirmPopup.setMyClickListener(new ConfirmPopup.MyClickListener() {
                            @Override
                            public void confirm() {

                                confirmPopup.dismiss();
                                Map<String, Object> map = new HashMap<>();
                                // Receipt uses the same body shape as cancel; only the HttpUtils
                                // call differs.
                                map.put("orderId", shouhuoBean.orderId);

                                HttpUtils.shouhuo(new SubscriberRes<Object>() {
                                    @Override
                                    public void onSuccess(Object o) {
                                        requestDataRefresh();
                                        EventBus.getDefault().post(new SuccessBean());
                                    }

                                    @Override
                                    public void onCompleted() {
                                        super.onCompleted();
                                    }
                                }, JiamiUtil.jiami(map));

                            }

                            @Override
                            public void cancel() {
                                confirmPopup.dismiss();
                            }
                        });

                        break;

                    case R.id.tv_buy_more:
                        OrderBean orderBean1 = (OrderBean) adapter.getData().get(position);

                        // Opens the product page for the first product in the order, with type 1;
                        // the order must hold at least one product, or get(0) throws.
                        startActivity(new Intent(getContext(),GoodInfoActivity.class).putExtra("productId",orderBean1.product_list.get(0).productId).putExtra("type",1));



                        break;
                }

            }
        });


    }

    @Override
    public void addNews(List<OrderBean> data, int recordcount) {
        super.addNews(data, recordcount);
        // The empty placeholder is set only for an empty first page; for example, if page 2
        // returns zero rows, the rows already loaded stay as they are.
        if (page == 1 && data.size() == 0) {
            adapter.setEmptyView(R.layout.ui_empty_zanwuneirong);
        }

    }

    ConfirmPopup confirmPopup;

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected OrderMallListAdapter provideAdapter() {
        return new OrderMallListAdapter();
    }

    @Override
    public OrderMallListPresenter createPresenter() {
        return new OrderMallListPresenter();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unregisters only if registered, matching the guarded register in initAllMembersView.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void success(SuccessBean successBean) {
        // The reload is skipped while the host activity is finishing.
        if (!getActivity().isFinishing()) {
            requestDataRefresh();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void shuaxinData(PaySuccessBean bean) {
        if (!getActivity().isFinishing()) {
            requestDataRefresh();
        }
    }
}
