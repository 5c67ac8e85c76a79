/*
 * Tests for the activity details screen, opened from the spread tab's lists or from search. The
 * first test counts views and shares, lets the countdown run out on two pages open at once, claims
 * both red packets and checks that the earnings rise only once. The other tests cover the map,
 * phone and mini program buttons, video versus pictures, and the server's refusal messages. Timers
 * only move when the Robolectric main looper is advanced explicitly with idle or idleFor.
 * redPackets picks, from every dialog shown so far, those with the claim button that are still
 * showing.
 */
package com.garberex.aks.ui.activity;

import static com.garberex.aks.ui.fragment.ActivityFragmentTest.openTab;
import static com.garberex.aks.ui.fragment.ActivityFragmentTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.garberex.aks.AksApplication;
import com.garberex.aks.AppTestCase;
import com.garberex.aks.R;
import com.garberex.aks.activities.MapActivity;
import com.garberex.aks.models.DmDetailsModel;
import com.garberex.aks.ui.fragment.ImageFragment;
import com.garberex.aks.ui.viewpager.LazyViewPager;
import com.google.gson.JsonParser;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class NewActivityDetailsActivityTest extends AppTestCase {

    /** The red packets shown so far that are still on screen. */
    static List<Dialog> redPackets() {
        List<Dialog> shown = new ArrayList<>();
        // Dismissed dialogs stay in the shown list, so isShowing filters them out, and the claim
        // button marks a red packet.
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d.isShowing() && d.findViewById(R.id.dimg_red_get) != null) shown.add(d);
        return shown;
    }

    @Test
    public void theRedPacketPaysOnceAndTheShareIsCounted() {
        NewMainActivity main = signIn("13916000003", "secret3");
        click(main, R.id.rb_spread);
        RecyclerView food = openTab(main, "美食");
        // The view count is read from the list row before opening, as the base for the later
        // checks.
        int views = Integer.parseInt(((TextView) row(food, 0).findViewById(R.id.itv_m_activity_ck)).getText().toString());
        tap(food, "老街火锅开业大酬宾");
        NewActivityDetailsActivity d = next(main, NewActivityDetailsActivity.class);
        int shares = Integer.parseInt(text(d, R.id.tv_activity_d_fx));
        // Opening the page counts one view.
        assertEquals("" + (views + 1), text(d, R.id.tv_activity_d_ck));
        // one image page per detail picture, each loading its picture
        LazyViewPager pager = d.findViewById(R.id.lvp_activity_details);
        List<String> images = ((DmDetailsModel.DataBean) d.getIntent().getSerializableExtra("dataBean")).getDetail().getDetail_img();
        // This activity has two detail pictures, so the pager has two pages.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(View.VISIBLE, d.findViewById(R.id.fl_activity_content).getVisibility());
        assertEquals(View.GONE, d.findViewById(R.id.scv_video_player).getVisibility());
        // Lets the image fragments create their views before their WebViews are checked.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : d.getSupportFragmentManager().getFragments())
            if (f instanceof ImageFragment)
                assertEquals(images.get(0), shadowOf((WebView) f.getView().findViewById(R.id.webview)).getLastLoadedUrl());
        // the countdown runs, then the red packet is offered
        assertEquals("3", text(d, R.id.tv_details_djs));
        assertEquals(View.VISIBLE, d.findViewById(R.id.ll_details_djs).getVisibility());
        // Opening the same activity again while the first countdown runs gives a second page with
        // its own countdown.
        tap(food, "老街火锅开业大酬宾");
        NewActivityDetailsActivity again = next(main, NewActivityDetailsActivity.class);
        // Four seconds outlasts the three-second countdown on both pages.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(View.GONE, d.findViewById(R.id.ll_details_djs).getVisibility());
        assertEquals(View.VISIBLE, d.findViewById(R.id.img_activity_d_share).getVisibility());
        List<Dialog> packets = redPackets();
        // One red packet per open page.
        assertEquals(2, packets.size());

        packets.get(0).findViewById(R.id.dimg_red_get).performClick();
        // Claiming opens the share dialog, which must be the latest dialog.
        Dialog share = dialog(R.id.dtv_share_go);
        assertTrue(ShadowDialog.getLatestDialog() == share);
        click(main, R.id.rb_mine);
        // One claim shows 0.3 as earnings and raises the balance to 2.30.
        waitFor(() -> "0.3".equals(text(main, R.id.tv_mine_earning)) && "2.30".equals(AksApplication.getUserInfo().getMoney()));
        // the page opened before the claim offers it too, but the server pays only once
        packets.get(1).findViewById(R.id.dimg_red_get).performClick();
        // The fixed sleep gives the second claim time to answer, because the wait below only
        // checks that its dialog closed.
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        click(main, R.id.rb_mine);
        waitFor(() -> !packets.get(1).isShowing());
        // The second claim opens no new share dialog, and the values stay as after the first.
        assertTrue(ShadowDialog.getLatestDialog() == share);
        assertEquals("0.3", text(main, R.id.tv_mine_earning));
        assertEquals("2.30", AksApplication.getUserInfo().getMoney());

        // sharing the mini program card counts a share
        share.findViewById(R.id.dtv_share_go).performClick();
        // The share is counted once the user's shared list on the server contains the activity.
        waitFor(() -> post("user/activity/getShareActivityList", "user_id", "" + AksApplication.getUserInfo().getUser_id(),
                "activity_type", "1").contains("老街火锅开业大酬宾"));
        // opened again: shares and views counted, no countdown and no red packet any more
        click(main, R.id.rb_spread);
        tap(food, "老街火锅开业大酬宾");
        NewActivityDetailsActivity third = next(main, NewActivityDetailsActivity.class);
        // One share, and three views: the first, second and third openings.
        assertEquals("" + (shares + 1), text(third, R.id.tv_activity_d_fx));
        assertEquals("" + (views + 3), text(third, R.id.tv_activity_d_ck));
        assertEquals(View.GONE, third.findViewById(R.id.ll_details_djs).getVisibility());
        assertEquals(View.VISIBLE, third.findViewById(R.id.img_activity_d_share).getVisibility());
        // Five seconds pass with no countdown and no red packet offered.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(0, redPackets().size());
    }

    @Test
    public void callMapMiniProgramAndVideo() {
        NewMainActivity main = signIn("13916000004", "secret4");
        click(main, R.id.rb_spread);
        RecyclerView all = openTab(main, "全部");
        tap(all, "老街火锅开业大酬宾");
        NewActivityDetailsActivity d = next(main, NewActivityDetailsActivity.class);
        // a flyer (category 1) shows the shop's address, not the mini program
        assertEquals(View.VISIBLE, d.findViewById(R.id.tv_activity_address).getVisibility());
        assertEquals(View.GONE, d.findViewById(R.id.tv_activity_d_goon).getVisibility());
        click(d, R.id.tv_activity_address);
        Intent map = shadowOf(d).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), map.getComponent().getClassName());
        // The map gets the shop's coordinates from the activity data and its name.
        assertEquals(new LatLng(22.540503, 113.934528), map.getExtras().getParcelable("latLng"));
        assertEquals("老街火锅开业大酬宾", map.getStringExtra("shopName"));
        // calling asks for the phone permission first, then dials the shop
        click(d, R.id.tv_activity_d_tel);
        // The call button first asks for CALL_PHONE with request code 1001, answered below with
        // the same code.
        assertEquals(1001, shadowOf(d).getLastRequestedPermission().requestCode);
        shadowOf(d).getNextStartedActivity(); // the host's permission prompt
        // Nothing is dialled before the permission is granted.
        assertNull(shadowOf(d).getNextStartedActivity());
        // Grants the permission and then delivers the result by calling onRequestPermissionsResult
        // directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        d.onRequestPermissionsResult(1001, new String[]{Manifest.permission.CALL_PHONE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        Intent dial = shadowOf(d).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:075586001111", dial.getDataString());

        // a shop without a phone number says so
        tap(all, "花漾美甲新店开张");
        NewActivityDetailsActivity noPhone = next(main, NewActivityDetailsActivity.class);
        click(noPhone, R.id.tv_activity_d_tel);
        assertEquals("商家未留联系电话", lastToast());
        assertNull(shadowOf(noPhone).getNextStartedActivity());

        // a store promotion (category 2) opens the shop's mini program instead of the map
        tap(all, "优选生活馆周末特卖");
        NewActivityDetailsActivity store = next(main, NewActivityDetailsActivity.class);
        assertEquals(View.VISIBLE, store.findViewById(R.id.tv_activity_d_goon).getVisibility());
        assertEquals(View.GONE, store.findViewById(R.id.tv_activity_address).getVisibility());
        // Only checks that the mini program button can be clicked.
        click(store, R.id.tv_activity_d_goon);

        // a video flyer shows the player instead of the pictures
        click(main, R.id.bll_activity_search);
        SearchActivity search = next(main, SearchActivity.class);
        // Typing into the field runs the search, which is waited on below.
        search.<TextView>findViewById(R.id.rt_m_activity_search).setText("第9期");
        RecyclerView found = search.findViewById(R.id.rcv_m_activity_list);
        waitFor(() -> found.getAdapter().getItemCount() == 1);
        tap(found, "优选好物第9期");
        NewActivityDetailsActivity video = next(search, NewActivityDetailsActivity.class);
        // A video flyer passes an .mp4 address in its "video" extra.
        assertTrue(video.getIntent().getStringExtra("video").endsWith(".mp4"));
        assertEquals(View.VISIBLE, video.findViewById(R.id.scv_video_player).getVisibility());
        assertEquals(View.GONE, video.findViewById(R.id.fl_activity_content).getVisibility());
    }

    @Test
    public void refusalsShowTheServersMessage() {
        NewMainActivity main = signIn("13916000005", "secret5");
        // an ad taken down (the stand-in can't take one down, so the host starts the page with the
        // extras its callers put for a refusal): the message shows and 确定 closes the page
        String msg = new JsonParser().parse(post("user/activity/detail", "activity_id", "987654", "user_id",
                "" + AksApplication.getUserInfo().getUser_id(), "token", AksApplication.getUserInfo().getToken()))
                .getAsJsonObject().get("msg").getAsString();
        // Puts status 0 and the refusal message in the extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewActivityDetailsActivity.class)
                .putExtra("activity_id", 987654).putExtra("video", "").putExtra("status", 0).putExtra("msg", msg);
        // setup() runs the whole start-up, so the refusal dialog is already shown afterwards.
        NewActivityDetailsActivity gone = Robolectric.buildActivity(NewActivityDetailsActivity.class, intent).setup().get();
        Dialog hint = ShadowDialog.getLatestDialog();
        assertEquals("该活动已下架", ((TextView) hint.findViewById(R.id.dtv_dialog_content)).getText().toString());
        hint.findViewById(R.id.tv_dialog_go_on).performClick();
        assertTrue(gone.isFinishing());

        click(main, R.id.rb_spread);
        RecyclerView food = openTab(main, "美食");
        // Signing in again from the test makes the app's token stale.
        post("user/login/login", "mobile", "13916000005", "password", "secret5"); // signed in elsewhere
        tap(food, "老街火锅开业大酬宾");
        NewActivityDetailsActivity d = next(main, NewActivityDetailsActivity.class);
        assertEquals("登录已失效，请重新登录", lastToast());
        // With the request refused, no details are filled in.
        assertEquals("", text(d, R.id.tv_activity_d_name));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(0, redPackets().size());
    }
}
