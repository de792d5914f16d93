/*
 * A Serializable image record; id, create_time and belong_id are ints, so any unset value reads as
 * 0.
 */
package com.ixvafen.jiuxiaobao.bean;

import java.io.Serializable;

public class ImgsBean implements Serializable{

    /**
     * id : 147
     * pic
     * create_time : 1552280463
     * belong_id : 3
     */

    public int id;
    public String pic;
    public int create_time;
    public int belong_id;
}
