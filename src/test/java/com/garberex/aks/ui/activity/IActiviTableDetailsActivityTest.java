/*
 * Robolectric tests of the lucky-wheel screen, driven through GameTestCase helpers: openGame signs
 * in and opens game 17, a click spins the wheel, and each result dialog is found by the id of its
 * confirm button. Each draw is fixed by seeding StubServer.random just before the spin. The chance
 * count in tv_table_times and the prize count read by left are compared before and after each
 * spin.
 */
package com.garberex.aks.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Instrumentation;
import android.os.Looper;

import com.garberex.aks.R;

import org.junit.Test;

import server.StubServer;

/** 幸运大转盘: the wheel's result dialog follows the prize level the server draws. */
public class IActiviTableDetailsActivityTest extends GameTestCase {

    private static int left(IActiviTableDetailsActivity t) {
        // Keeps only the digits of the line, so a text holding two numbers runs them together, and
        // one holding none throws NumberFormatException.
        return Integer.parseInt(text(t, R.id.tv_table_num2).replaceAll("\\D", ""));
    }

    @Test
    public void theWheelShowsTheServersPrizeLevelAndRefusesWithNoChanceLeft() {
        IActiviTableDetailsActivity t = openGame("13917000021", 17, IActiviTableDetailsActivity.class);
        waitFor(() -> text(t, R.id.tv_table_times).equals("3"));
        int second = left(t);
        // Seeding just before the click fixes the draw of this spin only.
        StubServer.random(41360); // draws 0.098: the second prize
        click(t, R.id.bimg_table_zz);
        Dialog won = dialog(R.id.dtv_table_u_sure); // shown once the 5 s spin is over
        assertEquals("二等奖", text(won, R.id.dtv_table_u_content));
        won.findViewById(R.id.dtv_table_u_sure).performClick();
        waitFor(() -> text(t, R.id.tv_table_times).equals("2"));
        // Winning the second prize takes one from that count.
        assertEquals(second - 1, left(t));

        StubServer.random(5948); // draws 0.981: no prize
        click(t, R.id.bimg_table_zz);
        dialog(R.id.dtv_table_un_sure).findViewById(R.id.dtv_table_un_sure).performClick();
        waitFor(() -> text(t, R.id.tv_table_times).equals("1"));

        // The server's count is now zero while the screen still shows one, so the refusal toast
        // below has to come from the server, not from the screen's own count.
        game("tableJoin", t); // the last chance is used elsewhere; the screen still shows one
        click(t, R.id.bimg_table_zz);
        waitFor(() -> "抽奖次数已用完，分享给好友可再得一次".equals(lastToast()));
    }

    @Test
    public void leavingWhileTheWheelSpinsShowsNoResultAfterwards() throws InterruptedException {
        IActiviTableDetailsActivity t = openGame("13917000022", 17, IActiviTableDetailsActivity.class);
        waitFor(() -> text(t, R.id.tv_table_times).equals("3"));
        click(t, R.id.bimg_table_zz);
        // Waits until the loading dialog is detached, so the destroy below falls during the spin
        // rather than during the request.
        waitFor(() -> t.loadingDialog.getFragmentManager() == null);
        // Destroys the activity directly, not through a controller.
        new Instrumentation().callActivityOnDestroy(t);
        long end = System.currentTimeMillis() + 6500; // past the 5.5 s wait for the wheel
        // Runs on wall-clock time, draining the main looper every 100 ms, so anything posted when
        // the wheel's wait ends gets to run before the asserts.
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        // Neither the prize dialog nor the no-prize dialog may appear once the screen is gone.
        assertNull(shown(R.id.dtv_table_u_sure));
        assertNull(shown(R.id.dtv_table_un_sure));
    }
}
