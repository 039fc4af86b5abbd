/*
 * Binds the store-list screen's swipe list to its field and routes debounced clicks on the left
 * icon to finishThis. It implements Unbinder directly instead of extending a parent binding, so
 * unbind clears only these two bindings, and it may run only once.
 */
package com.fenvolix.subtilerecruitment.ui.first;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvolix.subtilerecruitment.R;
import com.fenvolix.subtilerecruitment.widget.SwipeRecyclerView;

public class OffLineStoreActivity_ViewBinding implements Unbinder {
  private OffLineStoreActivity target;

  private View view2131296398;

  @UiThread
  public OffLineStoreActivity_ViewBinding(OffLineStoreActivity target) {
    // Uses the window's decor view as the lookup root for the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OffLineStoreActivity_ViewBinding(final OffLineStoreActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", SwipeRecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.iv_left, "method 'finishThis'");
    view2131296398 = view;
    // The debouncing listener ignores a click that comes too soon after another, so finish is not
    // requested twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishThis();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OffLineStoreActivity target = this.target;
    // Nulling target first makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // Detaching the listener stops the icon from reaching the activity after unbind.
    view2131296398.setOnClickListener(null);
    view2131296398 = null;
  }
}
