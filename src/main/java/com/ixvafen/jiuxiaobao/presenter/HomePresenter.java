/*
 * Requests the recycling home page data and passes the RecoveryHomeBean to the view's model
 * method.
 */
package com.ixvafen.jiuxiaobao.presenter;

import com.ixvafen.jiuxiaobao.base.BaseApp;
import com.ixvafen.jiuxiaobao.base.BasePresenter;
import com.ixvafen.jiuxiaobao.bean.RecoveryHomeBean;
import com.ixvafen.jiuxiaobao.network.HttpUtils;
import com.ixvafen.jiuxiaobao.network.SubscriberRes;
import com.ixvafen.jiuxiaobao.utils.JiamiUtil;
import com.ixvafen.jiuxiaobao.view.EntityView;

import java.util.HashMap;
import java.util.Map;

public class HomePresenter extends BasePresenter<EntityView<RecoveryHomeBean>> {
    /**
     * 回收首页请求
     */
    public void getData() {
        Map<String, Object> map = new HashMap<>();
        // Works without a logged-in user. With no user info the map stays empty and the request
        // goes out without area or memberId; otherwise both values are read from the same user
        // info object.
        if (BaseApp.getmUtil().getUserinfo() != null){
            map.put("area", BaseApp.getmUtil().getUserinfo().area);
            map.put("memberId", BaseApp.getmUtil().getUserinfo().memberId);
        }
        HttpUtils.recovery_index(new SubscriberRes<RecoveryHomeBean>() {
            @Override
            public void onSuccess(RecoveryHomeBean value) {
                view.model(value);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, JiamiUtil.jiami(map));
    }
}
