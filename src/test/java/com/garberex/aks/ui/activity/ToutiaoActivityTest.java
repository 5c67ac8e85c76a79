/*
 * Drives the notice screen end to end: eleven notices are added through the admin endpoint, the
 * user signs in, and the home marquee is tapped once it shows the newest one. The helpers give the
 * list a fixed layout so scrolling has real geometry, scroll past its end and advance the paused
 * main looper by the screen's delay, or send a down/up touch pair for pull-to-refresh. The
 * server's own notice list, fetched once, supplies the expected count and order, and the detail
 * screen is checked against its first entry.
 */
package com.garberex.aks.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.TextSwitcher;

import com.garberex.aks.AppTestCase;
import com.garberex.aks.R;
import com.garberex.aks.utils.DateUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.time.Duration;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;

public class ToutiaoActivityTest extends AppTestCase {

    /**
     * Measures and lays out the list at exactly 720x300 px; without a layout pass the RecyclerView
     * has no child rows under Robolectric, so scrollBy would move nothing and no end-of-list load
     * would fire.
     */
    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 300);
    }

    /** The user scrolls to the list's end; after the screen's 800 ms delay the next page is asked for. */
    private static void scrollToEnd(RecyclerView list) {
        layout(list);
        // Scrolls far beyond any content height so the last row is reached whatever the row sizes
        // are.
        list.scrollBy(0, 100000);
        // Advances the looper clock so runnables posted with a delay of up to 800 ms run now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
    }

    /**
     * Sends only DOWN and UP with no MOVE in between, so the whole distance from fromY to toY
     * arrives as one step 100 ms later.
     */
    private static void drag(View view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, toY, 0));
    }

    @Test
    public void noticesFromTheMarqueeArePagedAndOpenTheirDetail() throws JSONException {
        // Eleven notices at ten per page give one full page and a short page of one, and the short
        // page is what ends the paging.
        for (int i = 1; i <= 11; i++) {
            post("admin/notice/add", "title", "通知" + i, "content", "第" + i + "条通知内容");
        }
        // Counts are compared with this response rather than with 11, so notices already on the
        // server do not break the test.
        JSONArray all = new JSONObject(post("user/notice/list")).getJSONArray("data");
        NewMainActivity main = signIn("13915000011", "secret1");
        TextSwitcher marquee = main.findViewById(R.id.home_switcher);
        // Waiting for the newest title shows that the notices have loaded before the marquee is
        // tapped.
        waitFor(() -> "通知11".equals(((TextView) marquee.getCurrentView()).getText().toString()));
        click(main, R.id.home_switcher);
        ToutiaoActivity notices = next(main, ToutiaoActivity.class);
        XRecyclerView list = notices.findViewById(R.id.rcv_toutiao);

        // pages of 10, newest first; a short page ends the paging
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        scrollToEnd(list);
        waitFor(() -> list.getAdapter().getItemCount() == all.length());
        // A second scroll after the short page must load nothing: the footer reports everything is
        // loaded and the count stays the same.
        scrollToEnd(list);
        assertEquals("已加载全部", list.getDefaultFootView().getText().toString());
        assertEquals(all.length(), list.getAdapter().getItemCount());

        // pulling down at the top reloads from page 1
        list.scrollToPosition(0);
        layout(list);
        // Converts 200 dp to pixels with the screen density, so the pull covers the same distance
        // at any configured density.
        drag(list, 10, 10 + 200 * notices.getResources().getDisplayMetrics().density);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        // The count falls back to 10, which shows that a refresh replaces the rows instead of
        // appending to them.
        waitFor(() -> list.getAdapter().getItemCount() == 10);

        // a notice opens its detail with title, time and text; no picture, no image view
        row(list, 0, R.id.ill_tutiao).performClick();
        ToutiaoDetailsActivity detail = next(notices, ToutiaoDetailsActivity.class);
        // Index 0 of the server list is the newest, which matches the top row because the list is
        // ordered newest first.
        JSONObject first = all.getJSONObject(0);
        assertEquals("通知11", detail.<TextView>findViewById(R.id.tv_toutiaoD_title).getText().toString());
        assertEquals("第11条通知内容", detail.<TextView>findViewById(R.id.tv_toutiaoD_content).getText().toString());
        // The expected time is formatted with the app's own DateUtils, so the check does not
        // depend on the format it produces.
        assertEquals(DateUtils.onDateKmAdapterToString(first.getLong("create_time") + ""),
                detail.<TextView>findViewById(R.id.tv_toutiaoD_time).getText().toString());
        assertFalse(detail.findViewById(R.id.img_toutiaoD_con).isShown());
    }
}
