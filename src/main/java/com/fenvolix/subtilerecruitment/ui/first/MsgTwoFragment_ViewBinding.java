/*
 * Looks up the fragment's web view inside the given root view, assigns it to the fragment's field,
 * and clears that field again on unbind. The lookup throws if the view is missing or has another
 * type.
 */
package com.fenvolix.subtilerecruitment.ui.first;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvolix.subtilerecruitment.R;
import com.fenvolix.subtilerecruitment.widget.MyWebView;

public class MsgTwoFragment_ViewBinding implements Unbinder {
  private MsgTwoFragment target;

  @UiThread
  public MsgTwoFragment_ViewBinding(MsgTwoFragment target, View source) {
    this.target = target;

    target.myWebView = Utils.findRequiredViewAsType(source, R.id.wv, "field 'myWebView'", MyWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgTwoFragment target = this.target;
    // A second unbind throws, because target is set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myWebView = null;
  }
}
