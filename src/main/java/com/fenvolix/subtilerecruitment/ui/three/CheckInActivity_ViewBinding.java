/*
 * Connects CheckInActivity to its layout for ButterKnife. It finds the web view by id and stores
 * it in the activity's field, then wires the action-bar text to checkRecord and the left icon to
 * finishActivity. It keeps each clicked view so that unbind can detach the listeners again. unbind
 * may run only once; a second call throws.
 */
package com.fenvolix.subtilerecruitment.ui.three;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvolix.subtilerecruitment.R;
import com.fenvolix.subtilerecruitment.widget.MyWebView;

public class CheckInActivity_ViewBinding implements Unbinder {
  private CheckInActivity target;

  private View view2131296563;

  private View view2131296398;

  @UiThread
  public CheckInActivity_ViewBinding(CheckInActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckInActivity_ViewBinding(final CheckInActivity target, View source) {
    this.target = target;

    // The lookup fails if the id is missing or is not a MyWebView; the quoted string names the
    // field in that error.
    target.webView = Utils.findRequiredViewAsType(source, R.id.wv, "field 'webView'", MyWebView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_action_bar_right_text, "method 'checkRecord'");
    view2131296563 = view;
    // The debouncing listener drops rapid repeated taps, so one burst of taps opens the record
    // screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkRecord();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'finishActivity'");
    view2131296398 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishActivity();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckInActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the field and the listeners drops every reference from the views back to the
    // activity.
    target.webView = null;

    view2131296563.setOnClickListener(null);
    view2131296563 = null;
    view2131296398.setOnClickListener(null);
    view2131296398 = null;
  }
}
