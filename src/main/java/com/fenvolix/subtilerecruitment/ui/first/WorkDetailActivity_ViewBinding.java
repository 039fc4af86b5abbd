/*
 * Adds WorkDetailActivity's web view to the base action-bar binding and sends taps on the action
 * bar's right icon to share(). unbind nulls the field and detaches the listener, then calls the
 * base unbind.
 */
package com.fenvolix.subtilerecruitment.ui.first;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvolix.subtilerecruitment.R;
import com.fenvolix.subtilerecruitment.base.BackActivity_ViewBinding;
import com.fenvolix.subtilerecruitment.widget.MyWebView;

public class WorkDetailActivity_ViewBinding extends BackActivity_ViewBinding {
  private WorkDetailActivity target;

  /**
   * Holds the right icon only so unbind can detach its listener.
   */
  private View view2131296389;

  @UiThread
  public WorkDetailActivity_ViewBinding(WorkDetailActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkDetailActivity_ViewBinding(final WorkDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.myWebView = Utils.findRequiredViewAsType(source, R.id.wv, "field 'myWebView'", MyWebView.class);
    // The icon is only a click target, so it is kept untyped.
    view = Utils.findRequiredView(source, R.id.iv_action_bar_right, "method 'share'");
    view2131296389 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
  }

  @Override
  public void unbind() {
    WorkDetailActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myWebView = null;

    view2131296389.setOnClickListener(null);
    view2131296389 = null;

    // The base binding is cleared last.
    super.unbind();
  }
}
