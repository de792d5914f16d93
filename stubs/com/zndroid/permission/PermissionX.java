// Stand-in for com.zndroid.permission (not served by any registry here): only the members this app calls.
package com.zndroid.permission;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Checks the permissions now. Granted ones go to onGranted (all = true when none is missing).
 * Missing ones are asked for with the system prompt, whose answer does not come back here: they
 * are reported at once to the interceptor (or onDenied), and a later tap checks again.
 */
public class PermissionX {
    private static final int REQUEST_CODE = 0x5058;
    private final Context context;
    private final List<String> permissions = new ArrayList<>();
    private IPermissionInterceptor interceptor;

    private PermissionX(Context context) {
        this.context = context;
    }

    public static PermissionX with(Context context) {
        return new PermissionX(context);
    }

    /** Manifest checks are not done here anyway. */
    public PermissionX unchecked() {
        return this;
    }

    public PermissionX permission(String... permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    public PermissionX interceptor(IPermissionInterceptor interceptor) {
        this.interceptor = interceptor;
        return this;
    }

    public void request(OnPermissionCallback callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(context, p) == PackageManager.PERMISSION_GRANTED) {
                granted.add(p);
            } else {
                denied.add(p);
            }
        }
        if (denied.isEmpty()) {
            callback.onGranted(granted, true);
            return;
        }
        if (!granted.isEmpty()) {
            callback.onGranted(granted, false);
        }
        Activity activity = findActivity(context);
        if (activity != null) {
            ActivityCompat.requestPermissions(activity, denied.toArray(new String[0]), REQUEST_CODE);
        }
        if (interceptor != null && activity != null) {
            interceptor.deniedPermissions(activity, new ArrayList<>(permissions), denied, false, callback);
        } else {
            callback.onDenied(denied, false);
        }
    }

    private static Activity findActivity(Context c) {
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) {
                return (Activity) c;
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }
}
