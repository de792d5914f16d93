/*
 * Fetches a list of StyleBean entries for a type string from HttpUtils.recovery_styleList and
 * passes the whole ArrayList to view.model. The map holds only type, with no memberId, and passes
 * through JiamiUtil.jiami. No paging or progress handling takes place here.
 */
package com.ixvafen.jiuxiaobao.presenter;

import com.ixvafen.jiuxiaobao.base.BasePresenter;
import com.ixvafen.jiuxiaobao.bean.StyleBean;
import com.ixvafen.jiuxiaobao.network.HttpUtils;
import com.ixvafen.jiuxiaobao.network.SubscriberRes;
import com.ixvafen.jiuxiaobao.utils.JiamiUtil;
import com.ixvafen.jiuxiaobao.view.EntityView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class StylePresenter extends BasePresenter<EntityView<ArrayList<StyleBean>>> {
    public void getData(String type) {
        Map<String,Object> map=new HashMap<>();
        map.put("type",type);
        HttpUtils.recovery_styleList(new SubscriberRes<ArrayList<StyleBean>>() {
            @Override
            public void onSuccess(ArrayList<StyleBean> styleBeans) {
                view.model(styleBeans);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, JiamiUtil.jiami(map));
    }
}
