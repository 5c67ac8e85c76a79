/*
 * Checks the mine tab for a fresh plain user. It first checks the displayed name, earnings, wallet
 * and ID. It then checks that each entry starts its screen and that the four order shortcuts open
 * the order list on the matching tab. Every click is judged by taking the next started intent, so
 * each click must start exactly one screen. The last check shows that no extra start is left over.
 */
package com.garberex.aks.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.garberex.aks.AksApplication;
import com.garberex.aks.AppTestCase;
import com.garberex.aks.R;
import com.garberex.aks.activities.DownloadActivity;
import com.garberex.aks.activities.KfActivity;
import com.garberex.aks.activities.SettingActivity;
import com.garberex.aks.models.UserInfo;
import com.garberex.aks.ui.activity.AboutUsActivity;
import com.garberex.aks.ui.activity.AddressManageActivity;
import com.garberex.aks.ui.activity.EarningsActivity;
import com.garberex.aks.ui.activity.MineInfoActivity;
import com.garberex.aks.ui.activity.MyActivity;
import com.garberex.aks.ui.activity.MyBargainActivity;
import com.garberex.aks.ui.activity.MyLotActivity;
import com.garberex.aks.ui.activity.MyOrderActivity;
import com.garberex.aks.ui.activity.MyWalletActivity;
import com.garberex.aks.ui.activity.NewMainActivity;
import com.garberex.aks.ui.activity.SaleAfterActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class MineFragmentTest extends AppTestCase {

    @Test
    public void mineTabShowsTheUserAndLinksEveryScreen() {
        NewMainActivity main = signIn("13920000001", "secret1");
        UserInfo me = AksApplication.getUserInfo();
        click(main, R.id.rb_mine);
        // Earnings reading "0.0" is the sign that the user data has loaded, and the other fields
        // are checked after it.
        waitFor(() -> "0.0".equals(text(main, R.id.tv_mine_earning)));
        assertEquals(me.getUsername(), text(main, R.id.tv_mine_nick));
        // A fresh account's wallet is expected to show 2.00.
        assertEquals("2.00", text(main, R.id.tv_mine_qb));
        // a plain user (role 1) sees the ID, not the referral entry
        assertEquals("ID  " + me.getUser_id(), text(main, R.id.tv_mine_id));
        assertEquals(View.GONE, main.findViewById(R.id.bll_mine_recment).getVisibility());

        // Pairs a view id with the screen class it must start. The logo and the nick both open
        // MineInfoActivity, and two different entries open KfActivity.
        Object[][] links = {{R.id.img_mine_logo, MineInfoActivity.class}, {R.id.tv_mine_nick, MineInfoActivity.class},
                {R.id.bimg_mine_setting, SettingActivity.class}, {R.id.bimg_mine_kf, KfActivity.class},
                {R.id.bimg_mine_download, DownloadActivity.class}, {R.id.bll_mine_earning, EarningsActivity.class},
                {R.id.bll_mine_qb, MyWalletActivity.class}, {R.id.bll_mine_my_lot, MyLotActivity.class},
                {R.id.bll_mine_done, SaleAfterActivity.class}, {R.id.bll_mine_my_kj, MyBargainActivity.class},
                {R.id.bll_mine_my_activity, MyActivity.class}, {R.id.bll_mine_kf, KfActivity.class},
                {R.id.bll_mine_about, AboutUsActivity.class}, {R.id.bll_mine_address, AddressManageActivity.class}};
        for (Object[] link : links) {
            click(main, (Integer) link[0]);
            // started consumes one intent per click, which keeps each click paired with its own
            // screen.
            assertEquals(((Class<?>) link[1]).getName(), started(main).getComponent().getClassName());
        }
        // the order shortcuts open the order list on their tab
        int[][] orders = {{R.id.bll_mine_all, 0}, {R.id.bll_mine_dzf, 1}, {R.id.bll_mine_dsy, 5}, {R.id.bll_mine_dsh, 4}};
        for (int[] order : orders) {
            click(main, order[0]);
            Intent intent = started(main);
            assertEquals(MyOrderActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(order[1], intent.getExtras().getInt("order_type"));
        }
        // Both queues are now empty, so no click started more than one screen.
        assertTrue(started(main) == null);
    }

    private static Intent started(NewMainActivity main) {
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Looks at the activity's queue first and falls back to the application's, so a screen
        // started from either context is found.
        return intent != null ? intent : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
