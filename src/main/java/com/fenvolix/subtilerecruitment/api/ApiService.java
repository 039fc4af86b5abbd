/*
 * Builds one Retrofit implementation of Api on first use. It sets up an OkHttp client with a disk
 * cache, three interceptors and 20-second timeouts, then adds Gson parsing and RxJava2
 * Observables, and callers reach it through getInstance().getApi().
 */
package com.fenvolix.subtilerecruitment.api;

import com.fenvolix.subtilerecruitment.App;
import com.fenvolix.subtilerecruitment.util.LogUtil;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiService {
    private static final int DEFAULT_TIMEOUT = 20;
    private static Api api;

    private ApiService() {
        // 获取okhttp的缓存路径
        boolean isCacheDirectory = false;
        File httpCacheDirectory = new File(App.getAppInstance().getCacheDir(), "app_cache");
        Cache cache = null;

        if (!isCacheDirectory) {
            try {
                // The cache is 1024 * 1024 * 10 = 10,485,760 bytes in "app_cache" under the app
                // cache dir. If construction throws, cache stays null and the client is built with
                // that null.
                cache = new Cache(httpCacheDirectory, 1024 * 1024 * 10);
            } catch (Exception e) {
                LogUtil.d("OKHttp Could not create http cache", e.toString());
            }
        }

        // Application interceptors run in the order they are added: cache first, then user id,
        // then logging.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .cache(cache)
                .addInterceptor(new CaheInterceptor(App.getAppInstance()))
                .addInterceptor(new UserIdInterceptor())
                .addInterceptor(new LogInterceptor())
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Api.HOST)
                .client(okHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        api = retrofit.create(Api.class);
    }


    /**
     * Holder is initialised only when getInstance() first reads INSTANCE, so the constructor runs
     * once, lazily, under the JVM's class-initialisation locking.
     */
    private static class Holder {
        private static ApiService INSTANCE = new ApiService();
    }

    public static ApiService getInstance() {
        return Holder.INSTANCE;
    }

    public Api getApi() {
        return api;
    }
}
