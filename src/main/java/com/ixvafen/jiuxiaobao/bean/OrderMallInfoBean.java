/*
 * Holds a mall order's full detail: ids, status, payment and shipping fields as strings, the
 * delivery address and the product lines.
 */
package com.ixvafen.jiuxiaobao.bean;

import java.util.List;

public class OrderMallInfoBean {
    /**
     * orderId : 16
     * order_status : 7
     * order_number : fea6e63e4cb8f895323ba86498cb34b5
     * pay_time :
     * leave_word :
     * company_name :
     * courier_number :
     * send_time :
     * pay_total : 4.00
     * create_time : 2018-05-10 14:48:02
     * orders_total : 4.00
     * pay_method : host
     * product_list : [{"productId":60,"product_name":"111","list_img":"50928bffeb83e4c745397b5e9a977e2251446795.jpg","sell_price":"1.00","num":1},{"productId":90,"product_name":"yhhh","list_img":"bg1.jpg","sell_price":"3.00","num":1}]
     */

    public String orderId;
    public String order_status;
    public String order_number;
    public String pay_time;
    public String leave_word;
    /**
     * company_name, courier_number and send_time are empty strings in the sample, so an unset
     * value can arrive as empty text rather than null.
     */
    public String company_name;
    public String courier_number;
    public String send_time;
    /**
     * In the sample, pay_total equals orders_total at 4.00, the sum of items priced 1.00 and 3.00
     * with num 1 each.
     */
    public String pay_total;
    public String create_time;
    public String orders_total;
    public String pay_method;
    public AddressBean address;
    public List<GoodBean> product_list;
}
