/*
 * Binds a NewPhoneActivity's phone number and code fields and its send-code label, and routes taps
 * on the send-code label and the confirm button to the activity's click method. The constructor
 * binds the superclass first; unbind runs once, clears the fields and both listeners, and then
 * delegates to the superclass.
 */
package com.fenvolix.subtilerecruitment.ui.three;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvolix.subtilerecruitment.R;
import com.fenvolix.subtilerecruitment.base.BackActivity_ViewBinding;

public class NewPhoneActivity_ViewBinding extends BackActivity_ViewBinding {
  private NewPhoneActivity target;

  /**
   * Kept for unbind: view2131296611 is the send-code label and view2131296579 is confirm, which
   * the activity does not hold.
   */
  private View view2131296611;

  private View view2131296579;

  @UiThread
  public NewPhoneActivity_ViewBinding(NewPhoneActivity target) {
    // Search starts at the window's decor view, so this overload needs the layout already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewPhoneActivity_ViewBinding(final NewPhoneActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'etPhoneNum'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // The send-code view becomes tvTimer as well as a click source, so its text can change while
    // click still receives its taps.
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvTimer' and method 'click'");
    target.tvTimer = Utils.castView(view, R.id.tv_send_code, "field 'tvTimer'", TextView.class);
    view2131296611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Confirm also calls click, which must tell the two views apart by its argument.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'click'");
    view2131296579 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewPhoneActivity target = this.target;
    // Calling unbind twice throws instead of dereferencing nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhoneNum = null;
    target.etCode = null;
    target.tvTimer = null;

    // Listener removal drops the captured target so the views no longer keep the activity
    // reachable.
    view2131296611.setOnClickListener(null);
    view2131296611 = null;
    view2131296579.setOnClickListener(null);
    view2131296579 = null;

    super.unbind();
  }
}
