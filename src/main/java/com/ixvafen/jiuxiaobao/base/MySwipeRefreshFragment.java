package com.ixvafen.jiuxiaobao.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvafen.jiuxiaobao.view.ArrayView;

import java.util.List;

/**
 * Fragment twin of MySwipeRefreshActivity: paged list on recycle_view inside smartLayout, page 1
 * replaces the rows, later pages append, setParam's filter goes to every presenter.getList call.
 */
public abstract class MySwipeRefreshFragment<P extends MyListPresenter, A extends BaseQuickAdapter<M, BaseViewHolder>, M>
        extends ToolBarFragment<P> implements ArrayView<M> {

    protected static final int PAGE_SIZE = 10;

    protected A adapter;
    protected int page = 1;
    private Object param;
    private View mRootView;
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
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        mRootView = view;
        adapter = provideAdapter();
        list = new PagedList(view, provideLayoutManager(), adapter,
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
            presenter.getList(mRootView, page, PAGE_SIZE, param);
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
