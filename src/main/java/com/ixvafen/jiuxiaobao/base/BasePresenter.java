package com.ixvafen.jiuxiaobao.base;

import com.ixvafen.jiuxiaobao.view.BaseView;

/**
 * Presenters report to view, which the base screens attach right after createPresenter().
 */
public class BasePresenter<V extends BaseView> {

    protected V view;

    public void attachView(V view) {
        this.view = view;
    }
}
