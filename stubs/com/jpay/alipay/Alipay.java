// Stand-in for JPay (not served by any registry here): only the members this app calls.
package com.jpay.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/** No Alipay service here: every payment reports an error, never success. */
public class Alipay {
    static final int PAY_UNAVAILABLE = -1;
    /** Tests in this package may put a replacement here. */
    static Alipay instance;

    Alipay() {
    }

    public static Alipay getInstance(Activity activity) {
        return instance != null ? instance : new Alipay();
    }

    public void startAliPay(String orderInfo, JPay.AliPayListener listener) {
        new Handler(Looper.getMainLooper()).post(
                () -> listener.onPayError(PAY_UNAVAILABLE, "支付服务不可用"));
    }
}
