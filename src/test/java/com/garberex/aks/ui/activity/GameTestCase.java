/*
 * Shared helpers for the mini-game tests. Games are opened as a user would: the 活动 tab, then the
 * game's indicator tab, then the first row of that tab's list, found among the child fragments by
 * cate_id. TABS and SERVICE_IDS are parallel arrays linking each tab label to its service id.
 * balance and game read server state straight away, so tests can compare it with what the screens
 * show.
 */
package com.garberex.aks.ui.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garberex.aks.AksApplication;
import com.garberex.aks.AppTestCase;
import com.garberex.aks.R;
import com.garberex.aks.ui.fragment.MactiviFragment;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Opens the mini-games as a user does: 活动 tab, the game's tab, its row. */
public abstract class GameTestCase extends AppTestCase {
    /**
     * Index i here must match index i in SERVICE_IDS and the tab order on screen.
     */
    static final String[] TABS = {"0元抽奖", "幸运大转盘", "拼手气红包", "幸运跑跑跑", "砸金蛋"};
    static final int[] SERVICE_IDS = {16, 17, 18, 23, 24};

    /** On the 活动 tab: turns to the tab of a service id and returns its list once filled. */
    protected static RecyclerView gameList(NewMainActivity main, int serviceId) {
        click(main, R.id.rb_activity);
        int tab = 0;
        while (SERVICE_IDS[tab] != serviceId) tab++;
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.main_iactivity_indicator)).getChildAt(0);
        // The label is checked before clicking, so a reordered indicator fails here and not on a
        // wrong list later.
        assertEquals(TABS[tab], ((TextView) tabs.getChildAt(tab)).getText().toString());
        tabs.getChildAt(tab).performClick();
        // A one-element array holds the result, because the lambda can only capture effectively
        // final locals.
        RecyclerView[] list = new RecyclerView[1];
        waitFor(() -> {
            // The fragment must match the service id as its cate_id and have a view, because
            // several tab fragments can exist at once.
            for (Fragment f : main.iactivityFragment.getChildFragmentManager().getFragments())
                if (f instanceof MactiviFragment && f.getArguments().getInt("cate_id") == serviceId && f.getView() != null)
                    list[0] = f.getView().findViewById(R.id.rcv_m_activity_list);
            // Waits until the list exists and has rows, so callers can click row 0 at once.
            return list[0] != null && list[0].getAdapter().getItemCount() > 0;
        });
        return list[0];
    }

    protected static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position, id)).getText().toString();
    }

    /** Signs in and opens the first game of a service id from the 活动 tab. */
    protected static <T extends Activity> T openGame(String phone, int serviceId, Class<T> screen) {
        NewMainActivity main = signIn(phone, "secret1");
        row(gameList(main, serviceId), 0, R.id.ill_product).performClick();
        return next(main, screen);
    }

    protected static boolean shown(Activity a, int id) {
        // Checks only this view's own visibility, not whether its parents are visible.
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** The signed-in user's balance in cents, as the server keeps it. */
    protected static long balance() {
        String json = post("user/user/getUserInfo", "token", AksApplication.getUserInfo().getToken(),
                "user_id", "" + AksApplication.getUserInfo().getUser_id());
        Matcher m = Pattern.compile("\"money\":\"([0-9.]+)\"").matcher(json);
        if (!m.find()) throw new AssertionError(json);
        // Rounding removes floating-point error: "0.29" times 100 is 28.999999999999996, which
        // rounds to 29 cents.
        return Math.round(Double.parseDouble(m.group(1)) * 100);
    }

    /** A market-activity call for the signed-in user straight to the server (setup and reads only). */
    protected static String game(String path, Activity screen) {
        // The game's id comes from the screen's id extra, and is 0 if the extra is missing.
        return post("user/market_activity/" + path, "market_activity_id", "" + screen.getIntent().getIntExtra("id", 0),
                "user_id", "" + AksApplication.getUserInfo().getUser_id());
    }
}
