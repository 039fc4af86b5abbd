/*
 * Binds LoginActivity's views to its fields and sends taps on tv_timer and tv_login to clickEvent,
 * then undoes all of it in unbind. The one-argument constructor binds against the window's decor
 * view; the two-argument one looks up each id in source and throws if a view is missing or of the
 * wrong type. Each clickable view is kept in its own field so unbind can later remove exactly that
 * listener. unbind may run only once.
 */
package com.fenvolix.subtilerecruitment.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvolix.subtilerecruitment.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value marks the bindings as already cleared.
   */
  private LoginActivity target;

  private View view2131296626;

  private View view2131296594;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.llBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llBg'", LinearLayout.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // tv_timer is both a field and a click target, so it is fetched as a plain View, kept for
    // unbind, and only then cast to TextView.
    view = Utils.findRequiredView(source, R.id.tv_timer, "field 'tvTimer' and method 'clickEvent'");
    target.tvTimer = Utils.castView(view, R.id.tv_timer, "field 'tvTimer'", TextView.class);
    view2131296626 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvProtocol = Utils.findRequiredViewAsType(source, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'clickEvent'");
    view2131296594 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBg = null;
    target.tvPhone = null;
    target.tvTimer = null;
    target.tvCode = null;
    target.tvProtocol = null;

    // Every stored view is non-null here, because a failed lookup throws in the constructor before
    // any instance is returned.
    view2131296626.setOnClickListener(null);
    view2131296626 = null;
    view2131296594.setOnClickListener(null);
    view2131296594 = null;
  }
}
