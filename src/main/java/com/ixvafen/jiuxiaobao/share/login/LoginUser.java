package com.ixvafen.jiuxiaobao.share.login;

/**
 * The third-party account of a login; only the open id is used.
 */
public class LoginUser {
    private String openId;

    public LoginUser(String openId) {
        this.openId = openId;
    }

    public String getOpenId() {
        return openId;
    }
}
