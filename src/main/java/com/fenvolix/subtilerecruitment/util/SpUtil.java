/*
 * Keeps string settings in the app's private "config" SharedPreferences, fetched through App on
 * each call; the user getters read the keys Constant.USERID and Constant.HEADERIMG.
 */
package com.fenvolix.subtilerecruitment.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenvolix.subtilerecruitment.App;
import com.fenvolix.subtilerecruitment.api.Constant;

public class SpUtil {

    private static SharedPreferences sp() {
        return App.getAppInstance().getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    public static String getValue(String key) {
        // Null when the key was never written.
        return sp().getString(key, null);
    }

    public static void putValue(String key, String value) {
        // apply writes to disk in the background, but the new value can be read at once.
        sp().edit().putString(key, value).apply();
    }

    public static String getUserId() {
        return getValue(Constant.USERID);
    }

    public static String getUserHeader() {
        return getValue(Constant.HEADERIMG);
    }

    public static void clearSP() {
        // Removes every key, including the user id and header.
        sp().edit().clear().apply();
    }
}
