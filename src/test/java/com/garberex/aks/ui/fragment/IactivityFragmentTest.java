/*
 * Covers the games tab. For each game service id, the list page for that id must show its seeded
 * game first, and tapping that game must open the screen for its service. Search on the games tab
 * must find a game by name or show the empty view. gameList, rowText and the sign-in come from
 * GameTestCase.
 */
package com.garberex.aks.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garberex.aks.R;
import com.garberex.aks.ui.activity.GameTestCase;
import com.garberex.aks.ui.activity.IActiviDetailsActivity;
import com.garberex.aks.ui.activity.IActiviHamActivity;
import com.garberex.aks.ui.activity.IActiviLucklyActivity;
import com.garberex.aks.ui.activity.IActiviRedDetailsActivity;
import com.garberex.aks.ui.activity.IActiviTableDetailsActivity;
import com.garberex.aks.ui.activity.NewMainActivity;
import com.garberex.aks.ui.activity.SearchMarketActivity;

import org.junit.Test;

public class IactivityFragmentTest extends GameTestCase {

    @Test
    public void eachGameTabListsItsServiceAndOpensItsScreen() {
        NewMainActivity main = signIn("13917000001", "secret1");
        // The three arrays line up by index: ids[i], names[i] and screens[i] describe the same
        // tab. For example, index 4 pairs 24, 砸金蛋 and IActiviHamActivity.
        int[] ids = {16, 17, 18, 23, 24};
        String[] names = {"0元抽火锅套餐", "幸运大转盘", "拼手气红包", "幸运跑跑跑", "砸金蛋"};
        Class<?>[] screens = {IActiviDetailsActivity.class, IActiviTableDetailsActivity.class,
                IActiviRedDetailsActivity.class, IActiviLucklyActivity.class, IActiviHamActivity.class};
        for (int i = 0; i < ids.length; i++) {
            RecyclerView list = gameList(main, ids[i]);
            // the lottery tab also holds the seed's ended lottery
            assertEquals(ids[i] == 16 ? 2 : 1, list.getAdapter().getItemCount());
            assertEquals(names[i], rowText(list, 0, R.id.itv_i_name));
            row(list, 0, R.id.ill_product).performClick();
            // asSubclass turns Class<?> into an Activity subtype for next, and throws
            // ClassCastException if the class is not an Activity.
            Activity game = next(main, screens[i].asSubclass(Activity.class));
            // The game screen must receive a positive game id.
            assertTrue(game.getIntent().getIntExtra("id", 0) > 0);
        }
    }

    @Test
    public void searchFindsGamesByNameOrShowsTheEmptyView() {
        NewMainActivity main = signIn("13917000002", "secret1");
        click(main, R.id.rb_activity);
        click(main, R.id.bll_activity_search);
        SearchMarketActivity search = next(main, SearchMarketActivity.class);
        RecyclerView list = search.findViewById(R.id.rcv_m_activity_list);
        search.<TextView>findViewById(R.id.rt_m_activity_search).setText("红包");
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        // The search first waits for any rows, then requires that exactly one game matches the
        // name.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("拼手气红包", rowText(list, 0, R.id.itv_i_name));
        row(list, 0, R.id.ill_product).performClick();
        next(search, IActiviRedDetailsActivity.class);

        search.<TextView>findViewById(R.id.rt_m_activity_search).setText("没有这个活动");
        // This overload of shown takes a screen and a view id and yields a boolean, so the wait
        // ends once the empty view is visible.
        waitFor(() -> shown(search, R.id.ll_wwl_m_activity));
        assertEquals(View.GONE, list.getVisibility());
    }
}
