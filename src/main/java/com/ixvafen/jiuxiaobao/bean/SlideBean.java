package com.ixvafen.jiuxiaobao.bean;

/*
* 轮播
* */
public class SlideBean {
    /**
     * imageId : 275
     * image_path : /Uploads/Picture/product/20180512/微信图片_20180511172441.jpg
     * productId : 60
     * slideId : 14
     * href_type : 0//1 超链接，0//整个商品
     */

    public String slideId;
    public String image_path;
    public String imageId;
    public String productId;

    /**
     * href_type is "1" for a link and "0" for a whole product.
     */
    public String href_type;
}
