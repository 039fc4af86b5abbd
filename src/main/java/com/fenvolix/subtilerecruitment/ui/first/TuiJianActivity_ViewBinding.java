/*
 * Adds the action bar title view to the list-screen binding. The constructor resolves tvTitle
 * after the base binding has run, and unbind reverses this, nulling tvTitle before delegating up.
 */
package com.fenvolix.subtilerecruitment.ui.first;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.fenvolix.subtilerecruitment.R;
import com.fenvolix.subtilerecruitment.base.BaseListActivity_ViewBinding;

public class TuiJianActivity_ViewBinding extends BaseListActivity_ViewBinding {
    private TuiJianActivity target;

    @UiThread
    public TuiJianActivity_ViewBinding(TuiJianActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TuiJianActivity_ViewBinding(TuiJianActivity target, View source) {
        super(target, source);

        this.target = target;

        // This throws if the view is absent or not a TextView, so the layout must contain
        // tv_action_bar_title.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_action_bar_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        TuiJianActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the field, so a second unbind hits the check above and throws.
        this.target = null;

        target.tvTitle = null;

        super.unbind();
    }
}
