/*
 * Filter values: an order status string and an int type, read and written through plain getters
 * and setters; type defaults to 0.
 */
package com.ixvafen.jiuxiaobao.bean;

public class YihuoConditionBean{

    /**
     * type : 3
     */

    public String order_status;
    public int type;
    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

}
