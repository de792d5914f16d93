package com.ixvafen.jiuxiaobao.bean;

/*
* 维修风格
* */
public class StyleBean {
    /**
     * index_image : images/home_shangmen.png
     * price1 : <p style="letter-spacing: 0px;text-align: justify;white-space: normal;text-transform: none;font-family: 宋体;word-spacing: 0px;text-indent: 0px;line-height: 26px;widows: 1;-webkit-text-size-adjust: auto;-webkit-text-stroke-width: 0px;word-break: normal;font-size: 15px"><\/p>
     * styleId : 1
     * style_name : 上门
     */

    public String index_image;
    /**
     * price1, price2 and content hold HTML markup, not numbers.
     */
    public String price1;
    public String styleId;
    public String style_name;

    /**
     * Not among the sample keys; it starts false and is changed only by the client.
     */
    public boolean isChecked = false;

    public String price2;
    public String content;
}
