/*
 * Binds AddExperienceActivity's form fields on top of the base bindings from
 * BackActivity_ViewBinding and sends taps on five views to clickEvent. Four of those views are
 * also form fields, so each is fetched once, kept for unbind and then cast; tv_confirm is only a
 * click target. The constructor calls super first, so the base views are in place before these
 * lookups run. unbind clears the fields and listeners, then delegates to super.
 */
package com.fenvolix.subtilerecruitment.ui.three;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvolix.subtilerecruitment.R;
import com.fenvolix.subtilerecruitment.base.BackActivity_ViewBinding;

public class AddExperienceActivity_ViewBinding extends BackActivity_ViewBinding {
  private AddExperienceActivity target;

  /**
   * One stored view per click target; unbind uses these to detach the listeners.
   */
  private View view2131296368;

  private View view2131296632;

  private View view2131296603;

  private View view2131296631;

  private View view2131296579;

  @UiThread
  public AddExperienceActivity_ViewBinding(AddExperienceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddExperienceActivity_ViewBinding(final AddExperienceActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // et_work_place is an EditText that also has a click listener, so a tap on it reaches
    // clickEvent as well as the text field itself.
    view = Utils.findRequiredView(source, R.id.et_work_place, "field 'etWorkPlace' and method 'clickEvent'");
    target.etWorkPlace = Utils.castView(view, R.id.et_work_place, "field 'etWorkPlace'", EditText.class);
    view2131296368 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_work_date, "field 'tvWorkDate' and method 'clickEvent'");
    target.tvWorkDate = Utils.castView(view, R.id.tv_work_date, "field 'tvWorkDate'", TextView.class);
    view2131296632 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_out_date, "field 'tvOutDate' and method 'clickEvent'");
    target.tvOutDate = Utils.castView(view, R.id.tv_out_date, "field 'tvOutDate'", TextView.class);
    view2131296603 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    // The field tvCard is filled from the id tv_work_card, not from an id matching its name.
    view = Utils.findRequiredView(source, R.id.tv_work_card, "field 'tvCard' and method 'clickEvent'");
    target.tvCard = Utils.castView(view, R.id.tv_work_card, "field 'tvCard'", TextView.class);
    view2131296631 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    // etName and etMoney are plain inputs with no listener, so they get no stored view field.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'clickEvent'");
    view2131296579 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddExperienceActivity target = this.target;
    // A repeated call fails here before anything is touched, including the superclass bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etWorkPlace = null;
    target.tvWorkDate = null;
    target.tvOutDate = null;
    target.tvCard = null;
    target.etName = null;
    target.etMoney = null;

    view2131296368.setOnClickListener(null);
    view2131296368 = null;
    view2131296632.setOnClickListener(null);
    view2131296632 = null;
    view2131296603.setOnClickListener(null);
    view2131296603 = null;
    view2131296631.setOnClickListener(null);
    view2131296631 = null;
    view2131296579.setOnClickListener(null);
    view2131296579 = null;

    super.unbind();
  }
}
