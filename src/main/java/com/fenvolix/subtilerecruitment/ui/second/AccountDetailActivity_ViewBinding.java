/*
 * Adds AccountDetailActivity's recycler view to the bindings made by BackActivity_ViewBinding: the
 * base binds first, then rv is looked up in the same root. unbind clears it before delegating, and
 * a second unbind throws.
 */
package com.fenvolix.subtilerecruitment.ui.second;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.fenvolix.subtilerecruitment.R;
import com.fenvolix.subtilerecruitment.base.BackActivity_ViewBinding;

public class AccountDetailActivity_ViewBinding extends BackActivity_ViewBinding {
  private AccountDetailActivity target;

  @UiThread
  public AccountDetailActivity_ViewBinding(AccountDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountDetailActivity_ViewBinding(AccountDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if rv is missing or is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AccountDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // Runs after this level's field is cleared, so the base binding is released last.
    super.unbind();
  }
}
