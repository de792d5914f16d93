/*
 * Fetches a second-hand product's details for the member's own listing and delivers the
 * GoodYihuoBean to the view's model method.
 */
package com.ixvafen.jiuxiaobao.presenter;

import com.ixvafen.jiuxiaobao.base.BasePresenter;
import com.ixvafen.jiuxiaobao.bean.GoodYihuoBean;
import com.ixvafen.jiuxiaobao.network.HttpUtils;
import com.ixvafen.jiuxiaobao.network.SubscriberRes;
import com.ixvafen.jiuxiaobao.utils.JiamiUtil;
import com.ixvafen.jiuxiaobao.view.EntityView;

import java.util.HashMap;
import java.util.Map;

public class MyGoodYihuoInfoPresenter extends BasePresenter<EntityView<GoodYihuoBean>> {
    /**
     * 获取个人二手商品详情
     *
     * @param productId
     */
    public void getData(String productId) {
        Map<String, Object> map = new HashMap<>();
        // Only productId is sent, with no page number or memberId. GoodYihuoInfoPresenter uses the
        // same HttpUtils.sell_productInfo endpoint but adds a page number.
        map.put("productId", productId);
        HttpUtils.sell_productInfo(new SubscriberRes<GoodYihuoBean>() {
            @Override
            public void onSuccess(GoodYihuoBean value) {
                view.model(value);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, JiamiUtil.jiami(map));
    }
}
