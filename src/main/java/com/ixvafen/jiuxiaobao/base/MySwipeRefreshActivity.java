package com.ixvafen.jiuxiaobao.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvafen.jiuxiaobao.view.ArrayView;

import java.util.List;

/**
 * Paged list screen on recycle_view inside smartLayout. Page 1 replaces the rows, later pages
 * append; the filter set with setParam is handed to every presenter.getList call.
 */
public abstract class MySwipeRefreshActivity<P extends MyListPresenter, A extends BaseQuickAdapter<M, BaseViewHolder>, M>
        extends ToolBarActivity<P> implements ArrayView<M> {

    protected static final int PAGE_SIZE = 10;

    protected A adapter;
    protected int page = 1;
    private Object param;
    private PagedList list;

    protected abstract RecyclerView.LayoutManager provideLayoutManager();

    protected abstract A provideAdapter();

    public void setParam(Object param) {
        this.param = param;
    }

    /**
     * Sets up the list and issues the first load.
     */
    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        adapter = provideAdapter();
        list = new PagedList(getWindow().getDecorView(), provideLayoutManager(), adapter,
                refreshLayout -> requestDataRefresh(), refreshLayout -> {
                    page++;
                    loadData();
                });
        requestDataRefresh();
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
            presenter.getList(list.recyclerView, page, PAGE_SIZE, param);
        }
    }

    @Override
    public void addNews(List<M> news, int recordcount) {
        list.addNews(adapter, news, page == 1, recordcount);
    }

    @Override
    public void showProgress() {
        list.showProgress(page == 1 && adapter.getData().isEmpty());
    }

    @Override
    public void hideProgress() {
        list.hideProgress(adapter.getData().isEmpty());
    }
}
