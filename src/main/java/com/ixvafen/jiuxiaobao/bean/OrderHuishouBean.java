package com.ixvafen.jiuxiaobao.bean;

/**
 * weight may be non-numeric text such as "无", so parsing it as a number can fail. estimated_weight
 * is a separate field and can be "0".
 */
public class OrderHuishouBean {
    /**
     * orderId : 36
     * orders_total : 0.00
     * order_status : 3
     * apply_time : 2018-04-18 10:09:45
     * order_number : 637e4d54fc1c5111ea050c50fe8ce19a
     * trueName
     * tel
     * address
     * area : 陕西 西安 莲湖区
     * weight : 无
     * estimated_weight : 0
     * style_name : 上门
     */

    public String orderId;
    public String orders_total;
    public String order_status;
    public String apply_time;
    public String order_number;
    public String trueName;
    public String tel;
    public String address;
    public String area;
    public String weight;
    public String estimated_weight;
    public String style_name;


}
