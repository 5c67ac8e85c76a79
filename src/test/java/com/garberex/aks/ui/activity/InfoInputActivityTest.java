/*
 * Walks the order form from a product page to payment. It covers the address that posted goods
 * need, the quantity limits, and the pay type picked in a bottom sheet. PayTask.answerPaid and
 * wechatPays set the stubbed answer, and each answer must lead to MyOrderActivity with order_type
 * 0 when paid and 1 when not. The server's order list and detail are then read to prove what was
 * saved.
 */
package com.garberex.aks.ui.activity;

import static com.garberex.aks.ui.fragment.CouponFragmentTest.cell;
import static com.garberex.aks.ui.fragment.CouponFragmentTest.openGoods;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.garberex.aks.AksApplication;
import com.garberex.aks.AppTestCase;
import com.garberex.aks.R;
import com.garberex.aks.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The order form with its address, quantity and payment, and the Alipay and WeChat results. */
public class InfoInputActivityTest extends AppTestCase {

    /**
     * Opens the goods from the main screen, waits for its details, taps buy and returns the form.
     * An address prompt may already be open over it.
     */
    static InfoInputActivity form(NewMainActivity main, String goods) {
        openGoods(main, goods);
        ProductDetailsActivity detail = next(main, ProductDetailsActivity.class);
        waitFor(() -> text(detail, R.id.tv_productD_name).length() > 0);
        click(detail, R.id.tv_productD_buy);
        return next(detail, InfoInputActivity.class);
    }

    /** Taps buy, then one of the pay types in the bottom sheet. */
    static void pay(Activity form, int buy, int payType) {
        click(form, buy);
        // The pay type sheet is the most recent dialog.
        ShadowDialog.getLatestDialog().findViewById(payType).performClick();
    }

    /**
     * All orders of the signed-in user, as the server's raw JSON.
     */
    static String orders() {
        return post("user/order_new/list", "user_id", "" + AksApplication.getUserInfo().getUser_id(), "status", "all");
    }

