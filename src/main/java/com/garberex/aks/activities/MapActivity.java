/*
 * Shows a single shop location on a map and lets the user center on their own position or open
 * navigation to the shop in an external map app. The map, its settings and the shop marker are set
 * up once in onCreate from the launching Intent's extras. Tapping the locate button asks for the
 * fine-location permission and then builds the location style. Registering this class as the map's
 * LocationSource makes the map call activate, which starts a location client whose fixes flow back
 * through onLocationChanged to the map and into the AksApplication coordinates. onPause calls
 * deactivate, which tears the client down.
 */
package com.garberex.aks.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.garberex.aks.AksApplication;
import com.garberex.aks.R;
import com.garberex.aks.databinding.ActivityMapBinding;
import com.garberex.aks.dialogs.NavgationDialog;
import com.garberex.aks.utils.GlideUtil;

import java.net.URISyntaxException;

public class MapActivity extends BaseActivity implements AMapLocationListener, LocationSource, NavgationDialog.OnNavClickedListener {
    private ActivityMapBinding binding;
    private NavgationDialog navgationDialog;
    private AMap aMap;
    private UiSettings uiSettings;
    /**
     * Set by activate and cleared by deactivate; onLocationChanged forwards fixes only while it is
     * non-null.
     */
    private OnLocationChangedListener mListener;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * Chooses the location icon in initLocation; nothing in this class assigns it after this
     * initializer.
     */
    private int showType = 1;
    /**
     * Stays null until initLocation runs, so getLocationPermissions uses it to tell whether
     * location display has been set up yet.
     */
    private MyLocationStyle myLocationStyle;
    /**
     * Shop position read from the "latLng" extra; it places the marker and is the destination
     * passed to navigation.
     */
    private LatLng mLatLng;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_map);
        //在activity执行onCreate时执行binding.mapView.onCreate(savedInstanceState)，创建地图
        binding.mapView.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        // The map and its settings are fetched only when not already held; every uiSettings call
        // below depends on this block having run.
        if (aMap == null) {
            aMap = binding.mapView.getMap();
            uiSettings = aMap.getUiSettings();
            // initTitlbar later moves the camera to the shop at zoom 18, which replaces this zoom
            // level.
            aMap.moveCamera(CameraUpdateFactory.zoomTo(11));
        }
        uiSettings.setScaleControlsEnabled(false);
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setMyLocationButtonEnabled(false);
        uiSettings.setRotateGesturesEnabled(false);
        uiSettings.setTiltGesturesEnabled(false);
        // Must run after aMap exists, because it adds the marker and moves the camera.
        initTitlbar();
        setBtnClickeLister();
    }

    /**
     * 手机定位权限
     */
    private void getLocationPermissions() {
        // With permission granted, the first tap sets up location display and later taps only
        // recenter the camera.
        int permission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= 23) {
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
            } else {
                Toast.makeText(MapActivity.this, "请再权限管理中，打开位置权限", Toast.LENGTH_SHORT).show();
            }
        } else if (myLocationStyle == null) {
            initLocation();
        } else {
            // Recenters on the last fix that onLocationChanged stored in AksApplication.
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(AksApplication.mLat, AksApplication.mLng)));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // Matches the request code passed to requestPermissions in getLocationPermissions.
            case 1:
                // An empty result array (the request was interrupted) or a denied permission
                // counts as refused, and then location is not started.
                if (grantResults == null || grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                // On a grant this sets up location display directly, without the myLocationStyle
                // check that getLocationPermissions makes.
                initLocation();
                break;
            default:
                break;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void setBtnClickeLister() {
        binding.btnWz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getLocationPermissions();
            }
        });
        binding.btnNav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // navgationDialog is created in initTitlbar during onCreate, so it exists before
                // this button can be tapped.
                navgationDialog.show(getSupportFragmentManager(), "");
            }
        });
    }


    private void initTitlbar() {
        binding.btnNav.setVisibility(View.VISIBLE);
        // Requires the launching Intent to carry extras with "latLng", "img", "shopName" and
        // "shopAddr"; getExtras returning null would fail here.
        mLatLng = getIntent().getExtras().getParcelable("latLng");
        aMap.addMarker(new MarkerOptions()
                .anchor(0.5f, 0.5f)
                .position(mLatLng)
                .draggable(false)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_2_09_weizhi)));

        // Zoom 18 with zero bearing and tilt, centered on the shop.
        aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(mLatLng, 18, 0, 0)));

        navgationDialog = new NavgationDialog();
        // onNavClicked is called back through this listener.
        navgationDialog.setOnNavClickedListener(this);

        GlideUtil.GlidImg(getIntent().getExtras().getString("img"), binding.shopHead);
        binding.shopName.setText(getIntent().getExtras().getString("shopName"));
        binding.shopAddress.setText(getIntent().getExtras().getString("shopAddr"));

    }

    private void initLocation() {
        myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        myLocationStyle.myLocationType(1);
        // 2 * 60 * 1000 = 120000 ms, which is two minutes, the same interval activate gives the
        // location client.
        myLocationStyle.interval(2 * 60 * 1000); //设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
        // An alpha of 0 makes the accuracy circle's border and fill fully transparent, so only the
        // icon shows.
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 设置定位蓝点精度圆圈的边框颜色的方法。
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));//设置定位蓝点精度范围的填充颜色的方法。
        if (showType == 1)
            myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_2_09_weizhi));
        else myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_ddww));
        // Together with setMyLocationEnabled(true), this makes the map call activate on this
        // activity.
        aMap.setLocationSource(this);// 设置定位监听
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        aMap.setMyLocationStyle(myLocationStyle);//设置定位蓝点的Style
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时执行binding.mapView.onDestroy()，销毁地图
        binding.mapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行binding.mapView.onResume ()，重新绘制加载地图
        binding.mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行binding.mapView.onPause ()，暂停地图的绘制
        binding.mapView.onPause();
        // Stops and destroys the location client each time the activity pauses, so no fixes are
        // requested in the background.
        deactivate();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行binding.mapView.onSaveInstanceState (outState)，保存地图当前的状态
        binding.mapView.onSaveInstanceState(outState);
    }

    /**
     * 激活定位
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        mListener = listener;
        // A client is built only when none exists; a repeated call just replaces the listener.
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            mlocationClient.setLocationListener(this);// 设置定位监听
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);// 设置定位模式为高精度模式
            mLocationOption.setInterval(2 * 60 * 1000);// 设置定位间隔,单位毫秒,默认为2000ms
            mlocationClient.setLocationOption(mLocationOption);
            mlocationClient.startLocation();// 此方法为每隔固定时间会发起一次定位请求，为了减少电量消耗或网络流量消耗，注意设置合适的定位时间的间隔（最小interval为2000ms），并且在合适时间调用stopLocation()方法来取消定位请求
        }
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        // Clearing the listener first makes any late fix be ignored in onLocationChanged.
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        // Nulling the client makes the next activate build a fresh one.
        mlocationClient = null;
    }

    /**
     * 定位成功回调信息，设置相关消息
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {

        if (mListener != null && amapLocation != null) {

            // An error code of 0 is treated as a valid fix; any other code is only logged.
            if (amapLocation != null && amapLocation.getErrorCode() == 0) {
                mListener.onLocationChanged(amapLocation);// 显示系统小蓝点
                // These statics are the coordinates that getLocationPermissions recenters on.
                AksApplication.mLat = amapLocation.getLatitude();
                AksApplication.mLng = amapLocation.getLongitude();
            } else {
                String errText = "定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo();
                Log.e("AmapErr", errText);
            }
        }
    }

    @Override
    public void onNavClicked() {
        navgationDialog.dismiss();
        // Closes the dialog first, then leaves the app for navigation to the shop position.
        startNaviGao(mLatLng);
    }

    private void startNaviGao(LatLng mLatLng) {
        // Goes ahead only when the app with this package name is installed, otherwise it shows a
        // toast.
        if (NavgationDialog.isAvilible(MapActivity.this, "com.autonavi.minimap")) {//传入指定应用包名
            try {
                // Builds a viewMap URI from the shop name and coordinates, so for example latitude
                // 31.2 and longitude 121.5 give "...&lat=31.2&lon=121.5&dev=0". If the URI cannot
                // be parsed, the exception is only printed and nothing is launched.
                Intent intent = Intent.getIntent("androidamap://viewMap?sourceApplication=超神宿&poiname=" +
                        getIntent().getExtras().getString("shopName") +
                        "&lat=" + mLatLng.latitude +
                        "&lon=" + mLatLng.longitude + "&dev=0");
                startActivity(intent);
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        } else {//未安装
            showToast("您尚未安装高德地图或地图版本过低");
        }
    }


}
