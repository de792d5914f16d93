package com.ixvafen.jiuxiaobao.utils;

import android.os.SystemClock;

/**
 * Double-tap guard: a second tap within INTERVAL ms of the last accepted one is refused.
 */
public class ClickUtil {

    private static final long INTERVAL = 500;
    private static long lastClickTime = -INTERVAL;

    public static synchronized boolean canClick() {
        long now = SystemClock.elapsedRealtime();
        // A clock that went backwards (e.g. a reset test clock) never blocks a tap.
        if (now >= lastClickTime && now - lastClickTime < INTERVAL) {
            return false;
        }
        lastClickTime = now;
        return true;
    }
}
