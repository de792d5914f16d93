/*
 * Holds two totals, the member, an entry count and a list of MoneyBean entries.
 */
package com.ixvafen.jiuxiaobao.bean;

import java.util.List;

public class QianbaoBean {
    /**
     * total1 : 0.00
     * total2 : 0.00
     * list : [{"change_type":"0","content":"采购","cashId":"1","create_time":"2018-04-25 15:29:24","amount":"0.00"},{"change_type":"2","content":"退款","cashId":"2","create_time":"2018-04-25 15:31:38","amount":"0.00"},{"change_type":"1","content":"回收","cashId":"3","create_time":"2018-04-25 15:34:06","amount":"0.00"}]
     * count : 3
     */

    public String total1;
    public String total2;
    public LoginBean member;
    /**
     * This is boxed, so it is null when unset and throws on unboxing; in the sample it is 3, equal
     * to the list length.
     */
    public Integer count;
    public List<MoneyBean> list;
}
