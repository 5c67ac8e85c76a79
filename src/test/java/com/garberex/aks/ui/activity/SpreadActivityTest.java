/*
 * Covers the promoter flow reached from the home banner. tapBanner lays out the banner pager and
 * clicks the page on screen. Banner 0 opens the group page, banner 1 nothing, and banner 2 the
 * poster, whose join makes the user a promoter. The promoter page then shows the user's code,
 * saves the invite card as a picture and lists stores that applied through this promoter. The
 * second test shows that an expired login leaves both the poster and the promoter page without a
 * code.
 */
package com.garberex.aks.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garberex.aks.AksApplication;
import com.garberex.aks.AppTestCase;
import com.garberex.aks.R;
import com.stx.xhb.xbanner.XBanner;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class SpreadActivityTest extends AppTestCase {

    /** Swipes the home banner to a page and taps it. */
    private static void tapBanner(NewMainActivity main, int position) {
        // The banner's first child is the ViewPager. Robolectric does no layout by itself, so the
        // pager is measured and laid out at 720x360 to give its pages positions.
        ViewPager pager = (ViewPager) main.<XBanner>findViewById(R.id.banner_home).getChildAt(0);
        pager.setCurrentItem(position, false);
        pager.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 720, 360);
        // Clicks the page whose left edge equals the scroll position, which is the page on screen.
        // For position 2 that is scrollX 1440, so the child at left 1440.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                pager.getChildAt(i).performClick();
            }
        }
        // Runs the click's posted work before the caller looks for a started screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bannersOpenTheGroupPageAndThePosterThatMakesAPromoter() {
        NewMainActivity main = signIn("13915000031", "secret1");
        String id = String.valueOf(AksApplication.getUserInfo().getUser_id());
        tapBanner(main, 0);
        WeichatQunActivity qun = next(main, WeichatQunActivity.class);
        click(qun, R.id.img_qun_back);
        assertTrue(qun.isFinishing());
        tapBanner(main, 1);
        // The second banner starts no screen.
        assertNull(shadowOf(main).getNextStartedActivity());

        // role 1 is a plain user: the third banner offers the poster; joining opens the promoter page
        tapBanner(main, 2);
        PosterActivity poster = next(main, PosterActivity.class);
        click(poster, R.id.tv_poster_join);
        SpreadActivity spread = next(poster, SpreadActivity.class);
        assertEquals("加入成功", lastToast());
        assertTrue(poster.isFinishing());
        // The invite code shown is the user id.
        assertEquals(id, text(spread, R.id.tv_spread_invited_code));

        // the invite card shows the user id and is saved as a picture
        waitFor(() -> {
            click(spread, R.id.btv_spread_invited);
            return shown(R.id.dll_invited) != null;
        });
        Dialog card = shown(R.id.dll_invited);
        assertEquals(id, ((TextView) card.findViewById(R.id.dtv_invited_qrcode)).getText().toString());
        card.findViewById(R.id.dtv_invited_save).performClick();
        assertEquals("二维码图片已保存在手机相册", lastToast());
        assertFalse(card.isShowing());
        // Exactly one non-empty .jpg is expected in ymf under external storage.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "ymf").listFiles();
        assertTrue(saved.length == 1 && saved[0].getName().endsWith(".jpg") && saved[0].length() > 0);

        // invited stores: none yet, then a merchant applies through this promoter and awaits review
        click(spread, R.id.bll_spread_invited);
        InvitedListActivity empty = next(spread, InvitedListActivity.class);
        waitFor(() -> empty.findViewById(R.id.ll_invited_wwl).isShown());
        // A store applies through the API with this user as inviter.
        post("store/store/apply", "inviter_id", id, "store_name", "小王便利店");
        // The list is reopened so it loads again and shows the new application.
        click(spread, R.id.bll_spread_invited);
        InvitedListActivity invited = next(spread, InvitedListActivity.class);
        RecyclerView list = invited.findViewById(R.id.rcv_invited_list);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        View row = row(list, 0);
        assertEquals("小王便利店", ((TextView) row.findViewById(R.id.itv_earn_name)).getText().toString());
        assertEquals("待审核", ((TextView) row.findViewById(R.id.itv_earn_num)).getText().toString());

        // the stored user is still role 1 until refreshed: the poster again, and the server refuses
        tapBanner(main, 2);
        PosterActivity again = next(main, PosterActivity.class);
        click(again, R.id.tv_poster_join);
        waitFor(() -> "您已是推广员".equals(lastToast()));
        // The refusal keeps the user on the poster.
        assertNull(shadowOf(again).getNextStartedActivity());
        // the Mine tab refreshes the user; now the banner goes straight to the promoter page
        click(main, R.id.rb_mine);
        // Waits until the Mine tab's refresh has changed the stored role away from 1.
        waitFor(() -> AksApplication.getUserInfo().getRole_id() != 1);
        click(main, R.id.rb_homepage);
        tapBanner(main, 2);
        next(main, SpreadActivity.class);
    }

    @Test
    public void anExpiredLoginIsRefusedByThePosterAndLeavesNoCodeToShare() {
        NewMainActivity main = signIn("13915000032", "secret1");
        // A second login through the API leaves the app's stored login expired.
        post("user/login/login", "mobile", "13915000032", "password", "secret1"); // signed in elsewhere
        tapBanner(main, 2);
        PosterActivity poster = next(main, PosterActivity.class);
        click(poster, R.id.tv_poster_join);
        waitFor(() -> "登录已失效，请重新登录".equals(lastToast()));
        assertNull(shadowOf(poster).getNextStartedActivity());

        // Clears the poster's identical toast so the wait below sees the promoter page's own.
        ShadowToast.reset();
        SpreadActivity spread = Robolectric.buildActivity(SpreadActivity.class).setup().get();
        waitFor(() -> "登录已失效，请重新登录".equals(lastToast()));
        click(spread, R.id.btv_spread_invited);
        // With no code loaded, the invite button gives a toast and no card.
        assertEquals("未获取到用户推广二维码", lastToast());
        assertNull(shown(R.id.dll_invited));
    }
}
