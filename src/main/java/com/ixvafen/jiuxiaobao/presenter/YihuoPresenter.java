/*
 * Each getList call sends the page number and the current member id in one request. A successful
 * answer reaches the view twice: whole to model, and as its list plus count to addNews. The
 * progress indicator is shown before the request and hidden in onCompleted, after the superclass
 * handler runs.
 */
package com.ixvafen.jiuxiaobao.presenter;

import android.view.View;

import com.ixvafen.jiuxiaobao.base.BaseApp;
import com.ixvafen.jiuxiaobao.base.MyListPresenter;
import com.ixvafen.jiuxiaobao.bean.GoodYihuoBean;
import com.ixvafen.jiuxiaobao.bean.YihuoHomeBean;
import com.ixvafen.jiuxiaobao.network.HttpUtils;
import com.ixvafen.jiuxiaobao.network.SubscriberRes;
import com.ixvafen.jiuxiaobao.utils.JiamiUtil;
import com.ixvafen.jiuxiaobao.view.EntityArrayView;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads the exchange home page: categories and banner for model, plus one page of goods.
 */
public class YihuoPresenter extends MyListPresenter<EntityArrayView<GoodYihuoBean, YihuoHomeBean>> {

    @Override
    public void getList(View rootView, int page, int size, Object param) {
        // param is unused; the goods list has no filter.
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        // getUserinfo() must not return null here, or building the request throws before the
        // progress indicator shows.
        map.put("memberId", BaseApp.getmUtil().getUserinfo().memberId);
        view.showProgress();
        HttpUtils.sell_index(new SubscriberRes<YihuoHomeBean>() {
            @Override
            public void onSuccess(YihuoHomeBean bean) {
                view.model(bean);
                view.addNews(bean.list, bean.count);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                view.hideProgress();
            }
        }, JiamiUtil.jiami(map));
    }
}
