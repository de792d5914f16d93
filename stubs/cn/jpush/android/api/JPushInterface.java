// Stand-in for JPush (not served by any registry here): only the members this app calls.
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** There is no push service here: setting an alias always fails. */
public final class JPushInterface {
    /** Non-zero and not 6002 (which the app retries every minute), so it is only logged. */
    static final int NO_PUSH_SERVICE = -1;

    private JPushInterface() {
    }

    public static void setAlias(Context context, String alias, TagAliasCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.gotResult(NO_PUSH_SERVICE, alias, null));
    }
}
