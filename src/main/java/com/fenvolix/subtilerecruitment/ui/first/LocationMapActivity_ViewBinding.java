/*
 * Connects a map screen's fields and click handler to its views, then disconnects them again. The
 * constructor looks up the map, title, name and address views by id and wires a click on the
 * local-map view to toLocalMap. unbind nulls these out, and the parent binding handles the views
 * of the back-button base screen.
 */
package com.fenvolix.subtilerecruitment.ui.first;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.fenvolix.subtilerecruitment.R;
import com.fenvolix.subtilerecruitment.base.BackActivity_ViewBinding;

public class LocationMapActivity_ViewBinding extends BackActivity_ViewBinding {
  private LocationMapActivity target;

  private View view2131296589;

  @UiThread
  public LocationMapActivity_ViewBinding(LocationMapActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocationMapActivity_ViewBinding(final LocationMapActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and names the field in
    // the message.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mv, "field 'mMapView'", MapView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_action_bar_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.tv_local_map, "method 'toLocalMap'");
    view2131296589 = view;
    // The debouncing listener drops a click that follows another too closely, so a double tap does
    // not run toLocalMap twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toLocalMap();
      }
    });
  }

  @Override
  public void unbind() {
    LocationMapActivity target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.tvTitle = null;
    target.tvName = null;
    target.tvAddress = null;

    // Removing the listener stops clicks from reaching the activity after unbind; the parent's
    // bindings are cleared last.
    view2131296589.setOnClickListener(null);
    view2131296589 = null;

    super.unbind();
  }
}
