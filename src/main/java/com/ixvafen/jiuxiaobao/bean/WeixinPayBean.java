package com.ixvafen.jiuxiaobao.bean;

/**
 * WeChat APP-pay parameters, passed in this order to WeiXinPay.startWXPay.
 */
public class WeixinPayBean {
    public String appid;
    public String partnerid;
    public String prepayid;
    public String noncestr;
    public String timestamp;
    public String sign;
}
