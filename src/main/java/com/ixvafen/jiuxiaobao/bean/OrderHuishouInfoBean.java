package com.ixvafen.jiuxiaobao.bean;

/**
 * Timestamps are "yyyy-MM-dd HH:mm:ss" strings. end_time and weight arrive as empty strings until
 * they are set.
 */
public class OrderHuishouInfoBean {
    /**
     * cancel_time : 2018-06-16 15:09:24
     * end_time :
     * nickName
     * tel
     * apply_time : 2018-06-16 15:07:42
     * order_number : 8b04a122d4042caaab784f6320ecc454
     * image_head :
     * leave_word :
     * orders_total : 60.00
     * order_status : 7
     * estimated_weight : 12
     * weight :
     * orderId : 58
     * style_name : 上门
     * pay_method : weixinPay  weixinPay 微信支付/alipayPay 支付宝支付
     */

    public String cancel_time;
    public String end_time;
    public String nickName;
    public String tel;
    public String apply_time;
    public String order_number;
    public String image_head;
    public String leave_word;
    public String orders_total;
    public String order_status;
    public String estimated_weight;
    public String weight;
    public String orderId;
    public String style_name;
    /**
     * In the sample the values are "weixinPay" or "alipayPay".
     */
    public String pay_method;
    public String create_time;

    public AddressBean address;

}
