package com.ixvafen.jiuxiaobao.bean;

import java.util.List;

/**
 * weight_range entries are display labels such as "0-50" and "1000+". The last entry has no upper
 * bound, so splitting on "-" fails for it.
 */
public class SetBean {
    /**
     * expend_content : <p>ntjyukdftjukdfkrudskns</p>
     * weight_range : ["0-50","51-150","151-500","501-1000","1000+"]
     * name1 : 上门
     * name2 : 邮寄
     * name3 : 送货到门
     * name4 : 快递邮寄
     * name5 : 上门回收
     * kefu
     * tel : 116
     */

    public String expend_content;
    /**
     * name1 to name5 are display labels for the style types.
     */
    public String name1;
    public String name2;
    public String name3;
    public String name4;
    public String name5;
    public String kefu;
    public String tel;
    public List<String> weight_range;
}
