// Stand-in for com.zndroid.permission (not served by any registry here): only the members this app calls.
package com.zndroid.permission;

import java.util.List;

public interface OnPermissionCallback {
    void onGranted(List<String> permissions, boolean all);

    default void onDenied(List<String> permissions, boolean never) {
    }
}
