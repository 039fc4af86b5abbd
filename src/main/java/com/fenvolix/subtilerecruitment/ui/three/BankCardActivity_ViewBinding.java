/*
 * Binds BankCardActivity's annotated fields and click handler to the views of its layout, and
 * undoes that in unbind. The one-argument constructor uses the window's decor view as the root.
 * The second constructor looks up each required view by id, casts and assigns it to the target,
 * and routes clicks on both card images and the confirm button to clickEvent through
 * DebouncingOnClickListener. The three clickable views are kept in fields so unbind can remove
 * their listeners.
 */
package com.fenvolix.subtilerecruitment.ui.three;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvolix.subtilerecruitment.R;
import com.fenvolix.subtilerecruitment.base.BackActivity_ViewBinding;

public class BankCardActivity_ViewBinding extends BackActivity_ViewBinding {
    /**
     * Set to null in unbind; a null value marks the bindings as already released.
     */
    private BankCardActivity target;

    private View ivCardView;
    private View ivCardBackView;
    private View tvConfirmView;

    @UiThread
    public BankCardActivity_ViewBinding(BankCardActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BankCardActivity_ViewBinding(BankCardActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws, naming the field and method in this description, when the id is
        // missing, so a layout without the view fails at bind time.
        view = Utils.findRequiredView(source, R.id.iv_card, "field 'cardFace' and method 'clickEvent'");
        target.cardFace = Utils.castView(view, R.id.iv_card, "field 'cardFace'", ImageView.class);
        ivCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickEvent(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_card_back, "field 'cardFaceBack' and method 'clickEvent'");
        target.cardFaceBack = Utils.castView(view, R.id.iv_card_back, "field 'cardFaceBack'", ImageView.class);
        ivCardBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickEvent(p0);
            }
        });
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etCardName = Utils.findRequiredViewAsType(source, R.id.et_card_name, "field 'etCardName'", EditText.class);
        target.etCardNum = Utils.findRequiredViewAsType(source, R.id.et_card_num, "field 'etCardNum'", EditText.class);
        target.tvProtocol = Utils.findRequiredViewAsType(source, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.cb, "field 'checkBox'", CheckBox.class);
        // The confirm button has no field in the activity, so only its listener is attached, and
        // the view is kept for unbind.
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'clickEvent'");
        tvConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickEvent(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BankCardActivity target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cardFace = null;
        target.cardFaceBack = null;
        target.etName = null;
        target.etCardName = null;
        target.etCardNum = null;
        target.tvProtocol = null;
        target.checkBox = null;

        ivCardView.setOnClickListener(null);
        ivCardView = null;
        ivCardBackView.setOnClickListener(null);
        ivCardBackView = null;
        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;

        // The parent's bindings are released last, after this class's own fields and listeners.
        super.unbind();
    }
}
