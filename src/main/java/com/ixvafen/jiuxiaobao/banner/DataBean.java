/*
 * A plain data holder for one banner item's image URL, title and view type.
 */
package com.ixvafen.jiuxiaobao.banner;

public class DataBean {

    public String imageUrl;
    public String title;
    public Integer viewType;
}
