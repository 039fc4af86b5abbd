/*
 * Binds SplashActivity's banner and tv_main views to its fields and sends a debounced tap on
 * tv_main to toMian. The constructor looks up both ids in the given root, which is the decor view
 * by default, and throws if either is absent or of the wrong type. unbind clears the fields and
 * the listener, and throws if it is called a second time.
 */
package com.fenvolix.subtilerecruitment.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvolix.subtilerecruitment.R;
import com.fenvolix.subtilerecruitment.widget.BannerSplash;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  private View view2131296596;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.b_splash, "field 'banner'", BannerSplash.class);
    view = Utils.findRequiredView(source, R.id.tv_main, "field 'tvMain' and method 'toMian'");
    target.tvMain = Utils.castView(view, R.id.tv_main, "field 'tvMain'", TextView.class);
    view2131296596 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMian();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here rather than on the
    // nulled view field below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.tvMain = null;

    view2131296596.setOnClickListener(null);
    view2131296596 = null;
  }
}
