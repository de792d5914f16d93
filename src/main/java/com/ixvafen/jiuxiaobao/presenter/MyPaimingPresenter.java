/*
 * Loads one page of list data from HttpUtils.Recovery_myRank for a view that takes both the whole
 * response and its rows. getList puts the page number, an area id and the member id from BaseApp's
 * user info into a map and passes it through JiamiUtil.jiami. On success, the full PaimingBean
 * goes to view.model and then its list and count go to view.addNews. The size argument is not
 * sent.
 */
package com.ixvafen.jiuxiaobao.presenter;

import android.view.View;

import com.ixvafen.jiuxiaobao.base.BaseApp;
import com.ixvafen.jiuxiaobao.base.MyListPresenter;
import com.ixvafen.jiuxiaobao.bean.PaimingBean;
import com.ixvafen.jiuxiaobao.bean.RecoveryPersonBean;
import com.ixvafen.jiuxiaobao.network.HttpUtils;
import com.ixvafen.jiuxiaobao.network.SubscriberRes;
import com.ixvafen.jiuxiaobao.utils.JiamiUtil;
import com.ixvafen.jiuxiaobao.view.EntityArrayView;

import java.util.HashMap;
import java.util.Map;

public class MyPaimingPresenter extends MyListPresenter<EntityArrayView<RecoveryPersonBean,PaimingBean>> {
    @Override
    public void getList(View v, int page, int size, Object param) {
        // param must be a String area id or null. Any other type throws ClassCastException before the
        // request is built.
        String area_id = (String) param;
        Map<String, Object> map = new HashMap<>();
        map.put("page",page);
        map.put("area_id",area_id);
        map.put("memberId", BaseApp.getmUtil().getUserinfo().memberId);
        // Progress is shown before the request starts and is hidden in onCompleted, not in
        // onSuccess.
        view.showProgress();
        HttpUtils.Recovery_myRank(new SubscriberRes<PaimingBean>() {
            @Override
            public void onSuccess(PaimingBean paimingBean) {
                view.model(paimingBean);
                view.addNews(paimingBean.list,paimingBean.count);
            }
            @Override
            public void onCompleted() {
                super.onCompleted();
                view.hideProgress();
            }
        }, JiamiUtil.jiami(map));

    }
}
