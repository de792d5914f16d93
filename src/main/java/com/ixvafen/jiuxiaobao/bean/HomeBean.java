/*
 * Holds three untyped lists; whoever fills them decides the element types.
 */
package com.ixvafen.jiuxiaobao.bean;

import java.util.List;

public class HomeBean {
    public List<Object> mList0;
    public List<Object> mList1;
    public List<Object> mList2;
}
