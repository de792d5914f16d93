/*
 * A recursive area node: each node has an id, a name and a list of child nodes of the same type.
 */
package com.ixvafen.jiuxiaobao.bean;

import java.util.List;

public class NewAreaBean {

    /**
     * area_id : 1
     * area_name : 陕西省
     * list : [{"area_id":855,"area_name":"西安市","list":null},{"area_id":856,"area_name":"铜川市","list":null},{"area_id":857,"area_name":"宝鸡市","list":null},{"area_id":858,"area_name":"咸阳市","list":null},{"area_id":859,"area_name":"渭南市","list":null},{"area_id":860,"area_name":"延安市","list":null},{"area_id":861,"area_name":"汉中市","list":null},{"area_id":862,"area_name":"榆林市","list":null},{"area_id":863,"area_name":"安康市","list":null},{"area_id":864,"area_name":"商洛市","list":null}]
     */

    public String area_id;
    public String area_name;
    /**
     * In the sample, the child entries have list null at the bottom level, so code that walks the
     * tree has to check for null before descending.
     */
    public List<NewAreaBean> list;
}
