/*
 * Checks the home tab against the server. The marquee's newest notice, the recommended ads, the
 * five hot games and the discounted goods are each compared with the server's response to a
 * matching request. Row taps are judged by which activity gets started and which extras it
 * carries, and the screen depends on the row's service_id. started waits for the intent and then
 * consumes it, so each check sees the next screen. Further tests cover the sign-in reminder's go
 * button and show that recreating the main screen leaves a single HomeFragment.
 */
package com.garberex.aks.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.garberex.aks.AksApplication;
import com.garberex.aks.AppTestCase;
import com.garberex.aks.R;
import com.garberex.aks.ui.activity.IActiviDetailsActivity;
import com.garberex.aks.ui.activity.IActiviHamActivity;
import com.garberex.aks.ui.activity.IActiviLucklyActivity;
import com.garberex.aks.ui.activity.IActiviRedDetailsActivity;
import com.garberex.aks.ui.activity.IActiviTableDetailsActivity;
import com.garberex.aks.ui.activity.NewActivityDetailsActivity;
import com.garberex.aks.ui.activity.NewMainActivity;
import com.garberex.aks.ui.activity.PinDetailsActivity;
import com.garberex.aks.ui.activity.ProductDetailsActivity;
import com.garberex.aks.ui.activity.PromotionDetailsActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

public class HomeFragmentTest extends AppTestCase {

    /** The next screen the activity (or a fragment in it) starts. */
    private static Intent started(Activity from, Class<?> type) {
        // peek does not remove the intent, so polling for it cannot lose it. The get below does
        // remove it, so the next call sees the following start.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void homeListsOpenTheirDetailsByServiceIdAndMoreLinksSwitchTabs() throws JSONException {
        NewMainActivity main = signIn("13915000001", "secret1");
        RecyclerView ads = main.findViewById(R.id.xrl_home_recomme);
        RecyclerView hot = main.findViewById(R.id.xrl_home_hot);
        RecyclerView goods = main.findViewById(R.id.xrl_home_discount);
        // Only the goods list is waited on. The other lists are asserted right after, so they must
        // have loaded by then.
        waitFor(() -> goods.getAdapter().getItemCount() > 0);

        // the marquee shows the newest notice; the lists hold what the server lists
        String notice = new JSONObject(post("user/notice/list", "limit", "1", "page", "1"))
                .getJSONArray("data").getJSONObject(0).getString("title");
        TextSwitcher marquee = main.findViewById(R.id.home_switcher);
        assertEquals(notice, ((TextView) marquee.getCurrentView()).getText().toString());
        JSONArray adRows = new JSONObject(post("user/activity/getRecommendList")).getJSONArray("data");
        JSONArray games = new JSONObject(post("user/market_activity/getList", "page", "1", "limit", "5",
                "service_id", "0")).getJSONArray("data");
        JSONArray products = new JSONObject(post("user/goods/getList", "page", "1", "limit", "8"))
                .getJSONArray("data");
        assertEquals(adRows.length(), ads.getAdapter().getItemCount());
        // The hot list is expected to hold exactly 5 rows, the limit used in the request above.
        assertEquals(5, hot.getAdapter().getItemCount());
        assertEquals(products.length(), goods.getAdapter().getItemCount());

        // a daily recommended ad: its detail is fetched, then the ad detail screen opens with it
        row(ads, 0, R.id.ill_recommend_home).performClick();
        Intent ad = started(main, NewActivityDetailsActivity.class);
        assertEquals(adRows.getJSONObject(0).getInt("id"), ad.getIntExtra("activity_id", 0));
        // The ad screen is expected to receive status 1 and the fetched detail under dataBean.
        assertEquals(1, ad.getIntExtra("status", 0));
        assertTrue(ad.hasExtra("dataBean"));

        // a hot game opens the game screen its service id names
        for (int i = 0; i < games.length(); i++) {
            JSONObject g = games.getJSONObject(i);
            int service = g.getInt("service_id");
            row(hot, i, R.id.ill_recommend_home).performClick();
            // Picks the expected screen by service id: 16, 17, 18 and 23 each name their own
            // screen, and any other id opens IActiviHamActivity. For example, service 24 goes to
            // IActiviHamActivity.
            Class<?> screen = service == 16 ? IActiviDetailsActivity.class : service == 17
                    ? IActiviTableDetailsActivity.class : service == 18 ? IActiviRedDetailsActivity.class
                    : service == 23 ? IActiviLucklyActivity.class : IActiviHamActivity.class;
            assertEquals(g.getInt("id"), started(main, screen).getIntExtra("id", 0));
        }

        // a product: 25 bargain, 26 group buy, anything else the plain goods screen
        for (int i = 0; i < products.length(); i++) {
            JSONObject p = products.getJSONObject(i);
            int service = p.getInt("service_id");
            row(goods, i, R.id.ill_product).performClick();
            Intent intent = started(main, service == 25 ? PromotionDetailsActivity.class
                    : service == 26 ? PinDetailsActivity.class : ProductDetailsActivity.class);
            assertEquals(p.getInt("id"), intent.getIntExtra("goods_id", 0));
            // The default of -1 makes a missing extra fail even when the product's activity_id is
            // 0.
            assertEquals(p.getInt("activity_id"), intent.getIntExtra("activity_id", -1));
        }

        // the three "more" links switch to their tabs and check the tab's button
        click(main, R.id.tv_home_more);
        assertTrue(main.<RadioButton>findViewById(R.id.rb_spread).isChecked());
        assertTrue(main.activityFragment.isVisible() && !main.homeFragment.isVisible());
        click(main, R.id.rb_homepage);
        click(main, R.id.tv_home_hot_more);
        assertTrue(main.<RadioButton>findViewById(R.id.rb_activity).isChecked());
        assertTrue(main.iactivityFragment.isVisible() && !main.homeFragment.isVisible());
        click(main, R.id.rb_homepage);
        click(main, R.id.tv_home_discount);
        assertTrue(main.<RadioButton>findViewById(R.id.rb_coupon).isChecked());
        assertTrue(main.couponFragment.isVisible() && !main.homeFragment.isVisible());
    }

    @Test
    public void theSignInRemindersGoButtonSignsInForTheDay() {
        NewMainActivity main = signIn("13915000002", "secret1");
        View gif = main.findViewById(R.id.gif_show_hint);
        waitFor(gif::isShown);
        // The reminder's go button signs in directly and opens the calendar dialog, and afterwards
        // the home hint is hidden.
        shown(R.id.dtv_sine_go).findViewById(R.id.dtv_sine_go).performClick();
        Dialog clock = dialog(R.id.dtv_clock_gold);
        assertEquals("再签2天，即可领取大红包", text(clock, R.id.dtv_clock_desc));
        assertFalse(gif.isShown());
        // The server's own record confirms the sign-in. The raw JSON is searched as plain text, so
        // the match depends on there being no space after the colon.
        assertTrue(post("user/sign/todayIsSign", "user_id", "" + AksApplication.getUserInfo().getUser_id())
                .contains("\"is_sign\":true"));
    }

    @Test
    public void aRecreatedMainScreenShowsOneHomePage() {
        signIn("13915000041", "secret1");
        // recreate destroys the activity and builds it again while the fragment manager restores
        // its fragments. The assertion shows that the new instance does not add a second
        // HomeFragment next to the restored one.
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().recreate().get();
        assertEquals(1, main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeFragment).count());
    }
}
