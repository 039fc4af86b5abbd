/*
 * Binds the QR-code image onto a QRCodeActivity and makes the action bar's right-hand text call
 * the activity's save method. The constructor binds the superclass first; unbind, allowed once,
 * clears the image field and the listener, then delegates.
 */
package com.fenvolix.subtilerecruitment.ui.three;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvolix.subtilerecruitment.R;
import com.fenvolix.subtilerecruitment.base.BackActivity_ViewBinding;

public class QRCodeActivity_ViewBinding extends BackActivity_ViewBinding {
  private QRCodeActivity target;

  /**
   * Holds the right-hand text view only so unbind can remove its listener.
   */
  private View view2131296563;

  @UiThread
  public QRCodeActivity_ViewBinding(QRCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QRCodeActivity_ViewBinding(final QRCodeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The image is required; construction throws if the layout lacks it.
    target.qr = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'qr'", ImageView.class);
    // save takes no argument, so the listener ignores the clicked view.
    view = Utils.findRequiredView(source, R.id.tv_action_bar_right_text, "method 'save'");
    view2131296563 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
  }

  @Override
  public void unbind() {
    QRCodeActivity target = this.target;
    // A second unbind throws rather than touching the nulled listener view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qr = null;

    view2131296563.setOnClickListener(null);
    view2131296563 = null;

    super.unbind();
  }
}
