/*
 * Covers the daily sign-in and its seven-day calendar dialog, reached either from the home
 * reminder or from the mine tab. calendarOfDayOne checks the dialog shown to a fresh account,
 * closes it and returns the gold it shows as the reward. wallet opens the wallet screen and parses
 * its balance, so a sign-in can be checked as balance before plus reward. The reminder's no-hint
 * and close buttons are told apart by the flag that PreferenceHelper reads back.
 */
package com.garberex.aks.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garberex.aks.AppTestCase;
import com.garberex.aks.R;
import com.garberex.aks.ui.activity.MyWalletActivity;
import com.garberex.aks.ui.activity.NewMainActivity;
import com.garberex.aks.utils.PreferenceHelper;

import java.math.BigDecimal;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class ClockDialogTest extends AppTestCase {

    /**
     * Opens the wallet from the mine tab, so the caller must already be on that tab.
     */
    private static BigDecimal wallet(NewMainActivity main) {
        click(main, R.id.bll_mine_qb);
        MyWalletActivity wallet = next(main, MyWalletActivity.class);
        TextView money = wallet.findViewById(R.id.tv_wallet_money);
        // Waits until the balance reads as a plain decimal number, because parsing any other text
        // would make the BigDecimal constructor throw NumberFormatException.
        waitFor(() -> money.getText().toString().matches("\\d+(\\.\\d+)?"));
        // BigDecimal keeps the sum compared later exact. Its equals also compares scale, so "2.00"
        // plus "0.35" equals a wallet reading of "2.35", but would not equal a reading of "2.350".
        return new BigDecimal(money.getText().toString());
    }

    /** Day 1 of a streak: day 1 ticked, big red packets on days 3 and 7, two days to go. */
    private static BigDecimal calendarOfDayOne() {
        Dialog clock = dialog(R.id.dtv_clock_gold);
        assertEquals("再签2天，即可领取大红包", text(clock, R.id.dtv_clock_desc));
        // Seven cells, one for each day of the streak.
        assertEquals(7, clock.<RecyclerView>findViewById(R.id.drv_clock_daily).getAdapter().getItemCount());
        String gold = text(clock, R.id.dtv_clock_gold);
        // The gold text must have exactly two decimals. It is passed as the assertion message so
        // that a failure shows the text.
        assertTrue(gold, gold.matches("\\d+\\.\\d\\d"));
        // Closes the calendar with its delete icon so that later steps do not find this dialog
        // still open.
        clock.findViewById(R.id.dimg_clock_del).performClick();
        return new BigDecimal(gold);
    }

    @Test
    public void signFromTheHomeReminderThenTheMineButtonIsRefused() {
        NewMainActivity main = signIn("13915000021", "secret1");
        Dialog reminder = shown(R.id.dtv_sine_nohint);
        // The no-hint button closes the reminder and stores a true flag. The other test shows that
        // the close icon leaves the flag false.
        reminder.findViewById(R.id.dtv_sine_nohint).performClick();
        assertFalse(reminder.isShowing());
        assertTrue(PreferenceHelper.readCheck());

        View gif = main.findViewById(R.id.gif_show_hint);
        waitFor(gif::isShown);
        gif.performClick();
        calendarOfDayOne();
        // Once today's sign-in is done, the home sign-in hint is hidden.
        assertFalse(gif.isShown());

        click(main, R.id.rb_mine);
        TextView sign = main.findViewById(R.id.tv_mine_sign);
        waitFor(() -> "今日已签到".equals(sign.getText().toString()));
        sign.performClick();
        // A second sign-in on the same day is refused with a toast, and no calendar dialog opens.
        waitFor(() -> "今天已经签到过了".equals(lastToast()));
        assertNull(shown(R.id.dtv_clock_gold));
    }

    @Test
    public void signFromTheMineTabCreditsTheWalletAndTheReminderComesOnceADay() {
        NewMainActivity main = signIn("13915000022", "secret1");
        shown(R.id.dtv_sine_nohint).findViewById(R.id.dimg_sine_del).performClick();
        assertFalse(PreferenceHelper.readCheck());

        click(main, R.id.rb_mine);
        TextView sign = main.findViewById(R.id.tv_mine_sign);
        waitFor(() -> "签到领红包".equals(sign.getText().toString()));
        // The balance is read before signing, and the reward is added to it.
        BigDecimal before = wallet(main);
        sign.performClick();
        BigDecimal reward = calendarOfDayOne();
        assertEquals(before.add(reward), wallet(main));

        // a new start on the same day does not remind again
        ShadowDialog.reset();
        start();
        assertNull(shown(R.id.dtv_sine_nohint));
    }
}
