/*
 * Receives WeChat's callback intent, dispatches it through the SDK's handler and closes at once.
 */
package com.ixvafen.jiuxiaobao.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.ixvafen.jiuxiaobao.share.LoginUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * WeChat starts this screen with its answer to a request; a login's answer goes to LoginUtil.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoginUtil.api(this).handleIntent(getIntent(), this);
        // Finished right away; this screen shows nothing of its own.
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Other response kinds are ignored.
        if (resp instanceof SendAuth.Resp) {
            // The application context is passed because this activity finishes at once while the
            // OAuth request still runs.
            LoginUtil.onAuth(getApplicationContext(), (SendAuth.Resp) resp);
        }
    }
}
