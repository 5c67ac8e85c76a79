/*
 * Checks the 我的抽奖 lists after plays made directly on the server. The joined tab (cate_id 1) and
 * the won tab (cate_id 2) are each a LotFragment, read once it shows rows or its empty notice. The
 * screen is reopened after playing so both lists load again.
 */
package com.garberex.aks.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.garberex.aks.AksApplication;
import com.garberex.aks.R;
import com.garberex.aks.ui.fragment.LotFragment;

import org.junit.Test;

/** 我的抽奖: joined and won lists follow the user's plays. */
public class MyLotActivityTest extends GameTestCase {

    /**
     * Reaches the screen through the mine tab on the main activity.
     */
    private static MyLotActivity open(NewMainActivity main) {
        click(main, R.id.rb_mine);
        click(main, R.id.bll_mine_my_lot);
        return next(main, MyLotActivity.class);
    }

    /** The tab's page (1 joined, 2 won) once its answer is in. */
    private static View page(MyLotActivity lot, int tab) {
        ((ViewGroup) ((ViewGroup) lot.findViewById(R.id.main_lot_indicator)).getChildAt(0)).getChildAt(tab - 1).performClick();
        // One-element holder so the wait lambda can store the view it finds.
        View[] page = new View[1];
        waitFor(() -> {
            // The fragments are searched on every poll because the fragment or its view may not
            // exist yet.
            for (Fragment f : lot.getSupportFragmentManager().getFragments())
                if (f instanceof LotFragment && f.getArguments().getInt("cate_id") == tab && f.getView() != null)
                    page[0] = f.getView();
            return page[0] != null && (page[0].findViewById(R.id.ll_wwl_m_activity).isShown()
                    || ((RecyclerView) page[0].findViewById(R.id.rcv_m_activity_list)).getAdapter().getItemCount() > 0);
        });
        return page[0];
    }

    /**
     * Plays directly on the server for the signed-in user. gameId turns the number into the id the
     * endpoint takes.
     */
    private static void play(String path, int serviceId) {
        post("user/market_activity/" + path, "market_activity_id", gameId(serviceId),
                "user_id", "" + AksApplication.getUserInfo().getUser_id());
    }

    @Test
    public void joinedAndWonListsFollowThePlays() {
        NewMainActivity main = signIn("13917000061", "secret1");
        MyLotActivity lot = open(main);
        assertTrue(page(lot, 1).findViewById(R.id.ll_wwl_m_activity).isShown());
        // Closed so the lists load afresh after the plays.
        lot.finish();

        play("join", 16);    // a lottery code: joined, nothing won yet
        play("redJoin", 18); // a red packet: joined and won
        lot = open(main);
        RecyclerView joined = page(lot, 1).findViewById(R.id.rcv_m_activity_list);
        // Both plays are joined. A code draw wins nothing by itself, while the red packet is both
        // joined and won.
        assertEquals(2, joined.getAdapter().getItemCount());
        assertEquals("0元抽火锅套餐", rowText(joined, 0, R.id.itv_lot_name));
        assertEquals("拼手气红包", rowText(joined, 1, R.id.itv_lot_type));
        RecyclerView won = page(lot, 2).findViewById(R.id.rcv_m_activity_list);
        assertEquals(1, won.getAdapter().getItemCount());
        assertEquals("拼手气红包", rowText(won, 0, R.id.itv_lot_name));
    }
}
