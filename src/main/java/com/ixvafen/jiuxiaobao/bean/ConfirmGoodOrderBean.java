/*
 * A plain holder for an order summary before it is confirmed: amounts and counts as strings, the
 * delivery address and the goods list.
 */
package com.ixvafen.jiuxiaobao.bean;

import java.util.List;

public class ConfirmGoodOrderBean {
    /**
     * num : 5
     * total : 25.00
     * freight : 20.00
     * pay_total : 45.00
     * list : [{"productId":8,"product_name":"洗衣液8","infoId":11,"num":5,"sell_price":"5.00","mark_price":"25.00"}]
     */

    public String num;
    public String total;
    public String freight;
    /**
     * The amounts are text, so they must be parsed before any arithmetic; in the sample, total
     * 25.00 plus freight 20.00 gives 45.00.
     */
    public String pay_total;
    public AddressBean address;
    public List<GoodBean> list;
}
