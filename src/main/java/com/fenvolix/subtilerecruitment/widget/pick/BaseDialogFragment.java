/*
 * Shared shell for the picker dialogs. A subclass's static factory sets theme and listener through
 * init. onCreate applies that theme as a title-less style. onCreateView inflates dialog_picker,
 * lets the subclass fill ll_content, then wires the two buttons. Callers read the picked value
 * from the dialog passed to the listener.
 */
package com.fenvolix.subtilerecruitment.widget.pick;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.fenvolix.subtilerecruitment.R;

/**
 * Picker dialog with 取消 / 确定 over the content a subclass adds; either button tells the
 * ActionListener, then closes the dialog.
 */
public abstract class BaseDialogFragment extends DialogFragment {
    protected int theme;
    protected ActionListener actionListener;

    /**
     * Returns the same dialog, so a factory can write return init(new X(), theme, listener). theme
     * must be set here before onCreate reads it.
     */
    protected static <T extends BaseDialogFragment> T init(T dialog, int theme, ActionListener listener) {
        dialog.theme = theme;
        dialog.actionListener = listener;
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the theme stored by init; the field stays 0 if init was never called.
        setStyle(STYLE_NO_TITLE, theme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_picker, container, false);
        // Runs before the buttons are wired, so a subclass only adds its own views into ll_content
        // and keeps references to read later.
        addContent(inflater, view.findViewById(R.id.ll_content));
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener is allowed; the dialog still closes.
                if (actionListener != null) {
                    actionListener.onCancelClick(BaseDialogFragment.this);
                }
                dismiss();
            }
        });
        view.findViewById(R.id.tv_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    actionListener.onDoneClick(BaseDialogFragment.this);
                }
                dismiss();
            }
        });
        return view;
    }

    protected abstract void addContent(LayoutInflater inflater, LinearLayout content);
}
