/*
 * Carries only an order id string, such as 16 in the sample.
 */
package com.ixvafen.jiuxiaobao.bean;

public class OrderidBean {
    /**
     * orderId : 16
     */

    public String orderId;
}
