/*
 * Shaped like MallHomeBean but with GoodYihuoBean items and agent_ok; count starts at 20.
 */
package com.ixvafen.jiuxiaobao.bean;

import java.util.List;

public class YihuoHomeBean {

    public Integer count=20;
    public List<GoodYihuoBean> list;
    public List<SlideBean> slide;
    public String agent_ok;
    public List<StyleBean> style;
}
