package com.garberex.aks.ui.activity;

import static com.garberex.aks.ui.fragment.CouponFragmentTest.openGoods;
import static com.garberex.aks.ui.activity.InfoInputActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.garberex.aks.AppTestCase;
import com.garberex.aks.R;

import org.junit.Test;

public class PinDetailsActivityTest extends AppTestCase {

    @Test
    public void explore() {
        NewMainActivity main = signIn("13918000031", "secret1");
        openGoods(main, "烤鱼双人餐");
        PinDetailsActivity pd = next(main, PinDetailsActivity.class);
        waitFor(() -> text(pd, R.id.tv_promotion_name).length() > 0);
        click(pd, R.id.bll_productD_bargain);
        PinInfoInputActivity form = next(pd, PinInfoInputActivity.class);
        click(form, R.id.bll_pinfo_alipay);
        PayTask.answerPaid(true);
        click(form, R.id.btv_pinfo_pay);
        PingDetailsActivity ping = next(form, PingDetailsActivity.class);
        System.out.println("toast " + lastToast() + " id " + ping.getIntent().getStringExtra("bargain_record_id"));
        RecyclerView list = ping.findViewById(R.id.rcv_pingD_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        System.out.println("cells " + list.getAdapter().getItemCount() + " left " + text(ping, R.id.tv_pingD_times));
    }
}
