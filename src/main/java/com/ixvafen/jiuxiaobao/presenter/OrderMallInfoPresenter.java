/*
 * Fetches one OrderMallInfoBean for an order id from HttpUtils.orderInfo and passes it to
 * view.model. Unlike the other detail presenters here, the request map holds only orderId with no
 * memberId, and it goes through JiamiUtil.jiami before sending.
 */
package com.ixvafen.jiuxiaobao.presenter;

import com.ixvafen.jiuxiaobao.base.BasePresenter;
import com.ixvafen.jiuxiaobao.bean.OrderMallInfoBean;
import com.ixvafen.jiuxiaobao.network.HttpUtils;
import com.ixvafen.jiuxiaobao.network.SubscriberRes;
import com.ixvafen.jiuxiaobao.utils.JiamiUtil;
import com.ixvafen.jiuxiaobao.view.EntityView;

import java.util.HashMap;
import java.util.Map;

public class OrderMallInfoPresenter extends BasePresenter<EntityView<OrderMallInfoBean>> {
    public void getData(String orderId) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        HttpUtils.orderInfo(new SubscriberRes<OrderMallInfoBean>() {

            @Override
            public void onSuccess(OrderMallInfoBean orderMallInfoBean) {
                view.model(orderMallInfoBean);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, JiamiUtil.jiami(map));
    }
}
