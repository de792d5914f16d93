package com.ixvafen.jiuxiaobao.bean;

/**
 * Only one of weixin or alipay is expected to be used; the other may be null or an empty string.
 */
public class PayBean {

    /**
     * pay_method : 包括orderPay|weixiu|weixiuPay|yihuo 和mallPay 两种情况
     * weixin
     * alipay :
     */

    public String pay_method;
    public String alipay;
    public WeixinPayBean weixin;
}
