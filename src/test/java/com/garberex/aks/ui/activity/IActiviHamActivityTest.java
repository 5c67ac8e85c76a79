/*
 * Plays the 砸金蛋 screen for game 24. A tapped egg shows the amount the server credited, and taps
 * are ignored while that dialog is open. Chances are spent directly on the server with
 * game("redJoin", ...), so the screen still thinks it has some. Its next tap is then refused with
 * a toast until a share adds one.
 */
package com.garberex.aks.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.garberex.aks.R;

import org.junit.Test;

/** 砸金蛋: a smashed egg shows the amount the server credits in HamDialog. */
public class IActiviHamActivityTest extends GameTestCase {

    @Test
    public void aSmashedEggShowsTheCreditedAmountAndRefusesWithNoChanceLeft() {
        IActiviHamActivity h = openGame("13917000051", 24, IActiviHamActivity.class);
        // A fresh user starts with 3 chances.
        waitFor(() -> text(h, R.id.tv_ham_time).equals("3"));
        long before = balance();
        click(h, R.id.img_gold_egg_2);
        Dialog gold = dialog(R.id.tv_ham_gold); // after two hammer strokes
        // The shown amount is the balance difference divided by 100.0. For example, a credit of
        // 150 displays as ¥1.5.
        assertEquals("¥" + (balance() - before) / 100.0, text(gold, R.id.tv_ham_gold));
        click(h, R.id.img_gold_egg_1); // ignored until the dialog is closed
        gold.findViewById(R.id.dimg_ham_del).performClick();

        assertTrue(game("redJoin", h).startsWith("{\"status\":1")); // so two chances were left
        assertTrue(game("redJoin", h).startsWith("{\"status\":1"));
        // After two server-side plays all three chances are gone, though the screen still counts
        // two.
        click(h, R.id.img_gold_egg_3);
        waitFor(() -> "抽奖次数已用完，分享给好友可再得一次".equals(lastToast()));
        // the refusal leaves the eggs open: a share gives one more chance, and the next egg is smashed
        click(h, R.id.btv_ham_share);
        waitFor(() -> game("detail", h).contains("\"times\":1,"));
        click(h, R.id.img_gold_egg_1);
        dialog(R.id.tv_ham_gold);
    }

    @Test
    public void aShareIsSentAndCountedAsOneMoreChance() {
        IActiviHamActivity h = openGame("13917000052", 24, IActiviHamActivity.class);
        waitFor(() -> text(h, R.id.tv_ham_time).equals("3"));
        click(h, R.id.btv_ham_share);
        // One share raises the fresh count of 3 to 4.
        waitFor(() -> game("detail", h).contains("\"times\":4,"));
    }
}
