/*
 * One person's ranks, weights and amounts, with year_ variants, all kept as strings.
 */
package com.ixvafen.jiuxiaobao.bean;

public class RecoveryPersonBean {
    /**
     * nickName
     * area_rank : 1
     * city_rank : 4
     * weight : 120
     * recovery_amount : 0.00
     * orders_totals : 0.00
     * year_weight : 0.00
     * year_orders_totals : 0.00
     * recovery_area_id : 850
     * recovery_amount_year : 60.00
     */

    public String nickName;
    /**
     * Ranks are text, so "10" sorts before "4" unless they are parsed to numbers first.
     */
    public String area_rank;
    public String city_rank;
    public String weight;
    public String recovery_amount;
    public String orders_totals;
    public String year_weight;
    public String year_orders_totals;
    public String recovery_area_id;
    public String recovery_amount_year;

}
