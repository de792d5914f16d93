package com.ixvafen.jiuxiaobao.network;

import com.google.gson.Gson;
import com.ixvafen.jiuxiaobao.R;
import com.ixvafen.jiuxiaobao.base.BaseApp;
import com.ixvafen.jiuxiaobao.utils.ProxyUtil;

import java.net.Proxy;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the one Retrofit service on first use. The base URL is the api_base_url string resource.
 */
public class PhpNet {

    private static ApiService apiService;

    public static synchronized ApiService getApiService() {
        if (apiService == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // A system proxy is bypassed so requests go straight to the backend.
            if (ProxyUtil.isWifiProxy(BaseApp.getContext())) {
                builder.proxy(Proxy.NO_PROXY);
            }
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(BaseApp.getContext().getString(R.string.api_base_url))
                    .client(builder.build())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(new Gson()))
                    .build();
            apiService = retrofit.create(ApiService.class);
        }
        return apiService;
    }
}
