/*
 * Retrofit interface for apis.juhe.cn whose methods return the raw response body as a String. Two
 * methods take a full @Url that replaces HOST, so the caller supplies the whole address.
 */
package com.fenvolix.subtilerecruitment.api;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Url;

public interface JuHeApi {

    String HOST = "https://apis.juhe.cn/";


    /**
     * Sends key, image and side as form fields to HOST + "idimage/verify".
     */
    @FormUrlEncoded
    @POST("idimage/verify")
    Observable<String> verify(@Field("key") String key, @Field("image") String image, @Field("side") String side);
    /**
     * 提交证件四要素审核信息。
     */
    @Multipart
    @POST
    Observable<String> certificate17(@Url String url, @PartMap Map<String, String> params, @Part MultipartBody.Part imgFile);


    /**
     * 银行卡实名认证接口
     */

    @GET
    Observable<String>verifybankcard(@Url String url);

}
