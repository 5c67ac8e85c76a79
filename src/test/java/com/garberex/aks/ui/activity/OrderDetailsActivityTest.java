/*
 * Starts the order detail screen straight from Robolectric with no extras, then clicks each
 * control and checks the toast it shows or the screen it opens.
 */
package com.garberex.aks.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garberex.aks.AppTestCase;
import com.garberex.aks.R;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Nothing reachable starts this screen (a static mock): the host starts it. */
public class OrderDetailsActivityTest extends AppTestCase {

    @Test
    public void mockButtonsAnswerAndOpenAddressAndLogistics() {
        signIn("13919000008", "pw0008");
        // Built with no intent, so the screen shows only its fixed contents.
        OrderDetailsActivity order = Robolectric.buildActivity(OrderDetailsActivity.class).setup().get();
        click(order, R.id.tv_orderD_copy);
        assertEquals("复制", lastToast());
        click(order, R.id.tv_orderD_pay);
        assertEquals("付款", lastToast());
        click(order, R.id.ll_orderD_store_call);
        assertEquals("拨打电话", lastToast());
        // the one button acts by its label, "取消订单" here
        click(order, R.id.tv_orderD_cancel);
        assertEquals("取消", lastToast());
        click(order, R.id.ll_info_change);
        next(order, AddAddressActivity.class);
        // Logistics shows a toast and also opens LogisticsInfoActivity.
        click(order, R.id.tv_orderD_logistics);
        assertEquals("查看物流", lastToast());
        next(order, LogisticsInfoActivity.class);
        click(order, R.id.img_orderD_back);
        assertTrue(order.isFinishing());
    }
}
