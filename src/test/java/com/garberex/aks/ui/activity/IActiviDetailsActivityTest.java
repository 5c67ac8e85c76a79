/*
 * Drives the 0元抽奖 detail screen through the GameTestCase helpers, for a fresh phone number on game
 * 16. It reads the draw button's label, then checks codes, shares and the reward packet against
 * what the stub server reports through game("detail", ...). The second test also covers the shared
 * parts: the group QR code, the call and the map. Each test signs in with its own number, so the
 * server's chance counts start fresh. A change made on the server shows up only after reopen,
 * which builds a new activity from the same intent.
 */
package com.garberex.aks.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.garberex.aks.R;
import com.garberex.aks.activities.MapActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

/** 0元抽奖, and what all five games share: the reward red packet, share, group code, call, map. */
public class IActiviDetailsActivityTest extends GameTestCase {

    /**
     * Taps the draw button and confirms the success dialog. Callers first wait for the label to
     * show a chance left, so the tap really draws.
     */
    private static void draw(IActiviDetailsActivity d) {
        click(d, R.id.btv_i_activity_ljcj);
        Dialog ok = dialog(R.id.tv_dialog_go_on);
        assertEquals("抽奖成功！", text(ok, R.id.dtv_dialog_content));
        ok.findViewById(R.id.tv_dialog_go_on).performClick();
    }

    /**
     * Builds a second activity from the same intent so it loads the server's current counts. The
     * old instance is not refreshed, but its views stay readable.
     */
    private static IActiviDetailsActivity reopen(IActiviDetailsActivity d) {
        return Robolectric.buildActivity(IActiviDetailsActivity.class, d.getIntent()).setup().get();
    }

    @Test
    public void aDrawGivesACodeAndWithNoChanceLeftOnlySharingAddsOne() {
        IActiviDetailsActivity d = openGame("13917000011", 16, IActiviDetailsActivity.class);
        // The bracket holds the chances left. Waiting on it also means the detail answer has
        // arrived.
        waitFor(() -> text(d, R.id.btv_i_activity_ljcj).equals("立即抽奖(1)"));
        assertEquals("0元抽火锅套餐", text(d, R.id.tv_iactivityD_name));
        assertTrue(Integer.parseInt(text(d, R.id.tv_iactivityD_hour)) >= 24 * 7 - 1); // time left: 7 days
        assertFalse(shown(d, R.id.ll_iactivityD_lot_code));
        draw(d);
        // With the only chance spent, the same button turns into a share button.
        waitFor(() -> text(d, R.id.btv_i_activity_ljcj).equals("分享给好友"));
        assertTrue(shown(d, R.id.ll_iactivityD_lot_code));
        RecyclerView codes = d.findViewById(R.id.rcv_iactivityD_lot_codes);
        assertEquals(1, codes.getAdapter().getItemCount());
        // A lottery code is exactly eight digits.
        assertTrue(rowText(codes, 0, R.id.itv_lot_code).matches("\\d{8}"));

        click(d, R.id.btv_i_activity_ljcj); // no chance left: the button shares, and a share adds one
        // times in the detail JSON is the server's chance count: 0 after the draw, back to 1 after
        // the share.
        waitFor(() -> game("detail", d).contains("\"times\":1,"));
        IActiviDetailsActivity again = reopen(d);
        waitFor(() -> text(again, R.id.btv_i_activity_ljcj).equals("立即抽奖(1)"));
        draw(again);
        RecyclerView codes2 = again.findViewById(R.id.rcv_iactivityD_lot_codes);
        waitFor(() -> codes2.getAdapter().getItemCount() == 2);
        // codes still points at the first screen's list. Its code is still first on the new
        // screen, so a second draw adds a code rather than replacing it.
        assertEquals(rowText(codes, 0, R.id.itv_lot_code), rowText(codes2, 0, R.id.itv_lot_code));
    }

    @Test
    public void rewardPacketGroupCodeCallAndMap() {
        IActiviDetailsActivity d = openGame("13917000012", 16, IActiviDetailsActivity.class);
        waitFor(() -> text(d, R.id.tv_iactivityD_name).length() > 0);
        // The balance is read before the packet so the credit can be checked as a difference.
        long before = balance();
        // The reward packet dialog appears only after a delay, so the paused main looper is
        // advanced 4 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        dialog(R.id.dimg_red_get).findViewById(R.id.dimg_red_get).performClick();
        dialog(R.id.dtv_share_go).findViewById(R.id.dtv_share_go).performClick();
        // Opening the packet credits exactly 20 to the balance. The share dialog that follows adds
        // a chance, not money.
        assertEquals(before + 20, balance());
        waitFor(() -> game("detail", d).contains("\"times\":2,")); // the share offered after the reward
        IActiviDetailsActivity again = reopen(d);
        waitFor(() -> text(again, R.id.btv_i_activity_ljcj).equals("立即抽奖(2)"));
        assertFalse(shown(again, R.id.ll_details_djs)); // claimed: no second packet

        // The group QR dialog names the group, and saving the image is reported with a toast.
        click(d, R.id.btv_iactivityD_code_save);
        Dialog qr = dialog(R.id.dtv_qr_code_save);
        assertEquals("火锅福利群", text(qr, R.id.tv_qr_code_name));
        qr.findViewById(R.id.dtv_qr_code_save).performClick();
        assertEquals("二维码图片已保存在手机相册", lastToast());

        click(d, R.id.bll_i_activity_tel);
        Dialog call = dialog(R.id.tv_dialog_go_on);
        assertEquals("确认拨打电话：075586001111", text(call, R.id.dtv_dialog_content));
        call.findViewById(R.id.tv_dialog_go_on).performClick();
        // Calling first requests CALL_PHONE. The test answers with request code 1001 and a grant,
        // and only then is the ACTION_CALL intent started.
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(d).getLastRequestedPermission().requestedPermissions[0]);
        d.onRequestPermissionsResult(1001, new String[]{Manifest.permission.CALL_PHONE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        Intent dial = shadowOf(d).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:075586001111", dial.getDataString());

        // The location icon starts MapActivity with the shop's name as the shopName extra.
        click(d, R.id.img_iactivityD_location);
        Intent map = shadowOf(d).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("老街火锅", map.getStringExtra("shopName"));
    }
}
