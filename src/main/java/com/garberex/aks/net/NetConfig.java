/*
 * Shares one Retrofit instance and one OkHttpClient among all services; a changed base-URL
 * property causes a rebuild on the next create, while services made earlier keep the old address.
 */
package com.garberex.aks.net;

import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the API client, once per server address. The address is the system property
 * "aks.base.url" (read at each create), the prefix of relative image paths is "aks.img.url"; both end with "/".
 */
public class NetConfig {
    private static final String DEFAULT_BASEURL = "http://127.0.0.1:8080/";
    /**
     * Read once when the class loads, unlike the base URL, so setting either property later does
     * not change it.
     */
    public static String IMG_BASEURL = System.getProperty("aks.img.url", baseUrl());
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static Retrofit retrofit;

    private static String baseUrl() {
        return System.getProperty("aks.base.url", DEFAULT_BASEURL);
    }

    public static synchronized <T> T create(Class<T> service) {
        // Retrofit rejects a base URL not ending in "/" with IllegalArgumentException, thrown here
        // to the caller.
        if (retrofit == null || !retrofit.baseUrl().toString().equals(baseUrl())) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl())
                    .client(CLIENT)
                    .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().create()))
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
        }
        return retrofit.create(service);
    }
}
