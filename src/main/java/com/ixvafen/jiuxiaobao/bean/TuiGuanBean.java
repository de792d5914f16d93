package com.ixvafen.jiuxiaobao.bean;

/**
 * count is a String here, unlike the Integer count in PageBean. spread_rule holds HTML markup.
 */
public class TuiGuanBean {
    /**
     * total : 0.01
     * count : 3
     * spread_rule : <p><span style="letter-spacing: 0px;text-align: justify;font-family: 宋体;text-indent: 0px;line-height: 26px"><span style="font-size: 20px">推广规则说明<\/span><\/span><\/p>
     * erweima : 这是二维码
     */

    public String total;
    public String count;
    public String spread_rule;
    public String erweima;
}
