/*
 * Holds one record row with end time, style name, order total and weight, all kept as strings.
 */
package com.ixvafen.jiuxiaobao.bean;

public class HuishoujiluBean {

    /**
     * end_time : 18-04-16 11:06
     * style_name : 上门
     * orders_total : 0.00
     * weight : 120
     */

    public String end_time;
    public String style_name;
    public String orders_total;
    public String weight;
}
