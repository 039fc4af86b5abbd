/*
 * Binds ProtocolActivity's web view on top of the BackActivity binding and reverses this in
 * unbind, clearing the target and field before delegating to the parent.
 */
package com.fenvolix.subtilerecruitment.ui.login;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.fenvolix.subtilerecruitment.R;
import com.fenvolix.subtilerecruitment.base.BackActivity_ViewBinding;
import com.fenvolix.subtilerecruitment.widget.MyWebView;

public class ProtocolActivity_ViewBinding extends BackActivity_ViewBinding {
    private ProtocolActivity target;

    @UiThread
    public ProtocolActivity_ViewBinding(ProtocolActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProtocolActivity_ViewBinding(ProtocolActivity target, View source) {
        super(target, source);

        this.target = target;

        // This throws when the layout has no wv view or when that view is not a MyWebView.
        target.myWebView = Utils.findRequiredViewAsType(source, R.id.wv, "field 'myWebView'", MyWebView.class);
    }

    @Override
    public void unbind() {
        ProtocolActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the field, so a later unbind hits the check above and throws.
        this.target = null;

        target.myWebView = null;

        super.unbind();
    }
}
