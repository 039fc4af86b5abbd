/*
 * Shows short toasts; the one-argument form uses the application instance from App, so callers
 * need no Activity.
 */
package com.fenvolix.subtilerecruitment.util;

import android.content.Context;
import android.widget.Toast;

import com.fenvolix.subtilerecruitment.App;

public class ToastUtil {

    public static void showShortToast(String text) {
        showShortToast(App.getAppInstance(), text);
    }

    public static void showShortToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
