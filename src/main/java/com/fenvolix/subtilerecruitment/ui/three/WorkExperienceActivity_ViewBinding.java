/*
 * Wires WorkExperienceActivity's views once the parent binding has done its own work: it fills
 * target.recyclerView from R.id.rv and sends clicks on R.id.iv_right to target.addWorkExperience
 * through a listener that ignores rapid repeat clicks. unbind undoes both steps and then the
 * parent's. A second unbind throws, because target is already null.
 */
package com.fenvolix.subtilerecruitment.ui.three;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvolix.subtilerecruitment.R;
import com.fenvolix.subtilerecruitment.base.BackActivity_ViewBinding;

public class WorkExperienceActivity_ViewBinding extends BackActivity_ViewBinding {
  private WorkExperienceActivity target;

  private View view2131296405;

  @UiThread
  public WorkExperienceActivity_ViewBinding(WorkExperienceActivity target) {
    // Binds against the window's decor view, so every id lookup searches the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkExperienceActivity_ViewBinding(final WorkExperienceActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'addWorkExperience'");
    view2131296405 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addWorkExperience(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WorkExperienceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // Removing the listener lets go of the anonymous class that holds the activity.
    view2131296405.setOnClickListener(null);
    view2131296405 = null;

    super.unbind();
  }
}
