/*
 * Holds goods, slides and styles, and count starts at 20 until it is overwritten.
 */
package com.ixvafen.jiuxiaobao.bean;

import java.util.List;

public class MallHomeBean {

    public Integer count=20;
    public List<GoodBean> list;
    public List<SlideBean> slide;
    public List<StyleBean> style;
}
