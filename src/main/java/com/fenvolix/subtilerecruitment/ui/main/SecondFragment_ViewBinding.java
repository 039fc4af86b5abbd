/*
 * Connects SecondFragment to its layout: the constructor looks up the web view and the header's
 * right text, storing the web view in the fragment and routing clicks on the text through a
 * debouncing listener to detail. unbind must run at most once; it clears the fragment field and
 * removes the click listener so neither the fragment nor the view keeps the other.
 */
package com.fenvolix.subtilerecruitment.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvolix.subtilerecruitment.R;
import com.fenvolix.subtilerecruitment.widget.MyWebView;

public class SecondFragment_ViewBinding implements Unbinder {
  private SecondFragment target;

  private View view2131296563;

  @UiThread
  public SecondFragment_ViewBinding(final SecondFragment target, View source) {
    this.target = target;

    View view;
    target.myWebView = Utils.findRequiredViewAsType(source, R.id.wv, "field 'myWebView'", MyWebView.class);
    view = Utils.findRequiredView(source, R.id.tv_action_bar_right_text, "method 'detail'");
    view2131296563 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.detail();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SecondFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myWebView = null;

    view2131296563.setOnClickListener(null);
    view2131296563 = null;
  }
}
