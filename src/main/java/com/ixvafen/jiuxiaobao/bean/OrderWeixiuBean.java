package com.ixvafen.jiuxiaobao.bean;

/**
 * Same list fields as OrderHuishouBean but with no weight fields. style_name is a display label
 * such as "邮寄".
 */
public class OrderWeixiuBean {
    /**
     * orderId : 3
     * orders_total : 0.00
     * order_status : 7
     * apply_time : 2018-06-15 09:58:38
     * order_number : 4692b3ad96550b9b329aef2f0dd84cba
     * trueName
     * tel
     * address
     * area : 陕西 西安 莲湖区
     * style_name : 邮寄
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
    public String style_name;
}
