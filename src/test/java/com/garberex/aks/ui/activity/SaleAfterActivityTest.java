/*
 * Walks after-sale cases through their states. A refund request is set up directly through the
 * API, then opened from the Mine tab. The first test has the merchant agree, enters the return
 * shipment and watches list, detail and step icons advance. The second withdraws a request, buys
 * the goods again, re-applies from the failed case and deletes both cases until the list is empty.
 * Screens are kept as ActivityControllers so back() can replay a return to them and they reload
 * what the server changed.
 */
package com.garberex.aks.ui.activity;

import static com.garberex.aks.ui.activity.MyOrderActivityTest.json;
import static com.garberex.aks.ui.activity.MyOrderActivityTest.newest;
import static com.garberex.aks.ui.activity.MyOrderActivityTest.order;
import static com.garberex.aks.ui.activity.MyOrderActivityTest.tap;
import static com.garberex.aks.ui.activity.MyOrderActivityTest.toast;
import static com.garberex.aks.ui.activity.MyOrderActivityTest.uid;
import static com.garberex.aks.ui.activity.RefundActivityTest.afterSale;
import static com.garberex.aks.ui.activity.RefundActivityTest.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.garberex.aks.AksApplication;
import com.garberex.aks.AppTestCase;
import com.garberex.aks.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class SaleAfterActivityTest extends AppTestCase {

    /** Like next(), but keeps the controller so the test can come back to the screen. */
    private static <T extends Activity> ActivityController<T> open(Activity from, Class<T> type) {
        // Waits because starts may happen after an asynchronous reply. Unlike next(), it returns
        // the controller so the screen can be resumed later.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** The user comes back to the screen from the one above it. */
    private static <T extends Activity> T back(ActivityController<T> screen) {
        // Replays the lifecycle of returning from the screen above. Any reload the screen does on
        // restart or resume then runs, which the tests rely on to see server-side changes.
        return screen.pause().stop().restart().start().resume().get();
    }

    /** The after-sale list, once it holds n rows. */
    private static RecyclerView rows(SaleAfterActivity list, int n) {
        // Waits until the adapter holds exactly n rows, so callers never read a half-loaded list.
        // With n = 0 it waits for the list to empty.
        RecyclerView rv = list.findViewById(R.id.rcv_safter_orders);
        waitFor(() -> rv.getAdapter().getItemCount() == n);
        return rv;
    }

    /** Setup data: a paid goods order of the user with an open refund request; returns the order number. */
    private static String refunded() {
        // The refund is applied through the API, not the form. newest("3", "id") supplies the
        // order id passed as order_id.
        String no = order("精品坚果礼盒", 2);
        server.paid(no);
        post("user/after_sale/applyRefund", "user_id", uid(), "order_id",
                newest("3", "id"), "reason", "不想要了", "type", "1");
        return no;
    }

    /** Confirms the open HintDialog. */
    private static void ok() {
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_go_on));
    }

    private static int step(RecyclerView steps, int i) {
        // Returns the resource id the step icon's drawable was created from, so tests compare
        // mipmap ids instead of pixels.
        return shadowOf(((ImageView) row(steps, i, R.id.iimg_status)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void agreedReturnIsShippedBackAndTracked() {
        Activity main = signIn("13919000005", "pw0005");
        String no = refunded();
        click(main, R.id.rb_mine);
        click(main, R.id.bll_mine_done);
        ActivityController<SaleAfterActivity> screen = open(main, SaleAfterActivity.class);
        RecyclerView list = rows(screen.get(), 1);
        assertEquals("待商家确认", text(row(list, 0, R.id.itv_asorder_status)));
        assertEquals("退款￥69.90", text(row(list, 0, R.id.itv_asorder_price)));
        // the merchant agrees meanwhile: the request can no longer be withdrawn
        server.agree(no);
        // The list still shows the state from before the merchant agreed, so the cancel is tried
        // and refused by the server.
        tap(row(list, 0, R.id.itv_asorder_cancel));
        toast("商家已处理，不能取消");
        // Returning reloads the list, and the status is awaited until it shows 待退货.
        back(screen);
        list = rows(screen.get(), 1);
        waitFor(() -> "待退货".equals(text(row(rows(screen.get(), 1), 0, R.id.itv_asorder_status))));
        // The shipment button on the row opens the logistics form with the case id from the
        // server.
        tap(row(list, 0, R.id.itv_asorder_loag));
        Intent fill = shadowOf(screen.get()).getNextStartedActivity();
        assertEquals(LogisIInActivity.class.getName(), fill.getComponent().getClassName());
        int caseId = afterSale().get("id").getAsInt();
        assertEquals(caseId, fill.getIntExtra("id", 0));
        // its detail: the address to send the goods to, and the shipment form
        tap(row(list, 0, R.id.ill_asorder));
        ActivityController<SaleAfterDetailsActivity> detail = open(screen.get(), SaleAfterDetailsActivity.class);
        SaleAfterDetailsActivity d = detail.get();
        waitFor(() -> text(d.findViewById(R.id.tv_sadetails_mdesc)).equals("商家已同意售后申请,请寄回商品"));
        assertEquals("王五", text(d.findViewById(R.id.tv_logis_addname)));
        assertEquals("广东省深圳市南山区科技园1号", text(d.findViewById(R.id.tv_logis_addaddress)));
        click(d, R.id.itv_asorder_loag);
        LogisIInActivity form = next(d, LogisIInActivity.class);
        // Checks are in order: an empty form is refused for the tracking number first, and only
        // then for the missing company.
        click(form, R.id.btv_logistics_submit);
        assertEquals("请输入物流单号", lastToast());
        form.<TextView>findViewById(R.id.et_logistics_title).setText("ZT88990011");
        click(form, R.id.btv_logistics_submit);
        toast("请选择物流公司");
        click(form, R.id.btv_logistics_title);
        pick(1);
        assertEquals("中通快递", text(form.findViewById(R.id.btv_logistics_title)));
        click(form, R.id.btv_logistics_submit);
        toast("提交成功");
        assertTrue(form.isFinishing());
        // back on the detail: the shipment is tracked, three of five steps done
        back(detail);
        waitFor(() -> text(d.findViewById(R.id.tv_logis_name)).equals("中通快递"));
        assertEquals("ZT88990011", text(d.findViewById(R.id.tv_logis_number)));
        assertEquals("商品已退回，等待商家退款", text(d.findViewById(R.id.tv_sadetails_mdesc)));
        RecyclerView steps = d.findViewById(R.id.rcv_sadetails_status);
        // Step icons by index: 2 gets af, 3 online and 4 online_next. The unhandled case in the
        // next test has af and online at 0 and 1, so the pair moves along as the case advances.
        assertEquals(R.mipmap.sale_after_details_af, step(steps, 2));
        assertEquals(R.mipmap.sale_after_details_online, step(steps, 3));
        assertEquals(R.mipmap.sale_after_details_online_next, step(steps, 4));
        back(screen);
        // The list row also advances after the shipment, once the list is resumed.
        waitFor(() -> "待商户确认商品".equals(text(row(rows(screen.get(), 1), 0, R.id.itv_asorder_status))));
    }

    @Test
    public void requestIsWithdrawnBoughtAgainReappliedAndDeleted() {
        Activity main = signIn("13919000006", "pw0006");
        refunded();
        int order = Integer.parseInt(newest("3", "id"));
        click(main, R.id.rb_mine);
        click(main, R.id.bll_mine_done);
        ActivityController<SaleAfterActivity> screen = open(main, SaleAfterActivity.class);
        tap(row(rows(screen.get(), 1), 0, R.id.ill_asorder));
        ActivityController<SaleAfterDetailsActivity> detail = open(screen.get(), SaleAfterDetailsActivity.class);
        SaleAfterDetailsActivity d = detail.get();
        waitFor(() -> text(d.findViewById(R.id.tv_sadetails_mdesc)).equals("等待商家处理"));
        // The pattern accepts 23:50:00 to 23:59:59 left. The detail must therefore load within ten
        // minutes of the request, and the deadline counts down from a day.
        assertTrue(text(d.findViewById(R.id.tv_sadetails_djs)).matches("还剩23:5\\d:\\d\\d"));
        assertEquals("不想要了", text(d.findViewById(R.id.tv_sadetails_reason)));
        RecyclerView steps = d.findViewById(R.id.rcv_sadetails_status);
        assertEquals(R.mipmap.sale_after_details_af, step(steps, 0));
        assertEquals(R.mipmap.sale_after_details_online, step(steps, 1));
        // Cancelling from the detail asks for confirmation first; the detail closes once it
        // succeeds.
        click(d, R.id.itv_sadetails_cancel);
        ok();
        toast("取消成功！");
        assertTrue(d.isFinishing());
        back(screen);
        RecyclerView list = rows(screen.get(), 1);
        // A withdrawn request is listed as 退款失败.
        waitFor(() -> "退款失败".equals(text(row(rows(screen.get(), 1), 0, R.id.itv_asorder_status))));
        // buy again: the goods' own detail screen
        tap(row(list, 0, R.id.itv_asorder_again));
        // Buy again opens the goods detail with the goods_id of the case.
        Intent goods = next(screen.get(), ProductDetailsActivity.class).getIntent();
        assertEquals(afterSale().get("goods_id").getAsInt(), goods.getIntExtra("goods_id", 0));
        // apply again from the detail of the failed request
        tap(row(list, 0, R.id.ill_asorder));
        SaleAfterDetailsActivity failed = next(screen.get(), SaleAfterDetailsActivity.class);
        waitFor(() -> text(failed.findViewById(R.id.tv_sadetails_desc)).equals("退款失败"));
        click(failed, R.id.itv_sadetails_again);
        RefundActivity refund = next(failed, RefundActivity.class);
        // Re-applying carries the original order id to the form.
        assertEquals(order, refund.getIntent().getIntExtra("id", 0));
        pick(0);
        click(refund, R.id.btv_refund_submit);
        // Submitting opens a new list and finishes the old one, so the test continues on the new
        // controller.
        ActivityController<SaleAfterActivity> again = open(refund, SaleAfterActivity.class);
        assertTrue(screen.get().isFinishing());
        // Two rows now, with the new request on top.
        list = rows(again.get(), 2);
        assertEquals("待商家确认", text(row(list, 0, R.id.itv_asorder_status)));
        // the failed one is deleted from its detail, the new one withdrawn and deleted in the list
        tap(row(list, 1, R.id.ill_asorder));
        SaleAfterDetailsActivity old = next(again.get(), SaleAfterDetailsActivity.class);
        waitFor(() -> text(old.findViewById(R.id.tv_sadetails_desc)).equals("退款失败"));
        click(old, R.id.itv_sadetails_del);
        ok();
        toast("删除成功！");
        assertTrue(old.isFinishing());
        back(again);
        list = rows(again.get(), 1);
        // Cancelling from the list needs no confirmation, while deleting from the list below does.
        tap(row(list, 0, R.id.itv_asorder_cancel));
        toast("取消成功！");
        waitFor(() -> "退款失败".equals(text(row(rows(again.get(), 1), 0, R.id.itv_asorder_status))));
        tap(row(list, 0, R.id.itv_asorder_del));
        ok();
        toast("删除成功！");
        // Once the last case is deleted, the empty-list view shows.
        waitFor(() -> again.get().findViewById(R.id.ll_wwl_order).isShown());
        rows(again.get(), 0);
        assertEquals(0, json(post("user/after_sale/getList", "user_id", uid())).getAsJsonArray().size());
        // AksApplication.refresh is expected to be left false once all this is done.
        assertFalse(AksApplication.refresh);
    }
}
