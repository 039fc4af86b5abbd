/*
 * Binds the salary-entry screen's title, month, amount and remark fields and its image view onto
 * an AddSalaryActivity, and routes taps on the image and the confirm button to the activity's
 * clickEvent. The constructor runs the superclass binding first, then looks up each view under the
 * given root. unbind must be called at most once; it releases the bound fields and listeners
 * before letting the superclass clear its own.
 */
package com.fenvolix.subtilerecruitment.ui.three;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvolix.subtilerecruitment.R;
import com.fenvolix.subtilerecruitment.base.BackActivity_ViewBinding;

public class AddSalaryActivity_ViewBinding extends BackActivity_ViewBinding {
    /**
     * Non-null from construction until unbind; unbind treats null as the sign that bindings were
     * already released.
     */
    private AddSalaryActivity target;

    /**
     * Kept only so unbind can detach the listeners; the confirm button is not stored on the
     * activity, so viewConfirm is its only reference here.
     */
    private View viewImg;
    private View viewConfirm;

    @UiThread
    public AddSalaryActivity_ViewBinding(AddSalaryActivity target) {
        // Uses the window's decor view as the search root, so it must run after the layout is set,
        // or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddSalaryActivity_ViewBinding(final AddSalaryActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_action_bar_title, "field 'tvTitle'", TextView.class);
        target.etMonth = Utils.findRequiredViewAsType(source, R.id.et_month, "field 'etMonth'", EditText.class);
        target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
        // A single lookup serves both the ivImg field and the click listener; the description
        // names both so a missing view reports which bindings failed.
        view = Utils.findRequiredView(source, R.id.iv_img, "field 'ivImg' and method 'clickEvent'");
        target.ivImg = Utils.castView(view, R.id.iv_img, "field 'ivImg'", ImageView.class);
        viewImg = view;
        // ButterKnife's debouncing listener drops further clicks until the main thread has posted
        // its re-enable, so a double tap calls clickEvent once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickEvent(p0);
            }
        });
        // Both listeners call the same clickEvent, which has to tell the image from the confirm
        // button by the passed view.
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'clickEvent'");
        viewConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickEvent(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddSalaryActivity target = this.target;
        // A second unbind fails fast instead of dereferencing the nulled views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.etMonth = null;
        target.etMoney = null;
        target.etRemark = null;
        target.ivImg = null;

        // Removing the listeners drops the anonymous classes that capture target, so the views no
        // longer keep the activity reachable.
        viewImg.setOnClickListener(null);
        viewImg = null;
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;

        // Runs last, mirroring the constructor where the superclass binds first.
        super.unbind();
    }
}
