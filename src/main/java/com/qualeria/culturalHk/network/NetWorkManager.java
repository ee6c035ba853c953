package com.qualeria.culturalHk.network;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One HTTP client for every model. The JVM system property culturalHk.server, when set, replaces
 * every base URL, so that runs and tests reach a server on this machine.
 */
public class NetWorkManager {
    private static NetWorkManager instance;
    private static final OkHttpClient client = new OkHttpClient();

    public static synchronized NetWorkManager builder() {
        if (instance == null) {
            instance = new NetWorkManager();
        }
        return instance;
    }

    public Retrofit getRetrofit(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("culturalHk.server", baseUrl))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    //取消所有进行中的请求
    public static void connectionStop() {
        client.dispatcher().cancelAll();
    }
}
