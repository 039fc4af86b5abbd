// Stand-in for AMap's AMapLocationClient (com.amap.api.location): the served SDK never calls back
// without AMap's positioning service and servers. This one takes the device's last known location
// (GPS, network, passive) or waits for the next fix, looks up city and address with Geocoder,
// and calls the listener once per startLocation on the main thread (error code 12 without the
// permission, 13 when no provider is on).
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;

public class AMapLocationClient {
    private final Context context;
    private final LocationManager manager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private LocationListener pending;

    public AMapLocationClient(Context context) {
        this.context = context;
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void unRegisterLocationListener(AMapLocationListener listener) {
        if (this.listener == listener) this.listener = null;
    }

    /**
     * Reports once and stops; AMap's client, with default options, keeps reporting every two
     * seconds until stopLocation.
     */
    public void startLocation() {
        stopLocation();
        try {
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER}) {
                final Location last = manager.getLastKnownLocation(provider);
                if (last != null) {
                    post(last, 0);
                    return;
                }
            }
            pending = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    stopLocation();
                    deliver(location, 0);
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String provider) {
                }

                @Override
                public void onProviderDisabled(String provider) {
                }
            };
            boolean asked = false;
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                if (manager.isProviderEnabled(provider)) {
                    manager.requestLocationUpdates(provider, 0, 0, pending, Looper.getMainLooper());
                    asked = true;
                }
            }
            if (!asked) {
                stopLocation();
                post(new Location("lbs"), 13);
            }
        } catch (RuntimeException e) {
            stopLocation();
            post(new Location("lbs"), e instanceof SecurityException ? 12 : 13);
        }
    }

    public void stopLocation() {
        if (pending != null) manager.removeUpdates(pending);
        pending = null;
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void post(final Location location, final int errorCode) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                deliver(location, errorCode);
            }
        });
    }

    private void deliver(Location location, int errorCode) {
        String city = "", address = "";
        if (errorCode == 0) {
            try {
                // Reverse geocoding here uses Android's Geocoder and runs on the main thread; AMap
                // fills city and address from its own service.
                List<Address> found = new Geocoder(context).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (found != null && !found.isEmpty()) {
                    Address a = found.get(0);
                    if (a.getLocality() != null) city = a.getLocality();
                    if (a.getMaxAddressLineIndex() >= 0) address = a.getAddressLine(0);
                }
            } catch (IOException ignored) {
            }
        }
        if (listener != null) listener.onLocationChanged(new AMapLocation(location, errorCode, city, address));
    }
}
