/*
 * One product spec with its own price and stock; isChecked is a local selection flag that starts
 * false.
 */
package com.ixvafen.jiuxiaobao.bean;

/*
* 商品规格
* */
public class SpecBean {
    /**
     * specsId : 70
     * specs_name : 21321
     * store_count : 12
     * sell_price : 3.00
     */

    public String specsId;
    public String specs_name;
    public Integer store_count;
    public String sell_price;

    public boolean isChecked = false;
}
