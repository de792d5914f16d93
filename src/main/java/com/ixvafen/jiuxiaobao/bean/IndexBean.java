/*
 * Wraps a single int index, which is set through the constructor.
 */
package com.ixvafen.jiuxiaobao.bean;

public class IndexBean {
    public int index;

    public IndexBean(int index){
        this.index=index;
    }
}
