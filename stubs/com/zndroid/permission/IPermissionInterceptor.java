// Stand-in for com.zndroid.permission (not served by any registry here): only the members this app calls.
package com.zndroid.permission;

import android.app.Activity;

import java.util.List;

public interface IPermissionInterceptor {
    default void deniedPermissions(Activity activity, List<String> allPermissions,
                                   List<String> deniedPermissions, boolean never,
                                   OnPermissionCallback callback) {
        callback.onDenied(deniedPermissions, never);
    }
}
