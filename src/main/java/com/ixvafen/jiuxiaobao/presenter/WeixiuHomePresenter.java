/*
 * Fetches one WeixiuHomeBean from HttpUtils.Maintain_index and passes it to view.model. The
 * request map is empty, with no memberId or page, but it still passes through JiamiUtil.jiami
 * before sending. No progress indicator is shown.
 */
package com.ixvafen.jiuxiaobao.presenter;

import com.ixvafen.jiuxiaobao.base.BasePresenter;
import com.ixvafen.jiuxiaobao.bean.WeixiuHomeBean;
import com.ixvafen.jiuxiaobao.network.HttpUtils;
import com.ixvafen.jiuxiaobao.network.SubscriberRes;
import com.ixvafen.jiuxiaobao.utils.JiamiUtil;
import com.ixvafen.jiuxiaobao.view.EntityView;

import java.util.HashMap;

public class WeixiuHomePresenter extends BasePresenter<EntityView<WeixiuHomeBean>> {
    public void getData() {
        HashMap<String, Object> map = new HashMap<>();
        HttpUtils.Maintain_index(new SubscriberRes<WeixiuHomeBean>() {
            @Override
            public void onSuccess(WeixiuHomeBean weixiuHomeBean) {
                view.model(weixiuHomeBean);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, JiamiUtil.jiami(map));

    }
}
