/*
 * Checks the 我的活动 screen's three tabs against activities shared directly on the server: a flyer, a
 * game and a goods activity. Each tab is a MyActivityFragment found by its cate_id. The page
 * helper waits until that fragment shows either rows or its empty notice. Taps must open the
 * matching screen with the ids the server lists.
 */
package com.garberex.aks.ui.activity;

import static com.garberex.aks.ui.fragment.ActivityFragmentTest.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garberex.aks.AksApplication;
import com.garberex.aks.AppTestCase;
import com.garberex.aks.R;
import com.garberex.aks.models.UserInfo;
import com.garberex.aks.ui.fragment.MyActivityFragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Test;

public class MyActivityTest extends AppTestCase {

    /** The first row the server lists at this path for this name. */
    static JsonObject find(String path, String name) {
        // Posts name as the filter and returns element 0 of data. It fails when nothing matches.
        return new JsonParser().parse(post(path, "name", name)).getAsJsonObject().getAsJsonArray("data").get(0).getAsJsonObject();
    }

    /** Turns to the tab at this position and returns its list once the server has answered. */
    static XRecyclerView page(MyActivity my, int position) {
        ((ViewGroup) ((ViewGroup) my.findViewById(R.id.main_lot_indicator)).getChildAt(0)).getChildAt(position).performClick();
        // Idles the looper so the tab switch attaches its fragment.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : my.getSupportFragmentManager().getFragments())
            if (f instanceof MyActivityFragment && f.getArguments().getInt("cate_id") == position + 1) {
                View root = f.getView();
                // Ready once the empty notice is visible or rows have arrived.
                waitFor(() -> root.findViewById(R.id.ll_wwl_m_activity).getVisibility() == View.VISIBLE
                        || ((XRecyclerView) root.findViewById(R.id.rcv_m_activity_list)).getAdapter().getItemCount() > 0);
                return root.findViewById(R.id.rcv_m_activity_list);
            }
        // Fails when no fragment of that tab exists.
        throw new AssertionError("no page " + position);
    }

    @Test
    public void sharedActivitiesByTypeOpenTheirDetails() {
        NewMainActivity main = signIn("13916000006", "secret6");
        UserInfo me = AksApplication.getUserInfo();
        String ad = find("user/activity/getMoreList", "美甲").get("id").getAsString();
        String wheel = find("user/market_activity/getList", "大转盘").get("id").getAsString();
        JsonObject fish = find("user/goods/getList", "烤鱼");
        // Both shares are made directly on the server: the flyer with a token, the game without
        // one.
        post("user/activity/share", "activity_id", ad, "user_id", "" + me.getUser_id(), "token", me.getToken());
        post("user/market_activity/share", "market_activity_id", wheel, "user_id", "" + me.getUser_id());

        click(main, R.id.rb_mine);
        click(main, R.id.bll_mine_my_activity);
        MyActivity my = next(main, MyActivity.class);
        XRecyclerView flyers = page(my, 0);
        assertEquals(1, flyers.getAdapter().getItemCount());
        // A shared flyer shows its income, and its share button is hidden.
        assertEquals("当前收益￥0.25", ((TextView) row(flyers, 0).findViewById(R.id.tv_activity_sy)).getText().toString());
        assertEquals(View.GONE, row(flyers, 0).findViewById(R.id.ll_activity_share).getVisibility());
        tap(flyers, "花漾美甲新店开张");
        NewActivityDetailsActivity detail = next(my, NewActivityDetailsActivity.class);
        assertEquals("花漾美甲新店开张", detail.<TextView>findViewById(R.id.tv_activity_d_name).getText().toString());

        tap(page(my, 1), "幸运大转盘");
        Intent game = shadowOf(my).getNextStartedActivity();
        assertEquals(IActiviTableDetailsActivity.class.getName(), game.getComponent().getClassName());
        // The game's id arrives as the int extra id and is compared with the server's id as a
        // string.
        assertEquals(wheel, "" + game.getIntExtra("id", 0));

        // nothing of type 3 shared yet: the empty notice shows; after a share, the page lists it
        XRecyclerView goods = page(my, 2);
        assertEquals(View.GONE, goods.getVisibility());
        post("user/activity/share", "activity_id", fish.get("activity_id").getAsString(), "user_id", "" + me.getUser_id(),
                "token", me.getToken());
        // The screen is closed and reopened so page 3 loads again after the share.
        my.finish();
        click(main, R.id.bll_mine_my_activity);
        MyActivity reopened = next(main, MyActivity.class);
        tap(page(reopened, 2), "烤鱼双人餐");
        Intent pin = shadowOf(reopened).getNextStartedActivity();
        assertEquals(PinDetailsActivity.class.getName(), pin.getComponent().getClassName());
        // The goods and activity ids both match the server's row.
        assertEquals(fish.get("id").getAsInt(), pin.getIntExtra("goods_id", 0));
        assertEquals(fish.get("activity_id").getAsInt(), pin.getIntExtra("activity_id", 0));
    }
}
