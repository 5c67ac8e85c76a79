/*
 * Robolectric tests for the order list screen, reached through the Mine tab's shortcuts. Each test
 * signs a user in, builds its orders straight through server posts, then drives the row buttons
 * and checks toasts, started activities and the server's own rows. The static helpers read the
 * "data" member of each server answer, all for the signed-in user, so every call only works after
 * signIn. They locate a tab's list by waiting for an exact row count, and tap drains the main
 * looper after each click. The payment helpers share static state,
 * WXPayEntryActivity.WX_PAY_REQUEST_CODE and PayTask.answerPaid, which carries from one call to
 * the next.
 */
package com.garberex.aks.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.garberex.aks.AksApplication;
import com.garberex.aks.AppTestCase;
import com.garberex.aks.R;
import com.garberex.aks.ui.fragment.MyOrderFragment;
import com.garberex.aks.wxapi.WXPayEntryActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MyOrderActivityTest extends AppTestCase {

    static String uid() {
        // Reads the id from the signed-in user info and turns it into a string for the post
        // parameters, so it only works after signIn.
        return "" + AksApplication.getUserInfo().getUser_id();
    }

    static JsonElement json(String text) {
        // Throws if the answer is not a JSON object and returns null when it has no "data" member.
        return new JsonParser().parse(text).getAsJsonObject().get("data");
    }

    /** The row of a list answer whose field has the value. */
    static JsonObject find(JsonElement rows, String field, String value) {
        // The cast assumes a JSON array, and a row without the field throws instead of being
        // skipped; with no match the method returns null, so callers such as order() then fail on
        // the result.
        for (JsonElement e : (JsonArray) rows) {
            if (value.equals(e.getAsJsonObject().get(field).getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Setup data: the signed-in user orders one of a goods (to a new address); returns the order number. */
    static String order(String goods, int source) {
        // The name search may return several goods, so the row whose name matches exactly is
        // picked from them.
        JsonObject g = find(json(post("user/goods/getList", "name", goods)), "name", goods);
        // Every call adds a fresh address, so the twelve orders of the load-more test also leave
        // twelve addresses behind.
        post("user/address/add", "user_id", uid(), "contact_name", "王五", "mobile", "13919000099",
                "province", "广东省", "city", "深圳市", "area", "南山区", "address", "科技园1号", "is_default", "1");
        JsonArray addresses = (JsonArray) json(post("user/address/addressList", "user_id", uid()));
        // The last entry of the address list is taken as the one just added.
        String address = addresses.get(addresses.size() - 1).getAsJsonObject().get("id").getAsString();
        // The goods' own activity_id goes with the order; source is the caller's kind of order, 2
        // for the coupon and 4 for the group meal in these tests.
        return json(post("user/order_new/add", "user_id", uid(), "goods_id", g.get("id").getAsString(),
                "number", "1", "source", "" + source, "activity_id", g.get("activity_id").getAsString(),
                "user_address_id", address)).getAsJsonObject().get("order_no").getAsString();
    }

    /** The server's rows of the user's orders with a status ("all", "1".."6"). */
    static JsonArray orders(String status) {
        return (JsonArray) json(post("user/order_new/list", "user_id", uid(), "status", status));
    }

    /** A field of the user's newest order with a status, from the server. */
    static String newest(String status, String field) {
        // Takes row 0 as the newest, and throws when the status has no orders.
        return orders(status).get(0).getAsJsonObject().get(field).getAsString();
    }

    /** Mine tab, then one of its shortcuts. */
    static <T extends Activity> T shortcut(Activity main, int id, Class<T> type) {
        // Opens the Mine tab first so that the shortcut is on screen before it is clicked.
        click(main, R.id.rb_mine);
        click(main, id);
        return next(main, type);
    }

    /** The order list of one tab, once it holds n rows. */
    static RecyclerView list(MyOrderActivity orders, String tab, int n) {
        // A one-element array lets the lambda hand the found view back out.
        RecyclerView[] list = new RecyclerView[1];
        waitFor(() -> {
            for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
                // Matches the fragment by its "cateId" argument, which holds the tab title, and
                // skips fragments that have no view yet.
                if (f instanceof MyOrderFragment && tab.equals(f.getArguments().getString("cateId"))
                        && f.getView() != null) {
                    list[0] = f.getView().findViewById(R.id.rcv_my_order_list);
                }
            }
            // Waits for an exact count, so list(..., 0) waits for the list to empty, and 10 is not
            // met by 12.
            return list[0] != null && list[0].getAdapter().getItemCount() == n;
        });
        return list[0];
    }

    static void tap(View view) {
        // Fails at once on a hidden view, which performClick alone would still click.
        assertTrue(view.isShown());
        view.performClick();
        // Runs the queued main-thread work so the click's dialog or toast exists before the next
        // step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void toast(String text) {
        // Payment and delete answers arrive later, so this polls until the latest toast matches.
        waitFor(() -> text.equals(lastToast()));
    }

    /** Taps pay on row 0 and a way to pay in the dialog. */
    private static void pay(RecyclerView list, int way) {
        tap(row(list, 0, R.id.itv_myorder_pay));
        // The way is a view id in the pay dialog: R.id.dtv_zfb for Alipay, R.id.btv_weixin for
        // WeChat.
        tap(ShadowDialog.getLatestDialog().findViewById(way));
    }

    /** Pays row 0 by WeChat; its answer reaches WXPayEntryActivity, the list reads it on coming back. */
    private static void weChat(RecyclerView list, Activity orders, int errCode) {
        // Resets the shared static so the wait below only passes once this pay request has set it.
        WXPayEntryActivity.WX_PAY_REQUEST_CODE = BaseResp.ErrCode.ERR_COMM; // left by an earlier failure
        pay(list, R.id.btv_weixin);
        waitFor(() -> WXPayEntryActivity.WX_PAY_REQUEST_CODE == 1);
        wechatPays(errCode);
        // The list only picks up the stored WeChat result and shows its toast when the activity
        // resumes.
        resume(orders);
    }

    /**
     * Each payment attempt gives the order a new number, so this always reads the current one from
     * the detail endpoint.
     */
    private static String orderNo(String id) {
        return json(post("user/order_new/detail", "user_id", uid(), "order_id", id))
                .getAsJsonObject().get("order_no").getAsString();
    }

    @Test
    public void unpaidOrderIsPaidAgainOpenedAndDeleted() {
        Activity main = signIn("13919000001", "pw0001");
        String no = order("双人火锅套餐代金券", 2);
        MyOrderActivity orders = shortcut(main, R.id.bll_mine_dzf, MyOrderActivity.class);
        RecyclerView list = list(orders, "待支付", 1);
        assertEquals("待支付", text(row(list, 0, R.id.itv_myorder_status)));
        // Alipay answers unpaid, then paid; each payment asks the server for a new order number
        pay(list, R.id.dtv_zfb);
        toast("支付失败");
        PayTask.answerPaid(true);
        pay(list, R.id.dtv_zfb);
        toast("支付成功");
        // Status "1" lists the unpaid orders, the same rows as the 待支付 tab.
        String paid = orderNo(newest("1", "id"));
        assertNotEquals(no, paid);
        // Clears the toasts so that the next checks see only the WeChat results.
        ShadowToast.reset();
        // WeChat: cancelled, then paid; each result is shown once
        weChat(list, orders, PayResp.ErrCode.ERR_USER_CANCEL);
        assertEquals("用户取消", lastToast());
        weChat(list, orders, PayResp.ErrCode.ERR_OK);
        assertEquals("支付成功", lastToast());
        ShadowToast.reset();
        resume(orders);
        // A second resume with no new payment must not show the last result again.
        assertEquals(null, lastToast());
        String last = orderNo(newest("1", "id"));
        assertNotEquals(paid, last);
        // a tap on the row opens its detail
        list = list(orders, "待支付", 1);
        tap(row(list, 0, R.id.ill_my_order));
        CouponOrderDetailsActivity detail = next(orders, CouponOrderDetailsActivity.class);
        waitFor(() -> text(detail.findViewById(R.id.tv_couponOD_order_number)).equals("订单编号：" + last));
        assertEquals("双人火锅套餐代金券", text(detail.findViewById(R.id.tv_couponOD_name)));
        // the payment notice reaches the server: the stale row can't be paid again
        server.paid(last);
        pay(list, R.id.dtv_zfb);
        toast("订单已支付");
        tap(row(list, 0, R.id.itv_myorder_cancel));
        toast("删除成功");
        list(orders, "待支付", 0);
        // "all" covers every status, so zero shows the deletion reached the server.
        assertEquals(0, orders("all").size());
    }

    @Test
    public void shippedGoodsAreTrackedReceivedBoughtAgainAndReturned() {
        Activity main = signIn("13919000002", "pw0002");
        String no = order("精品坚果礼盒", 2);
        // Paid and shipped on the server so the order lands in the 待收货 tab; the courier id is
        // looked up by company name.
        server.paid(no);
        int sf = find(json(post("mini/express/getCommonList")), "company", "顺丰速运").get("id").getAsInt();
        server.ship(no, sf, "SF1001002003");
        MyOrderActivity orders = shortcut(main, R.id.bll_mine_dsh, MyOrderActivity.class);
        RecyclerView list = list(orders, "待收货", 1);
        assertEquals("查看物流", text(row(list, 0, R.id.itv_myorder_again)));
        tap(row(list, 0, R.id.itv_myorder_again));
        LogisticActivity logistic = next(orders, LogisticActivity.class);
        waitFor(() -> text(logistic.findViewById(R.id.tv_logistits_type)).equals("顺丰速运"));
        assertEquals("SF1001002003", text(logistic.findViewById(R.id.tv_logistits_number)));
        RecyclerView trace = logistic.findViewById(R.id.rcv_logistits_list);
        // The shipment's trace holds a single entry here.
        assertEquals(1, trace.getAdapter().getItemCount());
        click(logistic, R.id.btv_logistits_copy);
        assertEquals("复制成功", lastToast());
        ClipboardManager clip = (ClipboardManager) logistic.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("SF1001002003", clip.getPrimaryClip().getItemAt(0).getText().toString());
        // receipt confirmed: the order leaves this tab and is done
        tap(row(list, 0, R.id.itv_myorder_back));
        toast("确认收货成功");
        list(orders, "待收货", 0);
        // The indicator's first child holds the tab views; child 6, counting from 0, is the 已完成
        // tab.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) orders.findViewById(R.id.vpd_order_indicator)).getChildAt(0);
        tap(tabs.getChildAt(6));
        list = list(orders, "已完成", 1);
        tap(row(list, 0, R.id.itv_myorder_again));
        // Peeking leaves the intent queued; getNextStartedActivity then takes it, so the refund
        // check below reads the following intent.
        waitFor(() -> shadowOf(orders).peekNextStartedActivity() != null);
        Intent again = shadowOf(orders).getNextStartedActivity();
        assertEquals(ProductDetailsActivity.class.getName(), again.getComponent().getClassName());
        // Status "6" lists the completed orders, and its newest row is this order.
        assertEquals(Integer.parseInt(newest("6", "goods_id")), again.getIntExtra("goods_id", 0));
        tap(row(list, 0, R.id.itv_myorder_back));
        Intent refund = shadowOf(orders).getNextStartedActivity();
        assertEquals(RefundActivity.class.getName(), refund.getComponent().getClassName());
        assertEquals(2, refund.getIntExtra("type", 0));
        assertEquals("申请退货", refund.getStringExtra("title"));
        // The refund screen gets type 2, its title and the order id of the completed order.
        assertEquals(Integer.parseInt(newest("6", "id")), refund.getIntExtra("id", 0));
        tap(row(list, 0, R.id.itv_myorder_cancel));
        toast("删除成功");
        list(orders, "已完成", 0);
    }

    @Test
    public void groupOrderShowsItsProgressAndCouponItsCodes() {
        Activity main = signIn("13919000003", "pw0003");
        // A group meal (source 4) and a coupon (source 2), both paid, so the 全部 tab shows two
        // rows.
        server.paid(order("烤鱼双人餐", 4));
        String coupon = order("双人火锅套餐代金券", 2);
        server.paid(coupon);
        MyOrderActivity orders = shortcut(main, R.id.bll_mine_all, MyOrderActivity.class);
        RecyclerView list = list(orders, "全部", 2);
        // newest first: the coupon waits to be used (no buttons), the group order for more members
        assertEquals("待使用", text(row(list, 0, R.id.itv_myorder_status)));
        // A coupon waiting to be used hides the whole button bar of its row.
        assertFalse(row(list, 0, R.id.ill_bottom).isShown());
        assertEquals("待成单", text(row(list, 1, R.id.itv_myorder_status)));
        assertEquals("邀请拼单", text(row(list, 1, R.id.itv_myorder_again)));
        tap(row(list, 1, R.id.itv_myorder_again));
        // Peeks so the intent stays queued for next() to take on the following line.
        assertEquals(newest("2", "sales_record_id"),
                shadowOf(orders).peekNextStartedActivity().getStringExtra("bargain_record_id"));
        next(orders, PingDetailsActivity.class);
        tap(row(list, 0, R.id.ill_my_order));
        CouponOrderDetailsActivity detail = next(orders, CouponOrderDetailsActivity.class);
        RecyclerView codes = detail.findViewById(R.id.rcv_couponOD_code);
        waitFor(() -> codes.getAdapter().getItemCount() == 1);
        assertEquals("订单编号：" + coupon, text(detail.findViewById(R.id.tv_couponOD_order_number)));
        // Status "5" lists the coupon waiting to be used; its first code from the server must
        // appear in the detail's code list.
        String code = json(post("user/order_new/detail", "user_id", uid(), "order_id", newest("5", "id")))
                .getAsJsonObject().getAsJsonArray("code_list").get(0).getAsJsonObject().get("code").getAsString();
        assertTrue(contains(codes, code));
    }

    @Test
    public void afterLoadMoreEachRowActsOnItsOwnOrder() {
        Activity main = signIn("13919000009", "pw0009");
        // Twelve unpaid orders, more than the first page of ten.
        for (int i = 0; i < 12; i++) order("双人火锅套餐代金券", 2);
        MyOrderActivity orders = shortcut(main, R.id.bll_mine_dzf, MyOrderActivity.class);
        RecyclerView list = list(orders, "待支付", 10);
        // Scrolling far past the end asks for the next page, and the looper is advanced a second
        // so that page can arrive.
        list.scrollBy(0, 100000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        list(orders, "待支付", 12);
        // The server rows are compared with the list rows by index, so both must keep the same
        // order.
        JsonArray rows = orders("1");
        // Row 11 comes from the second page and must open its own order id.
        tap(row(list, 11, R.id.ill_my_order));
        assertEquals(rows.get(11).getAsJsonObject().get("id").getAsInt(),
                next(orders, CouponOrderDetailsActivity.class).getIntent().getIntExtra("order_id", 0));
        String first = rows.get(0).getAsJsonObject().get("id").getAsString(), no = orderNo(first);
        pay(list, R.id.dtv_zfb);
        toast("支付失败");
        // Even a failed Alipay attempt gives the order a new number.
        assertNotEquals(no, orderNo(first));
        tap(row(list, 0, R.id.itv_myorder_cancel));
        toast("删除成功");
        // After the delete the list holds ten rows again, not eleven.
        list(orders, "待支付", 10);
        // The deleted id must be gone from the server's rows.
        assertNull(find(orders("all"), "id", first));
    }

    /** Whether a text view under the laid-out view shows the text. */
    static boolean contains(View view, String text) {
        // Measures and lays out at a fixed 1080×1920 so a RecyclerView creates its rows before the
        // search; every child is measured again as the recursion reaches it.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        // Searches depth first and stops at the first TextView whose text contains the string.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (contains(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }
}
