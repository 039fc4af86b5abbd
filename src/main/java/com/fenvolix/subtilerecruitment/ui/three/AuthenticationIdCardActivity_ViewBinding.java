/*
 * Binds the identity-card screen's name and number fields, the front and back card images, a
 * protocol label, a confirm button and a check box onto an AuthenticationIdCardActivity. Taps on
 * both card images and on confirm all go to the activity's clickEvent, so that method must branch
 * on the view it receives. The constructor binds the superclass first; unbind releases fields and
 * listeners once, then delegates to the superclass.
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

public class AuthenticationIdCardActivity_ViewBinding extends BackActivity_ViewBinding {
  private AuthenticationIdCardActivity target;

  /**
   * view2131296390, view2131296391 and view2131296579 hold the front image, back image and confirm
   * views so unbind can detach their listeners.
   */
  private View view2131296390;

  private View view2131296391;

  private View view2131296579;

  @UiThread
  public AuthenticationIdCardActivity_ViewBinding(AuthenticationIdCardActivity target) {
    // The decor view is the search root, so this overload only works once the activity's layout is
    // in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthenticationIdCardActivity_ViewBinding(final AuthenticationIdCardActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etCardNum = Utils.findRequiredViewAsType(source, R.id.et_card_num, "field 'etCardNum'", EditText.class);
    // Fetched once as a plain View, then castView checks it is an ImageView before it is stored;
    // the same reference receives the listener.
    view = Utils.findRequiredView(source, R.id.iv_card, "field 'cardFace' and method 'clickEvent'");
    target.cardFace = Utils.castView(view, R.id.iv_card, "field 'cardFace'", ImageView.class);
    view2131296390 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_card_back, "field 'cardFaceBack' and method 'clickEvent'");
    target.cardFaceBack = Utils.castView(view, R.id.iv_card_back, "field 'cardFaceBack'", ImageView.class);
    view2131296391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    // tvProtocol and checkBox are bound without listeners; any reaction to them has to be wired by
    // the activity itself.
    target.tvProtocol = Utils.findRequiredViewAsType(source, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
    // Confirm is stored on the activity as tvConfirm as well as here, so the activity can change
    // it while this class still owns its listener.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'clickEvent'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    view2131296579 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    // The check box is looked up last; a missing view here still aborts construction after the
    // listeners above are already set.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.cb, "field 'checkBox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    AuthenticationIdCardActivity target = this.target;
    // Guards against a second unbind, which would otherwise hit the nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etCardNum = null;
    target.cardFace = null;
    target.cardFaceBack = null;
    target.tvProtocol = null;
    target.tvConfirm = null;
    target.checkBox = null;

    // Clearing the listeners releases the captured target, so the views stop pointing back to the
    // activity.
    view2131296390.setOnClickListener(null);
    view2131296390 = null;
    view2131296391.setOnClickListener(null);
    view2131296391 = null;
    view2131296579.setOnClickListener(null);
    view2131296579 = null;

    // The superclass clears its own bindings only after this class has cleared its own.
    super.unbind();
  }
}
