/*
 * One balance-change entry with a type code, text, id, time and a signed amount string, such as
 * -1.00 in the sample.
 */
package com.ixvafen.jiuxiaobao.bean;

public class MoneyBean {
    /**
     * change_type : 3
     * content : 提现
     * cashId : 29
     * create_time : 2018-06-15 15:25:56
     * amount : -1.00
     */

    public String change_type;
    public String content;
    public String cashId;
    public String create_time;
    public String amount;
}
