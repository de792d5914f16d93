package com.ixvafen.jiuxiaobao.bean;

/**
 * EventBus event that switches the exchange order list to another order type.
 */
public class OrderTypeBean {
    public int type;

    public int getType() {
        return type;
    }
}
