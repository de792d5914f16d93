/*
 * Loads one page of GoodYihuoBean items for a list view, filtered by an is_sell value. getList
 * puts memberId, page and is_sell into a map and sends it through JiamiUtil.jiami to
 * HttpUtils.Sell_myProduct. On success it appends the page's list with the total count through
 * view.addNews. Progress is shown before the call and hidden in onCompleted.
 */
package com.ixvafen.jiuxiaobao.presenter;

import android.view.View;

import com.ixvafen.jiuxiaobao.base.BaseApp;
import com.ixvafen.jiuxiaobao.base.MyListPresenter;
import com.ixvafen.jiuxiaobao.bean.GoodYihuoBean;
import com.ixvafen.jiuxiaobao.bean.PageBean;
import com.ixvafen.jiuxiaobao.network.HttpUtils;
import com.ixvafen.jiuxiaobao.network.SubscriberRes;
import com.ixvafen.jiuxiaobao.utils.JiamiUtil;
import com.ixvafen.jiuxiaobao.view.ArrayView;

import java.util.HashMap;
import java.util.Map;

public class MyYihuoPresenter extends MyListPresenter<ArrayView<GoodYihuoBean>> {

    @Override
    public void getList(View v, int page, int size, Object param) {
        Map<String, Object> map = new HashMap<>();
        // param carries the is_sell filter as a String. A non-String param throws ClassCastException
        // before any request is made.
        String is_sell= (String) param;
        map.put("memberId", BaseApp.getmUtil().getUserinfo().memberId);
        // Only the page number reaches the request; the size argument is not put in the map.
        map.put("page",page);
        map.put("is_sell",is_sell);
        view.showProgress();
        HttpUtils.Sell_myProduct(new SubscriberRes<PageBean<GoodYihuoBean>>() {
            @Override
            public void onSuccess(PageBean<GoodYihuoBean> goodYihuoBeanPageBean) {
                view.addNews(goodYihuoBeanPageBean.list,goodYihuoBeanPageBean.count);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                view.hideProgress();
            }
        }, JiamiUtil.jiami(map));
    }
}
