/*
 * Fetches one OrderYihuoInfoBean for an order id from HttpUtils.sell_orderInfo and passes it to
 * view.model. The request map carries orderId and the member id from BaseApp's user info and
 * passes through JiamiUtil.jiami before sending. No progress is shown or hidden by this class.
 */
package com.ixvafen.jiuxiaobao.presenter;

import com.ixvafen.jiuxiaobao.base.BaseApp;
import com.ixvafen.jiuxiaobao.base.BasePresenter;
import com.ixvafen.jiuxiaobao.bean.OrderYihuoInfoBean;
import com.ixvafen.jiuxiaobao.network.HttpUtils;
import com.ixvafen.jiuxiaobao.network.SubscriberRes;
import com.ixvafen.jiuxiaobao.utils.JiamiUtil;
import com.ixvafen.jiuxiaobao.view.EntityView;

import java.util.HashMap;
import java.util.Map;

public class OrderYihuoInfoPresenter extends BasePresenter<EntityView<OrderYihuoInfoBean>> {
    public void getData(String orderId) {
        Map<String,Object> map=new HashMap<>();
        map.put("orderId",orderId);
        map.put("memberId",BaseApp.getmUtil().getUserinfo().memberId);
        HttpUtils.sell_orderInfo(new SubscriberRes<OrderYihuoInfoBean>() {
            @Override
            public void onSuccess(OrderYihuoInfoBean orderYihuoInfoBean) {
                view.model(orderYihuoInfoBean);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, JiamiUtil.jiami(map));
    }
}
