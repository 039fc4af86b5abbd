/*
 * Builds all its views in the constructor. Subclasses pass their texts to super and override onOk
 * to change what the ok button does.
 */
package com.fenvolix.subtilerecruitment.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.fenvolix.subtilerecruitment.R;

/**
 * Shared form of the small dialogs: a message, an optional cancel button and an ok button whose
 * action subclasses give in onOk (by default it closes the dialog).
 */
public class MessageDialog extends Dialog {

    public MessageDialog(Context context, String message, String ok, String cancel) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // requestWindowFeature must come before setContentView, and the findViewById calls only
        // work after it.
        setContentView(R.layout.dialog_message);
        ((TextView) findViewById(R.id.tv_message)).setText(message);
        TextView tvOk = findViewById(R.id.tv_ok);
        tvOk.setText(ok);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs only on a click, after the subclass constructor has set its fields, so
                // overrides can use them.
                onOk();
            }
        });
        TextView tvCancel = findViewById(R.id.tv_cancel);
        // A null cancel text hides the button and leaves a single-button notice, as SignDialog
        // uses.
        if (cancel == null) {
            tvCancel.setVisibility(View.GONE);
        } else {
            tvCancel.setText(cancel);
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

    protected void onOk() {
        dismiss();
    }
}
