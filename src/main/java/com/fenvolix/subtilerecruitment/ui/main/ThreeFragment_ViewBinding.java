/*
 * Binds ThreeFragment's scroll view, header image and profile text fields, and attaches a
 * debounced listener to twelve views, all forwarding to the one clickEvent. Lookups run against
 * the root the caller passes in and throw at once if an id is missing or of the wrong type, so the
 * fragment never sees a partly bound state. Each clickable view is kept in its own field for
 * unbind, which nulls the target's fields, detaches every listener and leaves the target null so
 * that a second unbind throws.
 */
package com.fenvolix.subtilerecruitment.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvolix.subtilerecruitment.R;
import com.fenvolix.subtilerecruitment.widget.NotifyingScrollView;

public class ThreeFragment_ViewBinding implements Unbinder {
  private ThreeFragment target;

  /**
   * One field per clickable view; unbind needs these references to remove the listeners, because
   * the target keeps no field for most of these views.
   */
  private View view2131296394;

  private View view2131296604;

  private View view2131296617;

  private View view2131296425;

  private View view2131296424;

  private View view2131296423;

  private View view2131296421;

  private View view2131296420;

  private View view2131296586;

  private View view2131296598;

  private View view2131296571;

  private View view2131296608;

  @UiThread
  public ThreeFragment_ViewBinding(final ThreeFragment target, View source) {
    this.target = target;

    View view;
    // nestedScrollView is bound as the NotifyingScrollView subtype, so the layout at nsv must use
    // that class or the cast check throws.
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nestedScrollView'", NotifyingScrollView.class);
    // iv_header and tv_phone are both fields and click targets: each is fetched once as a View,
    // stored for unbind, then cast.
    view = Utils.findRequiredView(source, R.id.iv_header, "field 'ivHeader' and method 'clickEvent'");
    target.ivHeader = Utils.castView(view, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    view2131296394 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All twelve listeners pass the tapped view to the same clickEvent, so the fragment has to
        // tell them apart by id. The shared debounce flag means a tap on one view also drops
        // near-simultaneous taps on the others.
        target.clickEvent(p0);
      }
    });
    target.tvAuthority = Utils.findRequiredViewAsType(source, R.id.tv_authority, "field 'tvAuthority'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'clickEvent'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view2131296604 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvWorkNum = Utils.findRequiredViewAsType(source, R.id.tv_work_num, "field 'tvWorkNum'", TextView.class);
    // The field tvTitle is filled from the id title, not from an id matching its name.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sign_record, "method 'clickEvent'");
    view2131296617 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    // The ll_ ids are bound in the order 8, 7, 6, 4, 3; that order only decides which stored field
    // belongs to which view, not how clicks are handled.
    view = Utils.findRequiredView(source, R.id.ll_8, "method 'clickEvent'");
    view2131296425 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_7, "method 'clickEvent'");
    view2131296424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_6, "method 'clickEvent'");
    view2131296423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_4, "method 'clickEvent'");
    view2131296421 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_3, "method 'clickEvent'");
    view2131296420 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_line_agent, "method 'clickEvent'");
    view2131296586 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mycollect, "method 'clickEvent'");
    view2131296598 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check_in, "method 'clickEvent'");
    view2131296571 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_salary, "method 'clickEvent'");
    view2131296608 = view;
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
    ThreeFragment target = this.target;
    // A null target means unbind already ran; throwing here keeps the code below from
    // dereferencing the nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nestedScrollView = null;
    target.ivHeader = null;
    target.tvAuthority = null;
    target.tvPhone = null;
    target.tvName = null;
    target.tvWorkNum = null;
    target.tvTitle = null;

    // Each listener is cleared and its stored view dropped, so neither the listener nor this
    // object keeps the fragment reachable.
    view2131296394.setOnClickListener(null);
    view2131296394 = null;
    view2131296604.setOnClickListener(null);
    view2131296604 = null;
    view2131296617.setOnClickListener(null);
    view2131296617 = null;
    view2131296425.setOnClickListener(null);
    view2131296425 = null;
    view2131296424.setOnClickListener(null);
    view2131296424 = null;
    view2131296423.setOnClickListener(null);
    view2131296423 = null;
    view2131296421.setOnClickListener(null);
    view2131296421 = null;
    view2131296420.setOnClickListener(null);
    view2131296420 = null;
    view2131296586.setOnClickListener(null);
    view2131296586 = null;
    view2131296598.setOnClickListener(null);
    view2131296598 = null;
    view2131296571.setOnClickListener(null);
    view2131296571 = null;
    view2131296608.setOnClickListener(null);
    view2131296608 = null;
  }
}
