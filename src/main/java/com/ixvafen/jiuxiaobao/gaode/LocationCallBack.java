package com.ixvafen.jiuxiaobao.gaode;

import com.amap.api.location.AMapLocation;

/**
 * Receives a successful AMap location fix.
 */
public interface LocationCallBack {
    void onCallLocationSuccess(AMapLocation location);
}
