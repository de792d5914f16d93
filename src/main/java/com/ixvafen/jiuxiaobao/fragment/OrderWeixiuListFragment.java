/*
 * Lists maintenance orders for the status passed in at creation and drives one action button per
 * row, whose meaning depends on that row's order_status. Tapping a row opens the order detail
 * screen with its orderId. For status "1" the button asks to cancel, for status "2" it opens
 * payment, and for any other status it restarts MainActivity on index 3 and closes the current
 * activity. A confirmed cancel sends the encoded order id through HttpUtils and reloads only this
 * list; unlike the mall order list, it posts no event.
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
import com.ixvafen.jiuxiaobao.activity.MainActivity;
import com.ixvafen.jiuxiaobao.activity.OrderWeixiuInfoActivity;
import com.ixvafen.jiuxiaobao.activity.PayWeixiuActivity;
import com.ixvafen.jiuxiaobao.adapter.OrderWeixiuListAdapter;
import com.ixvafen.jiuxiaobao.base.MySwipeRefreshFragment;
import com.ixvafen.jiuxiaobao.bean.OrderWeixiuBean;
import com.ixvafen.jiuxiaobao.network.HttpUtils;
import com.ixvafen.jiuxiaobao.network.SubscriberRes;
import com.ixvafen.jiuxiaobao.popup.ConfirmPopup;
import com.ixvafen.jiuxiaobao.presenter.OrderWeixiuListPresenter;
import com.ixvafen.jiuxiaobao.utils.JiamiUtil;

import java.util.HashMap;
import java.util.Map;

public class OrderWeixiuListFragment extends MySwipeRefreshFragment<OrderWeixiuListPresenter, OrderWeixiuListAdapter, OrderWeixiuBean> {


    /**
     * Stores the status under "order_status", the key that initAllMembersView reads back.
     */
    public static OrderWeixiuListFragment getInstance(String order_status) {
        OrderWeixiuListFragment fragment = new OrderWeixiuListFragment();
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

    String order_status;

    @Override
    protected void initAllMembersView(View view) {
        // The status is kept in a field and also handed to setParam as the list filter.
        setParam(order_status = getArguments().getString("order_status"));
        super.initAllMembersView(view);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Reads the row from the typed adapter field instead of the callback argument, so
                // no cast is needed.
                OrderWeixiuBean bean = OrderWeixiuListFragment.this.adapter.getData().get(position);
                startActivity(new Intent(getContext(), OrderWeixiuInfoActivity.class)
                        .putExtra("orderId", bean.orderId));

            }
        });
        // Only tv_btn_status is registered, so it is the only id the switch handles.
        adapter.addChildClickViewIds(R.id.tv_btn_status);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_btn_status:
                        // Declared final so the confirm() callback below can use it.
                        final OrderWeixiuBean orderWeixiuBean = OrderWeixiuListFragment.this.adapter.getData().get(position);

                        // The constant comes first in equals, so a null order_status falls through
                        // to the last branch instead of throwing; for example, both "3" and null
                        // take the else path.
                        if ("1".equals(orderWeixiuBean.order_status)) {
                            // One popup is created lazily and reused, and its listener is replaced
                            // on each click.
                            if (confirmPopup == null) {
                                confirmPopup = new ConfirmPopup(getContext());
                            }
                            confirmPopup.setTitleContent("提示", "确定取消订单吗？");
                            if (!confirmPopup.isShow()) {
                                new XPopup.Builder(getContext())
                                        .asCustom(confirmPopup)
                                        .show();
                            }
                            confirmPopup.setMyClickListener(new ConfirmPopup.MyClickListener() {
                                @Override
                                public void confirm() {
                                    confirmPopup.dismiss();
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("orderId", orderWeixiuBean.orderId);
                                    HttpUtils.Maintain_cancelOrder(new SubscriberRes<Object>() {
                                        @Override
                                        public void onSuccess(Object o) {
                                            // Only this list reloads after a cancel; no other
                                            // instance is notified.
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
                        } else if ("2".equals(orderWeixiuBean.order_status)) {
                            // Payment receives the orderId, plus orders_total under the "money"
                            // key.
                            startActivity(new Intent(getContext(), PayWeixiuActivity.class)
                                    .putExtra("orderId", orderWeixiuBean.orderId)
                                    .putExtra("money", orderWeixiuBean.orders_total));

                        } else {
                            // The existing MainActivity, reached through its static field, is
                            // finished before a new one starts with index 3, and then
                            // finishActivity closes this fragment's host.
                            MainActivity.mainActivity.finish();
                            startActivity(new Intent(getContext(), MainActivity.class).putExtra("index", 3));
                            finishActivity();
                        }

                        break;
                }
            }

        });
    }


    ConfirmPopup confirmPopup;

    @Override
    public OrderWeixiuListPresenter createPresenter() {
        return new OrderWeixiuListPresenter();
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected OrderWeixiuListAdapter provideAdapter() {
        return new OrderWeixiuListAdapter();
    }
}
