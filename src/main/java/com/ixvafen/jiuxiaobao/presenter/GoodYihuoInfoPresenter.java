/*
 * Loads a second-hand product's details page by page through the list presenter contract. Each
 * response feeds the view twice: model receives the whole GoodYihuoBean and addNews receives its
 * list. A progress indicator is shown for the duration of the request.
 */
package com.ixvafen.jiuxiaobao.presenter;

import android.view.View;

import com.ixvafen.jiuxiaobao.base.MyListPresenter;
import com.ixvafen.jiuxiaobao.bean.GoodYihuoBean;
import com.ixvafen.jiuxiaobao.network.HttpUtils;
import com.ixvafen.jiuxiaobao.network.SubscriberRes;
import com.ixvafen.jiuxiaobao.utils.JiamiUtil;
import com.ixvafen.jiuxiaobao.view.EntityArrayView;

import java.util.HashMap;
import java.util.Map;

/**
 * 商城 二手详情
 *
 */
public class GoodYihuoInfoPresenter extends MyListPresenter<EntityArrayView<GoodYihuoBean, GoodYihuoBean>> {

    @Override
    public void getList(View rootView, int page, int size, Object param) {
        // param must be the product id as a String; any other type fails this cast. rootView and
        // size are not sent.
        String productId = (String) param;
        Map<String, Object> map = new HashMap<>();
        // showProgress is paired with hideProgress in onCompleted, so the indicator is cleared
        // when the request stream completes.
        view.showProgress();
        map.put("page", page);
        map.put("productId", productId);
        HttpUtils.sell_productInfo(new SubscriberRes<GoodYihuoBean>() {

            @Override
            public void onSuccess(GoodYihuoBean value) {
                view.model(value);
                view.addNews(value.list, 0);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                view.hideProgress();
            }
        }, JiamiUtil.jiami(map));
    }
}
