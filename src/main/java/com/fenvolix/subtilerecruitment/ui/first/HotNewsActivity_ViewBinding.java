/*
 * Adds HotNewsActivity's view pager and tab layout to the base action-bar binding. No click
 * handlers are wired, so unbind only nulls the two fields before the base unbinds.
 */
package com.fenvolix.subtilerecruitment.ui.first;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.fenvolix.subtilerecruitment.R;
import com.fenvolix.subtilerecruitment.base.BackActivity_ViewBinding;

public class HotNewsActivity_ViewBinding extends BackActivity_ViewBinding {
  private HotNewsActivity target;

  @UiThread
  public HotNewsActivity_ViewBinding(HotNewsActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotNewsActivity_ViewBinding(HotNewsActivity target, View source) {
    super(target, source);

    this.target = target;

    // Both views are required, so a layout without vp or tl fails during construction.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tl, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    HotNewsActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;

    super.unbind();
  }
}
