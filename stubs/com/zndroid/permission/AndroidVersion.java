// Stand-in for com.zndroid.permission (not served by any registry here): only the members this app calls.
package com.zndroid.permission;

import android.os.Build;

public final class AndroidVersion {
    private AndroidVersion() {
    }

    public static boolean isAndroid13() {
        return Build.VERSION.SDK_INT >= 33;
    }
}
