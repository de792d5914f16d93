package com.ixvafen.jiuxiaobao.bean;

/*
* 快递公司
* */
public class KuaidiBean {
    /**
     * expressId : 1
     * company_name : 顺丰速运
     */

    public String expressId;
    /**
     * Paired with expressId, which is kept as a String.
     */
    public String company_name;
}
