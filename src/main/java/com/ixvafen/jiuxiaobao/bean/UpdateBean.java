package com.ixvafen.jiuxiaobao.bean;

/**
 * Reply of checkupdate. An update is offered when android_banben differs from the app's
 * versionName. type "1" shows the close icon in UpdateNewPopup.
 */
public class UpdateBean {
    public String android_banben;
    public String android_url;
    public String type;
}
