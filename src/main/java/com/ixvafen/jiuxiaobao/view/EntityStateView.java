/*
 * View that receives a single model and is told when an operation succeeds.
 */
package com.ixvafen.jiuxiaobao.view;

public interface EntityStateView<M> extends BaseView {

        void  model(M model);
        void success();
}
