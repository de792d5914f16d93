/*
 * Loads one page of GoodBean rows from HttpUtils.mall_index for a view that takes both the whole
 * MallHomeBean and its list. getList sends page and memberId through JiamiUtil.jiami. onSuccess
 * passes the full bean to view.model, then its list and count to view.addNews. The param and size
 * arguments are not used.
 */
package com.ixvafen.jiuxiaobao.presenter;

import android.view.View;

import com.ixvafen.jiuxiaobao.base.BaseApp;
import com.ixvafen.jiuxiaobao.base.MyListPresenter;
import com.ixvafen.jiuxiaobao.bean.GoodBean;
import com.ixvafen.jiuxiaobao.bean.MallHomeBean;
import com.ixvafen.jiuxiaobao.network.HttpUtils;
import com.ixvafen.jiuxiaobao.network.SubscriberRes;
import com.ixvafen.jiuxiaobao.utils.JiamiUtil;
import com.ixvafen.jiuxiaobao.view.EntityArrayView;

import java.util.HashMap;
import java.util.Map;

public class ShangchengPresenter extends MyListPresenter<EntityArrayView<GoodBean,MallHomeBean>> {

    @Override
    public void getList(View v, int page, int size, Object param) {
        view.showProgress();
        Map<String, Object> map = new HashMap<>();
        map.put("page",page);
        map.put("memberId", BaseApp.getmUtil().getUserinfo().memberId);
        view.showProgress();
        HttpUtils.mall_index(new SubscriberRes<MallHomeBean>() {
            @Override
            public void onSuccess(MallHomeBean mallHomeBean) {
                view.model(mallHomeBean);
                view.addNews(mallHomeBean.list,mallHomeBean.count);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                view.hideProgress();
            }
        }, JiamiUtil.jiami(map));
        // This runs as soon as the mall_index call returns, independent of the callbacks;
        // onCompleted calls hideProgress again later.
        view.hideProgress();
    }


}
