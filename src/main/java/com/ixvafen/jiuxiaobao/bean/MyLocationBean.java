/*
 * A location value with lat and lng as doubles and code, province, city and address strings; the
 * one constructor sets all six at once.
 */
package com.ixvafen.jiuxiaobao.bean;

public class MyLocationBean {
    public double lat;
    public double lng;
    public String code;
    public String province;
    public String city;
    public String address;

    public MyLocationBean(double lat, double lng, String code, String province, String city, String address) {
        this.lat = lat;
        this.lng = lng;
        this.code = code;
        this.province = province;
        this.city = city;
        this.address = address;
    }
}
