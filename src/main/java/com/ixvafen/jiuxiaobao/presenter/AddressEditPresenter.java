/*
 * Loads the details of one address by its id and delivers the resulting AddressBean to the
 * attached EntityView through model.
 */
package com.ixvafen.jiuxiaobao.presenter;

import com.ixvafen.jiuxiaobao.base.BasePresenter;
import com.ixvafen.jiuxiaobao.bean.AddressBean;
import com.ixvafen.jiuxiaobao.network.HttpUtils;
import com.ixvafen.jiuxiaobao.network.SubscriberRes;
import com.ixvafen.jiuxiaobao.utils.JiamiUtil;
import com.ixvafen.jiuxiaobao.view.EntityView;

import java.util.HashMap;
import java.util.Map;

public class AddressEditPresenter extends BasePresenter<EntityView<AddressBean>> {
    /**
     * 获取地址详情
     */
    public void getData(String addressId) {
        // The request body has the single key addressId, passed through JiamiUtil.jiami before
        // HttpUtils.addressInfo sends it. view.model runs only on a success callback.
        Map<String, Object> map = new HashMap<>();
        map.put("addressId", addressId);
        HttpUtils.addressInfo(new SubscriberRes<AddressBean>() {
            @Override
            public void onSuccess(AddressBean value) {
                view.model(value);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, JiamiUtil.jiami(map));
    }
}
