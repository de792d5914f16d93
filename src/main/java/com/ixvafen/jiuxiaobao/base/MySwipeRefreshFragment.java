package com.ixvafen.jiuxiaobao.base;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.ixvafen.jiuxiaobao.R;
import com.ixvafen.jiuxiaobao.network.NetworkMonitor;
import com.ixvafen.jiuxiaobao.view.ArrayView;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment twin of MySwipeRefreshActivity: paged list on recycle_view inside smartLayout, page 1
 * replaces the rows, later pages append, setO's filter goes to every presenter.getList call.
 */
public abstract class MySwipeRefreshFragment<P extends MyListPresenter, A extends BaseQuickAdapter<M, BaseViewHolder>, M>
        extends ToolBarFragment<P> implements ArrayView<M> {

    protected static final int PAGE_SIZE = 10;

    protected A adapter;
    protected int page = 1;
    private Object o;

    private View mRootView;
    private RecyclerView mRecyclerView;
    private SmartRefreshLayout mSmartLayout;
    private View mLlLoading;
    private LottieAnimationView mLottieView;
    private View mLlNoNetwork;

    protected abstract RecyclerView.LayoutManager provideLayoutManager();

    protected abstract A provideAdapter();

    public void setO(Object o) {
        this.o = o;
    }

    /**
     * Sets up the list and issues the first load.
     */
    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        mRootView = view;
        mRecyclerView = view.findViewById(R.id.recycle_view);
        mSmartLayout = view.findViewById(R.id.smartLayout);
        mLlLoading = view.findViewById(R.id.ll_loading);
        mLottieView = view.findViewById(R.id.lottie_view);
        mLlNoNetwork = view.findViewById(R.id.ll_no_network);
        adapter = provideAdapter();
        mRecyclerView.setLayoutManager(provideLayoutManager());
        mRecyclerView.setAdapter(adapter);
        if (mSmartLayout != null) {
            mSmartLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    page = 1;
                    loadData();
                }
            });
            mSmartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {
                    page++;
                    loadData();
                }
            });
        }
        page = 1;
        loadData();
    }

    /**
     * Reloads page 1 in code, also when pull-to-refresh is off.
     */
    public void requestDataRefresh() {
        page = 1;
        loadData();
    }

    @Override
    public void loadData() {
        if (presenter != null) {
            presenter.getList(mRootView, page, PAGE_SIZE, o);
        }
    }

    /**
     * recordcount is the server's total; load-more stops once that many rows are shown (at once
     * when it is 0).
     */
    @Override
    public void addNews(List<M> news, int recordcount) {
        if (news == null) {
            news = new ArrayList<>();
        }
        if (page == 1) {
            adapter.setList(news);
        } else {
            adapter.addData(news);
        }
        if (mSmartLayout != null) {
            mSmartLayout.setNoMoreData(adapter.getData().size() >= recordcount);
        }
    }

    @Override
    public void showProgress() {
        if (mLlNoNetwork != null) {
            mLlNoNetwork.setVisibility(View.GONE);
        }
        // The full-page animation is only for a first load into an empty list.
        if (mLlLoading != null && page == 1 && adapter.getData().isEmpty()
                && (mSmartLayout == null || !mSmartLayout.isRefreshing())) {
            mLlLoading.setVisibility(View.VISIBLE);
            if (mLottieView != null) {
                mLottieView.playAnimation();
            }
        }
    }

    /**
     * The one end hook on success and failure, so it also stops the refresh/load-more animation.
     */
    @Override
    public void hideProgress() {
        if (mLlLoading != null) {
            mLlLoading.setVisibility(View.GONE);
            if (mLottieView != null) {
                mLottieView.cancelAnimation();
            }
        }
        if (mSmartLayout != null) {
            // null leaves the no-more-data state that addNews set untouched.
            mSmartLayout.finishRefresh(0, true, null);
            mSmartLayout.finishLoadMore();
        }
        if (mLlNoNetwork != null && adapter.getData().isEmpty() && noNetwork()) {
            mLlNoNetwork.setVisibility(View.VISIBLE);
        }
    }

    private boolean noNetwork() {
        Context app = BaseApp.getContext();
        return app instanceof NetworkMonitor && !((NetworkMonitor) app).isConnected();
    }
}
