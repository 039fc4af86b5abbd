/*
 * Binds WebViewActivity's title and web view on top of the bindings BackActivity_ViewBinding
 * already makes. The constructor lets the superclass bind first, then fills tvTitle and myWebView
 * from the same root. unbind clears these two fields before handing off to super.unbind.
 */
package com.fenvolix.subtilerecruitment.ui.main;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.fenvolix.subtilerecruitment.R;
import com.fenvolix.subtilerecruitment.base.BackActivity_ViewBinding;
import com.fenvolix.subtilerecruitment.widget.MyWebView;

public class WebViewActivity_ViewBinding extends BackActivity_ViewBinding {
    /**
     * Kept apart from the superclass's own reference, so this level can detect a repeated unbind
     * by itself.
     */
    private WebViewActivity target;

    @UiThread
    public WebViewActivity_ViewBinding(WebViewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
        super(target, source);

        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_action_bar_title, "field 'tvTitle'", TextView.class);
        target.myWebView = Utils.findRequiredViewAsType(source, R.id.wv, "field 'myWebView'", MyWebView.class);
    }

    @Override
    public void unbind() {
        WebViewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.myWebView = null;

        // The superclass is unbound last, so the base bindings stay in place until this subclass
        // has released its own fields.
        super.unbind();
    }
}
