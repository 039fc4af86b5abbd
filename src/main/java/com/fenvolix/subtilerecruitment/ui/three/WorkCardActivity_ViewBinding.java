/*
 * Binds a WorkCardActivity's back card image and its name, number and factory fields, and routes
 * taps on the back image, the front image and the confirm button to the activity's clickEvent,
 * which must branch on the view it receives. The front image and confirm are click-only and not
 * stored on the activity. The constructor binds the superclass first; unbind, allowed once, nulls
 * the four fields, removes the three listeners and delegates.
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

public class WorkCardActivity_ViewBinding extends BackActivity_ViewBinding {
  private WorkCardActivity target;

  /**
   * view2131296391, view2131296390 and view2131296579 hold the back image, front image and confirm
   * views for unbind; for the latter two these are the only references kept.
   */
  private View view2131296391;

  private View view2131296390;

  private View view2131296579;

  @UiThread
  public WorkCardActivity_ViewBinding(WorkCardActivity target) {
    // Uses the window's decor view as root, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkCardActivity_ViewBinding(final WorkCardActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A single lookup fills cardFaceBack and receives the listener, so both always refer to the
    // same view.
    view = Utils.findRequiredView(source, R.id.iv_card_back, "field 'cardFaceBack' and method 'clickEvent'");
    target.cardFaceBack = Utils.castView(view, R.id.iv_card_back, "field 'cardFaceBack'", ImageView.class);
    view2131296391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    // The three text fields have no listeners; the activity reads them directly.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etCardNum = Utils.findRequiredViewAsType(source, R.id.et_card_num, "field 'etCardNum'", EditText.class);
    target.etCardFactory = Utils.findRequiredViewAsType(source, R.id.et_factory, "field 'etCardFactory'", EditText.class);
    // Unlike cardFaceBack, the front image is not stored on the activity, so clickEvent only sees
    // it through its view argument.
    view = Utils.findRequiredView(source, R.id.iv_card, "method 'clickEvent'");
    view2131296390 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    // Confirm shares clickEvent with both images.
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
    WorkCardActivity target = this.target;
    // A second unbind throws before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardFaceBack = null;
    target.etName = null;
    target.etCardNum = null;
    target.etCardFactory = null;

    // Detaching each listener before clearing its field releases the captured target.
    view2131296391.setOnClickListener(null);
    view2131296391 = null;
    view2131296390.setOnClickListener(null);
    view2131296390 = null;
    view2131296579.setOnClickListener(null);
    view2131296579 = null;

    super.unbind();
  }
}
