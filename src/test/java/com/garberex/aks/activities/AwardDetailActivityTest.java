/*
 * Walks the award detail screen of a seeded lottery activity the user joined through a direct
 * POST. It checks the rules page, store logos, share title, video, shop and comment tabs, the
 * ranking with the user's entry, the prizes and the map. A second test opens the result screen
 * with type 1 and then type 0, and checks the finished and unfinished states.
 */
package com.garberex.aks.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.garberex.aks.AksApplication;
import com.garberex.aks.R;
import com.garberex.aks.databinding.ActivityAwardGoodsBinding;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

public class AwardDetailActivityTest extends OldGenTestCase {

    /**
     * FragmentPagerAdapter tags its fragments android:switcher:<pager id>:<position>. A page the
     * adapter has not created yet gives a null fragment, and this line then throws
     * NullPointerException.
     */
    private static View page(AwardDetailActivity detail, int position) {
        return detail.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + position).getView();
    }

    @Test
    public void taskDetailShowsItsTabsRankingPrizesAndPlace() {
        signIn("13921000021", "secret1");
        String name = AksApplication.getUserInfo().getUsername(), uid = "" + AksApplication.getUserInfo().getUser_id();
        // The user joins before the screen opens, so the ranking checked later lists them as
        // name(uid).
        post("user/market_activity/join", "market_activity_id", gameId(16), "user_id", uid);
        AwardDetailActivity detail = awardDetail(main());
        assertTrue(texts(page(detail, 0)).contains("每人1次机会"));
        assertEquals("免费WiFi|免预约|可停车|", texts(find(root(detail), R.id.logos)));

        // the prize is the goods: the share (WeChat's part: it takes the request) names its value
        SendMessageToWX.Req[] sent = new SendMessageToWX.Req[1];
        // Replaces the screen's private api with a proxy that keeps the first argument of each
        // call as the request and returns false. The share therefore never leaves the test.
        ReflectionHelpers.setField(detail, "api", Proxy.newProxyInstance(IWXAPI.class.getClassLoader(),
                new Class<?>[]{IWXAPI.class}, (proxy, method, args) -> {
                    sent[0] = (SendMessageToWX.Req) args[0];  // sendReq, the one call left
                    return false;
                }));
        waitFor(() -> ((ImageView) detail.findViewById(R.id.productImg)).getDrawable() != null);
        click(detail, R.id.btn_share);
        assertEquals("价值258.00元奖品分享，老街火锅双人火锅套餐代金券", sent[0].message.title);

        assertEquals(View.VISIBLE, detail.findViewById(R.id.start).getVisibility());
        click(detail, R.id.start);
        VideoPreActivity video = next(detail, VideoPreActivity.class);
        assertTrue(video.getIntent().getStringExtra("video_path").startsWith(server.baseUrl() + "video/goods"));
        StandardGSYVideoPlayer player = video.findViewById(R.id.video_player);
        assertEquals(View.GONE, player.getBackButton().getVisibility());
        assertEquals(View.GONE, player.getFullscreenButton().getVisibility());

        // shop tab: the store's posts, each opening its detail
        click(detail, R.id.btn_shop_info);
        assertEquals(1, ((ViewPager) detail.findViewById(R.id.viewPager)).getCurrentItem());
        // Clicks position 1 of the shop page's list, the row whose post is checked next.
        clickRow(page(detail, 1), R.id.list, 1);
        DtDetailActivity post = next(detail, DtDetailActivity.class);
        assertEquals("老街火锅开业大酬宾", text(root(post), R.id.tv_content));
        click(detail, R.id.btn_comment);
        assertEquals(2, ((ViewPager) detail.findViewById(R.id.viewPager)).getCurrentItem());
        // The tab's count appears only after the comment answer arrives, so it is awaited rather
        // than asserted.
        waitFor(() -> "评价(0)".equals(text(root(detail), R.id.btn_comment)));

        click(detail, R.id.btn_rank);
        RankActivity rank = next(detail, RankActivity.class);
        waitFor(() -> rowIn(root(rank), R.id.rank_list, 0) != null);
        // Ranking rows read as |-separated texts, with the joined user followed by 1.
        assertTrue(texts(find(root(rank), R.id.rank_list)).contains("|" + name + "(" + uid + ")|1|"));

        clickRow(root(detail), R.id.img_list, 0);
        AwardGoodsActivity prizes = next(detail, AwardGoodsActivity.class);
        ActivityAwardGoodsBinding shown = DataBindingUtil.findBinding(prizes.findViewById(R.id.img_award));
        waitFor(() -> shown.getAwardInfo() != null);
        // Prize image paths come back relative, starting with img/.
        assertTrue(shown.getAwardInfo().getPrize_img().get(0).startsWith("img/"));

        click(detail, R.id.btn_location);
        Intent map = next(detail, MapActivity.class).getIntent();
        assertEquals("老街火锅", map.getStringExtra("shopName"));
    }

    @Test
    public void resultPageShowsTheStateItWasOpenedWith() {
        signIn("13921000022", "secret2");
        String task = gameId(16);
        // LastAward and the other task lists open it so for an ended task (type 1 settled, 0 not)
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AwardResultActivity.class)
                .putExtra("taskId", Integer.parseInt(task)).putExtra("type", 1);
        // Built directly with the intent, as those lists would start it. The content block becomes
        // visible only after the result answer, hence the wait.
        AwardResultActivity result = Robolectric.buildActivity(AwardResultActivity.class, intent).setup().get();
        waitFor(() -> result.findViewById(R.id.ly_content).getVisibility() == View.VISIBLE);
        assertEquals("完成", text(root(result), R.id.tv_state));
        assertEquals(View.VISIBLE, result.findViewById(R.id.ly_finish_rank).getVisibility());
        click(result, R.id.btn_rank);
        next(result, RankActivity.class);
        // The same intent is reused with type 0. The state label is asserted without waiting, so
        // it comes from the extra at creation.
        intent.putExtra("type", 0);
        AwardResultActivity open = Robolectric.buildActivity(AwardResultActivity.class, intent).setup().get();
        assertEquals("未完成", text(root(open), R.id.tv_state));
        assertEquals(View.VISIBLE, open.findViewById(R.id.tv_not_finish).getVisibility());
    }
}
