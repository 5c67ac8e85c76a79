/*
 * Plays 幸运跑跑跑 (game 23) with a seeded server draw. The test waits out the pan's animation on the
 * paused main looper and checks the prize text in the result dialog. The two remaining chances are
 * then spent on the server, so the next tap is refused with the no-chance toast.
 */
package com.garberex.aks.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import com.garberex.aks.R;

import java.time.Duration;

import org.junit.Test;

import server.StubServer;

/** 幸运跑跑跑: the nine-cell pan stops on the server's level and shows its prize. */
public class IActiviLucklyActivityTest extends GameTestCase {

    @Test
    public void thePanShowsTheServersLevelAndRefusesWithNoChanceLeft() {
        IActiviLucklyActivity l = openGame("13917000041", 23, IActiviLucklyActivity.class);
        // (+3) is the chance count before any play.
        waitFor(() -> text(l, R.id.btv_table_ljcj).equals("立即抽奖(+3)"));
        StubServer.random(16447); // draws 0.261: the third prize on this pan
        click(l, R.id.img_iactivity_lcj);
        // The count drops as soon as the server answers, before the pan stops.
        waitFor(() -> text(l, R.id.btv_table_ljcj).equals("立即抽奖(+2)"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4)); // the pan runs 4 s
        Dialog won = dialog(R.id.dtv_table_u_sure);
        assertEquals("三等奖", text(won, R.id.dtv_table_u_content));
        won.findViewById(R.id.dtv_table_u_sure).performClick();

        // These two server-side plays use up the chances the label still shows as +2.
        game("tableJoin", l);
        game("tableJoin", l);
        click(l, R.id.img_iactivity_lcj);
        waitFor(() -> "抽奖次数已用完，分享给好友可再得一次".equals(lastToast()));
    }
}
