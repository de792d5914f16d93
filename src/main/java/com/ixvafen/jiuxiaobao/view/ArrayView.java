/*
 * View contract for paged lists: load data, append a page of items with the total page count, and
 * show or hide progress.
 */
package com.ixvafen.jiuxiaobao.view;

import java.util.List;

public interface ArrayView<M> extends BaseView {

    void loadData();

    void addNews(List<M> news, int maxPage);

    void showProgress();

    void hideProgress();
}
