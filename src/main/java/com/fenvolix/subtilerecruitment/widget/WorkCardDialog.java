/*
 * Prompts a user with no work card to add one: onOk opens WorkCardActivity from the context given
 * at construction, then closes the dialog.
 */
package com.fenvolix.subtilerecruitment.widget;

import android.content.Context;

import com.fenvolix.subtilerecruitment.ui.three.WorkCardActivity;

public class WorkCardDialog extends MessageDialog {
    private Context context;

    public WorkCardDialog(Context context) {
        super(context, "您还没有工牌，请先添加工牌", "去添加", "取消");
        this.context = context;
    }

    @Override
    protected void onOk() {
        WorkCardActivity.startMe(context);
        dismiss();
    }
}
