/*
 * Binds SearchActivity's result list and search field, and sends taps on the search view to
 * search(View) along with the tapped view. unbind clears the fields and the listener, then calls
 * the base unbind.
 */
package com.fenvolix.subtilerecruitment.ui.first;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvolix.subtilerecruitment.R;
import com.fenvolix.subtilerecruitment.base.BackActivity_ViewBinding;

public class SearchActivity_ViewBinding extends BackActivity_ViewBinding {
  private SearchActivity target;

  /**
   * Holds the search view only so its listener can be detached in unbind.
   */
  private View view2131296500;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search_content, "field 'etSearch'", EditText.class);
    // The search view is only a click target, not a field, so no cast is needed.
    view = Utils.findRequiredView(source, R.id.search, "method 'search'");
    view2131296500 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.etSearch = null;

    view2131296500.setOnClickListener(null);
    view2131296500 = null;

    // The base binding is cleared last.
    super.unbind();
  }
}
