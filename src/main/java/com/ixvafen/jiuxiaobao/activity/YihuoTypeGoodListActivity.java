/*
 * Shows the goods of one category in a two-column grid with swipe refresh, driven by the base list
 * activity and YihuoTypeGoodListPresenter. The category id and title come from the launching
 * intent under "styleId" and "styleName". The id is handed to setParam before the base setup runs,
 * and tapping a grid item opens GoodYihuoInfoActivity with that item's productId.
 */
package com.ixvafen.jiuxiaobao.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ixvafen.jiuxiaobao.R;
import com.ixvafen.jiuxiaobao.adapter.YihuoGoodAdapter;
import com.ixvafen.jiuxiaobao.base.MySwipeRefreshActivity;
import com.ixvafen.jiuxiaobao.bean.GoodYihuoBean;
import com.ixvafen.jiuxiaobao.presenter.YihuoTypeGoodListPresenter;

import java.util.List;

public class YihuoTypeGoodListActivity extends MySwipeRefreshActivity<YihuoTypeGoodListPresenter, YihuoGoodAdapter, GoodYihuoBean> {
    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_smart_common;
    }

    String styleName;
    String styleId;

    /**
     * setParam runs before super.initAllMembersView() and the listener is attached after it, so
     * the id is set first and the inherited adapter field is touched only once the base setup has
     * returned.
     */
    @Override
    protected void initAllMembersView() {
        styleId = getIntent().getStringExtra("styleId");
        setParam(styleId);
        super.initAllMembersView();
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Reads the outer activity's adapter rather than the callback parameter, so the
                // item comes back typed as GoodYihuoBean.
                GoodYihuoBean bean = YihuoTypeGoodListActivity.this.adapter.getData().get(position);
                startActivity(new Intent(getContext(), GoodYihuoInfoActivity.class)
                        .putExtra("productId", bean.productId));
            }
        });
    }

    @Override
    protected String provideTitle() {
        // Also stores the name in styleName as a side effect; getStringExtra gives null if the
        // extra is absent.
        styleName = getIntent().getStringExtra("styleName");
        return styleName;
    }

    @Override
    public YihuoTypeGoodListPresenter createPresenter() {
        return new YihuoTypeGoodListPresenter();
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new GridLayoutManager(getContext(), 2);
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected YihuoGoodAdapter provideAdapter() {
        return new YihuoGoodAdapter();
    }

    @Override
    public void addNews(List<GoodYihuoBean> features, int recordcount) {
        super.addNews(features, recordcount);
        // Only the first page gets the empty layout: page 1 with 0 items shows it, while page 2
        // returning 0 items leaves the rows already loaded in place.
        if (page == 1 && features.size() == 0) {
            adapter.setEmptyView(R.layout.ui_empty_zanwuneirong);
        }
    }
}
