// Stand-in for AMap's AMap (com.amap.api.maps), see MapView: keeps the camera and the markers.
package com.amap.api.maps;

import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    private CameraUpdate camera;
    private final List<Marker> markers = new ArrayList<>();

    /**
     * Only stored; AMap moves the visible map.
     */
    public void moveCamera(CameraUpdate update) {
        camera = update;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }
}
