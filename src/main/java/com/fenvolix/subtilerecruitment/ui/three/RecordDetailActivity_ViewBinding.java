/*
 * Binds the MyWebView onto a RecordDetailActivity and makes the bottom button call the activity's
 * share method. The constructor binds the superclass first; unbind, allowed once, releases the web
 * view field and the button's listener before the superclass clears its own bindings.
 */
package com.fenvolix.subtilerecruitment.ui.three;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvolix.subtilerecruitment.R;
import com.fenvolix.subtilerecruitment.base.BackActivity_ViewBinding;
import com.fenvolix.subtilerecruitment.widget.MyWebView;

public class RecordDetailActivity_ViewBinding extends BackActivity_ViewBinding {
  private RecordDetailActivity target;

  /**
   * Holds the bottom button only so unbind can detach it; the activity keeps no field for it.
   */
  private View view2131296297;

  @UiThread
  public RecordDetailActivity_ViewBinding(RecordDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecordDetailActivity_ViewBinding(final RecordDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // castView-style checking rejects the view if it is not a MyWebView, so the layout must use
    // that type.
    target.myWebView = Utils.findRequiredViewAsType(source, R.id.wv, "field 'myWebView'", MyWebView.class);
    // share takes no view, so this button's taps never pass through a shared handler.
    view = Utils.findRequiredView(source, R.id.button_bottom_one, "method 'share'");
    view2131296297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
  }

  @Override
  public void unbind() {
    RecordDetailActivity target = this.target;
    // Throws on a second unbind instead of failing on the nulled button.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myWebView = null;

    view2131296297.setOnClickListener(null);
    view2131296297 = null;

    super.unbind();
  }
}
