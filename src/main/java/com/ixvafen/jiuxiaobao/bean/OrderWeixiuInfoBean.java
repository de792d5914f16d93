package com.ixvafen.jiuxiaobao.bean;

/**
 * The sample apply_time comes later than pay_time and cancel_time, so do not assume the timestamps
 * follow one order. end_time may be an empty string.
 */
public class OrderWeixiuInfoBean {
    /**
     * orderId : 30
     * order_status : 7
     * order_number : c6de2e6d2fe4a45168c45ac7767c7a49
     * pay_time : 2018-06-15 09:05:29
     * leave_word :
     * create_time : 2018-06-15 09:02:34
     * cancel_time : 2018-06-15 09:24:30
     * apply_time : 2018-07-06 09:03:50
     * orders_total : 0.00
     * nickName
     * image_head :
     * tel
     * pay_method : weixinPay
     * style_name : 邮寄
     * end_time :
     */

    public String orderId;
    public String order_status;
    public String order_number;
    public String pay_time;
    public String leave_word;
    public String create_time;
    public String cancel_time;
    public String apply_time;
    public String orders_total;
    public String nickName;
    public String image_head;
    public String tel;
    public String pay_method;
    public String style_name;
    public String end_time;
    public AddressBean address;
}
