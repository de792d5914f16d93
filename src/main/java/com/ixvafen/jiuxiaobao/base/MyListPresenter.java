package com.ixvafen.jiuxiaobao.base;

import android.view.View;

import com.ixvafen.jiuxiaobao.view.ArrayView;

/**
 * Presenter of a paged list. param is whatever the screen last passed to setParam (may be null).
 */
public abstract class MyListPresenter<V extends ArrayView> extends BasePresenter<V> {

    public abstract void getList(View rootView, int page, int size, Object param);
}
