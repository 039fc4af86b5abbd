/*
 * Connects SquareDetailActivity to its layout. The constructor looks up each bound view, casts it
 * to its field's type and stores it, then hooks the two like views to clickZan and the send view
 * to sendReplay. The one-argument constructor uses the window's decor view as the root for these
 * lookups. unbind undoes all of this: it nulls the fields, removes the three click listeners and
 * then lets the parent clear its own bindings. It may run only once.
 */
package com.fenvolix.subtilerecruitment.ui.second;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lzy.ninegrid.NineGridView;
import com.fenvolix.subtilerecruitment.R;
import com.fenvolix.subtilerecruitment.base.BackActivity_ViewBinding;

public class SquareDetailActivity_ViewBinding extends BackActivity_ViewBinding {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private SquareDetailActivity target;

  /**
   * Each view that gets a click listener is kept in a field like this one so unbind can remove
   * that listener later.
   */
  private View view2131296392;

  private View view2131296574;

  private View view2131296613;

  @UiThread
  public SquareDetailActivity_ViewBinding(SquareDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SquareDetailActivity_ViewBinding(final SquareDetailActivity target, View source) {
    // The parent class binds its own views before this class binds the activity's fields.
    super(target, source);

    this.target = target;

    View view;
    // A required lookup fails with the quoted field description when the view is missing or has
    // the wrong type.
    target.header = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'header'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'name'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'date'", TextView.class);
    target.lable = Utils.findRequiredViewAsType(source, R.id.tv_lable, "field 'lable'", TextView.class);
    target.zan = Utils.findRequiredViewAsType(source, R.id.tv_zan, "field 'zan'", TextView.class);
    target.comment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'comment'", TextView.class);
    target.commentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'commentNum'", TextView.class);
    target.nineGridView = Utils.findRequiredViewAsType(source, R.id.ngv, "field 'nineGridView'", NineGridView.class);
    target.officeRv = Utils.findRequiredViewAsType(source, R.id.rv_office, "field 'officeRv'", RecyclerView.class);
    target.normalRv = Utils.findRequiredViewAsType(source, R.id.rv_normal, "field 'normalRv'", RecyclerView.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    // Each like view is both a field and a click target, so it is found once, cast into its field
    // and then given a listener.
    view = Utils.findRequiredView(source, R.id.iv_click_zan, "field 'ivZan' and method 'clickZan'");
    target.ivZan = Utils.castView(view, R.id.iv_click_zan, "field 'ivZan'", ImageView.class);
    view2131296392 = view;
    // A debouncing listener drops quick repeat taps, so a double tap does not send two like
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickZan(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_click_zan, "field 'tvZan' and method 'clickZan'");
    target.tvZan = Utils.castView(view, R.id.tv_click_zan, "field 'tvZan'", TextView.class);
    view2131296574 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickZan(p0);
      }
    });
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    // The send view gets only a click handler and is not stored in any activity field.
    view = Utils.findRequiredView(source, R.id.tv_send_replay, "method 'sendReplay'");
    view2131296613 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendReplay(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SquareDetailActivity target = this.target;
    // A second call throws here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.name = null;
    target.date = null;
    target.lable = null;
    target.zan = null;
    target.comment = null;
    target.commentNum = null;
    target.nineGridView = null;
    target.officeRv = null;
    target.normalRv = null;
    target.etComment = null;
    target.ivZan = null;
    target.tvZan = null;
    target.tvCompany = null;

    // Listeners are removed so the views no longer call back into an unbound activity.
    view2131296392.setOnClickListener(null);
    view2131296392 = null;
    view2131296574.setOnClickListener(null);
    view2131296574 = null;
    view2131296613.setOnClickListener(null);
    view2131296613 = null;

    // The parent's bindings are cleared last, after this class's own.
    super.unbind();
  }
}
