/*
 * Untitled dialog that shows R.layout.dialog_loading; a touch outside does not close it, but the
 * back key still can.
 */
package com.fenvolix.subtilerecruitment.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.fenvolix.subtilerecruitment.R;

public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_loading);
        setCanceledOnTouchOutside(false);
    }
}
