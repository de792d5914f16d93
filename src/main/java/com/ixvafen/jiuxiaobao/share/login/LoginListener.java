package com.ixvafen.jiuxiaobao.share.login;

/**
 * Outcome of a third-party login started through LoginUtil.
 */
public interface LoginListener {
    void loginSuccess(LoginResultData result);

    /**
     * errorCode 111: WeChat is not installed.
     */
    void loginFailure(Exception e, int errorCode);

    void loginCancel();
}
