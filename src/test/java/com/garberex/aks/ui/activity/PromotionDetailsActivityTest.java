/*
 * Follows a bargain from start to purchase. The signed-in user starts a bargain on a goods, and a
 * second account, made only through the API, helps cut the price. The user then follows the
 * bargain in the bargain list and pays the reduced price through the order form. The amount cut
 * comes back from the help call, and every later figure on screen and on the server is checked
 * against it. A last test opens a record id the server does not know.
 */
package com.garberex.aks.ui.activity;

import static com.garberex.aks.ui.activity.InfoInputActivityTest.pay;
import static com.garberex.aks.ui.fragment.CouponFragmentTest.cell;
import static com.garberex.aks.ui.fragment.CouponFragmentTest.openGoods;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alipay.sdk.app.PayTask;
import com.garberex.aks.AksApplication;
import com.garberex.aks.AppTestCase;
import com.garberex.aks.R;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Bargain: start one on the goods, a friend helps, follow it in 我的砍价, buy at the cut price. */
public class PromotionDetailsActivityTest extends AppTestCase {

    /** Another user, registered and signed in on the server only (setup data); returns the id. */
    static String otherUser(String phone) {
        // Acts only through the API, so the app's own signed-in user stays unchanged. The user id
        // is cut from the login JSON by regex; if it is absent, the whole response comes back.
        register(phone, "pw");
        return post("user/login/login", "mobile", phone, "password", "pw").replaceAll(".*\"user_id\":(\\d+).*", "$1");
    }

    /**
     * Opens a fresh bargain list through the Mine tab on each call. The test relies on this to see
     * state the server has changed since the last visit.
     */
    static MyBargainActivity myBargains(NewMainActivity main) {
        click(main, R.id.rb_mine);
        click(main, R.id.bll_mine_my_kj);
        return next(main, MyBargainActivity.class);
    }

    @Test
    public void startABargainAFriendHelpsThenBuyAtTheCutPrice() {
        NewMainActivity main = signIn("13918000021", "secret1");
        String me = "" + AksApplication.getUserInfo().getUser_id();
        // A default address is added first because the order form later fills its contact from it,
        // which is what the wait on tv_info_nick relies on.
        post("user/address/add", "user_id", me, "contact_name", "李四", "mobile", "13918000021", "province", "广东省",
                "city", "深圳市", "area", "南山区", "address", "1号", "is_default", "1");
        openGoods(main, "无线蓝牙耳机");
        PromotionDetailsActivity goods = next(main, PromotionDetailsActivity.class);
        waitFor(() -> text(goods, R.id.tv_promotion_name).length() > 0);
        assertEquals("开始砍价", text(goods, R.id.tv_productD_kstate));
        assertEquals(View.GONE, goods.findViewById(R.id.tv_promotion_share).getVisibility());   // not spread
        assertEquals("扫码进群，好友互砍一刀", text(goods, R.id.tv_pin_codedesc));              // its group code
        // The save button opens the group QR dialog. It is found by its name view and closed
        // before the bargain starts.
        click(goods, R.id.btv_pin_save);
        Dialog qr = dialog(R.id.tv_qr_code_name);
        assertEquals("数码砍价群", text(qr, R.id.tv_qr_code_name));
        qr.dismiss();
        // Starting the bargain creates the record on the server and opens its record screen. That
        // screen's intent carries the bargain_record_id used by the helper below.
        click(goods, R.id.bll_productD_bargain);
        PromDetailActivity record = next(goods, PromDetailActivity.class);
        assertEquals("发起砍价成功！", lastToast());
        waitFor(() -> text(record, R.id.tv_promD_name).equals("无线蓝牙耳机"));
        assertEquals("￥0.00", text(record, R.id.tv_promD_ykprice));
        assertEquals("￥189.10", text(record, R.id.tv_promD_jxprice));   // 199.00 down to the floor of 9.90
        assertEquals("0", text(record, R.id.tv_promD_ktime));
        assertEquals("10", text(record, R.id.tv_promD_time));
        assertEquals("23", text(record, R.id.tv_promD_hour));            // a day to go
        int id = record.getIntent().getIntExtra("bargain_record_id", 0);

        // a friend helps through the shared mini-program card
        String help = post("user/goods/bargainHelp", "user_id", otherUser("13918000022"), "bargain_record_id", "" + id);
        // Takes the amount from a message of the form 砍掉X元. If the message does not have that
        // form, cut holds the whole response and the parseDouble below throws.
        String cut = help.replaceAll(".*砍掉([0-9.]+)元.*", "$1");
        MyBargainActivity mine = myBargains(main);
        RecyclerView list = mine.findViewById(R.id.rcv_bargain_list);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("进行中", cell(row(list, 0), R.id.itv_bargain_state));
        // Compared as doubles with a small tolerance, so the list and the help message may print a
        // different number of decimals.
        assertEquals(Double.parseDouble(cut), Double.parseDouble(cell(row(list, 0), R.id.itv_bargain_yk)), 0.001);
        row(list, 0).findViewById(R.id.itv_bargain_share).performClick();
        PromDetailActivity again = next(mine, PromDetailActivity.class);
        // This check is an exact text match. It holds only while the record screen prints the cut
        // exactly as the help message did.
        waitFor(() -> text(again, R.id.tv_promD_ykprice).equals("￥" + cut));
        assertEquals(1, again.<RecyclerView>findViewById(R.id.rcv_promD_klist).getAdapter().getItemCount());

        click(again, R.id.bll_promD_buy);
        InfoInputActivity form = next(again, InfoInputActivity.class);
        // source 3 marks the bargain path and id is the bargain record, unlike the goods path,
        // which passes source 2.
        assertEquals(3, form.getIntent().getIntExtra("source", 0));
        assertEquals(id, form.getIntent().getIntExtra("id", 0));
        waitFor(() -> text(form, R.id.tv_info_nick).equals("李四"));
        // Set before pay() so that the Alipay result the form receives is a success and the order
        // is placed.
        PayTask.answerPaid(true);
        pay(form, R.id.tv_info_buy, R.id.dtv_zfb);
        next(form, MyOrderActivity.class);
        assertEquals("支付成功", lastToast());
        // The expected total is 199 minus the cut. For example, a cut of 12.34 gives "186.66".
        // String.format uses the default locale, so a locale with comma decimals would not match
        // the server's text.
        String total = String.format("%.2f", 199 - Double.parseDouble(cut));
        assertTrue(post("user/order_new/list", "user_id", me, "status", "all").contains("\"total_price\":\"" + total + "\""));

        // bought: no longer ongoing, listed under finished
        MyBargainActivity after = myBargains(main);
        RecyclerView rows = after.findViewById(R.id.rcv_bargain_list);
        // Switches the list to finished bargains. The row count is awaited after the switch
        // because the list reloads.
        click(after, R.id.bll_bargain_done);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("已结束", cell(row(rows, 0), R.id.itv_bargain_state));
    }

    @Test
    public void anUnknownBargainRecordShowsTheServersAnswer() {
        signIn("13918000023", "secret1");
        Intent intent = new Intent().putExtra("bargain_record_id", 999999);
        // The record screen loads by id. A record the server does not know should bring its
        // "砍价不存在" reply up as a toast.
        Robolectric.buildActivity(PromDetailActivity.class, intent).setup();
        waitFor(() -> "砍价不存在".equals(lastToast()));
    }
}
