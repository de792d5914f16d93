/*
 * Loads one page of OrderWeixiuBean rows from HttpUtils.Maintain_orderList, filtered by a status
 * string, and appends them to a list view. The map of order_status, page and memberId is passed
 * through JiamiUtil.jiami. onSuccess hands the list and its total count to view.addNews. Progress
 * is shown before sending and hidden only in onCompleted.
 */
package com.ixvafen.jiuxiaobao.presenter;

import android.view.View;

import com.ixvafen.jiuxiaobao.base.BaseApp;
import com.ixvafen.jiuxiaobao.base.MyListPresenter;
import com.ixvafen.jiuxiaobao.bean.OrderWeixiuBean;
import com.ixvafen.jiuxiaobao.bean.PageBean;
import com.ixvafen.jiuxiaobao.network.HttpUtils;
import com.ixvafen.jiuxiaobao.network.SubscriberRes;
import com.ixvafen.jiuxiaobao.utils.JiamiUtil;
import com.ixvafen.jiuxiaobao.view.ArrayView;

import java.util.HashMap;
import java.util.Map;

public class OrderWeixiuListPresenter extends MyListPresenter<ArrayView<OrderWeixiuBean>> {
    @Override
    public void getList(View v, int page, int size, Object param) {
        // param must be the status String or null. Any other type throws ClassCastException before
        // the request is built.
        String order_status = (String) param;

        Map<String, Object> map = new HashMap<>();
        map.put("order_status", order_status);
        // The size argument is not sent; only the page number reaches the request.
        map.put("page", page);
        map.put("memberId", BaseApp.getmUtil().getUserinfo().memberId);
        view.showProgress();
        HttpUtils.Maintain_orderList(new SubscriberRes<PageBean<OrderWeixiuBean>>() {
            @Override
            public void onSuccess(PageBean<OrderWeixiuBean> orderBeanPageBean) {
                view.addNews(orderBeanPageBean.list, orderBeanPageBean.count);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                view.hideProgress();
            }
        }, JiamiUtil.jiami(map));
    }
}
