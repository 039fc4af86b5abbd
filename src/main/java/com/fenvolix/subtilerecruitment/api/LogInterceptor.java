/*
 * Interceptor that logs each request's method and URL, then the response code and body, through
 * LogUtil under the http tag.
 */
package com.fenvolix.subtilerecruitment.api;

import com.fenvolix.subtilerecruitment.util.LogUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class LogInterceptor implements Interceptor {

    private static final String TAG = "http";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        LogUtil.d(TAG, request.method() + " " + request.url());
        Response response = chain.proceed(request);
        // peekBody copies up to 1 MiB without consuming the body, so the response still reaches
        // the caller intact; longer bodies are logged truncated.
        LogUtil.d(TAG, response.code() + " " + response.peekBody(1024 * 1024).string());
        return response;
    }
}
