/*
 * Activity base that obtains one location fix. After BaseActivity's onCreate, which has already
 * run the subclass's init, it requests fine and coarse location permission and, on a true result,
 * starts an AMap location client. The first successful fix is passed to setLocation, and the
 * client is released in onDestroy.
 */
package com.fenvolix.subtilerecruitment.base;

import android.Manifest;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.fenvolix.subtilerecruitment.util.LogUtil;

public abstract class LocationActivity extends BaseActivity {

    private AMapLocationClient mLocationClient = null;


    private AMapLocationListener listener;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLocation();
    }

    protected void initLocation() {
        RxPermissions permissions = new RxPermissions(this);
        permissions.request(Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    public void receiveResult(Boolean result) {
                        // Nothing starts when the result is false, leaving mLocationClient null.
                        if (result) {
                            getLocation();
                        }
                    }
                });
    }

    @SuppressLint("MissingPermission")
    private void getLocation() {
        listener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                // Error code 0 marks a successful fix; null or failed results are ignored and the
                // listener stays registered for the next update.
                if (amapLocation != null && amapLocation.getErrorCode() == 0) {


                    LogUtil.d(amapLocation.toStr());


                    setLocation(amapLocation);
                    // Unregistering after the first good fix keeps later updates from reaching
                    // setLocation.
                    mLocationClient.unRegisterLocationListener(listener);
                }
            }
        };
//初始化定位
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位回调监听

        mLocationClient.setLocationListener(listener);
        //开始定位
        mLocationClient.startLocation();

    }


    protected   abstract  void setLocation(AMapLocation location);

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The client exists only if getLocation ran, so it is null when permission was refused.
        if (mLocationClient!= null) {
            mLocationClient.onDestroy();
        }
    }
}
