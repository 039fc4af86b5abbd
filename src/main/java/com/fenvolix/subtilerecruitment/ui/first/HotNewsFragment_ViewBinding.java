/*
 * Binds HotNewsFragment's recycler view from a root view that the caller supplies, and clears it
 * in unbind. Only the constructor that takes the view exists.
 */
package com.fenvolix.subtilerecruitment.ui.first;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvolix.subtilerecruitment.R;

public class HotNewsFragment_ViewBinding implements Unbinder {
  private HotNewsFragment target;

  @UiThread
  public HotNewsFragment_ViewBinding(HotNewsFragment target, View source) {
    this.target = target;

    // The rv id is required, so it must exist in the view passed in.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotNewsFragment target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
