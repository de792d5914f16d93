// Stand-in for JPay (not served by any registry here): only the members this app calls.
package com.jpay.alipay;

public final class JPay {
    private JPay() {
    }

    public interface AliPayListener {
        void onPaySuccess();

        void onPayError(int errorCode, String message);

        void onPayCancel();
    }
}
