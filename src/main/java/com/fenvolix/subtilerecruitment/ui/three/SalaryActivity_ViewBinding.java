/*
 * Connects SalaryActivity's webView field and routes clicks on the right action-bar text to
 * addSalary through a debouncing listener. The one-argument constructor uses the window's decor
 * view as the lookup root. unbind reverses every binding, then lets the base binding clear its
 * own.
 */
package com.fenvolix.subtilerecruitment.ui.three;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvolix.subtilerecruitment.R;
import com.fenvolix.subtilerecruitment.base.BackActivity_ViewBinding;
import com.fenvolix.subtilerecruitment.widget.MyWebView;

public class SalaryActivity_ViewBinding extends BackActivity_ViewBinding {
  private SalaryActivity target;

  /**
   * Holds the clicked view so unbind can detach its listener.
   */
  private View view2131296563;

  @UiThread
  public SalaryActivity_ViewBinding(SalaryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SalaryActivity_ViewBinding(final SalaryActivity target, View source) {
    super(target, source);

    this.target = target;

    // The quoted text names the field in the exception thrown when the view is missing or has
    // another type.
    target.webView = Utils.findRequiredViewAsType(source, R.id.wv, "field 'webView'", MyWebView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_action_bar_right_text, "method 'addSalary'");
    view2131296563 = view;
    // The debouncing listener ignores a second click that arrives before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addSalary();
      }
    });
  }

  @Override
  public void unbind() {
    SalaryActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;

    view2131296563.setOnClickListener(null);
    view2131296563 = null;

    // The base binding is cleared last, after this class's own field and listener.
    super.unbind();
  }
}
