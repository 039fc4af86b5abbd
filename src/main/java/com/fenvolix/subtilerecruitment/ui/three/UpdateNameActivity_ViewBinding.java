/*
 * Binds UpdateNameActivity's views. It finds the name field and the confirm button in the given
 * root view and attaches a debounced click listener that calls confirm. unbind releases both, so
 * the binding no longer references the activity.
 */
package com.fenvolix.subtilerecruitment.ui.three;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvolix.subtilerecruitment.R;
import com.fenvolix.subtilerecruitment.base.BackActivity_ViewBinding;

public class UpdateNameActivity_ViewBinding extends BackActivity_ViewBinding {
    private UpdateNameActivity target;

    private View confirmView;

    @UiThread
    public UpdateNameActivity_ViewBinding(UpdateNameActivity target) {
        // With no explicit root, the window's decor view is searched, which contains the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UpdateNameActivity_ViewBinding(final UpdateNameActivity target, View source) {
        super(target, source);

        this.target = target;

        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'confirm'");
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.confirm(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UpdateNameActivity target = this.target;
        // A second unbind call throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etName = null;

        confirmView.setOnClickListener(null);
        confirmView = null;

        super.unbind();
    }
}
