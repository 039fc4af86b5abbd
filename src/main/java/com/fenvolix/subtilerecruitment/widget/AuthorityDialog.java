/*
 * Prompt to finish real-name authentication. Its ok button opens AuthenticationIdCardActivity from
 * the dialog's context and then closes the dialog.
 */
package com.fenvolix.subtilerecruitment.widget;

import android.content.Context;

import com.fenvolix.subtilerecruitment.ui.three.AuthenticationIdCardActivity;

public class AuthorityDialog extends MessageDialog {
    private Context context;

    public AuthorityDialog(Context context) {
        super(context, "您还没有实名认证，请先完成实名认证", "去认证", "取消");
        this.context = context;
    }

    @Override
    protected void onOk() {
        AuthenticationIdCardActivity.startMe(context);
        dismiss();
    }
}
