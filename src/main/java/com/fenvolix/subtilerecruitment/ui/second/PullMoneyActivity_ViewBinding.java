/*
 * Binds PullMoneyActivity's balance text, bank-card text and amount field. It routes taps on the
 * bank-card row to bankCard and taps on the confirm button to confirm. unbind clears the fields
 * and both listeners, then hands over to the superclass binding for BackActivity's own views.
 */
package com.fenvolix.subtilerecruitment.ui.second;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvolix.subtilerecruitment.R;
import com.fenvolix.subtilerecruitment.base.BackActivity_ViewBinding;

public class PullMoneyActivity_ViewBinding extends BackActivity_ViewBinding {
  private PullMoneyActivity target;

  private View view2131296567;

  private View view2131296579;

  @UiThread
  public PullMoneyActivity_ViewBinding(PullMoneyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PullMoneyActivity_ViewBinding(final PullMoneyActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    View view;
    // tv_bank_card is both a field and a click target, so it is found once, cast into the field,
    // and kept so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.tv_bank_card, "field 'tvBankCard' and method 'bankCard'");
    target.tvBankCard = Utils.castView(view, R.id.tv_bank_card, "field 'tvBankCard'", TextView.class);
    view2131296567 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bankCard();
      }
    });
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    // Confirm has a click handler but no field, so the view is held only in view2131296579.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'confirm'");
    view2131296579 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
  }

  @Override
  public void unbind() {
    PullMoneyActivity target = this.target;
    // Calling unbind twice throws, and nulling target right away is what marks the bindings as
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;
    target.tvBankCard = null;
    target.etMoney = null;

    // Listeners are detached after the fields are nulled, so neither the anonymous handlers nor
    // the views keep the activity.
    view2131296567.setOnClickListener(null);
    view2131296567 = null;
    view2131296579.setOnClickListener(null);
    view2131296579 = null;

    super.unbind();
  }
}
