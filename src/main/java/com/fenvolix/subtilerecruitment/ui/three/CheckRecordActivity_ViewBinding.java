/*
 * Extends the base list binding. The super constructor binds the inherited views first, then this
 * class wires the calendar icon to selectDate. It keeps that view so unbind can detach the
 * listener before the parent releases its own views.
 */
package com.fenvolix.subtilerecruitment.ui.three;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvolix.subtilerecruitment.R;
import com.fenvolix.subtilerecruitment.base.BaseListActivity_ViewBinding;

public class CheckRecordActivity_ViewBinding extends BaseListActivity_ViewBinding {
  private CheckRecordActivity target;

  private View view2131296405;

  @UiThread
  public CheckRecordActivity_ViewBinding(CheckRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckRecordActivity_ViewBinding(final CheckRecordActivity target, View source) {
    // Base bindings are set up before this class adds its own, so the parent's views exist first.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'selectDate'");
    view2131296405 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectDate();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws here, before the parent is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296405.setOnClickListener(null);
    view2131296405 = null;

    // Runs last, so the parent releases its views only after this class has detached its listener.
    super.unbind();
  }
}
