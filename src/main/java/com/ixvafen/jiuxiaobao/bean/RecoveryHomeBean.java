/*
 * Data for one screen: a notice, slides and three lists, each with its own element type: GoodBean,
 * RecoveryPersonBean and GoodYihuoBean.
 */
package com.ixvafen.jiuxiaobao.bean;

import java.util.List;

public class RecoveryHomeBean {
    /**
     * notice : {"noticeId":1,"title":"公告11","content":"<p><span style="font-size: 18px; font-weight: 700; white-space: pre-wrap">111111<\/span><\/p>","create_time":"2018-06-15 15:49:30","memberId":""}
     * list3 : [{"productId":38,"product_name":"洗衣液1","list_img":"/Uploads/Picture/product/20180426/YLH-XYY1-1_01new.jpg","sell_price":"5.00","mark_price":"0.00"},{"productId":39,"product_name":"洗衣液2","list_img":"/Uploads/Picture/product/20180426/YLH-XYY1-03_04new.jpg","sell_price":"5.00","mark_price":"0.00"},{"productId":40,"product_name":"洗衣液3","list_img":"/Uploads/Picture/product/20180426/YLH-XYY1-06_07new.jpg","sell_price":"5.00","mark_price":"0.00"},{"productId":41,"product_name":"洗衣液2","list_img":"/Uploads/Picture/product/20180426/YLH-XYY1-03_04new.jpg","sell_price":"5.00","mark_price":"0.00"}]
     */


    public NoticeBean notice;
    public List<SlideBean> slide;
    public List<GoodBean> list2;
    /**
     * The lists are numbered out of declaration order and each has a different element type, so
     * pick them by name, not by position.
     */
    public List<RecoveryPersonBean> list1;
    public List<GoodYihuoBean> list3;

}
