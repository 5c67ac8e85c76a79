/*
 * Checks the earnings screen before and after the user earns a reward. With none, it shows the
 * empty state and a 0.0 total. The reward itself is set up straight on the server by listing an
 * ad, opening its detail for a view log id and claiming the reward. The Mine tab and the earnings
 * screen then show 0.2 and one matching row.
 */
package com.garberex.aks.ui.activity;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garberex.aks.AksApplication;
import com.garberex.aks.AppTestCase;
import com.garberex.aks.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

public class EarningsActivityTest extends AppTestCase {

    /**
     * Returns the first value of the key, quoted or not, up to a comma, quote or brace. For
     * example, "id":12 gives 12 and "view_log_id":"34" gives 34. If the key is absent, find()
     * fails and group(1) throws IllegalStateException.
     */
    private static String field(String json, String key) {
        Matcher m = Pattern.compile("\"" + key + "\":\"?([^,\"}]*)").matcher(json);
        m.find();
        return m.group(1);
    }

    @Test
    public void earningsShowTheTotalAndEachReward() {
        NewMainActivity main = signIn("13920000009", "secret9");
        click(main, R.id.rb_mine);
        click(main, R.id.bll_mine_earning);
        EarningsActivity none = next(main, EarningsActivity.class);
        // With no earnings the empty-state block is shown, the total reads 0.0 and the list is
        // gone.
        waitFor(() -> none.findViewById(R.id.ll_wwl_earning).getVisibility() == View.VISIBLE);
        assertEquals("0.0", none.<TextView>findViewById(R.id.tv_earnings_sum).getText().toString());
        assertEquals(View.GONE, none.findViewById(R.id.rcv_my_list).getVisibility());

        // setup: the user views an ad and claims its reward (the ad screen's job)
        String user = "" + AksApplication.getUserInfo().getUser_id(), token = AksApplication.getUserInfo().getToken();
        String ad = field(post("user/activity/getMoreList", "page", "1", "limit", "1", "name", "优选生活馆周末特卖"), "id");
        // The detail call creates the view log whose id the reward claim must quote.
        String view = field(post("user/activity/detail", "user_id", user, "token", token, "activity_id", ad), "view_log_id");
        post("user/activity/getReward", "user_id", user, "activity_type", "1", "activity_id", ad, "view_log_id", view);

        // The Mine tab is left and re-entered before waiting for its earnings figure to change to
        // 0.2.
        click(main, R.id.rb_homepage);
        click(main, R.id.rb_mine);
        waitFor(() -> "0.2".equals(main.<TextView>findViewById(R.id.tv_mine_earning).getText().toString()));
        click(main, R.id.bll_mine_earning);
        EarningsActivity earnings = next(main, EarningsActivity.class);
        RecyclerView rows = earnings.findViewById(R.id.rcv_my_list);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("0.2", earnings.<TextView>findViewById(R.id.tv_earnings_sum).getText().toString());
        View row = row(rows, 0);
        assertEquals("浏览「优选生活馆周末特卖」奖励", ((TextView) row.findViewById(R.id.itv_earn_name)).getText().toString());
        // The row shows two decimals (+0.20), while the totals show 0.2.
        assertEquals("+0.20", ((TextView) row.findViewById(R.id.itv_earn_num)).getText().toString());
    }
}
