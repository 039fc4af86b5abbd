/*
 * Adds MessageActivity's title, right-side text, tab layout and view pager to the base action-bar
 * binding, and sends taps on the right text to toHotNews. The base binds first and unbinds last.
 * unbind nulls the four fields and detaches the one listener before handing off to the base.
 */
package com.fenvolix.subtilerecruitment.ui.first;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvolix.subtilerecruitment.R;
import com.fenvolix.subtilerecruitment.base.BackActivity_ViewBinding;

public class MessageActivity_ViewBinding extends BackActivity_ViewBinding {
    private MessageActivity target;

    private View viewRight;

    @UiThread
    public MessageActivity_ViewBinding(MessageActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MessageActivity_ViewBinding(final MessageActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_action_bar_title, "field 'tvTitle'", TextView.class);
        // The right text is both a field and a click target, so it is fetched untyped and then
        // cast.
        view = Utils.findRequiredView(source, R.id.tv_action_bar_right_text, "field 'tvRight' and method 'toHotNews'");
        target.tvRight = Utils.castView(view, R.id.tv_action_bar_right_text, "field 'tvRight'", TextView.class);
        // Kept only so unbind can remove the listener.
        viewRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toHotNews();
            }
        });
        // Both views are required, so a layout missing tl or vp fails here.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tl, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        MessageActivity target = this.target;
        // Calling unbind a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvRight = null;
        target.tabLayout = null;
        target.viewPager = null;

        // Detaching the listener stops a late tap from opening the hot news screen from a released
        // activity.
        viewRight.setOnClickListener(null);
        viewRight = null;

        // The base binding is cleared after this class's own fields.
        super.unbind();
    }
}
