/*
 * Follows a signed-in user from the new main screen through an activity's detail into MapActivity.
 * It checks the shop fields, the fine-location permission flow and navigation through the AMap
 * app. Permission and package state are set on Robolectric shadows, and onRequestPermissionsResult
 * is called by hand with the request code the activity used. navDialog locates the navigation
 * dialog afresh after each btn_nav tap.
 */
package com.garberex.aks.activities;

import static com.garberex.aks.ui.fragment.ActivityFragmentTest.openTab;
import static com.garberex.aks.ui.fragment.ActivityFragmentTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.garberex.aks.AppTestCase;
import com.garberex.aks.R;
import com.garberex.aks.dialogs.NavgationDialog;
import com.garberex.aks.ui.activity.NewActivityDetailsActivity;
import com.garberex.aks.ui.activity.NewMainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

public class MapActivityTest extends AppTestCase {

    /**
     * Returns the NavgationDialog that is currently added. The isAdded check passes over instances
     * no longer attached, so the second btn_nav tap yields the new dialog.
     */
    private static DialogFragment navDialog(MapActivity map) {
        for (Fragment f : map.getSupportFragmentManager().getFragments()) {
            if (f instanceof NavgationDialog && f.isAdded()) {
                return (DialogFragment) f;
            }
        }
        return null;
    }

    @Test
    public void merchantMapLocatesMeAndNavigatesWithTheMapApp() {
        NewMainActivity main = signIn("13920000013", "secret3");
        click(main, R.id.rb_spread);
        tap(openTab(main, "全部"), "老街火锅开业大酬宾");
        NewActivityDetailsActivity detail = next(main, NewActivityDetailsActivity.class);
        click(detail, R.id.tv_activity_address);
        MapActivity map = next(detail, MapActivity.class);
        assertEquals("老街火锅开业大酬宾", map.<TextView>findViewById(R.id.shop_name).getText().toString());
        assertEquals("广东省深圳市南山区科技园南路88号", map.<TextView>findViewById(R.id.shop_address).getText().toString());

        // my location: asks for the fine location permission, then turns the location layer on
        click(map, R.id.btn_wz);
        // The activity requests the permission with code 1; the same code is passed back below so
        // the result reaches the right branch.
        assertEquals(1, shadowOf(map).getLastRequestedPermission().requestCode);
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(map).getLastRequestedPermission().requestedPermissions[0]);
        // Granting on the application shadow makes later permission checks pass; without it the
        // next tap would request again.
        shadowOf(map.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        map.onRequestPermissionsResult(1, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_GRANTED});
        // granted: a later tap recentres on the last fix without asking again
        ShadowActivity.PermissionsRequest asked = shadowOf(map).getLastRequestedPermission();
        click(map, R.id.btn_wz);
        // assertSame on the stored request proves the second tap asked for nothing new.
        assertSame(asked, shadowOf(map).getLastRequestedPermission());

        // navigation: without the AMap app only a hint, with it the app opens on the shop
        click(map, R.id.btn_nav);
        navDialog(map).getDialog().findViewById(R.id.btn_gaode).performClick();
        // No AMap package is installed yet, so the button only shows the "not installed or version
        // too old" toast.
        assertEquals("您尚未安装高德地图或地图版本过低", lastToast());
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        // Registering a PackageInfo under the AMap package name is enough for the activity's
        // installed check to pass.
        shadowOf(map.getPackageManager()).installPackage(amap);
        click(map, R.id.btn_nav);
        navDialog(map).getDialog().findViewById(R.id.btn_gaode).performClick();
        Intent nav = shadowOf(map).getNextStartedActivity();
        // The viewMap URI carries the shop's name as poiname and its coordinates; dev=0 is sent as
        // shown.
        assertEquals("androidamap://viewMap?sourceApplication=超神宿&poiname=老街火锅开业大酬宾&lat=22.540503&lon=113.934528&dev=0",
                nav.getDataString());
    }
}
