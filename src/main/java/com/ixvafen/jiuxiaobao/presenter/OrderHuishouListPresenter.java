/*
 * Loads one page of OrderHuishouBean rows for a list view, filtered by an order status string.
 * getList sends order_status, page and memberId, passed through JiamiUtil.jiami, to
 * HttpUtils.recovery_orderList. On success it appends the returned list with its total count via
 * view.addNews. Progress is shown before sending and hidden in onCompleted.
 */
package com.ixvafen.jiuxiaobao.presenter;

import android.view.View;

import com.ixvafen.jiuxiaobao.base.BaseApp;
import com.ixvafen.jiuxiaobao.base.MyListPresenter;
import com.ixvafen.jiuxiaobao.bean.OrderHuishouBean;
import com.ixvafen.jiuxiaobao.bean.PageBean;
import com.ixvafen.jiuxiaobao.network.HttpUtils;
import com.ixvafen.jiuxiaobao.network.SubscriberRes;
import com.ixvafen.jiuxiaobao.utils.JiamiUtil;
import com.ixvafen.jiuxiaobao.view.ArrayView;

import java.util.HashMap;
import java.util.Map;

public class OrderHuishouListPresenter extends MyListPresenter<ArrayView<OrderHuishouBean>> {
    @Override
    public void getList(View v, int page, int size, Object param) {
        // param must be the status String or null. The map keys are the request's field names, so
        // renaming one changes what is sent.
        String order_status = (String) param;
        Map<String, Object> map = new HashMap<>();
        // A null status is still put under order_status as a null value, since HashMap accepts
        // null values.
        map.put("order_status", order_status);
        map.put("page", page);
        map.put("memberId", BaseApp.getmUtil().getUserinfo().memberId);
        view.showProgress();
        HttpUtils.recovery_orderList(new SubscriberRes<PageBean<OrderHuishouBean>>() {
            @Override
            public void onSuccess(PageBean<OrderHuishouBean> orderBeanPageBean) {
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
