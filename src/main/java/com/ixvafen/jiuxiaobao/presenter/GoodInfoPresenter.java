/*
 * Loads one mall product's details for the current member and delivers the GoodDetailBean to the
 * view's model method.
 */
package com.ixvafen.jiuxiaobao.presenter;

import com.ixvafen.jiuxiaobao.base.BaseApp;
import com.ixvafen.jiuxiaobao.base.BasePresenter;
import com.ixvafen.jiuxiaobao.bean.GoodDetailBean;
import com.ixvafen.jiuxiaobao.network.HttpUtils;
import com.ixvafen.jiuxiaobao.network.SubscriberRes;
import com.ixvafen.jiuxiaobao.utils.JiamiUtil;
import com.ixvafen.jiuxiaobao.view.EntityView;

import java.util.HashMap;
import java.util.Map;

public class GoodInfoPresenter extends BasePresenter<EntityView<GoodDetailBean>> {
    /**
     * 获取商品详情
     */
    public void getData(String productId) {
        // memberId comes from stored user info, which must already be set, and is sent with
        // productId. The map goes through JiamiUtil.jiami before HttpUtils.productInfo.
        Map<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getmUtil().getUserinfo().memberId);
        map.put("productId", productId);
        HttpUtils.productInfo(new SubscriberRes<GoodDetailBean>() {
            @Override
            public void onSuccess(GoodDetailBean value) {
                view.model(value);

            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, JiamiUtil.jiami(map));
    }
}
