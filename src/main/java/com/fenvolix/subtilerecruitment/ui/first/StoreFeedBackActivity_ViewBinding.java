/*
 * Connects a StoreFeedBackActivity to its layout. The constructor finds the feedback EditText and
 * the action bar's right text view, then routes that view's clicks to target.send. unbind later
 * detaches the listener and clears every reference before handing off to the BackActivity binding.
 */
package com.fenvolix.subtilerecruitment.ui.first;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvolix.subtilerecruitment.R;
import com.fenvolix.subtilerecruitment.base.BackActivity_ViewBinding;

public class StoreFeedBackActivity_ViewBinding extends BackActivity_ViewBinding {
    private StoreFeedBackActivity target;

    private View view2131296563;

    @UiThread
    public StoreFeedBackActivity_ViewBinding(StoreFeedBackActivity target) {
        // Without an explicit source the window's whole decor view is searched, so the content
        // view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StoreFeedBackActivity_ViewBinding(final StoreFeedBackActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_feedback_content, "field 'etContent'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_action_bar_right_text, "method 'send'");
        view2131296563 = view;
        // The debouncing listener drops further clicks until the current one has been handled, so
        // a quick double tap does not call send twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.send(p0);
            }
        });
    }

    @Override
    public void unbind() {
        StoreFeedBackActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etContent = null;

        view2131296563.setOnClickListener(null);
        view2131296563 = null;

        super.unbind();
    }
}
