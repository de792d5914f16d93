/*
 * Fetches the settings bean that holds the customer service information and hands it to the view's
 * model method.
 */
package com.ixvafen.jiuxiaobao.presenter;

import com.ixvafen.jiuxiaobao.base.BasePresenter;
import com.ixvafen.jiuxiaobao.bean.SetBean;
import com.ixvafen.jiuxiaobao.network.HttpUtils;
import com.ixvafen.jiuxiaobao.network.SubscriberRes;
import com.ixvafen.jiuxiaobao.utils.JiamiUtil;
import com.ixvafen.jiuxiaobao.view.EntityView;

import java.util.HashMap;

/**
 * 获取客服信息
 */
public class KeFuPresenter extends BasePresenter<EntityView<SetBean>> {

    public void getData() {
        // No parameters are needed, but the empty map still passes through JiamiUtil.jiami before
        // HttpUtils.set, just as in the other requests.
        HashMap<String, Object> map = new HashMap<String, Object>();
        HttpUtils.set(new SubscriberRes<SetBean>() {
            @Override
            public void onSuccess(SetBean value) {
                view.model(value);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, JiamiUtil.jiami(map));
    }
}
