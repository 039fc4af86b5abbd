/*
 * Adds FriendRecommendActivity's title, right-side text and web view to the base action-bar
 * binding, and routes taps on the right text to toTuiJian. The base binding is created first and
 * unbound last. unbind nulls this class's fields and detaches its listener before handing off to
 * the base.
 */
package com.fenvolix.subtilerecruitment.ui.first;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvolix.subtilerecruitment.R;
import com.fenvolix.subtilerecruitment.base.BackActivity_ViewBinding;
import com.fenvolix.subtilerecruitment.widget.MyWebView;

public class FriendRecommendActivity_ViewBinding extends BackActivity_ViewBinding {
    private FriendRecommendActivity target;

    private View viewRight;

    @UiThread
    public FriendRecommendActivity_ViewBinding(FriendRecommendActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FriendRecommendActivity_ViewBinding(final FriendRecommendActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_action_bar_title, "field 'tvTitle'", TextView.class);
        // The right text is both a field and a click target, so it is looked up once untyped and
        // then cast.
        view = Utils.findRequiredView(source, R.id.tv_action_bar_right_text, "field 'tvRight' and method 'toTuiJian'");
        target.tvRight = Utils.castView(view, R.id.tv_action_bar_right_text, "field 'tvRight'", TextView.class);
        // Kept only so the listener can be removed in unbind.
        viewRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toTuiJian();
            }
        });
        // The web view is required, so a layout without the wv id fails here during construction.
        target.myWebView = Utils.findRequiredViewAsType(source, R.id.wv, "field 'myWebView'", MyWebView.class);
    }

    @Override
    public void unbind() {
        FriendRecommendActivity target = this.target;
        // Calling unbind a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvRight = null;
        target.myWebView = null;

        viewRight.setOnClickListener(null);
        viewRight = null;

        // The base binding is cleared last, the reverse of construction.
        super.unbind();
    }
}
