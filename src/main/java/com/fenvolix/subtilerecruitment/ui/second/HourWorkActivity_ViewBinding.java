/*
 * Binds HourWorkActivity's web view field and routes taps on the action-bar right text to its
 * detail method; unbind undoes both. The superclass binding handles the views BackActivity
 * declares, so super is called first in the constructor and last in unbind.
 */
package com.fenvolix.subtilerecruitment.ui.second;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvolix.subtilerecruitment.R;
import com.fenvolix.subtilerecruitment.base.BackActivity_ViewBinding;
import com.fenvolix.subtilerecruitment.widget.MyWebView;

public class HourWorkActivity_ViewBinding extends BackActivity_ViewBinding {
  private HourWorkActivity target;

  private View view2131296563;

  @UiThread
  public HourWorkActivity_ViewBinding(HourWorkActivity target) {
    // The single-argument form searches the whole window by using its decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HourWorkActivity_ViewBinding(final HourWorkActivity target, View source) {
    super(target, source);

    this.target = target;

    // Fails with the quoted description if the layout lacks R.id.wv or that view is not a
    // MyWebView.
    target.myWebView = Utils.findRequiredViewAsType(source, R.id.wv, "field 'myWebView'", MyWebView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_action_bar_right_text, "method 'detail'");
    view2131296563 = view;
    // DebouncingOnClickListener filters rapid repeated taps so detail is not fired twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.detail();
      }
    });
  }

  @Override
  public void unbind() {
    HourWorkActivity target = this.target;
    // A second unbind is an error, and nulling target right after this check is what makes it one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myWebView = null;

    // Removing the listener drops the anonymous handler's reference to the activity.
    view2131296563.setOnClickListener(null);
    view2131296563 = null;

    super.unbind();
  }
}
