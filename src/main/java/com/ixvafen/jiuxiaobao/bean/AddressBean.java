package com.ixvafen.jiuxiaobao.bean;

import java.io.Serializable;

/**
 * Serializable with no declared serialVersionUID, so adding, removing or retyping a field changes
 * the default UID and breaks reading back instances stored earlier.
 */
public class AddressBean implements Serializable{
    /**
     * trueName
     * tel
     * area : 陕西 西安 莲湖区
     * area_id : 2
     * address
     */

    public String trueName;
    public String tel;
    public String area;
    public String area_id;
    public String address;
    public String addressId;

    /**
     * Kept as a String like the ids, so compare it against string values rather than numbers.
     */
    public String is_default;
    public String city_id;
}
