// Stand-in for JPay (not served by any registry here): only the members this app calls.
package com.jpay.wxpay;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** No WeChat Pay service here: every payment reports an error, never success. */
public class WeiXinPay {
    static final int PAY_UNAVAILABLE = -1;
    /** Tests in this package may put a replacement here. */
    static WeiXinPay instance;

    WeiXinPay() {
    }

    public static WeiXinPay getInstance(Context context) {
        return instance != null ? instance : new WeiXinPay();
    }

    public void startWXPay(String appId, String partnerId, String prepayId, String nonceStr,
                           String timeStamp, String sign, JPay.WxPayListener listener) {
        new Handler(Looper.getMainLooper()).post(
                () -> listener.onPayError(PAY_UNAVAILABLE, "支付服务不可用"));
    }
}
