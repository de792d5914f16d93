package com.ixvafen.jiuxiaobao.bean;

import java.util.List;

/**
 * Holds one GoodYihuoBean item: seller fields, price, freight, area, images, intro and style, all
 * as strings or lists.
 */
public class GoodYihuoBean {

    /**
     * freight : 0.00
     * area : 陕西 西安 莲湖区
     * image_head :
     * is_sell : 0
     * nickName
     * productId : 92
     * tel
     * memberId : 117
     * sell_price : 0.00
     * product_name : 货一件
     * list_img
     */

    public String image_head;
    public String freight;
    public String area;
    public String is_sell;
    public String nickName;
    public String productId;
    public String tel;
    public String memberId;
    public String sell_price;
    public String product_name;
    public String list_img;
    public String looks;


    public List<SlideBean> slide;
    public String product_intro;
    /**
     * This list has the same type as its owner, so nesting can go to any depth; it stays null
     * unless set.
     */
    public List<GoodYihuoBean> list;
    public String mark_price;

    public String styleId;
    public String send_method;
    public String style_name;
}
