/*
 * View that, beyond the shared BaseView calls, is told when an operation succeeds.
 */
package com.ixvafen.jiuxiaobao.view;

public interface StateView<B> extends BaseView {
    void success();
}
