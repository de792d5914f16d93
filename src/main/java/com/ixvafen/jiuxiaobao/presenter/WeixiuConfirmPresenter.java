/*
 * Fetches one WeixiuConfirmBean for an address id and a style id from
 * HttpUtils.Maintain_comfirmOrder and passes it to view.model. The request map carries memberId,
 * addressId and styleId and goes through JiamiUtil.jiami before sending. Null ids are stored as
 * null map values. No progress indicator is shown.
 */
package com.ixvafen.jiuxiaobao.presenter;

import com.ixvafen.jiuxiaobao.base.BaseApp;
import com.ixvafen.jiuxiaobao.base.BasePresenter;
import com.ixvafen.jiuxiaobao.bean.WeixiuConfirmBean;
import com.ixvafen.jiuxiaobao.network.HttpUtils;
import com.ixvafen.jiuxiaobao.network.SubscriberRes;
import com.ixvafen.jiuxiaobao.utils.JiamiUtil;
import com.ixvafen.jiuxiaobao.view.EntityView;

import java.util.HashMap;
import java.util.Map;

public class WeixiuConfirmPresenter extends BasePresenter<EntityView<WeixiuConfirmBean>> {
    public void getData(String addressId, String styleId) {
        Map<String,Object> map=new HashMap<>();
        map.put("memberId",BaseApp.getmUtil().getUserinfo().memberId);
        map.put("addressId",addressId);
        map.put("styleId",styleId);
        HttpUtils.Maintain_comfirmOrder(new SubscriberRes<WeixiuConfirmBean>() {
            @Override
            public void onSuccess(WeixiuConfirmBean weixiuConfirmBean) {
                view.model(weixiuConfirmBean);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, JiamiUtil.jiami(map));

    }
}
