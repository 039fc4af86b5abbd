/*
 * Binds a BuKaActivity's image and remark field and sends taps on the image and the confirm button
 * to its clickEvent. The constructor binds the superclass first; unbind, allowed once, nulls the
 * fields, removes both listeners and then calls the superclass.
 */
package com.fenvolix.subtilerecruitment.ui.three;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvolix.subtilerecruitment.R;
import com.fenvolix.subtilerecruitment.base.BackActivity_ViewBinding;

public class BuKaActivity_ViewBinding extends BackActivity_ViewBinding {
  private BuKaActivity target;

  /**
   * Holds the image and confirm views only so unbind can remove their listeners; confirm has no
   * field on the activity.
   */
  private View view2131296390;

  private View view2131296579;

  @UiThread
  public BuKaActivity_ViewBinding(BuKaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuKaActivity_ViewBinding(final BuKaActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // One lookup both fills target.img and gets the click listener; castView rejects a view that
    // is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_card, "field 'img' and method 'clickEvent'");
    target.img = Utils.castView(view, R.id.iv_card, "field 'img'", ImageView.class);
    view2131296390 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    // Shares clickEvent with the image, so the activity must branch on the view it receives.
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
    BuKaActivity target = this.target;
    // Throws on a second call rather than failing on the already-nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.etRemark = null;

    // Detaching the listeners drops their captured reference to target.
    view2131296390.setOnClickListener(null);
    view2131296390 = null;
    view2131296579.setOnClickListener(null);
    view2131296579 = null;

    super.unbind();
  }
}
