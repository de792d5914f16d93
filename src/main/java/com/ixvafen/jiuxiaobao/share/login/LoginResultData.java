/*
 * Filled once by its constructor, which LoginUtil calls with platform 115 and the openid; only the
 * user has a getter.
 */
package com.ixvafen.jiuxiaobao.share.login;

/**
 * Result of a successful third-party login.
 */
public class LoginResultData {
    private int platform;
    private LoginUser userInfo;

    public LoginResultData(int platform, LoginUser userInfo) {
        this.platform = platform;
        this.userInfo = userInfo;
    }

    public LoginUser getUserInfo() {
        return userInfo;
    }
}
