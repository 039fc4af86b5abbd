// Stand-in for AMap's Marker (com.amap.api.maps.model), see com.amap.api.maps.MapView.
package com.amap.api.maps.model;

public class Marker {
    private final LatLng position;
    private final String title;

    public Marker(MarkerOptions options) {
        position = options.position;
        title = options.title;
    }
}
