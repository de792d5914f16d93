/*
 * Fills a list view with today's price entries as StyleBean items and shows a progress indicator
 * while the request runs.
 */
package com.ixvafen.jiuxiaobao.presenter;

import android.view.View;

import com.ixvafen.jiuxiaobao.base.MyListPresenter;
import com.ixvafen.jiuxiaobao.bean.StyleBean;
import com.ixvafen.jiuxiaobao.network.HttpUtils;
import com.ixvafen.jiuxiaobao.network.SubscriberRes;
import com.ixvafen.jiuxiaobao.utils.JiamiUtil;
import com.ixvafen.jiuxiaobao.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class JinrijiagePresenter extends MyListPresenter<ArrayView<StyleBean>> {
    /**
     * 获取今日价格
     */
    @Override
    public void getList(View rootView, int page, int size, Object param) {
        view.showProgress();
        Map<String, Object> map = new HashMap<>();
        // type is fixed at 1, and page, size and param are ignored, so every page request fetches
        // the same full list.
        map.put("type", 1);
        HttpUtils.recovery_styleList(new SubscriberRes<ArrayList<StyleBean>>() {
            @Override
            public void onSuccess(ArrayList<StyleBean> value) {
                // The list's own size is given as the count, so the view receives the whole set in
                // one batch.
                view.addNews(value, value.size());
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                view.hideProgress();
            }
        }, JiamiUtil.jiami(map));
    }
}
