/*
 * Each startMapLocation call builds a new AMap client and asks it for one fix with address data.
 * The listener passes a good fix to the callback and then stops and destroys that client whatever
 * the outcome. No result reaches the caller when the client can't be created or the fix fails.
 */
package com.ixvafen.jiuxiaobao.gaode;

import android.content.Context;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * One-shot AMap location: the first good fix goes to the callback, then the client stops.
 * Failures are only logged.
 */
public class MapLocationHelper {
    private static final String TAG = "MapLocationHelper";

    /**
     * Only its application context goes to the client, so passing an Activity does not leave the
     * Activity held by the location client.
     */
    private final Context context;
    private LocationCallBack locationCallBack;
    private AMapLocationClient client;

    public MapLocationHelper(Context context) {
        this.context = context;
    }

    /**
     * The callback is read when a fix arrives, so it may be set after startMapLocation; while it
     * is null, good fixes are dropped.
     */
    public void setLocationCallBack(LocationCallBack locationCallBack) {
        this.locationCallBack = locationCallBack;
    }

    public void startMapLocation() {
        try {
            // The constructor can throw; in that case no client exists and the caller is never
            // told.
            client = new AMapLocationClient(context.getApplicationContext());
        } catch (Exception e) {
            Log.e(TAG, "location client: " + e.getMessage());
            return;
        }
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setOnceLocation(true);
        // Without this the fix carries coordinates but no address fields for the callback.
        option.setNeedAddress(true);
        client.setLocationOption(option);
        client.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                if (location != null && location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                    if (locationCallBack != null) {
                        locationCallBack.onCallLocationSuccess(location);
                    }
                } else {
                    Log.e(TAG, "location failed: " + (location == null ? "null" : location.getErrorCode() + " " + location.getErrorInfo()));
                }
                // This runs for success and failure alike. After onDestroy the client can't be
                // restarted, so a new location needs another startMapLocation call.
                client.stopLocation();
                client.onDestroy();
            }
        });
        // Returns at once; the result comes later through the listener above.
        client.startLocation();
    }
}
