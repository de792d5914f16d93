/*
 * Loads one category's mall products a page at a time and appends them to a list view, with a
 * progress indicator shown around each request.
 */
package com.ixvafen.jiuxiaobao.presenter;

import android.view.View;

import com.ixvafen.jiuxiaobao.base.MyListPresenter;
import com.ixvafen.jiuxiaobao.bean.GoodBean;
import com.ixvafen.jiuxiaobao.bean.PageBean;
import com.ixvafen.jiuxiaobao.network.HttpUtils;
import com.ixvafen.jiuxiaobao.network.SubscriberRes;
import com.ixvafen.jiuxiaobao.utils.JiamiUtil;
import com.ixvafen.jiuxiaobao.view.ArrayView;

import java.util.HashMap;
import java.util.Map;

public class MallTypeGoodListPresenter extends MyListPresenter<ArrayView<GoodBean>> {
    /**
     * 获取商城商品分类商品列表
     */
    @Override
    public void getList(View rootView, int page, int size, Object param) {
        // param must be the category id as a String. Only styleId and page are sent; size and
        // rootView are not used.
        String styleId = (String) param;
        Map<String, Object> map = new HashMap<>();
        map.put("styleId", styleId);
        map.put("page", page);
        view.showProgress();
        HttpUtils.productList(new SubscriberRes<PageBean<GoodBean>>() {
            @Override
            public void onSuccess(PageBean<GoodBean> value) {
                // The page's items are handed over together with the count field from the same
                // page response.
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
