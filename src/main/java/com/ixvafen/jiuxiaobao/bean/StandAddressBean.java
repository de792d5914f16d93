/*
 * Three nested levels of public fields, filled by name, so the names must stay label and children
 * to match the JSON keys. Nothing here initialises the lists, so a missing children key leaves the
 * list null.
 */
package com.ixvafen.jiuxiaobao.bean;

import java.util.List;

/**
 * A province from the asset city2.json: {label, children:[{label, children:[{label}]}]}.
 */
public class StandAddressBean {
    public String label;
    public List<CityBean> children;

    public String getLabel() {
        return label;
    }

    public List<CityBean> getChildren() {
        return children;
    }

    public static class CityBean {
        public String label;
        public List<AreaBean> children;

        public String getLabel() {
            return label;
        }

        public List<AreaBean> getChildren() {
            return children;
        }

        public static class AreaBean {
            public String label;

            public String getLabel() {
                return label;
            }
        }
    }
}
