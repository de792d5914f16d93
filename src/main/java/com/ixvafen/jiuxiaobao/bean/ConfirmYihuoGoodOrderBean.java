/*
 * Has the same summary shape as the goods order, but the items are GoodYihuoBean, held both as one
 * product and as a list.
 */
package com.ixvafen.jiuxiaobao.bean;

import java.util.List;

public class ConfirmYihuoGoodOrderBean {
    /**
     * num : 1
     * total : 20.00
     * freight : 0.00
     * pay_total : 20.00
     * product : {"productId":83,"product_name":"红枣1","sell_price":"20.00","freight":"0.00"}
     */

    public String num;
    public String total;
    public String freight;
    public String pay_total;
    public AddressBean address;
    /**
     * This holds a single item and list holds several; nothing here assigns either, so each stays
     * null until set.
     */
    public GoodYihuoBean product;
    public List<GoodYihuoBean> list;
}
