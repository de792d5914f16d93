/*
 * Pairs a time string with an id string and has no logic.
 */
package com.ixvafen.jiuxiaobao.bean;

public class TimeBean {
    public String time;
    public String id;
}
