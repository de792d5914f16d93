/*
 * Paged list view that also receives one separate model of type M1.
 */
package com.ixvafen.jiuxiaobao.view;

public interface EntityArrayView<M, M1> extends ArrayView<M> {

    void model(M1 model);
}
