/*
 * Fetches one OrderWeixiuInfoBean for an order id from HttpUtils.Maintain_orderInfo and passes it
 * to view.model. The request map carries orderId and the member id from BaseApp's user info,
 * passed through JiamiUtil.jiami. No progress indicator is driven here, and onCompleted only
 * defers to the parent.
 */
package com.ixvafen.jiuxiaobao.presenter;

import com.ixvafen.jiuxiaobao.base.BaseApp;
import com.ixvafen.jiuxiaobao.base.BasePresenter;
import com.ixvafen.jiuxiaobao.bean.OrderWeixiuInfoBean;
import com.ixvafen.jiuxiaobao.network.HttpUtils;
import com.ixvafen.jiuxiaobao.network.SubscriberRes;
import com.ixvafen.jiuxiaobao.utils.JiamiUtil;
import com.ixvafen.jiuxiaobao.view.EntityView;

import java.util.HashMap;
import java.util.Map;

public class OrderWeixiuInfoPresenter extends BasePresenter<EntityView<OrderWeixiuInfoBean>> {
    public void getData(String orderId) {
        Map<String,Object> map=new HashMap<>();
        map.put("orderId",orderId);
        map.put("memberId",BaseApp.getmUtil().getUserinfo().memberId);
        HttpUtils.Maintain_orderInfo(new SubscriberRes<OrderWeixiuInfoBean>() {
            @Override
            public void onSuccess(OrderWeixiuInfoBean orderWeixiuInfoBean) {
                view.model(orderWeixiuInfoBean);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, JiamiUtil.jiami(map));

    }
}
