/*
 * Lets the user pick a sex and passes the chosen label text itself to the listener; cancel calls
 * nothing.
 */
package com.fenvolix.subtilerecruitment.widget;

import android.content.Context;

public class SelectSexDialog extends SelectDialog {
    private SelectSexListener listener;

    public interface SelectSexListener {
        void sex(String sex);
    }

    public SelectSexDialog(Context context) {
        super(context, "男", "女");
    }

    public void setListener(SelectSexListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onChoice(boolean first) {
        // Without a listener, a choice just closes the dialog.
        if (listener != null) {
            listener.sex(first ? "男" : "女");
        }
    }
}
