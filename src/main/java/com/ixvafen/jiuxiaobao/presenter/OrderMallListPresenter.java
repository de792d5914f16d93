/*
 * Loads one page of OrderBean rows from HttpUtils.orderList for a status filter and appends them
 * to a list view. The map of page, order_status and memberId is passed through JiamiUtil.jiami.
 * onSuccess hides progress and hands the list and total count to view.addNews, and onCompleted
 * hides progress as well.
 */
package com.ixvafen.jiuxiaobao.presenter;

import android.view.View;

import com.ixvafen.jiuxiaobao.base.BaseApp;
import com.ixvafen.jiuxiaobao.base.MyListPresenter;
import com.ixvafen.jiuxiaobao.bean.OrderBean;
import com.ixvafen.jiuxiaobao.bean.PageBean;
import com.ixvafen.jiuxiaobao.network.HttpUtils;
import com.ixvafen.jiuxiaobao.network.SubscriberRes;
import com.ixvafen.jiuxiaobao.utils.JiamiUtil;
import com.ixvafen.jiuxiaobao.view.ArrayView;

import java.util.HashMap;
import java.util.Map;

public class OrderMallListPresenter extends MyListPresenter<ArrayView<OrderBean>> {
    @Override
    public void getList(View v, int page, int size, Object param) {
        // param must be the status String or null. Any other type throws ClassCastException before
        // the request is built.
        String order_status = (String) param;

        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("order_status", order_status);
        map.put("memberId", BaseApp.getmUtil().getUserinfo().memberId);
        view.showProgress();
        HttpUtils.orderList(new SubscriberRes<PageBean<OrderBean>>() {
            @Override
            public void onSuccess(PageBean<OrderBean> orderBeanPageBean) {
                // Progress is hidden before the rows are added, so the indicator is gone by the
                // time the list updates. onCompleted calls hideProgress too.
                view.hideProgress();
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
