package com.ixvafen.jiuxiaobao.share;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixvafen.jiuxiaobao.R;
import com.ixvafen.jiuxiaobao.share.login.LoginListener;
import com.ixvafen.jiuxiaobao.share.login.LoginResultData;
import com.ixvafen.jiuxiaobao.share.login.LoginUser;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Third-party login. Only WeChat (platform 115) exists, so platform is not checked. Without
 * WeChat the listener gets error 111; otherwise an auth request is handed to WeChat, whose
 * answer comes back through wxapi.WXEntryActivity to {@link #onAuth}.
 */
public class LoginUtil {
    public static final int ERROR_NOT_INSTALLED = 111;
    // Same placeholder app id as WxShareUtils; the secret is a placeholder too.
    private static final String WX_APP_ID = "YOUR_WX_APP_ID";
    private static final String WX_APP_SECRET = "YOUR_WX_APP_SECRET";
    /** The listener of the login that WeChat has yet to answer. */
    private static LoginListener pending;

    public static IWXAPI api(Context context) {
        return WXAPIFactory.createWXAPI(context, WX_APP_ID, true);
    }

    public static void login(Context context, int platform, LoginListener listener, boolean fetchUserInfo) {
        IWXAPI api = api(context);
        if (!api.isWXAppInstalled()) {
            listener.loginFailure(new Exception("微信未安装"), ERROR_NOT_INSTALLED);
            return;
        }
        api.registerApp(WX_APP_ID);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "login";
        pending = listener;
        api.sendReq(req);
    }

    /** WeChat's answer: a code is exchanged at WeChat's OAuth (the wx_oauth_url setting) for the openid. */
    public static void onAuth(Context context, SendAuth.Resp resp) {
        final LoginListener listener = pending;
        pending = null;
        if (listener == null) {
            return;
        }
        if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            listener.loginCancel();
            return;
        }
        if (resp.errCode != BaseResp.ErrCode.ERR_OK) {
            listener.loginFailure(new Exception(resp.errStr), resp.errCode);
            return;
        }
        HttpUrl url = HttpUrl.parse(context.getString(R.string.wx_oauth_url)).newBuilder()
                .addQueryParameter("appid", WX_APP_ID)
                .addQueryParameter("secret", WX_APP_SECRET)
                .addQueryParameter("code", resp.code)
                .addQueryParameter("grant_type", "authorization_code").build();
        final Handler main = new Handler(Looper.getMainLooper());
        new OkHttpClient().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> listener.loginFailure(e, BaseResp.ErrCode.ERR_COMM));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                JsonObject json = new Gson().fromJson(response.body().string(), JsonObject.class);
                main.post(() -> {
                    if (json.has("openid")) {
                        listener.loginSuccess(new LoginResultData(115, new LoginUser(json.get("openid").getAsString())));
                    } else {
                        listener.loginFailure(new Exception(json.get("errmsg").getAsString()), json.get("errcode").getAsInt());
                    }
                });
            }
        });
    }
}
