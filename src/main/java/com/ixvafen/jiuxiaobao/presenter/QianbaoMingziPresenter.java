/*
 * Loads one page of MoneyBean rows from HttpUtils.cashlist for a type string, feeding a view that
 * takes both the whole response and its list. The map of memberId, page and type passes through
 * JiamiUtil.jiami. onSuccess hides progress, appends the list and count through view.addNews, then
 * gives the whole QianbaoBean to view.model. onCompleted hides progress as well.
 */
package com.ixvafen.jiuxiaobao.presenter;

import android.view.View;

import com.ixvafen.jiuxiaobao.base.BaseApp;
import com.ixvafen.jiuxiaobao.base.MyListPresenter;
import com.ixvafen.jiuxiaobao.bean.MoneyBean;
import com.ixvafen.jiuxiaobao.bean.QianbaoBean;
import com.ixvafen.jiuxiaobao.network.HttpUtils;
import com.ixvafen.jiuxiaobao.network.SubscriberRes;
import com.ixvafen.jiuxiaobao.utils.JiamiUtil;
import com.ixvafen.jiuxiaobao.view.EntityArrayView;

import java.util.HashMap;
import java.util.Map;

public class QianbaoMingziPresenter extends MyListPresenter<EntityArrayView<MoneyBean,QianbaoBean>> {
    @Override
    public void getList(View v, int page, int size, Object param) {
        // param must be the type String or null. Any other type throws ClassCastException before the
        // request is built.
        String type = (String) param;
        Map<String,Object> map=new HashMap<>();
        map.put("memberId", BaseApp.getmUtil().getUserinfo().memberId);
        map.put("page", page);
        map.put("type", type);
        view.showProgress();
        HttpUtils.cashlist(new SubscriberRes<QianbaoBean>() {
            @Override
            public void onSuccess(QianbaoBean qianbaoBean) {
                view.hideProgress();
                view.addNews(qianbaoBean.list,qianbaoBean.count);
                // model runs after addNews here, so the rows are added before the view receives
                // the rest of the response.
                view.model(qianbaoBean);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                view.hideProgress();
            }
        }, JiamiUtil.jiami(map));


    }
}
