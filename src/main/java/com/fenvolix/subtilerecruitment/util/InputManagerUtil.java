/*
 * Wraps the system InputMethodManager so a caller can close the soft keyboard; each getInstances
 * call builds a new wrapper.
 */
package com.fenvolix.subtilerecruitment.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class InputManagerUtil {

    private InputMethodManager manager;

    private InputManagerUtil(Context context) {
        manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static InputManagerUtil getInstances(Context context) {
        return new InputManagerUtil(context);
    }

    public void hideSoftInput(View view) {
        // Any view in the window works, because only its window token is used; flag 0 means no
        // extra conditions.
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
