/*
 * A plain holder for one product line, with string ids, prices, quantity and spec name, plus a
 * local selection flag.
 */
package com.ixvafen.jiuxiaobao.bean;

public class GoodBean{

    /**
     * productId : 60
     * product_name : 111
     * list_img : 50928bffeb83e4c745397b5e9a977e2251446795.jpg
     * sell_price : 1.00
     * mark_price : 1.00
     */

    public String productId;
    public String infoId;
    public String product_name;
    public String list_img;
    public String sell_price;
    public String mark_price;
    public String num;
    public String specs_name;
    public String styleId;


    /**
     * This key is not in the sample, so it starts false until code sets it.
     */
    public boolean isChecked;
}
