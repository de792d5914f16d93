/*
 * A generic page holder with a total count and typed items, plus extra order counts and balance
 * strings.
 */
package com.ixvafen.jiuxiaobao.bean;

import java.util.List;

public class PageBean <T>{

    public Integer count;
    public List<T> list;

    //我的
    public Integer order_count1;
    public Integer order_count2;
    public Integer order_count3;


    public String point;//我的积分
    public String wallet;
    public String sum;

}
