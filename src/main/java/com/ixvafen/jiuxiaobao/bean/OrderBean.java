/*
 * Summarizes one order: its number, totals, status codes, product count and product lines.
 */
package com.ixvafen.jiuxiaobao.bean;

import java.util.List;

public class OrderBean {
        /**
        * orders_total : 4.00
        * pay_total : 4.00
        * product_count : 2
        * product_list : [{"productId":60,"product_name":"111","list_img":"50928bffeb83e4c745397b5e9a977e2251446795.jpg","sell_price":"1.00","num":1},{"productId":90,"product_name":"yhhh","list_img":"bg1.jpg","sell_price":"3.00","num":1}]
        * order_status 7
        * order_number fea6e63e4cb8f895323ba86498cb34b5
        * orderId 16
        */

        public String order_number;
        public String orders_total;
        public String pay_total;
        /**
         * This count is text; in the sample, two products at 1.00 and 3.00, each with num 1, give
         * orders_total 4.00.
         */
        public String product_count;
        public String order_status;
        public String orderId;
        public String refund_status;// -1没申请退款，0申请退款，1同意退款，2拒绝退款

        public List<GoodBean> product_list;
        public String specs_name;
}
