/*
 * Drives the old-generation order screens end to end against the test server. One test takes an
 * in-store order from a task and pays it by WeChat after failed balance and Alipay attempts. The
 * other takes a delivery order, pays it from the balance, then has it shipped, received, reviewed
 * and deleted. Payment outcomes are steered through the PayTask and WXPayEntryActivity statics,
 * which the base class resets after each test, and through the server's paid and ship calls.
 */
package com.garberex.aks.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.garberex.aks.AksApplication;
import com.garberex.aks.R;
import com.garberex.aks.wxapi.WXPayEntryActivity;

import java.math.BigDecimal;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class PlaceOrderActivityTest extends OldGenTestCase {

    /** A pay method is chosen by pressing its check box (the screen ignores changes made in code). */
    private static void choose(PayActivity pay, int id) {
        CompoundButton box = pay.findViewById(id);
        // The pressed state has to hold while performClick runs so the listener takes the click as
        // the user's choice. It is cleared afterwards so the box is not left pressed.
        box.setPressed(true);
        box.performClick();
        box.setPressed(false);
    }

    @Test
    public void inStoreOrderFromATaskIsPaidInWeChatAndShowsItsCode() {
        signIn("13921000011", "secret1");
        AwardDetailActivity detail = awardDetail(main());
        click(detail, R.id.btn_pay);
        PlaceOrderActivity order = next(detail, PlaceOrderActivity.class);
        assertEquals("到店消费", text(root(order), R.id.tv_place_type));
        String price = text(root(order), R.id.tv_unit_price);
        // Worked example: with a unit price of 9.90, one press of add gives quantity 2 and a total
        // of 19.80. The sum is made with BigDecimal so the expected text is exact.
        click(order, R.id.btn_add);
        assertEquals(new BigDecimal(price).add(new BigDecimal(price)).toPlainString(),
                text(root(order), R.id.tv_pay_money));
        // Two presses of subtract from 2 still leave 1, so the quantity does not go below one.
        click(order, R.id.btn_sub);
        click(order, R.id.btn_sub);
        assertEquals("1", text(root(order), R.id.tv_num));
        order.toPay(null);
        waitFor(() -> shadowOf(order).peekNextStartedActivity() != null);
        // The pay screen is built from the intent toPay started. Its controller is kept so the
        // lifecycle can be cycled after the WeChat payment.
        ActivityController<PayActivity> payScreen = Robolectric.buildActivity(PayActivity.class,
                shadowOf(order).getNextStartedActivity()).setup();
        PayActivity pay = payScreen.get();
        assertEquals(price, text(root(pay), R.id.tv_money));
        click(pay, R.id.btn_pay);
        assertEquals("请选择支付方式", lastToast());
        // With no method chosen the screen only toasts; the null fragment manager shows the
        // loading dialog was never attached.
        assertNull(pay.loadingDialog.getFragmentManager());
        choose(pay, R.id.check_ye);
        click(pay, R.id.btn_pay);
        // The user's balance is below the order total here, so the balance option is refused
        // before any request.
        assertEquals("当前可用余额小于支付金额，请选用其他支付方式", lastToast());
        choose(pay, R.id.check_zfb);
        PayTask.answerPaid(false);
        click(pay, R.id.btn_pay);
        waitFor(() -> "支付失败".equals(lastToast()));

        choose(pay, R.id.check_wx);
        // Starting from 5, the wait on 1 can only end once the WeChat branch has reset the shared
        // static, which shows the request to WeChat went out.
        WXPayEntryActivity.WX_PAY_REQUEST_CODE = 5;
        click(pay, R.id.btn_pay);
        waitFor(() -> WXPayEntryActivity.WX_PAY_REQUEST_CODE == 1);
        // WeChat pays and answers (WXPayEntryActivity records it); back in the app the screen restarts
        server.paid(pay.getIntent().getStringExtra("orderNum"));
        // The value set here is what WXPayEntryActivity records for WeChat's answer. The restart
        // cycle lets the pay screen read it on coming back and open the detail of the order just
        // marked paid on the server.
        WXPayEntryActivity.WX_PAY_REQUEST_CODE = 0;
        payScreen.pause().stop().restart().start().resume();
        OrderXFDetailActivity paid = next(pay, OrderXFDetailActivity.class);
        // The QR image loads asynchronously, so the test waits for a drawable before checking
        // which buttons the in-store detail shows.
        waitFor(() -> ((ImageView) paid.findViewById(R.id.xf_qr)).getDrawable() != null);
        assertEquals(View.VISIBLE, paid.findViewById(R.id.btn_nav).getVisibility());
        assertEquals(View.GONE, paid.findViewById(R.id.btn_btm).getVisibility());
        click(paid, R.id.btn_nav);
        assertEquals(server.baseUrl() + "img/store1.png", next(paid, MapActivity.class).getIntent().getStringExtra("img"));
    }

    @Test
    public void deliveryOrderPaidFromTheBalanceIsShippedReceivedReviewedAndDeleted() {
        String phone = "13921000012";
        register(phone, "secret2");
        // The balance is topped up to 100 on the server. After payment 32.10 remains, so the order
        // costs 67.90.
        server.topUp(phone, 100);
        logIn(phone, "secret2");
        String uid = "" + AksApplication.getUserInfo().getUser_id(), token = AksApplication.getUserInfo().getToken();
        setPayPassword("123456");
        MainActivity main = main();
        click(main, R.id.radio2);
        // Opens the task tab's first section, then that section's second entry, which leads to the
        // goods kinds screen.
        clickRow(rowIn(tab(main, "TaskFragment"), R.id.list, 0), R.id.list, 1);
        GoodsKindsActivity kinds = next(main, GoodsKindsActivity.class);
        clickRow(root(kinds), R.id.list, 0);
        GoodsDetailActivity goods = next(kinds, GoodsDetailActivity.class);
        waitFor(() -> text(goods, R.id.btn_comment).startsWith("评价(")); // the comment count follows the detail
        click(goods, R.id.btn_pay);
        PlaceOrderActivity order = next(goods, PlaceOrderActivity.class);
        assertEquals("快递物流", text(root(order), R.id.tv_place_type));
        // The delivery form fills in the signed-in user's number, but toPay refuses to go on until
        // an address is entered.
        assertEquals(phone, text(root(order), R.id.tv_phone));
        order.toPay(null);
        assertEquals("请输入收货地址", lastToast());
        ((TextView) order.findViewById(R.id.tv_address)).setText("广东省深圳市福田区深南大道1号");
        order.toPay(null);
        PayActivity pay = next(order, PayActivity.class);
        String orderNo = pay.getIntent().getStringExtra("orderNum");
        choose(pay, R.id.check_ye);
        click(pay, R.id.btn_pay);
        typePassword("654321");
        waitFor(() -> "提现密码错误".equals(lastToast()));
        click(pay, R.id.btn_pay);
        typePassword("123456");
        OrderDetailActivity bought = next(pay, OrderDetailActivity.class);
        assertEquals("支付成功", lastToast());
        waitFor(() -> bought.findViewById(R.id.tv_btm).getVisibility() == View.GONE);
        assertTrue(post("user/user/getUserInfo", "user_id", uid, "token", token).contains("\"money\":\"32.10\""));

        server.ship(orderNo, 1, "SF1000");
        click(main, R.id.radio3);
        find(tab(main, "MineFragment"), R.id.btn_yfh).performClick();
        OrderActivity orders = next(main, OrderActivity.class);
        waitFor(() -> rowIn(root(orders), R.id.list, 0) != null);
        rowIn(root(orders), R.id.list, 0).findViewById(R.id.btn_confirm).performClick();
        confirmDialog();
        // Confirming receipt moves the order out of the shipped list, so its first row disappears.
        waitFor(() -> "收货成功".equals(lastToast()) && rowIn(root(orders), R.id.list, 0) == null);
        click(orders, R.id.btn_ywc);
        waitFor(() -> rowIn(root(orders), R.id.list, 0) != null);
        rowIn(root(orders), R.id.list, 0).findViewById(R.id.btn_comment).performClick();
        CommentActivity comment = next(orders, CommentActivity.class);
        TextView content = comment.findViewById(R.id.tv_content);
        comment.confirm(content);
        assertEquals("请输入评论内容", lastToast());
        // A surrogate pair (an emoji) is refused by the comment check before anything is sent.
        content.setText("好吃\uD83D\uDE00");
        comment.confirm(content);
        assertEquals("不能输入表情等特殊字符", lastToast());
        content.setText("坚果很新鲜");
        comment.confirm(content);
        waitFor(comment::isFinishing);
        assertEquals("评论成功", lastToast());
        // The comment screen was built apart from the orders screen, so its result is handed back
        // by hand. The list then reloads and hides the row's comment button.
        shadowOf(orders).receiveResult(comment.getIntent(), Activity.RESULT_OK, null);
        waitFor(() -> rowIn(root(orders), R.id.list, 0) != null
                && rowIn(root(orders), R.id.list, 0).findViewById(R.id.btn_comment).getVisibility() == View.GONE);
        assertTrue(post("user/product/commentInfo", "product_id", "" + goods.getIntent().getIntExtra("goodsId", 0),
                "page", "1", "size", "10").contains("坚果很新鲜"));

        clickRow(root(orders), R.id.list, 0);
        OrderDetailActivity done = next(orders, OrderDetailActivity.class);
        waitFor(() -> "删除".equals(text(root(done), R.id.tv_btm)));
        // On a finished order the bottom button offers delete. Confirming it finishes the detail
        // with RESULT_OK.
        done.confirm(done.findViewById(R.id.tv_btm));
        confirmDialog();
        waitFor(done::isFinishing);
        assertEquals("删除成功", lastToast());
        assertEquals(Activity.RESULT_OK, shadowOf(done).getResultCode());
    }
}
