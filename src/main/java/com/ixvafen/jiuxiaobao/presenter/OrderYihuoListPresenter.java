/*
 * Loads one page of OrderYihuoBean rows, choosing between two endpoints by the type field of a
 * condition object. getList builds one map of memberId, order_status and page. It sends the map
 * through JiamiUtil.jiami to HttpUtils.sell_buyOrder when type is 1, or to
 * HttpUtils.sell_sellOrder when type is 2. Both branches append the returned list and count via
 * view.addNews and hide progress in onCompleted.
 */
package com.ixvafen.jiuxiaobao.presenter;

import android.view.View;

import com.ixvafen.jiuxiaobao.base.BaseApp;
import com.ixvafen.jiuxiaobao.base.MyListPresenter;
import com.ixvafen.jiuxiaobao.bean.OrderYihuoBean;
import com.ixvafen.jiuxiaobao.bean.PageBean;
import com.ixvafen.jiuxiaobao.bean.YihuoConditionBean;
import com.ixvafen.jiuxiaobao.network.HttpUtils;
import com.ixvafen.jiuxiaobao.network.SubscriberRes;
import com.ixvafen.jiuxiaobao.utils.JiamiUtil;
import com.ixvafen.jiuxiaobao.view.ArrayView;

import java.util.HashMap;
import java.util.Map;

public class OrderYihuoListPresenter extends MyListPresenter<ArrayView<OrderYihuoBean>> {
    @Override
    public void getList(View v, int page, int size, Object param) {
        // param must be a YihuoConditionBean. A null param throws NullPointerException at the first
        // field read below.
        YihuoConditionBean bean = (YihuoConditionBean) param;

        //判断请求
        Map<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getmUtil().getUserinfo().memberId);
        // order_status comes from the bean; a null status is stored in the map as a null value.
        map.put("order_status", bean.order_status);
        map.put("page", page);
        view.showProgress();
        // The same map serves both branches, so only the endpoint differs. Type 1 selects
        // sell_buyOrder, type 2 selects sell_sellOrder, and any other value sends no request.
        if (bean.type == 1) {
            HttpUtils.sell_buyOrder(new SubscriberRes<PageBean<OrderYihuoBean>>() {
                @Override
                public void onSuccess(PageBean<OrderYihuoBean> orderYihuoBeanPageBean) {
                    view.addNews(orderYihuoBeanPageBean.list, orderYihuoBeanPageBean.count);
                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                    view.hideProgress();
                }
            }, JiamiUtil.jiami(map));
        } else if (bean.type == 2) {
            HttpUtils.sell_sellOrder(new SubscriberRes<PageBean<OrderYihuoBean>>() {
                @Override
                public void onSuccess(PageBean<OrderYihuoBean> orderYihuoBeanPageBean) {
                    view.addNews(orderYihuoBeanPageBean.list, orderYihuoBeanPageBean.count);
                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                    view.hideProgress();
                }
            }, JiamiUtil.jiami(map));
        }
    }
}
