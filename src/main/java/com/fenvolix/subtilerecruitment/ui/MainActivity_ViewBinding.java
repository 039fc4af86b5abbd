/*
 * Binds MainActivity's three tab labels to its fields and sends taps on any of them to clickTab,
 * then undoes both in unbind. The constructor fills the fields and attaches the listeners. unbind
 * may run only once; it releases the target, clears the fields and detaches the listeners.
 */
package com.fenvolix.subtilerecruitment.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvolix.subtilerecruitment.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View viewTvFirst;
  private View viewTvSecond;
  private View viewTvThree;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // One listener serves all three labels, and clickTab tells them apart by the view passed in.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTab(p0);
      }
    };
    // findRequiredView fails if the id is missing from the layout, and its message names both the
    // field and the method that need it.
    view = Utils.findRequiredView(source, R.id.tv_first, "field 'tvFirst' and method 'clickTab'");
    target.tvFirst = Utils.castView(view, R.id.tv_first, "field 'tvFirst'", TextView.class);
    // Each view is kept so unbind can detach its listener after the activity's fields are nulled.
    viewTvFirst = view;
    view.setOnClickListener(listener);
    view = Utils.findRequiredView(source, R.id.tv_second, "field 'tvSecond' and method 'clickTab'");
    target.tvSecond = Utils.castView(view, R.id.tv_second, "field 'tvSecond'", TextView.class);
    viewTvSecond = view;
    view.setOnClickListener(listener);
    view = Utils.findRequiredView(source, R.id.tv_three, "field 'tvThree' and method 'clickTab'");
    target.tvThree = Utils.castView(view, R.id.tv_three, "field 'tvThree'", TextView.class);
    viewTvThree = view;
    view.setOnClickListener(listener);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Calling unbind a second time throws instead of clearing the bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFirst = null;
    target.tvSecond = null;
    target.tvThree = null;

    // Detaching the listeners stops taps from reaching an activity that has been released.
    viewTvFirst.setOnClickListener(null);
    viewTvFirst = null;
    viewTvSecond.setOnClickListener(null);
    viewTvSecond = null;
    viewTvThree.setOnClickListener(null);
    viewTvThree = null;
  }
}
