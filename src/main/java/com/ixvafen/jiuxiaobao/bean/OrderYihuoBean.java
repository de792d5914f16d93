/*
 * One GoodYihuoBean order in row form, with buyer fields, totals, freight, status and the product.
 */
package com.ixvafen.jiuxiaobao.bean;

public class OrderYihuoBean {
    /**
     * orderId : 39
     * order_number : ebd0ada5ac969bdd1f92fc6ea198ce2b
     * productId : 90
     * orders_total : 1.00
     * freight : 1.00
     * nickName
     * image_head :
     * tel :
     * order_status : 7
     * create_time : 2018-05-22 15:17:42
     * memberIds : 75,77
     */

    public String orderId;
    public String order_number;
    public String productId;
    public String orders_total;
    public String freight;
    public String nickName;
    public String image_head;
    public String tel;
    public String order_status;
    public String create_time;
    /**
     * This is a single comma-separated string, such as 75,77 in the sample, so it has to be split
     * to get each id.
     */
    public String memberIds;

    public GoodYihuoBean product;
}
