package com.ixvafen.jiuxiaobao.bean;

/**
 * The nested style's price1, price2 and content hold HTML with escaped slashes in the raw JSON.
 * address may be null if the response omits it.
 */
public class WeixiuConfirmBean {
    /**
     * style : {"styleId":1,"style_name":"上门","index_image":"/Uploads/Picture/style/20180311/微信图片_20180302090622.png","price1":"<p><span style=\"text-align: justify; text-indent: 0px; line-height: 26px; letter-spacing: 0px; font-family: 宋体; font-size: 15px\"><\/span><\/p>","price2":"<p><span style=\"text-align: justify; text-indent: 0px; line-height: 26px; letter-spacing: 0px; font-family: 宋体; font-size: 15px\"><\/span><\/p>","content":"<p><span style=\"text-align: justify; text-indent: 0px; line-height: 26px; letter-spacing: 0px; font-family: 宋体; font-size: 15px\"><\/span><\/p>"}
     */

    public AddressBean address;
    public StyleBean style;
}
