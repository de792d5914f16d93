/*
 * Shows the "今日价格" screen as a refreshable list of StyleBean rows. The base activity drives
 * loading and refreshing, and this class supplies only the layout, the JinrijiagePresenter, a
 * vertical linear layout manager and the adapter.
 */
package com.ixvafen.jiuxiaobao.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvafen.jiuxiaobao.R;
import com.ixvafen.jiuxiaobao.adapter.JirijiageAdapter;
import com.ixvafen.jiuxiaobao.base.MySwipeRefreshActivity;
import com.ixvafen.jiuxiaobao.bean.StyleBean;
import com.ixvafen.jiuxiaobao.presenter.JinrijiagePresenter;

public class JinrijiageActivity extends MySwipeRefreshActivity<JinrijiagePresenter, JirijiageAdapter, StyleBean> {
    @Override
    protected void initAllMembersView() {
        // Adds no setup beyond the base class's own.
        super.initAllMembersView();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_jinrijiage;
    }

    @Override
    protected String provideTitle() {
        return "今日价格";
    }
    @Override
    protected String provideButton() {
        return null;
    }
    @Override
    public JinrijiagePresenter createPresenter() {
        // Each call returns a new presenter; the base class decides when to call it.
        return new JinrijiagePresenter();
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        // A default LinearLayoutManager stacks the rows vertically.
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected JirijiageAdapter provideAdapter() {
        return new JirijiageAdapter();
    }

}
