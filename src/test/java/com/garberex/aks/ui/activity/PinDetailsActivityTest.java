/*
 * Group-buy tests that go through the goods screen, the group order form and the group screen.
 * fish opens the goods screen and waits for it to load. payAndSee pays with Alipay set to answer
 * paid and waits for the three-cell group. name renders a cell as text, and join taps join on the
 * group opened by a given captain. The second test sets up the friend's group through server posts
 * before signing in.
 */
package com.garberex.aks.ui.activity;

import static com.garberex.aks.ui.activity.PromotionDetailsActivityTest.otherUser;
import static com.garberex.aks.ui.fragment.CouponFragmentTest.cell;
import static com.garberex.aks.ui.fragment.CouponFragmentTest.openGoods;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alipay.sdk.app.PayTask;
import com.garberex.aks.AppTestCase;
import com.garberex.aks.R;

import org.junit.Test;

/** Group-buy: open a group or join one, pay, then the group with its members and empty slots. */
public class PinDetailsActivityTest extends AppTestCase {

    static PinDetailsActivity fish(NewMainActivity main) {
        openGoods(main, "烤鱼双人餐");
        PinDetailsActivity goods = next(main, PinDetailsActivity.class);
        // Waits until the goods name loads, so later checks see filled-in data.
        waitFor(() -> text(goods, R.id.tv_promotion_name).length() > 0);
        return goods;
    }

    /** Pays the group order form with Alipay (answering paid) and returns the group screen. */
    static PingDetailsActivity payAndSee(PinInfoInputActivity form) {
        click(form, R.id.bll_pinfo_alipay);
        // Set before the pay click so that the payment succeeds.
        PayTask.answerPaid(true);
        click(form, R.id.btv_pinfo_pay);
        PingDetailsActivity group = next(form, PingDetailsActivity.class);
        assertEquals("支付成功", lastToast());
        RecyclerView cells = group.findViewById(R.id.rcv_pingD_list);
        // The adapter is only set once the group has loaded.
        waitFor(() -> cells.getAdapter() != null && cells.getAdapter().getItemCount() == 3);  // 3 to a group
        return group;
    }

    /** The name in cell i of the group, with "*" for a member tagged as captain; "" for an empty slot. */
    static String name(PingDetailsActivity group, int i) {
        View v = row(group.findViewById(R.id.rcv_pingD_list), i);
        String name = cell(v, R.id.itv_pg_name);
        // An empty name is returned as is, so "" marks an empty slot whether or not a tag is
        // visible.
        return name.isEmpty() || v.findViewById(R.id.itv_pg_type).getVisibility() != View.VISIBLE ? name : name + "*";
    }

    /** Among the open groups listed on the goods screen, taps "join" on the one that captain opened. */
    static void join(PinDetailsActivity goods, String captain) {
        RecyclerView groups = goods.findViewById(R.id.rcv_promotion_bargain);
        waitFor(() -> groups.getAdapter().getItemCount() > 0);
        for (int i = 0; i < groups.getAdapter().getItemCount(); i++) {
            // Picks the first row whose name equals the captain exactly; if none matches, an
            // AssertionError is thrown.
            if (cell(row(groups, i), R.id.itv_bargain_name).equals(captain)) {
                row(groups, i).findViewById(R.id.itv_bargain_join).performClick();
                return;
            }
        }
        throw new AssertionError("no group of " + captain);
    }

    @Test
    public void openAGroupPayThenSeeItWaitingForTwoMore() {
        NewMainActivity main = signIn("13918000031", "secret1");
        PinDetailsActivity goods = fish(main);
        assertEquals(View.GONE, goods.findViewById(R.id.tv_pin_share).getVisibility());   // not spread
        assertEquals("扫码进群，拼团更快成团", text(goods, R.id.tv_pin_codedesc));          // its group code, downloaded
        click(goods, R.id.btv_pin_save);
        waitFor(() -> "图片保存成功,请到相册查找".equals(lastToast()));
        click(goods, R.id.bll_productD_bargain);
        PinInfoInputActivity form = next(goods, PinInfoInputActivity.class);
        assertEquals("99.00", text(form, R.id.tv_pinfo_price));
        PingDetailsActivity group = payAndSee(form);
        assertEquals("烤鱼双人餐", text(group, R.id.tv_pingD_name));
        // Two more members are still needed.
        assertEquals("2", text(group, R.id.tv_pingD_times));
        assertEquals("用户0031*", name(group, 0));   // the captain
        assertEquals("", name(group, 1));
        assertEquals("", name(group, 2));

        // the own group is listed on the goods screen, but may not be joined
        PinDetailsActivity again = fish(main);
        join(again, "用户0031");
        // Paying for a group one opened oneself is refused with a toast.
        click(next(again, PinInfoInputActivity.class), R.id.btv_pinfo_pay);
        assertEquals("不能参加自己的团", lastToast());
    }

    @Test
    public void joinAFriendsGroupPayThenSeeBothMembers() {
        String friend = otherUser("13918000032");
        String fish = post("user/goods/getList", "name", "烤鱼");
        // The regex keeps the number of the first "id" field in the answer text.
        String goodsId = fish.replaceAll(".*?\"id\":(\\d+).*", "$1");
        // the friend opened a group on the server and ordered (setup data)
        post("user/goods/makeGroup", "user_id", friend, "goods_id", goodsId, "activity_id", "0");
        post("user/order_new/add", "user_id", friend, "goods_id", goodsId, "number", "1", "source", "4");

        NewMainActivity main = signIn("13918000033", "secret1");
        PinDetailsActivity goods = fish(main);
        join(goods, "用户0032");
        PinInfoInputActivity form = next(goods, PinInfoInputActivity.class);
        // Joining passes "kai" as 0 to the form.
        assertEquals(0, form.getIntent().getIntExtra("kai", -1));
        PingDetailsActivity group = payAndSee(form);
        assertEquals("1", text(group, R.id.tv_pingD_times));
        assertEquals("用户0032*", name(group, 0));
        // The member who joined has no captain tag.
        assertEquals("用户0033", name(group, 1));
        assertEquals("", name(group, 2));
    }
}
