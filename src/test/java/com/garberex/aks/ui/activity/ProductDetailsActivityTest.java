/*
 * Drives the goods detail screen against the test server. The first test opens a goods from the
 * coupon list and checks its header and its three tabs. It then collects the timed red-packet
 * reward and follows the buy button into the order form. The second test starts the screen with
 * only a goods id, then with an id that has no goods behind it. money() reads the balance from the
 * server, so the reward is checked where it is stored and not just on screen.
 */
package com.garberex.aks.ui.activity;

import static com.garberex.aks.ui.fragment.CouponFragmentTest.openGoods;
import static com.garberex.aks.ui.fragment.CouponFragmentTest.cell;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.garberex.aks.AksApplication;
import com.garberex.aks.AppTestCase;
import com.garberex.aks.R;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class ProductDetailsActivityTest extends AppTestCase {

    /**
     * Cuts the quoted "money" value out of the raw getUserInfo JSON with a regex. The greedy ".*"
     * on both sides makes the whole response collapse to the captured value. If the field is
     * missing or unquoted, replaceAll finds no match and returns the response unchanged.
     */
    static String money() {
        return post("user/user/getUserInfo", "user_id", "" + AksApplication.getUserInfo().getUser_id(),
                "token", AksApplication.getUserInfo().getToken()).replaceAll(".*\"money\":\"([^\"]*)\".*", "$1");
    }

    /** The 4 s countdown of a rewarded goods ends in the red packet; taking it asks to share. */
    static void takeReward(Activity detail) {
        // Advances the main looper's virtual clock by 5 s, one second past the countdown, so the
        // timer has run out and the red-packet dialog is up without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(View.GONE, detail.findViewById(R.id.ll_details_djs).getVisibility());
        // Tapping the packet in the newest dialog takes the reward. The share button appearing in
        // the dialog that follows is the sign that the take went through.
        ShadowDialog.getLatestDialog().findViewById(R.id.dimg_red_get).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.dtv_share_go) != null);
    }

    @Test
    public void showsTheGoodsItsTabsAndRewardThenBuys() {
        NewMainActivity main = signIn("13918000041", "secret1");
        openGoods(main, "双人火锅套餐代金券");
        ProductDetailsActivity detail = next(main, ProductDetailsActivity.class);
        View d = detail.getWindow().getDecorView();
        // The goods load asynchronously. Waiting for a non-empty name keeps the checks below from
        // reading the empty layout.
        waitFor(() -> cell(d, R.id.tv_productD_name).length() > 0);
        assertEquals("双人火锅套餐代金券", cell(d, R.id.tv_productD_name));
        assertEquals("￥128.00", cell(d, R.id.tv_productD_salePrice));
        assertEquals("￥258.00", cell(d, R.id.tv_productD_price));
        assertEquals("老街火锅", cell(d, R.id.tv_productD_storename));
        assertEquals("广东省深圳市南山区科技园南路88号", cell(d, R.id.tv_productD_storeaddress));
        // the details tab (description, validity, rule), then the store tab, then the reviews tab
        assertEquals("双人火锅套餐代金券，老街火锅出品。", cell(d, R.id.tv_pdetails_desc));
        assertTrue(cell(d, R.id.tv_pdetails_rule).startsWith("购买后凭券码到店使用"));
        click(detail, R.id.ll_productD_info);
        assertEquals("老街火锅", cell(d, R.id.tv_pinfo_name));
        click(detail, R.id.ll_productD_pj);
        assertEquals(2, detail.<RecyclerView>findViewById(R.id.rcy_ppj_list).getAdapter().getItemCount());

        // The server balance goes from 2.00 to 2.50 around takeReward, which is a reward of 0.50
        // for this goods.
        assertEquals("2.00", money());
        takeReward(detail);
        assertEquals("2.50", money());

        click(detail, R.id.tv_productD_buy);
        // getNextStartedActivity hands out the oldest intent this screen started and not yet
        // taken. Any earlier start from the detail would be checked here instead of the buy.
        Intent buy = shadowOf(detail).getNextStartedActivity();
        assertEquals(InfoInputActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals("128.00", buy.getStringExtra("sale_price"));
        // The form receives the price as plain text without the ￥ sign, with source 2 (the bargain
        // path passes 3) and yhq 1.
        assertEquals(2, buy.getIntExtra("source", 0));
        assertEquals(1, buy.getIntExtra("yhq", 0));
        // The two defaults differ (-1 and 0), so a missing activity_id on either intent makes this
        // check fail instead of passing on matching defaults.
        assertEquals(detail.getIntent().getIntExtra("activity_id", -1), buy.getIntExtra("activity_id", 0));
    }

    @Test
    public void withoutAnActivityIdTheGoodsOwnIsUsedAndUnknownGoodsAreRefused() {
        signIn("13918000042", "secret1");
        // as MyOrderFragment's "buy again" starts it: goods_id only
        String id = post("user/goods/getList", "name", "坚果").replaceAll(".*?\"id\":(\\d+).*", "$1");
        Intent intent = new Intent().putExtra("goods_id", Integer.parseInt(id));
        ProductDetailsActivity detail = Robolectric.buildActivity(ProductDetailsActivity.class, intent).setup().get();
        waitFor(() -> cell(detail.getWindow().getDecorView(), R.id.tv_productD_name).length() > 0);
        takeReward(detail);
        // A reward is still paid when the screen has no activity_id, here leaving the balance at
        // 2.30.
        assertEquals("2.30", money());

        // An id with no goods behind it. The screen is expected to show the server's refusal as a
        // toast, which arrives asynchronously, hence the wait.
        Intent unknown = new Intent().putExtra("goods_id", 999999);
        Robolectric.buildActivity(ProductDetailsActivity.class, unknown).setup();
        waitFor(() -> "商品不存在".equals(lastToast()));
    }
}
