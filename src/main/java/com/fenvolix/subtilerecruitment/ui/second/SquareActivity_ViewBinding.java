/*
 * Adds SquareActivity's tab layout and view pager to the bindings made by
 * BackActivity_ViewBinding. The constructor calls super first, then finds both views in the same
 * root and throws if either is missing or of the wrong type. unbind nulls the two fields, then
 * delegates to super.unbind. A second call throws before reaching the superclass.
 */
package com.fenvolix.subtilerecruitment.ui.second;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.fenvolix.subtilerecruitment.R;
import com.fenvolix.subtilerecruitment.base.BackActivity_ViewBinding;

public class SquareActivity_ViewBinding extends BackActivity_ViewBinding {
  private SquareActivity target;

  @UiThread
  public SquareActivity_ViewBinding(SquareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SquareActivity_ViewBinding(SquareActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tl, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    SquareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;

    // The superclass releases its own bindings only after this level's fields are cleared.
    super.unbind();
  }
}
