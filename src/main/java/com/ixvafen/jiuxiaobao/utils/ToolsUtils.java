/*
 * Shows short toasts and writes debug logs. The three message kinds produce the same toast, each
 * on the application context, so they need no activity.
 */
package com.ixvafen.jiuxiaobao.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;
import android.widget.Toast;

import com.ixvafen.jiuxiaobao.base.BaseApp;

/**
 * Toasts (on the application context) and logging.
 */
public class ToolsUtils {

    public static void showWarning(String msg) {
        Toast.makeText(BaseApp.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showSuccess(String msg) {
        Toast.makeText(BaseApp.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showError(String msg) {
        Toast.makeText(BaseApp.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void toast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void print(String tag, String msg) {
        // String.valueOf makes a null message log as the text null instead of passing null on to
        // Log.d.
        Log.d(tag, String.valueOf(msg));
    }

    public static String getAppVersionName(Context context) {
        try {
            // Reads versionName from the package manifest; a name-not-found failure falls back to
            // an empty string.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
