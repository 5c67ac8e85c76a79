/*
 * Starts the logistics screen directly for a signed-in user. The tracking list shows 2 rows until
 * it is expanded to 6. A recommended ad opens its detail, whose title must match the row. Logging
 * in again through the API then makes the app's session stale, so the next detail request is
 * refused and the page stays blank.
 */
package com.garberex.aks.ui.activity;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garberex.aks.AppTestCase;
import com.garberex.aks.R;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Nothing reachable starts this screen (it reads no extras): the host starts it. */
public class LogisticsInfoActivityTest extends AppTestCase {

    @Test
    public void recommendedAdsOpenTheirDetailAndTheTrackingListExpands() {
        signIn("13916000009", "secret9");
        LogisticsInfoActivity l = Robolectric.buildActivity(LogisticsInfoActivity.class).setup().get();
        RecyclerView track = l.findViewById(R.id.rcv_logistits_list);
        // Collapsed, the tracking list shows two rows. The expand link shows all six and then
        // hides itself.
        assertEquals(2, track.getAdapter().getItemCount());
        click(l, R.id.ll_logistits_look);
        assertEquals(6, track.getAdapter().getItemCount());
        assertEquals(View.GONE, l.findViewById(R.id.ll_logistits_look).getVisibility());
        click(l, R.id.tv_logistits_copy);
        assertEquals("复制", lastToast());

        RecyclerView recommended = l.findViewById(R.id.rcv_logistits_recomme);
        // The expected row count comes from the same endpoint the screen loads.
        int count = new JsonParser().parse(post("user/activity/getRecommendList")).getAsJsonObject().getAsJsonArray("data").size();
        waitFor(() -> recommended.getAdapter().getItemCount() == count);
        View first = row(recommended, 0);
        String title = ((TextView) first.findViewById(R.id.itv_recommend_name)).getText().toString();
        first.findViewById(R.id.ill_recommend_home).performClick();
        NewActivityDetailsActivity detail = next(l, NewActivityDetailsActivity.class);
        // The detail page shows the same title as the tapped row.
        assertEquals(title, detail.<TextView>findViewById(R.id.tv_activity_d_name).getText().toString());

        // the server's refusal is shown on the detail page
        post("user/login/login", "mobile", "13916000009", "password", "secret9"); // signed in elsewhere
        row(recommended, 0).findViewById(R.id.ill_recommend_home).performClick();
        NewActivityDetailsActivity refused = next(l, NewActivityDetailsActivity.class);
        assertEquals("登录已失效，请重新登录", lastToast());
        // After the refusal the name field stays empty.
        assertEquals("", refused.<TextView>findViewById(R.id.tv_activity_d_name).getText().toString());
    }
}