    @Test
    public void addAnAddressThenOrderTwoAndPayWithAlipay() {
        NewMainActivity main = signIn("13918000051", "secret1");
        InfoInputActivity form = form(main, "精品坚果礼盒");
        // Price of a single item.
        assertEquals("69.90", text(form, R.id.tv_info_price));
        // no address yet: the form offers to add one
        Dialog hint = dialog(R.id.dtv_dialog_content);
        assertEquals("您还没有收货地址,请添加", hint.<TextView>findViewById(R.id.dtv_dialog_content).getText().toString());
        hint.findViewById(R.id.tv_dialog_go_on).performClick();
        AddAddressActivity add = next(form, AddAddressActivity.class);
        type(add, R.id.et_address_name, "张三");
        type(add, R.id.et_address_tel, "13918000051");
        type(add, R.id.et_address_area, "科技园1号");
        click(add, R.id.btv_address_area);
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 5 of the area picker, confirmed with the positive button, yields the three-level
        // area text checked below.
        shadowOf(picker.getListView()).performItemClick(5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("上海市上海市黄浦区", text(add, R.id.btv_address_area));
        click(add, R.id.btv_address_save);
        waitFor(add::isFinishing);
        // The form reloads its address only on resume, so it is resumed once the add screen
        // finishes.
        resume(form);
        waitFor(() -> text(form, R.id.tv_info_nick).equals("张三"));
        assertEquals("上海市上海市黄浦区科技园1号", text(form, R.id.tv_info_address));

        // One tap on plus gives quantity 2 and a total of 2 × 69.90 = 139.80.
        click(form, R.id.tv_info_price_add);
        assertEquals("2", text(form, R.id.et_info_price_content));
        assertEquals("139.80", text(form, R.id.tv_info_count_price));
        type(form, R.id.et_info_bz, "请尽快发货");
        // The stubbed Alipay task will report the next payment as paid.
        PayTask.answerPaid(true);
        pay(form, R.id.tv_info_buy, R.id.dtv_zfb);
        MyOrderActivity list = next(form, MyOrderActivity.class);
        assertEquals("支付成功", lastToast());
        // order_type 0 opens the order list on the paid tab.
        assertEquals(0, list.getIntent().getIntExtra("order_type", 0));
        assertTrue(form.isFinishing());
        String order = orders();
        assertTrue(order, order.contains("\"goods_name\":\"精品坚果礼盒\"") && order.contains("\"number\":2")
                && order.contains("\"total_price\":\"139.80\""));
        // Takes the digits after the first "id": in the list. Each user here places one saved
        // order, so it is this order.
        String id = order.replaceAll(".*?\"id\":(\\d+).*", "$1");
        String detail = post("user/order_new/detail", "user_id", "" + AksApplication.getUserInfo().getUser_id(), "order_id", id);
        assertTrue(detail, detail.contains("\"remark\":\"请尽快发货\"") && detail.contains("\"receive_contact_name\":\"张三\""));
    }

    @Test
    public void refusalsThenAChosenAddressAndAnUnpaidOrder() {
        NewMainActivity main = signIn("13918000052", "secret1");
        InfoInputActivity form = form(main, "精品坚果礼盒");
        // The address prompt is declined, so the form stays without an address.
        dialog(R.id.tv_dialog_cancel).findViewById(R.id.tv_dialog_cancel).performClick();
        // Minus at quantity 1 is refused with a toast.
        click(form, R.id.tv_info_pricej);
        assertEquals("最低数量为1", lastToast());
        // An empty quantity and a zero quantity are both refused when buy is tapped.
        type(form, R.id.et_info_price_content, "");
        click(form, R.id.tv_info_buy);
        assertEquals("请输入数量", lastToast());
        type(form, R.id.et_info_price_content, "0");
        click(form, R.id.tv_info_buy);
        assertEquals("最低数量为1", lastToast());
        type(form, R.id.et_info_price_content, "1");
        // goods sent by post need an address: the server refuses, the form shows why
        pay(form, R.id.tv_info_buy, R.id.dtv_zfb);
        waitFor(() -> "请选择收货地址".equals(lastToast()));

        // Two addresses are added directly on the server, and only the first is the default.
        String user = "" + AksApplication.getUserInfo().getUser_id();
        post("user/address/add", "user_id", user, "contact_name", "家", "mobile", "13918000052", "province", "北京市",
                "city", "北京市", "area", "东城区", "address", "1号", "is_default", "1");
        post("user/address/add", "user_id", user, "contact_name", "公司", "mobile", "13918000052", "province", "北京市",
                "city", "北京市", "area", "西城区", "address", "2号", "is_default", "0");
        click(form, R.id.ll_info_change);
        Intent toList = shadowOf(form).getNextStartedActivity();   // started for result 1010
        // The address list is built from that intent by hand, so its result can be passed back
        // through receiveResult.
        AddressListActivity picker = Robolectric.buildActivity(AddressListActivity.class, toList).setup().get();
        RecyclerView rows = picker.findViewById(R.id.rcv_address_list);
        // Both server-side addresses are listed, the default one first.
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        View office = row(rows, 1);
        assertEquals("公司", cell(office, R.id.itv_search_name));
        office.findViewById(R.id.ill_search_store).performClick();
        assertTrue(picker.isFinishing());
        // Delivers the picker's result code and intent to the form as the answer to the intent it
        // started.
        shadowOf(form).receiveResult(toList, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("北京市北京市西城区2号", text(form, R.id.tv_info_address));

        pay(form, R.id.tv_info_buy, R.id.dtv_zfb);   // Alipay answers unpaid
        MyOrderActivity list = next(form, MyOrderActivity.class);
        assertEquals("支付失败", lastToast());
        // An unpaid order opens the list on type 1, and the server keeps it at status 1.
        assertEquals(1, list.getIntent().getIntExtra("order_type", 0));
        String order = orders();
        assertTrue(order, order.contains("\"status\":1"));
        String id = order.replaceAll(".*?\"id\":(\\d+).*", "$1");
        assertTrue(post("user/order_new/detail", "user_id", user, "order_id", id).contains("\"receive_contact_name\":\"公司\""));
    }

    /** WeChat's answer reaches WXPayEntryActivity; the form reads it when it comes back to the front. */
    static void weChatAnswers(InfoInputActivity form, int errCode) {
        // -99 marks the static field as unset, so the wait below sees the form write 1 into it.
        WXPayEntryActivity.WX_PAY_REQUEST_CODE = -99;
        pay(form, R.id.tv_info_buy, R.id.btv_weixin);
        waitFor(() -> WXPayEntryActivity.WX_PAY_REQUEST_CODE == 1);   // the form handed the order to WeChat
        // The answer is delivered while the form is in the background. resume then lets the form
        // read it.
        wechatPays(errCode);
        resume(form);
    }

    @Test
    public void weChatResultIsSeenByTheFormOnResume() {
        NewMainActivity main = signIn("13918000053", "secret1");
        InfoInputActivity form = form(main, "双人火锅套餐代金券");
        assertEquals(View.GONE, form.findViewById(R.id.ll_info_change).getVisibility());  // a coupon: no address
        weChatAnswers(form, PayResp.ErrCode.ERR_OK);
        MyOrderActivity paid = next(form, MyOrderActivity.class);
        assertEquals("支付成功", lastToast());
        assertEquals(0, paid.getIntent().getIntExtra("order_type", 0));
        // The code is still 1 after the form has read the answer.
        assertEquals(1, WXPayEntryActivity.WX_PAY_REQUEST_CODE);

        // A second form for the same coupon. This time the payment is cancelled, which gives the
        // cancel toast and the unpaid tab.
        InfoInputActivity again = form(main, "双人火锅套餐代金券");
        weChatAnswers(again, PayResp.ErrCode.ERR_USER_CANCEL);
        MyOrderActivity cancelled = next(again, MyOrderActivity.class);
        assertEquals("用户取消", lastToast());
        assertEquals(1, cancelled.getIntent().getIntExtra("order_type", 0));
    }
}
