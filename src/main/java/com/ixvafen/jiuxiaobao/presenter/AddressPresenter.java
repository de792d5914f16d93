/*
 * Fetches the signed-in member's address list and hands the whole ArrayList to the attached view's
 * model method.
 */
package com.ixvafen.jiuxiaobao.presenter;

import com.ixvafen.jiuxiaobao.base.BaseApp;
import com.ixvafen.jiuxiaobao.base.BasePresenter;
import com.ixvafen.jiuxiaobao.bean.AddressBean;
import com.ixvafen.jiuxiaobao.network.HttpUtils;
import com.ixvafen.jiuxiaobao.network.SubscriberRes;
import com.ixvafen.jiuxiaobao.utils.JiamiUtil;
import com.ixvafen.jiuxiaobao.view.EntityView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AddressPresenter extends BasePresenter<EntityView<ArrayList<AddressBean>>> {
    /**
     * 获取地址列表
     */
    public void getData() {
        Map<String, Object> map = new HashMap<>();
        // memberId is read from the stored user info without a null check, so getData expects user
        // info to be present. The map goes through JiamiUtil.jiami before HttpUtils.addressList.
        map.put("memberId", BaseApp.getmUtil().getUserinfo().memberId);
        HttpUtils.addressList(new SubscriberRes<ArrayList<AddressBean>>() {
            @Override
            public void onSuccess(ArrayList<AddressBean> value) {
                view.model(value);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, JiamiUtil.jiami(map));
    }

}
