/*
 * Binds the personal-info screen of a PersonInfoActivity: an avatar, name, phone, education,
 * job-area, position and sex labels, plus several rows and work entries that only act as click
 * targets. Every tap except the bottom button goes to the activity's single clickEvent, which
 * therefore has to branch on the view passed in; the bottom button calls exit, which receives no
 * view. The constructor binds the superclass first and then each view in turn; unbind, allowed
 * once, nulls the seven fields, removes all sixteen listeners and then delegates to the
 * superclass.
 */
package com.fenvolix.subtilerecruitment.ui.three;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvolix.subtilerecruitment.R;
import com.fenvolix.subtilerecruitment.base.BackActivity_ViewBinding;

public class PersonInfoActivity_ViewBinding extends BackActivity_ViewBinding {
  private PersonInfoActivity target;

  /**
   * These sixteen fields hold each clickable view only so unbind can detach its listener; for the
   * rows, buttons and work entries, which are not stored on the activity, they are the only
   * reference.
   */
  private View view2131296395;

  private View view2131296599;

  private View view2131296621;

  private View view2131296633;

  private View view2131296606;

  private View view2131296614;

  private View view2131296297;

  private View view2131296418;

  private View view2131296419;

  private View view2131296420;

  private View view2131296423;

  private View view2131296424;

  private View view2131296430;

  private View view2131296410;

  private View view2131296422;

  private View view2131296630;

  @UiThread
  public PersonInfoActivity_ViewBinding(PersonInfoActivity target) {
    // The decor view is the root for every lookup below, so the layout must already be set or the
    // first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonInfoActivity_ViewBinding(final PersonInfoActivity target, View source) {
    // The superclass binds its views first; a lookup failure here aborts before any of this
    // class's bindings are made.
    super(target, source);

    this.target = target;

    View view;
    // Each labelled view is fetched once, cast to its widget type and stored on the activity, and
    // the same reference then receives the listener, so the field and the click source are always
    // the same view.
    view = Utils.findRequiredView(source, R.id.iv_header_view, "field 'ivHeader' and method 'clickEvent'");
    target.ivHeader = Utils.castView(view, R.id.iv_header_view, "field 'ivHeader'", ImageView.class);
    view2131296395 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'clickEvent'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    view2131296599 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    // The phone label gets no listener, unlike the other labels around it, so tapping it does
    // nothing through this binding.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_study_level, "field 'tvEducation' and method 'clickEvent'");
    target.tvEducation = Utils.castView(view, R.id.tv_study_level, "field 'tvEducation'", TextView.class);
    view2131296621 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_work_location, "field 'tvJobSearchArea' and method 'clickEvent'");
    target.tvJobSearchArea = Utils.castView(view, R.id.tv_work_location, "field 'tvJobSearchArea'", TextView.class);
    view2131296633 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_position, "field 'tvPosition' and method 'clickEvent'");
    target.tvPosition = Utils.castView(view, R.id.tv_position, "field 'tvPosition'", TextView.class);
    view2131296606 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sex, "field 'tvSex' and method 'clickEvent'");
    target.tvSex = Utils.castView(view, R.id.tv_sex, "field 'tvSex'", TextView.class);
    view2131296614 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    // The bottom button calls exit with no argument, so it is the one tap here that does not pass
    // through clickEvent.
    view = Utils.findRequiredView(source, R.id.button_bottom_one, "method 'exit'");
    view2131296297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exit();
      }
    });
    // The ll_1, ll_2, ll_3, ll_6, ll_7, ll_qr_code and ll_5 rows are click targets only;
    // clickEvent receives the row view and has to identify it itself.
    view = Utils.findRequiredView(source, R.id.ll_1, "method 'clickEvent'");
    view2131296418 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_2, "method 'clickEvent'");
    view2131296419 = view;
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
    view = Utils.findRequiredView(source, R.id.ll_6, "method 'clickEvent'");
    view2131296423 = view;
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
    view = Utils.findRequiredView(source, R.id.ll_qr_code, "method 'clickEvent'");
    view2131296430 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    // iv_work and tv_work both route to clickEvent and are not stored on the activity.
    view = Utils.findRequiredView(source, R.id.iv_work, "method 'clickEvent'");
    view2131296410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_5, "method 'clickEvent'");
    view2131296422 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_work, "method 'clickEvent'");
    view2131296630 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonInfoActivity target = this.target;
    // null marks bindings already released, so a repeat unbind throws instead of failing on the
    // nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the seven views stored on the activity are nulled there; the click-only views were
    // never assigned to it.
    target.ivHeader = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvEducation = null;
    target.tvJobSearchArea = null;
    target.tvPosition = null;
    target.tvSex = null;

    // Each listener is removed before its field is cleared, so no view keeps an anonymous listener
    // that captures target.
    view2131296395.setOnClickListener(null);
    view2131296395 = null;
    view2131296599.setOnClickListener(null);
    view2131296599 = null;
    view2131296621.setOnClickListener(null);
    view2131296621 = null;
    view2131296633.setOnClickListener(null);
    view2131296633 = null;
    view2131296606.setOnClickListener(null);
    view2131296606 = null;
    view2131296614.setOnClickListener(null);
    view2131296614 = null;
    view2131296297.setOnClickListener(null);
    view2131296297 = null;
    view2131296418.setOnClickListener(null);
    view2131296418 = null;
    view2131296419.setOnClickListener(null);
    view2131296419 = null;
    view2131296420.setOnClickListener(null);
    view2131296420 = null;
    view2131296423.setOnClickListener(null);
    view2131296423 = null;
    view2131296424.setOnClickListener(null);
    view2131296424 = null;
    view2131296430.setOnClickListener(null);
    view2131296430 = null;
    view2131296410.setOnClickListener(null);
    view2131296410 = null;
    view2131296422.setOnClickListener(null);
    view2131296422 = null;
    view2131296630.setOnClickListener(null);
    view2131296630 = null;

    // The superclass releases its own bindings last, the reverse of the constructor.
    super.unbind();
  }
}
