/*
 * Holds a list of slides and a list of styles, and nothing else.
 */
package com.ixvafen.jiuxiaobao.bean;

import java.util.List;

public class WeixiuHomeBean {

    public List<SlideBean> slide;
    public List<StyleBean> style;
}
