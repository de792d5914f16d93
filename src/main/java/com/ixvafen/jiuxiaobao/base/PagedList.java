package com.ixvafen.jiuxiaobao.base;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.ixvafen.jiuxiaobao.R;
import com.ixvafen.jiuxiaobao.network.NetworkMonitor;

import java.util.ArrayList;
import java.util.List;

/**
 * The list that MySwipeRefreshActivity and MySwipeRefreshFragment share: recycle_view inside
 * smartLayout, with ll_loading (lottie_view) and ll_no_network found under the given root.
 */
class PagedList {
    final RecyclerView recyclerView;
    private final SmartRefreshLayout mSmartLayout;
    private final View mLlLoading;
    private final LottieAnimationView mLottieView;
    private final View mLlNoNetwork;

    PagedList(View root, RecyclerView.LayoutManager layoutManager, BaseQuickAdapter<?, ?> adapter,
              OnRefreshListener refresh, OnLoadMoreListener loadMore) {
        recyclerView = root.findViewById(R.id.recycle_view);
        mSmartLayout = root.findViewById(R.id.smartLayout);
        mLlLoading = root.findViewById(R.id.ll_loading);
        mLottieView = root.findViewById(R.id.lottie_view);
        mLlNoNetwork = root.findViewById(R.id.ll_no_network);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        if (mSmartLayout != null) {
            mSmartLayout.setOnRefreshListener(refresh);
            mSmartLayout.setOnLoadMoreListener(loadMore);
        }
    }

    /**
     * Page 1 replaces the rows, later pages append. recordcount is the server's total; load-more
     * stops once that many rows are shown (at once when it is 0).
     */
    <M> void addNews(BaseQuickAdapter<M, ?> adapter, List<M> news, boolean firstPage, int recordcount) {
        if (news == null) {
            news = new ArrayList<>();
        }
        if (firstPage) {
            adapter.setList(news);
        } else {
            adapter.addData(news);
        }
        if (mSmartLayout != null) {
            mSmartLayout.setNoMoreData(adapter.getData().size() >= recordcount);
        }
    }

    /** The full-page animation is only for a first load into an empty list. */
    void showProgress(boolean firstLoadIntoEmpty) {
        if (mLlNoNetwork != null) {
            mLlNoNetwork.setVisibility(View.GONE);
        }
        if (mLlLoading != null && firstLoadIntoEmpty && (mSmartLayout == null || !mSmartLayout.isRefreshing())) {
            mLlLoading.setVisibility(View.VISIBLE);
            if (mLottieView != null) {
                mLottieView.playAnimation();
            }
        }
    }

    /**
     * The one end hook on success and failure, so it also stops the refresh/load-more animation.
     */
    void hideProgress(boolean empty) {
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
        Context app = BaseApp.getContext();
        if (mLlNoNetwork != null && empty && app instanceof NetworkMonitor && !((NetworkMonitor) app).isConnected()) {
            mLlNoNetwork.setVisibility(View.VISIBLE);
        }
    }
}
