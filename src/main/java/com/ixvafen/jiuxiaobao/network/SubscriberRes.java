/*
 * Base callback for the requests started in HttpUtils. It unwraps each BaseEntityRes response and
 * passes data to onSuccess only when the code is 200; for any other code it shows the server
 * message as a warning. Transport errors are logged, and an HTTP 500 also shows a generic
 * server-error notice. Subclasses implement onSuccess and may override onCompleted, which both
 * failure paths call directly.
 */
package com.ixvafen.jiuxiaobao.network;

import android.util.Log;

import com.google.gson.Gson;
import com.ixvafen.jiuxiaobao.utils.JsonUtils;
import com.ixvafen.jiuxiaobao.utils.StringUtil;
import com.ixvafen.jiuxiaobao.utils.ToolsUtils;

import rx.Subscriber;

public abstract class SubscriberRes<T> extends Subscriber<BaseEntityRes<T>> {

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        Log.e("%", "#########################onError###############################################");
        Log.e("%", String.valueOf(e.getMessage()));
        Log.e("%", "##########################onError##############################################");
        // Only an error whose message is exactly this text shows the notice; any other error is
        // only logged.
        if (!StringUtil.isEmpty(e.getMessage())&&"HTTP 500 Internal Server Error".equals(e.getMessage())){
            ToolsUtils.showError("服务器异常，稍后再试！");
        }
        // Called directly so that a subclass's onCompleted override also runs after a failure.
        onCompleted();
    }

    @Override
    public void onNext(BaseEntityRes<T> tBaseEntityRes) {
        if (tBaseEntityRes.code != 200) {
                JsonUtils.serialize(tBaseEntityRes.data);
                Log.e("%", "########################onNext################################################");
                Log.e("%", tBaseEntityRes.message);
                Log.e("%", "#########################onNext###############################################");
            ToolsUtils.showWarning(tBaseEntityRes.message);
            onCompleted();
        } else if (tBaseEntityRes.code == 200) {
            ToolsUtils.print("baseData",new Gson().toJson(tBaseEntityRes));
            onSuccess(tBaseEntityRes.data);
        }
    }

    public abstract void onSuccess(T response);

}
