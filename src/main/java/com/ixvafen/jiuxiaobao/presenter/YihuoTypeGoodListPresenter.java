package com.ixvafen.jiuxiaobao.presenter;

import android.view.View;

import com.ixvafen.jiuxiaobao.base.MyListPresenter;
import com.ixvafen.jiuxiaobao.bean.GoodYihuoBean;
import com.ixvafen.jiuxiaobao.bean.PageBean;
import com.ixvafen.jiuxiaobao.network.HttpUtils;
import com.ixvafen.jiuxiaobao.network.SubscriberRes;
import com.ixvafen.jiuxiaobao.utils.JiamiUtil;
import com.ixvafen.jiuxiaobao.view.ArrayView;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads one page of exchange goods within a category.
 */
public class YihuoTypeGoodListPresenter extends MyListPresenter<ArrayView<GoodYihuoBean>> {

    @Override
    public void getList(View rootView, int page, int size, Object param) {
        // param is the category id, or null for all categories.
        Map<String, Object> map = new HashMap<>();
        map.put("styleId", (String) param);
        map.put("page", page);
        view.showProgress();
        HttpUtils.sell_productList(new SubscriberRes<PageBean<GoodYihuoBean>>() {
            @Override
            public void onSuccess(PageBean<GoodYihuoBean> value) {
                // value.count is the server's total number of records.
                view.addNews(value.list, value.count);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                view.hideProgress();
            }
        }, JiamiUtil.jiami(map));
    }
}
