/*
 * Opens the ad-details screen directly with its activity_id, cate_id and video extras, and checks
 * what it shows and what its buttons start. Ids come from the server's list, found by name, not
 * from constants. The first test covers an ordinary ad: its text, a view count raised by this
 * visit, two images and hidden extras. It then checks that sharing is recorded on the server, and
 * that the address, phone and home buttons start the map, the dialer and the main screen. A
 * cate_id 2 promotion also shows the mini-program button. The second test covers an unknown id,
 * which shows a dialog and closes, and a stale token, which leaves the screen unfilled.
 */
package com.garberex.aks.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.garberex.aks.AksApplication;
import com.garberex.aks.AppTestCase;
import com.garberex.aks.R;
import com.garberex.aks.activities.MapActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Nothing reachable starts this screen: the host starts it with the extras its code reads. */
public class ActivityDetailsActivityTest extends AppTestCase {

    /**
     * setup() runs create, start and resume, so the detail request starts before the method
     * returns. The video extra is empty, and the first test expects the video player to be gone.
     */
    static ActivityDetailsActivity open(int activityId, int cateId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityDetailsActivity.class)
                .putExtra("activity_id", activityId).putExtra("cate_id", cateId).putExtra("video", "");
        return Robolectric.buildActivity(ActivityDetailsActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheAdSharesCallsMapsAndGoesHome() {
        signIn("13916000007", "secret7");
        JsonObject ad = MyActivityTest.find("user/activity/getMoreList", "火锅");
        ActivityDetailsActivity d = open(ad.get("id").getAsInt(), 1);
        waitFor(() -> !text(d, R.id.tv_activity_d_name).isEmpty());
        assertEquals("老街火锅开业大酬宾", text(d, R.id.tv_activity_d_name));
        assertEquals("老街火锅", text(d, R.id.tv_activity_d_address));
        // The list's view_times is read before opening, and the detail shows one more: a listed 41
        // appears as 42.
        assertEquals("" + (ad.get("view_times").getAsInt() + 1), text(d, R.id.tv_activity_d_ck));
        assertEquals(2, d.<ViewGroup>findViewById(R.id.limg_activity_imgs).getChildCount());
        assertEquals(View.GONE, d.findViewById(R.id.scv_video_player).getVisibility());
        assertEquals(View.GONE, d.findViewById(R.id.tv_activity_d_goon).getVisibility());

        click(d, R.id.img_activity_d_share);
        // Sharing is recorded asynchronously, so the server's share list for this user is polled
        // until the ad's name shows up.
        waitFor(() -> post("user/activity/getShareActivityList", "user_id", "" + AksApplication.getUserInfo().getUser_id(),
                "activity_type", "1").contains("老街火锅开业大酬宾"));

        click(d, R.id.ll_activity_d_address);
        Intent map = shadowOf(d).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), map.getComponent().getClassName());
        // LatLng compares by coordinates, so this checks the exact point passed in the latLng
        // extra.
        assertEquals(new LatLng(22.540503, 113.934528), map.getExtras().getParcelable("latLng"));

        // CALL_PHONE is granted before the tap, and the test then expects a dial intent carrying
        // the store's number.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(d, R.id.ll_activity_d_tel);
        Intent dial = shadowOf(d).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:075586001111", dial.getDataString());

        click(d, R.id.ll_activity_d_home);
        assertTrue(d.isFinishing());
        // Going home both finishes this screen and starts NewMainActivity.
        assertEquals(NewMainActivity.class.getName(), shadowOf(d).getNextStartedActivity().getComponent().getClassName());

        // a store promotion offers its mini program
        ActivityDetailsActivity store = open(MyActivityTest.find("user/activity/getMoreList", "周末").get("id").getAsInt(), 2);
        waitFor(() -> !text(store, R.id.tv_activity_d_name).isEmpty());
        assertEquals(View.VISIBLE, store.findViewById(R.id.tv_activity_d_goon).getVisibility());
        // No assertion follows; this part passes as long as handling the tap does not throw.
        click(store, R.id.tv_activity_d_goon);
    }

    @Test
    public void aTakenDownAdClosesAndAStaleSignInIsShown() {
        signIn("13916000008", "secret8");
        // An id with no ad behind it: the screen answers with the taken-down dialog, and
        // confirming it closes the screen.
        ActivityDetailsActivity gone = open(987654, 1);
        Dialog hint = dialog(R.id.dtv_dialog_content);
        assertEquals("该活动已下架", ((TextView) hint.findViewById(R.id.dtv_dialog_content)).getText().toString());
        hint.findViewById(R.id.tv_dialog_go_on).performClick();
        assertTrue(gone.isFinishing());

        // A fresh login made straight to the server leaves the app holding the earlier token,
        // which the server now rejects.
        post("user/login/login", "mobile", "13916000008", "password", "secret8"); // signed in elsewhere
        ActivityDetailsActivity stale = open(MyActivityTest.find("user/activity/getMoreList", "火锅").get("id").getAsInt(), 1);
        waitFor(() -> "登录已失效，请重新登录".equals(lastToast()));
        // The rejected detail call fills nothing, so the name stays empty.
        assertEquals("", text(stale, R.id.tv_activity_d_name));
    }
}
