/*
 * Exercises the welfare tab: its category indicator, the paged flyer list of each category,
 * pull-to-refresh, and activity search. Expected categories come from the server's category list
 * for type 1, not from constants. openTab maps a category name to its id, taps the indicator tab
 * with that name, then finds the child fragment whose cate_id argument matches in order to reach
 * its list. tap and title find rows by the text of itv_m_activity, and the static helpers are
 * shared with other test classes.
 */
package com.garberex.aks.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garberex.aks.AppTestCase;
import com.garberex.aks.R;
import com.garberex.aks.ui.activity.NewActivityDetailsActivity;
import com.garberex.aks.ui.activity.NewMainActivity;
import com.garberex.aks.ui.activity.SearchActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class ActivityFragmentTest extends AppTestCase {

    /** The welfare tab's category tabs, as the indicator shows them. */
    static ViewGroup tabs(NewMainActivity main) {
        // The indicator's first child holds one view per category tab. It is filled after the
        // categories load, which is why the helper waits for children.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.main_activity_indicator)).getChildAt(0);
        waitFor(() -> tabs.getChildCount() > 0);
        return tabs;
    }

    static JsonArray adCates() {
        return new JsonParser().parse(post("mini/cate/firstList", "type", "1")).getAsJsonObject().getAsJsonArray("data");
    }

    /** Taps the category tab with this name (on the welfare tab) and returns its list once rows are in. */
    public static XRecyclerView openTab(NewMainActivity main, String name) {
        // cateId stays 0 when the name is not among the server categories, so the page search then
        // looks for a fragment with cate_id 0.
        int cateId = 0;
        for (JsonElement c : adCates())
            if (c.getAsJsonObject().get("name").getAsString().equals(name)) cateId = c.getAsJsonObject().get("id").getAsInt();
        ViewGroup tabs = tabs(main);
        for (int i = 0; i < tabs.getChildCount(); i++)
            if (((TextView) tabs.getChildAt(i)).getText().toString().equals(name)) tabs.getChildAt(i).performClick();
        // Runs pending main-looper work so the pager builds the selected page before the fragments
        // are searched.
        shadowOf(Looper.getMainLooper()).idle();
        // Every child fragment must carry arguments with a cate_id and have its view created,
        // because both are read without checks. The first fragment whose id matches is used.
        for (Fragment f : main.activityFragment.getChildFragmentManager().getFragments()) {
            if (f.getArguments().getInt("cate_id") == cateId) {
                XRecyclerView list = f.getView().findViewById(R.id.rcv_m_activity_list);
                waitFor(() -> list.getAdapter().getItemCount() > 0);
                return list;
            }
        }
        // Reached when no built page carries the wanted category id.
        throw new AssertionError("no page " + name);
    }

    /** Taps the row with this title in a list of MActivityAdapter rows. */
    public static void tap(RecyclerView list, String title) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            // Matches the exact title text, and the first matching row wins.
            if (((TextView) row.findViewById(R.id.itv_m_activity)).getText().toString().equals(title)) {
                row.findViewById(R.id.ill_m_activity).performClick();
                // Runs the work posted by the tap so the caller can check the screen it starts
                // right away.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no row " + title);
    }

    static String title(RecyclerView list, int i) {
        return ((TextView) row(list, i).findViewById(R.id.itv_m_activity)).getText().toString();
    }

    @Test
    public void categoryTabsPageTheListAndATapOpensTheDetail() {
        NewMainActivity main = signIn("13916000001", "secret1");
        click(main, R.id.rb_spread);
        List<String> expected = new ArrayList<>(), shown = new ArrayList<>();
        // The first tab, 全部, is not in the server's category list, so it is added to the expected
        // list by hand.
        expected.add("全部");
        for (JsonElement c : adCates()) expected.add(c.getAsJsonObject().get("name").getAsString());
        ViewGroup tabs = tabs(main);
        for (int i = 0; i < tabs.getChildCount(); i++) shown.add(((TextView) tabs.getChildAt(i)).getText().toString());
        assertEquals(expected, shown);

        // 购物 holds 11 flyers: a page of 10, then the last one once the end of the list is on screen
        XRecyclerView list = openTab(main, "购物");
        // The first load brings a full page of 10 out of the 11 flyers.
        assertEquals(10, list.getAdapter().getItemCount());
        list.scrollBy(0, 100000);
        // One second of looper time covers the delayed load-more request started by reaching the
        // end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> list.getAdapter().getItemCount() == 11);
        // Index 10 is the eleventh and last row, the one that only the second page brings.
        assertEquals("优选好物第9期", title(list, 10));
        // Returns to the top and scrolls to the end again, so the list reaches its end with
        // nothing left to load and shows the footer.
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        list.scrollBy(0, 100000);
        // The footer text here starts with a newline, unlike the footer on the notice screen.
        assertEquals("\n已加载全部", list.getDefaultFootView().getText().toString());
        assertEquals(View.VISIBLE, list.getDefaultFootView().getVisibility());

        // pulling down at the top reloads from page 1
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        long t = SystemClock.uptimeMillis();
        // DOWN at y 10, MOVE to y 400 over 200 ms, then UP: a 390 px pull from the top, and the
        // MOVE step is what drags the refresh header.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_MOVE, 100, 400, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, 100, 400, 0));
        // No screen was started, so the gesture was not taken as a tap on a row.
        assertNull(shadowOf(main).getNextStartedActivity()); // a drag, not a tap
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        // After the reload the list is back to one page and the footer is hidden again.
        assertEquals(View.GONE, list.getDefaultFootView().getVisibility());

        // 美食 lists only its own flyers; a tap opens the detail
        XRecyclerView food = openTab(main, "美食");
        // Only one flyer belongs to this category, so the tab shows the category's own rows and
        // not the whole set.
        assertEquals(1, food.getAdapter().getItemCount());
        tap(food, "老街火锅开业大酬宾");
        NewActivityDetailsActivity detail = next(main, NewActivityDetailsActivity.class);
        assertEquals("老街火锅开业大酬宾", detail.<TextView>findViewById(R.id.tv_activity_d_name).getText().toString());
        assertEquals("老街火锅", detail.<TextView>findViewById(R.id.tv_activity_d_address).getText().toString());
    }

    @Test
    public void searchFindsActivitiesByName() {
        NewMainActivity main = signIn("13916000002", "secret2");
        click(main, R.id.rb_spread);
        click(main, R.id.bll_activity_search);
        SearchActivity search = next(main, SearchActivity.class);
        RecyclerView list = search.findViewById(R.id.rcv_m_activity_list);
        search.<TextView>findViewById(R.id.rt_m_activity_search).setText("美甲");
        // The search runs when the text changes, with no submit step.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("花漾美甲新店开张", title(list, 0));
        search.<TextView>findViewById(R.id.rt_m_activity_search).setText("没有这个");
        waitFor(() -> search.findViewById(R.id.ll_wwl_m_activity).getVisibility() == View.VISIBLE);
        // With no results the empty view is shown and the list is hidden. The next query, which
        // has a match, must bring the list back.
        assertEquals(View.GONE, list.getVisibility());
        search.<TextView>findViewById(R.id.rt_m_activity_search).setText("周末");
        waitFor(() -> list.getVisibility() == View.VISIBLE && list.getAdapter().getItemCount() == 1);
        tap(list, "优选生活馆周末特卖");
        NewActivityDetailsActivity detail = next(search, NewActivityDetailsActivity.class);
        assertEquals("优选生活馆周末特卖", detail.<TextView>findViewById(R.id.tv_activity_d_name).getText().toString());
        // The detail screen receives the found activity's category id as an extra.
        assertEquals(2, detail.getIntent().getIntExtra("cate_id", 0));
    }
}
