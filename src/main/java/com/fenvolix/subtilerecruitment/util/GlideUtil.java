/*
 * Loads images into ImageViews through GlideApp, with each request tied to the view it targets.
 * Server paths go through fullUrl, while resource ids and local files load as they are given.
 */
package com.fenvolix.subtilerecruitment.util;

import android.widget.ImageView;

import com.fenvolix.subtilerecruitment.api.Api;
import com.fenvolix.subtilerecruitment.base.GlideApp;

import java.io.File;

public class GlideUtil {

    public static void showWithUrl(String url, ImageView imageView) {
        GlideApp.with(imageView).load(fullUrl(url)).into(imageView);
    }

    public static void showWithRes(int resId, ImageView imageView) {
        GlideApp.with(imageView).load(resId).into(imageView);
    }

    public static void showCircleImg(String url, ImageView imageView) {
        GlideApp.with(imageView).load(fullUrl(url)).circleCrop().into(imageView);
    }

    public static void showWithPath(String path, ImageView imageView) {
        GlideApp.with(imageView).load(new File(path)).into(imageView);
    }

    // The server names its images relative to Api.HOST, e.g. "upload/a.png".
    private static String fullUrl(String url) {
        // Null and anything starting with http, which also covers https, pass through unchanged.
        // Any other string is appended to Api.HOST as it is, with no separator added.
        return url == null || url.startsWith("http") ? url : Api.HOST + url;
    }
}
