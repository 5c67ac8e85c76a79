/*
 * Opens the coupon detail screen directly. Its call, copy, cancel and pay buttons answer with a
 * toast of their label. The look button expands the rule text and hides itself, pay also opens the
 * order detail screen, and back finishes the screen.
 */
package com.garberex.aks.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.garberex.aks.AppTestCase;
import com.garberex.aks.R;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Nothing reachable starts this screen (a static mock): the host starts it. */
public class CouponDetailsActivityTest extends AppTestCase {

    @Test
    public void mockButtonsAnswerAndPayOpensTheOrderDetail() {
        signIn("13919000007", "pw0007");
        CouponDetailsActivity coupon = Robolectric.buildActivity(CouponDetailsActivity.class).setup().get();
        click(coupon, R.id.ll_couponD_call);
        assertEquals("拨打电话", lastToast());
        click(coupon, R.id.tv_orderD_copy);
        assertEquals("复制", lastToast());
        click(coupon, R.id.tv_couponD_cancel);
        assertEquals("取消订单", lastToast());
        click(coupon, R.id.ll_couponD_look);
        // Tapping look raises the rule text's max lines to 1000, and the button is no longer
        // shown.
        assertEquals(1000, coupon.<TextView>findViewById(R.id.tv_couponD_rule).getMaxLines());
        assertFalse(coupon.findViewById(R.id.ll_couponD_look).isShown());
        click(coupon, R.id.tv_couponD_pay);
        assertEquals("付款", lastToast());
        // it passes no order id, so the detail screen shows the server's refusal
        next(coupon, CouponOrderDetailsActivity.class);
        waitFor(() -> "订单不存在".equals(lastToast()));
        click(coupon, R.id.img_couponD_back);
        assertTrue(coupon.isFinishing());
    }
}
