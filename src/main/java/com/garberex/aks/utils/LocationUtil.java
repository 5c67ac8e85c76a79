/*
 * start builds an AMap client for a single high-accuracy fix with the address requested, and
 * registers this object as its listener. The one callback stores the result on success or logs the
 * error code. It then stops and destroys the client, so a later start always builds a new client.
 */
package com.garberex.aks.utils;

import android.app.Activity;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.garberex.aks.AksApplication;

/**
 * One AMap fix at start-up: a successful one stores province, city and coordinates in
 * AksApplication; then the client is released.
 */
public class LocationUtil implements AMapLocationListener {
    /**
     * Set in start and read in the callback, so onLocationChanged must only follow start.
     */
    private AMapLocationClient client;

    public void start(Activity activity) {
        // Uses the application context, so the client keeps no reference to the activity.
        client = new AMapLocationClient(activity.getApplicationContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setOnceLocation(true);
        // Without the address lookup, the province and city in the result would be empty.
        option.setNeedAddress(true);
        client.setLocationOption(option);
        client.setLocationListener(this);
        client.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // An error code of 0 means success; only then are the stored province, city and
        // coordinates replaced.
        if (location != null && location.getErrorCode() == 0) {
            AksApplication.setmProvince(location.getProvince());
            AksApplication.setmCity(location.getCity());
            AksApplication.mLat = location.getLatitude();
            AksApplication.mLng = location.getLongitude();
        } else if (location != null) {
            Log.e("AmapErr", "定位失败," + location.getErrorCode() + ": " + location.getErrorInfo());
        }
        // Runs on every callback, including failures and a null location, so the client is always
        // released after one answer.
        client.stopLocation();
        client.onDestroy();
    }
}
