/*
 * Ranking data: three number strings, one member entry, a count, a total and the ranked list.
 */
package com.ixvafen.jiuxiaobao.bean;

import java.util.List;

public class PaimingBean {
    /**
     * num1 : 1
     * num2 : 1
     * num3 : 1
     * count : 2
     * total : 230.0000
     */

    public String num1;
    public String num2;
    public String num3;
    public RecoveryPersonBean member;
    public Integer count;
    public String total;
    public List<RecoveryPersonBean> list;
}
