/*
 * Wires BackActivity's iv_left view to finishActivity through a debounced click listener and
 * removes that wiring in unbind, which may succeed only once.
 */
package com.fenvolix.subtilerecruitment.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvolix.subtilerecruitment.R;

public class BackActivity_ViewBinding implements Unbinder {
  private BackActivity target;

  private View view2131296398;

  @UiThread
  public BackActivity_ViewBinding(BackActivity target) {
    // With no explicit root, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BackActivity_ViewBinding(final BackActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the layout has no iv_left, so every subclass layout needs that
    // id.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'finishActivity'");
    view2131296398 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishActivity(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296398.setOnClickListener(null);
    view2131296398 = null;
  }
}
