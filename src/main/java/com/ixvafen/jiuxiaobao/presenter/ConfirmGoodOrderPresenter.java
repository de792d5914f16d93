/*
 * Requests the data shown on the mall order confirmation screen for a product specification and
 * quantity. The returned ConfirmGoodOrderBean is passed to the view's model method.
 */
package com.ixvafen.jiuxiaobao.presenter;

import com.ixvafen.jiuxiaobao.base.BaseApp;
import com.ixvafen.jiuxiaobao.base.BasePresenter;
import com.ixvafen.jiuxiaobao.bean.ConfirmGoodOrderBean;
import com.ixvafen.jiuxiaobao.network.HttpUtils;
import com.ixvafen.jiuxiaobao.network.SubscriberRes;
import com.ixvafen.jiuxiaobao.utils.JiamiUtil;
import com.ixvafen.jiuxiaobao.view.EntityView;

import java.util.HashMap;
import java.util.Map;

public class ConfirmGoodOrderPresenter extends BasePresenter<EntityView<ConfirmGoodOrderBean>> {
    /**
     * 获取商城订单回显信息
     */
    public void getData(String specsId, String num) {
        // Three keys are sent: the member id from stored user info, plus specsId and num, both
        // kept as the strings the caller gives. User info must already be present.
        Map<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getmUtil().getUserinfo().memberId);
        map.put("specsId", specsId);
        map.put("num", num);
        HttpUtils.comfirmOrderBuy(new SubscriberRes<ConfirmGoodOrderBean>() {
            @Override
            public void onSuccess(ConfirmGoodOrderBean value) {
                view.model(value);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, JiamiUtil.jiami(map));
    }
}
