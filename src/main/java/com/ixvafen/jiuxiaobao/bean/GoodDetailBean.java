/*
 * Holds one product's detail: string counts and prices, intro text, slide images and a list of
 * specs.
 */
package com.ixvafen.jiuxiaobao.bean;

import java.util.List;

public class GoodDetailBean {
    /**
     * slide : [{"imageId":179,"image_path":"/Uploads/Picture/product/20180331/01.jpg","productId":60,"slideId":10},{"imageId":180,"image_path":"/Uploads/Picture/product/20180331/0951456580825306.jpg","productId":60,"slideId":10}]
     * productId : 60
     * product_name : 111
     * sell_count : 0
     * sell_price : 1.00
     * store_count : 13
     * mark_price : 1.00
     * car_count : 5
     * product_intro
     */

    public String productId;
    public String product_name;
    public String sell_count;
    public String sell_price;
    public String store_count;
    public String mark_price;
    public String car_count;
    public String product_intro;
    public String list_img;

    /**
     * In the sample, each slide entry carries its own productId, which matches the outer productId
     * of 60.
     */
    public List<SlideBean> slide;
    /**
     * Each SpecBean keeps its own sell_price and store_count, separate from the product-level
     * values here.
     */
    public List<SpecBean> specs;
}
