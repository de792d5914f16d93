package com.ixvafen.jiuxiaobao.base;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Build;
import android.view.View;
import android.widget.ProgressBar;

import com.amap.api.location.AMapLocationClient;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.wrapper.RefreshFooterWrapper;
import com.scwang.smart.refresh.layout.wrapper.RefreshHeaderWrapper;
import com.ixvafen.jiuxiaobao.bean.InitBean;
import com.ixvafen.jiuxiaobao.bean.NetworkBean;
import com.ixvafen.jiuxiaobao.network.NetworkMonitor;
import com.ixvafen.jiuxiaobao.utils.PreferenceUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Application: holds the app context and the shared preferences, reports connectivity changes as
 * NetworkBean and runs the SDK setup once StartActivity posts InitBean (after privacy consent).
 */
public class BaseApp extends Application implements NetworkMonitor {

    private static Context context;

    public static String[] callPhonePermissions = {Manifest.permission.CALL_PHONE};

    // Camera plus gallery access; Android 13 replaced the storage pair with READ_MEDIA_IMAGES.
    public static String[] mTukuPermissions = Build.VERSION.SDK_INT >= 33
            ? new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES}
            : new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static PictureSelectorStyle pictureSelectorStyle = new PictureSelectorStyle();

    // The refresh kernel brings no header or footer, and without them a refresh or load-more
    // never finishes, so the list could not page again.
    static {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((c, layout) -> new RefreshHeaderWrapper(new ProgressBar(c)));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((c, layout) -> {
            ProgressBar bar = new ProgressBar(c);
            return new RefreshFooterWrapper(bar) {
                @Override
                public boolean setNoMoreData(boolean noMoreData) {
                    bar.setVisibility(noMoreData ? View.INVISIBLE : View.VISIBLE);
                    return true;
                }
            };
        });
    }

    /**
     * Last reported state, so only real changes are posted (the callback also fires on register).
     */
    private boolean connected;

    public static Context getContext() {
        return context;
    }

    public static PreferenceUtils getmUtil() {
        return PreferenceUtils.init(context);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        EventBus.getDefault().register(this);
        connected = isConnected();
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkRequest request = new NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build();
        cm.registerNetworkCallback(request, new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                networkChanged();
            }

            @Override
            public void onLost(Network network) {
                networkChanged();
            }
        });
    }

    @Override
    public boolean isConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    private synchronized void networkChanged() {
        boolean now = isConnected();
        if (now != connected) {
            connected = now;
            EventBus.getDefault().post(new NetworkBean(now));
        }
    }

    /**
     * Deferred SDK setup, run once the user has accepted the privacy terms.
     */
    @Subscribe
    public void init(InitBean bean) {
        // AMap refuses to locate or search until the privacy dialog and consent are reported.
        AMapLocationClient.updatePrivacyShow(this, true, true);
        AMapLocationClient.updatePrivacyAgree(this, true);
    }
}
