/*
 * Binds the action-bar title label onto a MyCollectActivity on top of the list bindings made by
 * BaseListActivity_ViewBinding. unbind, allowed once, nulls that field and then lets the
 * superclass release the rest.
 */
package com.fenvolix.subtilerecruitment.ui.three;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.fenvolix.subtilerecruitment.R;
import com.fenvolix.subtilerecruitment.base.BaseListActivity_ViewBinding;

public class MyCollectActivity_ViewBinding extends BaseListActivity_ViewBinding {
    private MyCollectActivity target;

    @UiThread
    public MyCollectActivity_ViewBinding(MyCollectActivity target) {
        // The decor view as root means the lookup only succeeds once the layout is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyCollectActivity_ViewBinding(MyCollectActivity target, View source) {
        // The superclass binds first, so the list views are in place before tvTitle is looked up.
        super(target, source);

        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_action_bar_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        MyCollectActivity target = this.target;
        // null here marks bindings already cleared, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;

        super.unbind();
    }
}
