/*
 * Plays 拼手气红包 (game 18). One tapped packet opens with the credited amount, and a second tap made
 * while it opens is ignored. The open packet closes again on a timer. With the chances then spent
 * on the server, a tap on the last packet is refused, and a fresh user's share raises the count by
 * one.
 */
package com.garberex.aks.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.garberex.aks.R;

import java.time.Duration;

import org.junit.Test;

/** 拼手气红包: one of three packets opens with the amount the server credits. */
public class IActiviRedDetailsActivityTest extends GameTestCase {

    @Test
    public void onePacketOpensWithTheCreditedAmountAndTheOthersWait() {
        IActiviRedDetailsActivity r = openGame("13917000031", 18, IActiviRedDetailsActivity.class);
        // Three packets to open for a fresh user.
        waitFor(() -> text(r, R.id.tv_red_detials_times).equals("剩余红包3次"));
        long before = balance();
        click(r, R.id.brl_red_detials2);
        click(r, R.id.brl_red_detials1); // ignored while a packet is being opened
        waitFor(() -> text(r, R.id.tv_red_detials_times).equals("剩余红包2次"));
        // The opened packet shows the balance difference divided by 100.0, in the same format as
        // the egg game.
        assertEquals("¥" + (balance() - before) / 100.0, text(r, R.id.tv_red_pack2));
        assertFalse(shown(r, R.id.ll_red_pack1));
        // Opened packets close on a timer, so the main looper is advanced 3 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(shown(r, R.id.ll_red_pack2)); // closed again after 3 s

        // This game's shop left no phone number, so the call button only shows a toast.
        click(r, R.id.bll_red_details_tel);
        assertEquals("商家未留联系电话", lastToast());

        assertTrue(game("redJoin", r).startsWith("{\"status\":1")); // the second tap was not played
        assertTrue(game("redJoin", r).startsWith("{\"status\":1"));
        // The screen still shows chances, but the server has none, so this tap is refused.
        click(r, R.id.brl_red_detials3);
        waitFor(() -> "抽奖次数已用完，分享给好友可再得一次".equals(lastToast()));
    }

    @Test
    public void aShareIsSentAndCountedAsOneMoreChance() {
        IActiviRedDetailsActivity r = openGame("13917000032", 18, IActiviRedDetailsActivity.class);
        waitFor(() -> text(r, R.id.tv_red_detials_times).equals("剩余红包3次"));
        click(r, R.id.btv_red_detials_share);
        // A share raises the fresh count of 3 to 4.
        waitFor(() -> game("detail", r).contains("\"times\":4,"));
    }
}
