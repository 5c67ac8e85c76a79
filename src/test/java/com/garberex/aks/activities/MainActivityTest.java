/*
 * Drives the old-generation MainActivity end to end under Robolectric. Each test signs a seeded
 * user in, builds MainActivity with main(), switches tabs by clicking radio buttons and taps list
 * rows, then picks up each screen that was started with next(). Shared state lives in
 * AksApplication (the signed-in user and the last fetched upload info) and on the server. Setup
 * such as server.release must therefore happen before main() to take effect, and the first test
 * resets the release to 1.0 in finally. Lists fill asynchronously, so rows are read only after
 * waitFor or clickRow has polled them into place.
 */
package com.garberex.aks.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.garberex.aks.AksApplication;
import com.garberex.aks.R;
import com.garberex.aks.dialogs.UploadDialog;
import com.garberex.aks.fragments.TaskFragment;

import org.junit.Test;

public class MainActivityTest extends OldGenTestCase {

    /**
     * Scans the activity's fragment manager and returns the first UploadDialog. Null means no
     * update was offered, which is what assertNull checks.
     */
    private static UploadDialog upload(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof UploadDialog) return (UploadDialog) f;
        }
        return null;
    }

    @Test
    public void tabsSwitchAndTheUpdateCheckOffersANewerVersion() {
        signIn("13921000001", "secret1");
        // Publishes release 9.9 before the first start; the finally block puts 1.0 back so later
        // tests begin with the default release.
        server.release("9.9");
        try {
            MainActivity main = main();
            assertNull(upload(main)); // the stored release is the one this start fetched
            // After start only the award tab is visible; the task tab is attached but GONE until
            // radio2 swaps them.
            assertEquals(View.VISIBLE, tab(main, "AwardFragment").getVisibility());
            assertEquals(View.GONE, tab(main, "TaskFragment").getVisibility());
            click(main, R.id.radio2);
            assertEquals(View.GONE, tab(main, "AwardFragment").getVisibility());
            // the recommended tab's trade grid (the header of its list) opens a trade's goods
            View header = rowIn(tab(main, "TaskFragment"), R.id.list, 0);
            // Position 1 of the grid list inside row 0 of the recommended tab's list. clickRow
            // waits until that position is bound and is not a load-more footer.
            clickRow(header, R.id.list, 1);
            GoodsKindsActivity kinds = next(main, GoodsKindsActivity.class);
            // Rows 0 to 2 must appear and row 3 must stay empty, which pins this trade's list to
            // exactly three rows.
            waitFor(() -> rowIn(root(kinds), R.id.list, 2) != null);
            assertNull(rowIn(root(kinds), R.id.list, 3));

            // the next start fetches the later release: both update checks offer it
            start();
            // A new MainActivity finds the dialog only after the application's stored upload info
            // has switched to 9.9, hence the wait before main().
            waitFor(() -> "9.9".equals(AksApplication.getUploadInfo().getVersion_number()));
            main = main();
            UploadDialog dialog = upload(main);
            assertNotNull(dialog);
            // texts wraps every TextView's text in '|' separators, so "|9.9|" matches a view whose
            // whole text is 9.9, not one that merely contains it.
            assertTrue(texts(dialog.getView()).contains("|9.9|"));
            click(main, R.id.radio3);
            View mine = tab(main, "MineFragment");
            assertEquals(View.VISIBLE, mine.getVisibility());
            find(mine, R.id.btn_setting).performClick();
            SettingActivity setting = next(main, SettingActivity.class);
            // The settings screen's own update button also adds an UploadDialog, so both entry
            // points offer the same release.
            click(setting, R.id.btn_upload);
            assertNotNull(upload(setting));
            // Tapping upload in the first dialog ends in the "app market not found" toast instead
            // of a started activity.
            dialog.getView().findViewById(R.id.btn_upload).performClick();
            assertEquals("未找到应用市场", lastToast());
        } finally {
            server.release("1.0");
        }
    }

    @Test
    public void awardTabShowsWinnersCountsAndOpensTheTaskLists() {
        signIn("13921000002", "secret2");
        // The user id is turned into a String because post takes its form fields as string pairs.
        String uid = "" + AksApplication.getUserInfo().getUser_id();
        // Joins the user into seeded game 18 through the API before MainActivity starts, so the
        // marquee has a winner line to show.
        post("user/market_activity/redJoin", "market_activity_id", gameId(18), "user_id", uid);
        MainActivity main = main();
        View award = tab(main, "AwardFragment");
        // The marquee fills asynchronously; its first child only exists once the winners have
        // loaded.
        waitFor(() -> ((ViewGroup) find(award, R.id.marquee_view)).getChildCount() > 0);
        View winner = ((ViewGroup) find(award, R.id.marquee_view)).getChildAt(0);
        assertTrue(text(winner, R.id.tv_money).startsWith("红包"));
        // The counts row has no id, so the test climbs two parents up from tv_task_num to reach
        // the container whose tv_money holds the paid total.
        View counts = (View) find(award, R.id.tv_task_num).getParent().getParent();
        waitFor(() -> !text(counts, R.id.tv_money).isEmpty());
        String paid = text(counts, R.id.tv_money);
        winner.performClick();
        AwardMsgActivity msgs = next(main, AwardMsgActivity.class);
        // The messages screen repeats the same total with the yuan suffix, e.g. a total of "12.5"
        // must read "12.5元".
        assertEquals(paid + "元", text(root(msgs), R.id.tv_bronds));
        // Row 1 is awaited, not row 0; the regex below requires its texts to start with a
        // yyyy-MM-dd date, followed by this user's masked number 139****0002.
        waitFor(() -> rowIn(root(msgs), R.id.list, 1) != null);
        // the newest day first, its newest winner's line first
        assertTrue(texts(rowIn(root(msgs), R.id.list, 1)).matches("\\d{4}-\\d\\d-\\d\\d\\|139\\*{4}0002在「[^|]+」中获得红包[\\d.]+元\\|.*"));

        // the rows are the recommended ads
        clickRow(award, R.id.award_list, 1);
        DMdetailActivity ad = next(main, DMdetailActivity.class);
        // tv_goon is filled only after the ad detail has loaded from the server.
        waitFor(() -> !text(root(ad), R.id.tv_goon).isEmpty());

        // the task lists hold the adverts too (tag 2), opened by their ad id; the newest is the seed's first
        find(award, R.id.btn_new_task).performClick();
        NeawActivity newest = next(main, NeawActivity.class);
        // clickRow taps row 0 and only then is the row's layout checked: ly_dm visible with ly_fw
        // gone marks an advert row, not a goods row.
        clickRow(root(newest), R.id.list, 0);
        View adRow = rowIn(root(newest), R.id.list, 0);
        assertEquals(View.GONE, find(adRow, R.id.ly_fw).getVisibility());
        assertEquals(View.VISIBLE, find(adRow, R.id.ly_dm).getVisibility());
        DMdetailActivity newestAd = next(newest, DMdetailActivity.class);
        waitFor(() -> "老街火锅开业大酬宾".equals(text(root(newestAd), R.id.tv_goon)));
        assertTrue(texts(root(newestAd)).contains("|老街火锅|"));
        // its link opens the advertiser's page in the app
        assertEquals(View.VISIBLE, newestAd.findViewById(R.id.btn_url).getVisibility());
        click(newestAd, R.id.btn_url);
        WebActivity web = next(newestAd, WebActivity.class);
        assertEquals("老街火锅开业大酬宾", web.getIntent().getStringExtra("title"));
        // The in-app WebView must have loaded a URL under the test server's ad/ path.
        assertTrue(shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl().startsWith(server.baseUrl() + "ad/"));

        find(award, R.id.btn_more_task).performClick();
        MoreAwardActivity more = next(main, MoreAwardActivity.class);
        // the 13 adverts fill more than one page: scrolled to its end, the list loads the next page
        RecyclerView moreList = find(root(more), R.id.list);
        // The first page holds 10 of the 13 adverts; the count must be exactly 10 before
        // scrolling, so the later rise proves a second page was fetched.
        waitFor(() -> moreList.getAdapter().getItemCount() == 10);
        row(moreList, 0);
        // A scroll far past the end reaches the last row, which is what triggers the next page
        // load.
        moreList.scrollBy(0, 100000);
        waitFor(() -> moreList.getAdapter().getItemCount() > 10);
        clickRow(root(more), R.id.list, 0);
        next(more, DMdetailActivity.class);

        find(award, R.id.btn_last_task).performClick();
        LastAwardActivity last = next(main, LastAwardActivity.class);
        // the seed's ended lottery, drawn (status2 1): its result page
        clickRow(root(last), R.id.list, 0);
        // An ended lottery shows a plain date in action_time, unlike the countdown that running
        // tasks show (see awardDetail).
        assertTrue(text(rowIn(root(last), R.id.list, 0), R.id.action_time).matches("\\d{4}-\\d\\d-\\d\\d"));
        AwardResultActivity result = next(last, AwardResultActivity.class);
        // The last-award list starts the result page with type extra 1; -1 would mean the extra is
        // missing.
        assertEquals(1, result.getIntent().getIntExtra("type", -1));
        waitFor(() -> result.findViewById(R.id.ly_content).getVisibility() == View.VISIBLE);
        assertTrue(texts(root(result)).contains("|花漾美甲|"));
        // The seed holds one ended lottery, so position 1 never binds.
        assertNull(rowIn(root(last), R.id.list, 1));
    }

    @Test
    public void mineTabSendsGuestsToSignInAndOpensTheAccountScreens() {
        // No signIn has happened yet, so this MainActivity runs with no user.
        MainActivity guest = main();
        click(guest, R.id.radio3);
        View guestTab = tab(guest, "MineFragment");
        assertEquals(View.VISIBLE, find(guestTab, R.id.btn_login).getVisibility());
        find(guestTab, R.id.btn_dzf).performClick();
        // A guest's tap on btn_dzf gives the "please log in first" toast and starts LoginActivity
        // instead of the screen it stands for.
        assertEquals("请先登录", lastToast());
        next(guest, LoginActivity.class);

        signIn("13921000003", "secret3");
        String uid = "" + AksApplication.getUserInfo().getUser_id(), token = AksApplication.getUserInfo().getToken();
        // Joining game 16 gives the user a message, so btnMsg appears with that message's title,
        // and MyTaskActivity has a row to open.
        post("user/market_activity/join", "market_activity_id", gameId(16), "user_id", uid);
        MainActivity main = main();
        click(main, R.id.radio3);
        View mine = tab(main, "MineFragment");
        waitFor(() -> find(mine, R.id.btnMsg).getVisibility() == View.VISIBLE);
        assertEquals("注册红包", text(mine, R.id.tv_msg_title));

        find(mine, R.id.btn_my_task).performClick();
        MyTaskActivity tasks = next(main, MyTaskActivity.class);
        clickRow(root(tasks), R.id.list, 0);
        next(tasks, AwardDetailActivity.class);

        find(mine, R.id.btn_my_info).performClick();
        MyInfoActivity info = next(main, MyInfoActivity.class);
        click(info, R.id.btn_name);
        ChangeNameActivity name = next(info, ChangeNameActivity.class);
        TextView content = name.findViewById(R.id.tv_content);
        content.setText("");
        // change is called directly with the field as its View. Empty text toasts a prompt, nine
        // characters exceed the 8-character limit, and "老用户" is accepted and finishes the screen.
        name.change(content);
        assertEquals("请输入", lastToast());
        content.setText("一二三四五六七八九");
        name.change(content);
        assertEquals("昵称不能超过8个字符", lastToast());
        content.setText("老用户");
        name.change(content);
        waitFor(name::isFinishing);
        assertEquals("修改成功", lastToast());
        // The rename is confirmed on the server, not only by the toast.
        assertTrue(post("user/user/getUserInfo", "user_id", uid, "token", token).contains("\"username\":\"老用户\""));

        find(mine, R.id.btnMsg).performClick();
        MsgActivity msgs = next(main, MsgActivity.class);
        waitFor(() -> rowIn(root(msgs), R.id.list, 0) != null);
        click(msgs, R.id.btn_delete_msg);
        // confirmDialog accepts the delete prompt. A server total of 0 afterwards shows every
        // message was removed, not just the first row.
        confirmDialog();
        waitFor(msgs::isFinishing);
        assertEquals("删除成功", lastToast());
        assertTrue(post("user/user/msgList", "user_id", uid, "token", token, "page", "1", "size", "10")
                .contains("\"total\":0"));
    }

    @Test
    public void taskFragmentShowsATabPerTradeWithItsGoods() {
        signIn("13921000004", "secret4");
        MainActivity main = main();
        // No tab shows TaskFragment here, so the test adds it into R.id.content under the tag
        // "trades"; commitNow makes it findable on the next line.
        main.getSupportFragmentManager().beginTransaction().add(R.id.content, new TaskFragment(), "trades").commitNow();
        Fragment trades = main.getSupportFragmentManager().findFragmentByTag("trades");
        // The pager's adapter is set only after the trades arrive, so a null adapter means the
        // list is still loading.
        waitFor(() -> ((ViewPager) find(trades.getView(), R.id.viewPager)).getAdapter() != null);
        ViewPager pager = find(trades.getView(), R.id.viewPager);
        // Four trade tabs; page 1 is titled "美食".
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals("美食", pager.getAdapter().getPageTitle(1));
        pager.setCurrentItem(1);
        // FragmentPagerAdapter tags its pages "android:switcher:<pager id>:<position>", so after
        // setCurrentItem(1) the food page's fragment is found by that tag.
        View food = trades.getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewPager + ":1").getView();
        // the trade's first goods item is sold through the seed's lottery task, the other one plainly
        clickRow(food, R.id.list, 0);
        AwardDetailActivity task = next(main, AwardDetailActivity.class);
        waitFor(() -> task.findViewById(R.id.ly_content).getVisibility() == View.VISIBLE);
        clickRow(food, R.id.list, 1);
        GoodsDetailActivity goods = next(main, GoodsDetailActivity.class);
        waitFor(() -> goods.findViewById(R.id.ly_content).getVisibility() == View.VISIBLE);
        // A plain goods detail has no btn_share at all, so findViewById returns null rather than a
        // hidden view.
        assertNull(goods.findViewById(R.id.btn_share));
    }
}
