/*
 * Fetches one LoginBean from HttpUtils.user_index for the member id held in BaseApp's user info
 * and hands it to view.model. The request map holds only memberId and goes through JiamiUtil.jiami
 * before sending. No progress indicator is shown or hidden here, and the view receives nothing
 * unless onSuccess runs.
 */
package com.ixvafen.jiuxiaobao.presenter;

import com.ixvafen.jiuxiaobao.base.BaseApp;
import com.ixvafen.jiuxiaobao.base.BasePresenter;
import com.ixvafen.jiuxiaobao.bean.LoginBean;
import com.ixvafen.jiuxiaobao.network.HttpUtils;
import com.ixvafen.jiuxiaobao.network.SubscriberRes;
import com.ixvafen.jiuxiaobao.utils.JiamiUtil;
import com.ixvafen.jiuxiaobao.view.EntityView;

import java.util.HashMap;
import java.util.Map;

public class MyPresenter extends BasePresenter<EntityView<LoginBean>> {
    public void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getmUtil().getUserinfo().memberId);
        HttpUtils.user_index(new SubscriberRes<LoginBean>() {
            @Override
            public void onSuccess(LoginBean loginBean) {
                view.model(loginBean);
            }

            // Only calls the parent and adds no behaviour of its own.
            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, JiamiUtil.jiami(map));
    }
}
