/*
 * Shows a refreshable list of orders for a single order_status value, passed in through fragment
 * arguments by getInstance. Tapping a row opens OrderHuishouInfoActivity for that order's id.
 * Tapping the row's status button does one of two things: it asks for confirmation and sends a
 * cancel request, after which the list reloads, or it opens YuyueActivity. MySwipeRefreshFragment
 * supplies the presenter, adapter, layout manager and layout through the provide/create overrides.
 */
package com.ixvafen.jiuxiaobao.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.XPopup;
import com.ixvafen.jiuxiaobao.R;
import com.ixvafen.jiuxiaobao.activity.OrderHuishouInfoActivity;
import com.ixvafen.jiuxiaobao.activity.YuyueActivity;
import com.ixvafen.jiuxiaobao.adapter.OrderHuishouListAdapter;
import com.ixvafen.jiuxiaobao.base.MySwipeRefreshFragment;
import com.ixvafen.jiuxiaobao.bean.OrderHuishouBean;
import com.ixvafen.jiuxiaobao.network.HttpUtils;
import com.ixvafen.jiuxiaobao.network.SubscriberRes;
import com.ixvafen.jiuxiaobao.popup.ConfirmPopup;
import com.ixvafen.jiuxiaobao.presenter.OrderHuishouListPresenter;
import com.ixvafen.jiuxiaobao.utils.JiamiUtil;

import java.util.HashMap;
import java.util.Map;

public class OrderHuishouListFragment extends MySwipeRefreshFragment<OrderHuishouListPresenter, OrderHuishouListAdapter, OrderHuishouBean> {
    /**
     * Created the first time it is needed, then reused for every later status-button tap in this
     * fragment.
     */
    ConfirmPopup confirmPopup;
    /**
     * The status travels in the arguments Bundle, which Android restores when it recreates the
     * fragment, so it is not lost on rotation.
     */
    public static OrderHuishouListFragment getInstance(String order_status) {
        OrderHuishouListFragment fragment = new OrderHuishouListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("order_status", order_status);
        fragment.setArguments(bundle);
        return fragment;
    }
    /**
     * This is filled from the arguments in initAllMembersView, not in getInstance.
     */
    String order_status;
    @Override
    protected void initAllMembersView(View view) {
        // Reading and passing the status comes before the super call, so it is set before the base
        // class runs its own setup. Arguments exist only when the fragment was built through
        // getInstance.
        setParam(order_status = getArguments().getString("order_status"));
        super.initAllMembersView(view);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseAdapter, View view, int position) {
                // The position indexes the adapter's current data, so the opened detail matches
                // the row as currently displayed.
                OrderHuishouBean bean = adapter.getData().get(position);
                startActivity(new Intent(getContext(), OrderHuishouInfoActivity.class).putExtra("orderId", bean.orderId));
            }
        });
        // Only ids registered here trigger onItemChildClick. Without this call, taps on
        // tv_btn_status would go to the row's item click instead.
        adapter.addChildClickViewIds(R.id.tv_btn_status);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseAdapter, View view, int position) {
                if (view.getId() == R.id.tv_btn_status) {
                    OrderHuishouBean orderHuishouBean = adapter.getData().get(position);
                    // The string constant is on the left, so a null order_status goes to the else
                    // branch instead of throwing. For example, "1" shows the cancel popup, while
                    // "2" or null opens YuyueActivity.
                    if ("1".equals(orderHuishouBean.order_status)) {
                        if (confirmPopup == null)
                            confirmPopup = new ConfirmPopup(getContext());
                        confirmPopup.setTitleContent("提示", "确定取消订单吗？");
                        // This keeps an already visible popup from being shown a second time when
                        // the button is tapped again quickly.
                        if (!confirmPopup.isShow()) {
                            new XPopup.Builder(getContext())
                                    .asCustom(confirmPopup)
                                    .show();
                        }
                        // The listener is replaced on every tap. Confirm therefore cancels the
                        // order from the most recently tapped row, captured as orderHuishouBean.
                        confirmPopup.setMyClickListener(new ConfirmPopup.MyClickListener() {
                            @Override
                            public void confirm() {
                                confirmPopup.dismiss();
                                Map<String, Object> map = new HashMap<>();
                                map.put("orderId", orderHuishouBean.orderId);
                                // The request body is the orderId map passed through
                                // JiamiUtil.jiami. Only a successful response reloads the list.
                                HttpUtils.recovery_cancelOrder(new SubscriberRes() {
                                    @Override
                                    public void onSuccess(Object result) {
                                        // A full refresh reloads the list so the cancelled order
                                        // shows its new state, or leaves this status filter.
                                        requestDataRefresh();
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

                    } else {
                        // This branch covers every status except "1". It opens YuyueActivity
                        // without passing any data from the tapped order.
                        startActivity(YuyueActivity.class);
                    }
                }
            }
        });
    }

    @Override
    public OrderHuishouListPresenter createPresenter() {
        return new OrderHuishouListPresenter();
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        // The list scrolls vertically, one order per row.
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected OrderHuishouListAdapter provideAdapter() {
        return new OrderHuishouListAdapter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_smart_common;
    }

    @Override
    protected String provideTitle() {
        // A null title is returned, so this fragment supplies no title text of its own.
        return null;
    }


}
