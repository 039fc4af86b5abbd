/*
 * Reads the stored user id on every call, leaves the request untouched when there is none, and
 * otherwise rebuilds the request according to its body type before handing it down the chain.
 */
package com.fenvolix.subtilerecruitment.api;

import android.text.TextUtils;

import com.fenvolix.subtilerecruitment.util.SpUtil;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Adds the stored userid to every request: as a form field, a multipart part or a query parameter.
 */
public class UserIdInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String userId = SpUtil.getUserId();
        // A null or empty id sends the request out unchanged.
        if (TextUtils.isEmpty(userId)) {
            return chain.proceed(request);
        }
        RequestBody body = request.body();
        if (body instanceof FormBody) {
            FormBody form = (FormBody) body;
            FormBody.Builder builder = new FormBody.Builder();
            for (int i = 0; i < form.size(); i++) {
                // addEncoded copies the existing pairs as already encoded, so they aren't escaped
                // twice; the id goes through add and is encoded once.
                builder.addEncoded(form.encodedName(i), form.encodedValue(i));
            }
            builder.add(Constant.USERID, userId);
            request = request.newBuilder().method(request.method(), builder.build()).build();
        } else if (body instanceof MultipartBody) {
            MultipartBody multipart = (MultipartBody) body;
            // Keeps the original boundary, media type and every existing part, then appends the id
            // as one more form-data part.
            MultipartBody.Builder builder = new MultipartBody.Builder(multipart.boundary()).setType(multipart.type());
            for (MultipartBody.Part part : multipart.parts()) {
                builder.addPart(part);
            }
            builder.addFormDataPart(Constant.USERID, userId);
            request = request.newBuilder().method(request.method(), builder.build()).build();
        } else {
            // Any other case, including a null body as on GET or another body type, keeps the body
            // and adds the id as a query parameter on the URL.
            request = request.newBuilder()
                    .url(request.url().newBuilder().addQueryParameter(Constant.USERID, userId).build())
                    .build();
        }
        return chain.proceed(request);
    }
}
