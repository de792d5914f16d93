/*
 * Requests the confirmation details for buying a second-hand mall product and hands the
 * ConfirmYihuoGoodOrderBean to the attached view's model method.
 */
package com.ixvafen.jiuxiaobao.presenter;

import com.ixvafen.jiuxiaobao.base.BaseApp;
import com.ixvafen.jiuxiaobao.base.BasePresenter;
import com.ixvafen.jiuxiaobao.bean.ConfirmYihuoGoodOrderBean;
import com.ixvafen.jiuxiaobao.network.HttpUtils;
import com.ixvafen.jiuxiaobao.network.SubscriberRes;
import com.ixvafen.jiuxiaobao.utils.JiamiUtil;
import com.ixvafen.jiuxiaobao.view.EntityView;

import java.util.HashMap;
import java.util.Map;

public class ConfirmYihuoGoodOrderPresenter extends BasePresenter<EntityView<ConfirmYihuoGoodOrderBean>> {
    /**
     * 获取二手商城订单回显信息
     */
    public void getData(String productId) {
        // The body carries memberId from stored user info and productId. It passes through
        // JiamiUtil.jiami before HttpUtils.sell_comfirmOrderBuy, and only a success callback
        // reaches the view.
        Map<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getmUtil().getUserinfo().memberId);
        map.put("productId", productId);
        HttpUtils.sell_comfirmOrderBuy(new SubscriberRes<ConfirmYihuoGoodOrderBean>() {
            @Override
            public void onSuccess(ConfirmYihuoGoodOrderBean value) {
                view.model(value);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, JiamiUtil.jiami(map));
    }
}
