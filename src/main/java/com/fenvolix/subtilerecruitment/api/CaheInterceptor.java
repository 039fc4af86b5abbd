/*
 * Asks the ConnectivityManager on every call whether a connected network exists and, if not,
 * rewrites the request with FORCE_CACHE before passing it on.
 */
package com.fenvolix.subtilerecruitment.api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Without a network the request is answered from the http cache.
 */
public class CaheInterceptor implements Interceptor {

    /**
     * Used only to look up the connectivity service.
     */
    private Context context;

    public CaheInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // A null NetworkInfo means no active network at all; with FORCE_CACHE, OkHttp answers 504
        // instead of using the network when nothing is cached.
        if (info == null || !info.isConnected()) {
            request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build();
        }
        return chain.proceed(request);
    }
}
