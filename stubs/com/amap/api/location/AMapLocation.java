// Stand-in for AMap's AMapLocation (com.amap.api.location), see AMapLocationClient: a fix with
// its city and address; error code 0 means the fix is good.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    private final int errorCode;
    private final String city;
    private final String address;

    AMapLocation(Location location, int errorCode, String city, String address) {
        super(location);
        this.errorCode = errorCode;
        this.city = city;
        this.address = address;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getCity() {
        return city;
    }

    public String getAddress() {
        return address;
    }

    /**
     * Only five fields; AMap's toStr lists many more.
     */
    public String toStr() {
        return "latitude=" + getLatitude() + "#longitude=" + getLongitude() + "#city=" + city
                + "#address=" + address + "#errorCode=" + errorCode;
    }
}
