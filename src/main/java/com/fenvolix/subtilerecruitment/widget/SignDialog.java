/*
 * Single-button notice: type "1" shows the sign-up text, and any other value, null included, shows
 * the check-in text.
 */
package com.fenvolix.subtilerecruitment.widget;

import android.content.Context;

public class SignDialog extends MessageDialog {

    public SignDialog(Context context, String type) {
        super(context, "1".equals(type) ? "报名成功！工作人员会尽快与您联系，请保持电话畅通" : "签到成功！", "知道了", null);
    }
}
