/*
 * Makes the settings screen's about, clear-cache and feedback labels call the activity's
 * clickEvent, which must tell them apart by the view it receives. No views are stored on the
 * activity, so unbind only clears this class's own references and listeners before delegating to
 * the superclass.
 */
package com.fenvolix.subtilerecruitment.ui.three;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvolix.subtilerecruitment.R;
import com.fenvolix.subtilerecruitment.base.BackActivity_ViewBinding;

public class SettingActivity_ViewBinding extends BackActivity_ViewBinding {
  private SettingActivity target;

  /**
   * The three label views are kept solely so unbind can detach their listeners.
   */
  private View view2131296562;

  private View view2131296572;

  private View view2131296583;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Searches from the decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The label is a click target only and is never assigned to the activity.
    view = Utils.findRequiredView(source, R.id.tv_about_us, "method 'clickEvent'");
    view2131296562 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear_cache, "method 'clickEvent'");
    view2131296572 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feed_back, "method 'clickEvent'");
    view2131296583 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Checks the field directly since, with no activity fields bound, there is nothing to null on
    // the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners drops the anonymous classes capturing target.
    view2131296562.setOnClickListener(null);
    view2131296562 = null;
    view2131296572.setOnClickListener(null);
    view2131296572 = null;
    view2131296583.setOnClickListener(null);
    view2131296583 = null;

    super.unbind();
  }
}
