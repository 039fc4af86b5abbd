/*
 * Adds ComplainStoreActivity's title, submit button and complaint field to the base action-bar
 * binding, and sends submit taps to send(). The base binds first in the constructor and is unbound
 * last in unbind.
 */
package com.fenvolix.subtilerecruitment.ui.first;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvolix.subtilerecruitment.R;
import com.fenvolix.subtilerecruitment.base.BackActivity_ViewBinding;

public class ComplainStoreActivity_ViewBinding extends BackActivity_ViewBinding {
    private ComplainStoreActivity target;

    private View viewRight;

    @UiThread
    public ComplainStoreActivity_ViewBinding(ComplainStoreActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ComplainStoreActivity_ViewBinding(final ComplainStoreActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_action_bar_title, "field 'tvTitle'", TextView.class);
        // The submit view is both a field and a click target, so it is fetched untyped and cast
        // afterwards.
        view = Utils.findRequiredView(source, R.id.tv_action_bar_right_text, "field 'tvRight' and method 'send'");
        target.tvRight = Utils.castView(view, R.id.tv_action_bar_right_text, "field 'tvRight'", TextView.class);
        // Kept only so unbind can detach the listener.
        viewRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.send();
            }
        });
        // The complaint field uses the et_feedback_content id, not et_content.
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_feedback_content, "field 'etContent'", EditText.class);
    }

    @Override
    public void unbind() {
        ComplainStoreActivity target = this.target;
        // Calling unbind a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvRight = null;
        target.etContent = null;

        // Removes the listener so a tap after unbinding cannot call send on a released activity.
        viewRight.setOnClickListener(null);
        viewRight = null;

        // The base binding is cleared after this class's own fields.
        super.unbind();
    }
}
