/*
 * Subclasses give the two labels to the constructor and implement onChoice. The dialog is the
 * click listener for all three buttons.
 */
package com.fenvolix.subtilerecruitment.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.fenvolix.subtilerecruitment.R;

/**
 * Shared form of the choice dialogs: two choices and 取消; a choice closes the dialog after
 * onChoice.
 */
public abstract class SelectDialog extends Dialog implements View.OnClickListener {

    public SelectDialog(Context context, String first, String second) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_select);
        TextView tvFirst = findViewById(R.id.tv_first);
        TextView tvSecond = findViewById(R.id.tv_second);
        tvFirst.setText(first);
        tvSecond.setText(second);
        tvFirst.setOnClickListener(this);
        tvSecond.setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Every click except cancel counts as a choice; only tv_first gives true, so tv_second
        // gives false.
        if (v.getId() != R.id.tv_cancel) {
            onChoice(v.getId() == R.id.tv_first);
        }
        // Runs after onChoice, so the subclass still works on an open dialog; every button ends
        // with the dialog closed.
        dismiss();
    }

    protected abstract void onChoice(boolean first);
}
