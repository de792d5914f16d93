/*
 * View that is handed one model object of type M to display.
 */
package com.ixvafen.jiuxiaobao.view;

public interface EntityView<M> extends BaseView {
    void model(M model);
}
