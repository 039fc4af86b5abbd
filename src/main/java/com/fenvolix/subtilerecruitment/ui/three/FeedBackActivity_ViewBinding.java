/*
 * Binds FeedBackActivity's two text fields and routes taps on the action-bar text to send, passing
 * the tapped view. It builds on BackActivity's binding. unbind clears the fields, detaches the
 * listener, and then lets the parent release its views.
 */
package com.fenvolix.subtilerecruitment.ui.three;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvolix.subtilerecruitment.R;
import com.fenvolix.subtilerecruitment.base.BackActivity_ViewBinding;

public class FeedBackActivity_ViewBinding extends BackActivity_ViewBinding {
  private FeedBackActivity target;

  private View view2131296563;

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    super(target, source);

    this.target = target;

    // Required lookups fail, naming the quoted field, if a view is missing or is not an EditText.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_feedback_content, "field 'etContent'", EditText.class);
    target.etLine = Utils.findRequiredViewAsType(source, R.id.et_line, "field 'etLine'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_action_bar_right_text, "method 'send'");
    view2131296563 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view; send reads only the two text fields.
        target.send(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeedBackActivity target = this.target;
    // A null target means unbind has already run, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.etLine = null;

    view2131296563.setOnClickListener(null);
    view2131296563 = null;

    super.unbind();
  }
}
