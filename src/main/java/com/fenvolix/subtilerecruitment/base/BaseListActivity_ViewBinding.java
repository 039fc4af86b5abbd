/*
 * Binds BaseListActivity's recyclerView to the view with id rv, on top of the bindings
 * BackActivity_ViewBinding makes, and clears it again on unbind.
 */
package com.fenvolix.subtilerecruitment.base;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.fenvolix.subtilerecruitment.R;
import com.fenvolix.subtilerecruitment.widget.SwipeRecyclerView;

public class BaseListActivity_ViewBinding extends BackActivity_ViewBinding {
  private BaseListActivity target;

  @UiThread
  public BaseListActivity_ViewBinding(BaseListActivity target) {
    // Without an explicit source, the activity's window decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseListActivity_ViewBinding(BaseListActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if rv is missing or isn't a SwipeRecyclerView, naming the field in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", SwipeRecyclerView.class);
  }

  @Override
  public void unbind() {
    BaseListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of running twice; the parent's
    // fields are released last through super.unbind.
    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}
