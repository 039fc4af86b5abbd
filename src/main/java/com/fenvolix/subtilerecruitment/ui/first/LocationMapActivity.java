/*
 * Shows a store's position on a map and its name and address as text. The store comes in the
 * launch intent as a serializable OfflineStoreBean. The map view lives inside the activity, so
 * each lifecycle callback is forwarded to it. A button hands the same point to any installed map
 * app through a geo intent.
 */
package com.fenvolix.subtilerecruitment.ui.first;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.fenvolix.subtilerecruitment.R;
import com.fenvolix.subtilerecruitment.base.BackActivity;
import com.fenvolix.subtilerecruitment.bean.OfflineStoreBean;
import com.fenvolix.subtilerecruitment.util.ToastUtil;

public class LocationMapActivity extends BackActivity {

    @BindView(R.id.mv)
    MapView mMapView;
    @BindView(R.id.tv_action_bar_title)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_address)
    TextView tvAddress;

    /**
     * Set in init from the "bean" extra; every other method reads it.
     */
    private OfflineStoreBean bean;

    public static void startMe(Context context, OfflineStoreBean bean) {
        Intent intent = new Intent(context, LocationMapActivity.class);
        intent.putExtra("bean", bean);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_location_map;
    }

    @Override
    protected void init() {
        // Must be an OfflineStoreBean, because the cast throws for any other type.
        bean = (OfflineStoreBean) getIntent().getSerializableExtra("bean");
        tvTitle.setText("门店位置");
        tvName.setText(bean.getName());
        tvAddress.setText(bean.getAddress());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bean and mMapView are read right after super.onCreate, so both must be set by then. The
        // map also needs the saved state to restore itself.
        mMapView.onCreate(savedInstanceState);
        // Latitude and longitude are stored as strings and must parse as decimals. Otherwise this
        // line throws while the screen is being created.
        LatLng latLng = new LatLng(Double.parseDouble(bean.getLatitude()), Double.parseDouble(bean.getLongitude()));
        AMap map = mMapView.getMap();
        // Centers the map on the store at zoom level 16 without animation.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
        map.addMarker(new MarkerOptions().position(latLng).title(bean.getName()));
    }

    @OnClick(R.id.tv_local_map)
    public void toLocalMap() {
        // The point comes from the raw strings, not from the parsed doubles.
        String point = bean.getLatitude() + "," + bean.getLongitude();
        try {
            // With lat 30.5, lng 114.3 and name "A B" the URI is
            // geo:30.5,114.3?q=30.5,114.3(A%20B). Uri.encode keeps the name from breaking the
            // query.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + point + "?q=" + point + "(" + Uri.encode(bean.getName()) + ")")));
        } catch (ActivityNotFoundException e) {
            // Thrown when no installed app handles the geo intent; a toast is shown instead of
            // crashing.
            ToastUtil.showShortToast("未安装地图应用");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MapView requires its host's resume, pause, save and destroy calls to be forwarded to it.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // The map is destroyed before super.onDestroy, while the view is still reachable.
        mMapView.onDestroy();
        super.onDestroy();
    }
}
