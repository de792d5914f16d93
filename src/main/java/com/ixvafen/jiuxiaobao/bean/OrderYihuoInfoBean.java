/*
 * Holds the detail of one GoodYihuoBean order: payment, shipping and contact fields as strings,
 * plus the address and product objects.
 */
package com.ixvafen.jiuxiaobao.bean;

public class OrderYihuoInfoBean {
    /**
     * orderId : 28
     * order_status : 7
     * order_number : 9dc99c4ef04f64c0795c8cc3aaf4c2a3
     * pay_time : 2018-06-15 09:49:30
     * leave_word :
     * create_time : 2018-06-14 10:01:50
     * orders_total : 21.00
     * pay_method : weixinPay
     * freight : 0.00
     * nickName
     * image_head :
     * tel
     * pay_total : 21.00
     * send_time :
     * company_name :
     * courier_number :
     * product : {"productId":96,"product_name":"货一件8","sell_price":"20.00"}
     */

    public String orderId;
    public String order_status;
    public String order_number;
    public String pay_time;
    public String leave_word;
    public String create_time;
    public String orders_total;
    public String pay_method;
    public String freight;
    public String nickName;
    public String image_head;
    public String tel;
    /**
     * The amounts stay strings; in the sample, pay_total matches orders_total at 21.00, so parse
     * them before comparing numerically.
     */
    public String pay_total;
    /**
     * send_time, company_name and courier_number are empty in the sample, so empty text, not null,
     * can mean the value is unset.
     */
    public String send_time;
    public String company_name;
    public String courier_number;
    public String take_type;

    public AddressBean address;
    public GoodYihuoBean product;
}
