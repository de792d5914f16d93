package com.ixvafen.jiuxiaobao.share;

import android.content.Context;

import com.ixvafen.jiuxiaobao.share.login.LoginListener;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Third-party login. Only WeChat (platform 115) exists, so platform is not checked. Without
 * WeChat the listener gets error 111; otherwise an auth request is handed to WeChat, whose
 * answer cannot come back here.
 */
public class LoginUtil {
    public static final int ERROR_NOT_INSTALLED = 111;
    // Same placeholder app id as WxShareUtils.
    private static final String WX_APP_ID = "YOUR_WX_APP_ID";

    public static void login(Context context, int platform, LoginListener listener, boolean fetchUserInfo) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, WX_APP_ID, true);
        if (!api.isWXAppInstalled()) {
            listener.loginFailure(new Exception("微信未安装"), ERROR_NOT_INSTALLED);
            return;
        }
        api.registerApp(WX_APP_ID);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "login";
        api.sendReq(req);
    }
}
