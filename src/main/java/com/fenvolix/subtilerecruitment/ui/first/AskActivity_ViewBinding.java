/*
 * Extends the base action-bar binding with AskActivity's title, publish button, type group and
 * content field, and wires the publish button to send(). The parent binding runs first in the
 * constructor and its unbind runs last. This way the subclass clears its own fields before the
 * base releases its views.
 */
package com.fenvolix.subtilerecruitment.ui.first;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvolix.subtilerecruitment.R;
import com.fenvolix.subtilerecruitment.base.BackActivity_ViewBinding;

public class AskActivity_ViewBinding extends BackActivity_ViewBinding {
    private AskActivity target;

    private View viewRight;

    @UiThread
    public AskActivity_ViewBinding(AskActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AskActivity_ViewBinding(final AskActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_action_bar_title, "field 'tvTitle'", TextView.class);
        // This view is both a field and a click target, so it is fetched untyped first and then
        // cast.
        view = Utils.findRequiredView(source, R.id.tv_action_bar_right_text, "field 'tvRight' and method 'send'");
        target.tvRight = Utils.castView(view, R.id.tv_action_bar_right_text, "field 'tvRight'", TextView.class);
        // Kept only so unbind can remove the click listener.
        viewRight = view;
        // The debouncing listener ignores repeat taps until the first one has been handled, which
        // limits duplicate submissions.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.send();
            }
        });
        target.rgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rgType'", RadioGroup.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    }

    @Override
    public void unbind() {
        AskActivity target = this.target;
        // Calling unbind a second time throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvRight = null;
        target.rgType = null;
        target.etContent = null;

        viewRight.setOnClickListener(null);
        viewRight = null;

        // The base binding is cleared last, the reverse of construction order.
        super.unbind();
    }
}
