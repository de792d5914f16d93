package com.ixvafen.jiuxiaobao.bean;

import java.io.Serializable;

/**
 * Serializable with no declared serialVersionUID, so field changes break reading back instances
 * stored earlier. Codes are strings: compare status and agent_ok with "1", not 1.
 */
public class LoginBean implements Serializable{
    /**
     * memberId : ID
     * nickName
     * tel : 电话
     * area_id : 1
     * area : 陕西 西安
     * image_head
     * status : 0 0是未申请成为会员，1是已申请（但未审核），2是已审核，3是已拒绝
     * alipay
     * alipay_trueName
     * commission : 0.00
     * erweima : 推广码
     * agent_ok : 1 0是拒绝，1是审核成功，2是审核中,3审核失败 4撤销
     * reason : 撤销
     * openid
     * wx_image : 微信收款码
     */

    public String memberId;
    public String nickName;
    public String tel;
    public String area_id;
    public String area;
    public String image_head;
    /**
     * "0" means not applied for membership, "1" applied but not reviewed, "2" reviewed, "3"
     * refused.
     */
    public String status;
    public String alipay;
    public String alipay_trueName;
    public String commission;
    public String erweima;
    /**
     * "0" means refused, "1" review passed, "2" under review, "3" review failed, "4" withdrawn.
     * The withdrawal reason is in reason.
     */
    public String agent_ok;
    public String reason;
    public String openid;
    public String wx_image;
    public String wallet;
}
