/*
 * Binds FirstFragment's location text, message badge, banner, list, app bar and action bar to its
 * fields, and attaches one debounced listener to each of twelve views, all forwarding to the same
 * clickEvent. The caller must pass the root view to search, and every lookup throws if its id is
 * missing or of the wrong type. Each clickable view is remembered in its own field so unbind can
 * detach its listener and drop the reference. After unbind the target is null and any further
 * unbind throws.
 */
package com.fenvolix.subtilerecruitment.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvolix.subtilerecruitment.R;
import com.fenvolix.subtilerecruitment.widget.BannerLayout;
import com.fenvolix.subtilerecruitment.widget.SwipeRecyclerView;

public class FirstFragment_ViewBinding implements Unbinder {
  private FirstFragment target;

  /**
   * One field per clickable view; since twelve views share a single handler, these stored
   * references are the only way unbind reaches each listener again.
   */
  private View view2131296591;

  private View view2131296402;

  private View view2131296381;

  private View view2131296629;

  private View view2131296620;

  private View view2131296428;

  private View view2131296616;

  private View view2131296609;

  private View view2131296602;

  private View view2131296590;

  private View view2131296400;

  private View view2131296401;

  /**
   * There is no one-argument form here, so the fragment must supply the inflated root itself.
   */
  @UiThread
  public FirstFragment_ViewBinding(final FirstFragment target, View source) {
    this.target = target;

    View view;
    // tv_location is both a field and a click target: it is fetched once as a View, stored for
    // unbind, then cast to TextView.
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'clickEvent'");
    target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
    view2131296591 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same clickEvent with the tapped view, so the fragment has to
        // branch on that view's id. ButterKnife's DebouncingOnClickListener shares one flag across
        // all such listeners, so right after any debounced tap, taps on the other views are
        // dropped too.
        target.clickEvent(p0);
      }
    });
    // vMsg is bound as a plain View with no cast, so any view type at v_msg is accepted.
    target.vMsg = Utils.findRequiredView(source, R.id.v_msg, "field 'vMsg'");
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BannerLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", SwipeRecyclerView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.abl, "field 'appBarLayout'", AppBarLayout.class);
    target.myActionBar = Utils.findRequiredViewAsType(source, R.id.mab, "field 'myActionBar'", LinearLayout.class);
    // iv_msg has no field; it is looked up only to attach the listener, and the reused local is
    // overwritten once the view is stored.
    view = Utils.findRequiredView(source, R.id.iv_msg, "method 'clickEvent'");
    view2131296402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hot_news, "method 'clickEvent'");
    view2131296381 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_week_money, "method 'clickEvent'");
    view2131296629 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_student, "method 'clickEvent'");
    view2131296620 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_consult, "method 'clickEvent'");
    view2131296428 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign, "method 'clickEvent'");
    view2131296616 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'clickEvent'");
    view2131296609 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_offline_store, "method 'clickEvent'");
    view2131296602 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_local_work, "method 'clickEvent'");
    view2131296590 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_location, "method 'clickEvent'");
    view2131296400 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_location_1, "method 'clickEvent'");
    view2131296401 = view;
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
    FirstFragment target = this.target;
    // A null target means the bindings were already cleared; failing here stops a second pass from
    // calling setOnClickListener on the nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLocation = null;
    target.vMsg = null;
    target.banner = null;
    target.recyclerView = null;
    target.appBarLayout = null;
    target.myActionBar = null;

    // Listeners are removed in the same order they were attached. Every stored view is non-null,
    // since a failed lookup throws in the constructor before any instance exists.
    view2131296591.setOnClickListener(null);
    view2131296591 = null;
    view2131296402.setOnClickListener(null);
    view2131296402 = null;
    view2131296381.setOnClickListener(null);
    view2131296381 = null;
    view2131296629.setOnClickListener(null);
    view2131296629 = null;
    view2131296620.setOnClickListener(null);
    view2131296620 = null;
    view2131296428.setOnClickListener(null);
    view2131296428 = null;
    view2131296616.setOnClickListener(null);
    view2131296616 = null;
    view2131296609.setOnClickListener(null);
    view2131296609 = null;
    view2131296602.setOnClickListener(null);
    view2131296602 = null;
    view2131296590.setOnClickListener(null);
    view2131296590 = null;
    view2131296400.setOnClickListener(null);
    view2131296400 = null;
    view2131296401.setOnClickListener(null);
    view2131296401 = null;
  }
}
