/*
 * Single-button notice that today's check-in was already done; ok just closes it.
 */
package com.fenvolix.subtilerecruitment.widget;

import android.content.Context;

public class SignFailDialog extends MessageDialog {

    public SignFailDialog(Context context) {
        super(context, "今天已经签到过了，明天再来吧", "知道了", null);
    }
}
