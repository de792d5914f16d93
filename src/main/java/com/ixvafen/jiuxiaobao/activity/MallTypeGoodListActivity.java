/*
 * Shows the goods of one style in a two-column grid on the base swipe-refresh list. The style id
 * and title come from the intent extras "styleId" and "styleName". Tapping an item opens
 * GoodInfoActivity for that product, and an empty first page shows a placeholder layout.
 */
package com.ixvafen.jiuxiaobao.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ixvafen.jiuxiaobao.R;
import com.ixvafen.jiuxiaobao.adapter.ShangchengGoodAdapter;
import com.ixvafen.jiuxiaobao.base.MySwipeRefreshActivity;
import com.ixvafen.jiuxiaobao.bean.GoodBean;
import com.ixvafen.jiuxiaobao.presenter.MallTypeGoodListPresenter;

import java.util.List;

public class MallTypeGoodListActivity extends MySwipeRefreshActivity<MallTypeGoodListPresenter, ShangchengGoodAdapter, GoodBean> {

    String styleId;
    String styleName;
    @Override
    protected void initAllMembersView() {
        // The style id is handed to setParam before the base initialisation runs; a missing extra
        // passes null.
        setParam(styleId=getIntent().getStringExtra("styleId"));
        super.initAllMembersView();
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Reads the item from the activity's own adapter field, where position indexes its
                // data list, and passes the product id on as the "productId" extra.
                GoodBean goodBean = MallTypeGoodListActivity.this.adapter.getData().get(position);
                startActivity(new Intent(getContext(), GoodInfoActivity.class).putExtra("productId", goodBean.productId));
            }
        });
    }

    @Override
    protected String provideTitle() {
        return  styleName=getIntent().getStringExtra("styleName");
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_smart_common;
    }

    @Override
    public MallTypeGoodListPresenter createPresenter() {
        return new MallTypeGoodListPresenter();
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new GridLayoutManager(getContext(), 2);
    }

    @Override
    protected ShangchengGoodAdapter provideAdapter() {
        return new ShangchengGoodAdapter();
    }
    @Override
    public void addNews(List<GoodBean> news, int recordcount) {
        super.addNews(news, recordcount);
        // The placeholder is set only when page 1 comes back empty; an empty later page leaves the
        // items already loaded.
        if (page == 1 && news.size() == 0)
            adapter.setEmptyView(R.layout.ui_empty_zanwuneirong);
    }
}
