/*
 * Reports whether an HTTP proxy is configured, reading the JVM proxy system properties on API 14
 * and later and the android.net.Proxy settings on older versions.
 */
package com.ixvafen.jiuxiaobao.utils;

import android.content.Context;
import android.net.Proxy;
import android.os.Build;
import android.text.TextUtils;

/**
 * 代理判断工具
 */
public class ProxyUtil {

    public static boolean isWifiProxy(Context context) {
        boolean isIceCreamOrLater = Build.VERSION.SDK_INT >=
                Build.VERSION_CODES.ICE_CREAM_SANDWICH; //Build.VERSION_CODES.ICE_CREAM_SANDWICH = 14

        String proxyHost = isIceCreamOrLater
                ? System.getProperty("http.proxyHost")
                : Proxy.getHost(context);

        //获取代理端口
        int proxyPort = isIceCreamOrLater
                ? Integer.parseInt(System.getProperty("http.proxyPort") == null
                ? "-1" : System.getProperty("http.proxyPort"))
                : Proxy.getPort(context);

        // Counts as a proxy only when a host is set and a port was found; a missing port property
        // becomes -1, and a non-numeric one makes parseInt throw.
        return !(TextUtils.isEmpty(proxyHost) || proxyPort == -1);
    }

}
