/*
 * Lists OrderYihuoBean rows for the status passed in at creation, filtered by a YihuoConditionBean
 * that holds that status and a type. The type starts at 1 in both the filter and the adapter. An
 * OrderTypeBean arriving on EventBus changes both and reloads the list.
 */
package com.ixvafen.jiuxiaobao.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvafen.jiuxiaobao.R;
import com.ixvafen.jiuxiaobao.adapter.OrderYihuoListAdapter;
import com.ixvafen.jiuxiaobao.base.MySwipeRefreshFragment;
import com.ixvafen.jiuxiaobao.bean.OrderTypeBean;
import com.ixvafen.jiuxiaobao.bean.OrderYihuoBean;
import com.ixvafen.jiuxiaobao.bean.YihuoConditionBean;
import com.ixvafen.jiuxiaobao.presenter.OrderYihuoListPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderYihuoListFragment extends MySwipeRefreshFragment<OrderYihuoListPresenter, OrderYihuoListAdapter, OrderYihuoBean> {

    /**
     * The single filter object handed to setParam. changeType mutates this same object before
     * refreshing.
     */
    YihuoConditionBean yihuoConditionBean=new YihuoConditionBean();


    /**
     * Stores the status under "order_status", the key that initAllMembersView reads back.
     */
    public static Fragment getInstance(String order_status) {
        OrderYihuoListFragment fragment = new OrderYihuoListFragment();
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

        String order_status = getArguments().getString("order_status");
       // The filter fields are set before setParam and the super call; type 1 matches the starting
       // type the adapter gets in provideAdapter.
       yihuoConditionBean.setOrder_status(order_status);
       yihuoConditionBean.setType(1);
        setParam(yihuoConditionBean);
        super.initAllMembersView(view);
        // Guarded because EventBus throws when the same subscriber registers a second time.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeType(OrderTypeBean bean){
        yihuoConditionBean.setType(bean.getType());
        adapter.setType(bean.getType());
        requestDataRefresh();

    }

    @Override
    public OrderYihuoListPresenter createPresenter() {
        return new OrderYihuoListPresenter();
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected OrderYihuoListAdapter provideAdapter() {
        OrderYihuoListAdapter orderYihuoListAdapter = new OrderYihuoListAdapter();
        // Starts at type 1 to match the filter set in initAllMembersView.
        orderYihuoListAdapter.setType(1);
        return orderYihuoListAdapter;
    }
}
