package com.garberex.aks.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.alipay.sdk.app.PayTask;
import com.garberex.aks.AppTestCase;
import com.garberex.aks.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class InfoInputActivityTest extends AppTestCase {

    static RecyclerView page(NewMainActivity main, int cate) {
        for (Fragment f : main.couponFragment.getChildFragmentManager().getFragments()) {
            if (f.getArguments().getInt("cate_id") == cate && f.getView() != null) {
                return f.getView().findViewById(R.id.rcv_m_activity_list);
            }
        }
        return null;
    }

    static void openGoods(NewMainActivity main, String name) {
        click(main, R.id.rb_coupon);
        RecyclerView all = page(main, 0);
        waitFor(() -> all.getAdapter().getItemCount() > 0);
        all.measure(0, 0);
        all.layout(0, 0, 1000, 10000);
        for (int i = 0; i < all.getAdapter().getItemCount(); i++) {
            View row = all.findViewHolderForAdapterPosition(i).itemView;
            if (name.equals(row.<TextView>findViewById(R.id.iimg_name).getText().toString())) {
                row.findViewById(R.id.ill_product).performClick();
                return;
            }
        }
        throw new AssertionError("no goods " + name);
    }

    static String text(Activity a, int id) {
        return a.<TextView>findViewById(id).getText().toString();
    }

    static void resume(Activity a) {
        Instrumentation ins = InstrumentationRegistry.getInstrumentation();
        ins.callActivityOnPause(a);
        ins.callActivityOnResume(a);
    }

    @Test
    public void explore() {
        NewMainActivity main = signIn("13918000011", "secret1");
        openGoods(main, "精品坚果礼盒");
        ProductDetailsActivity pd = next(main, ProductDetailsActivity.class);
        waitFor(() -> text(pd, R.id.tv_productD_name).length() > 0);
        click(pd, R.id.tv_productD_buy);
        InfoInputActivity form = next(pd, InfoInputActivity.class);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.dtv_dialog_content) != null);
        Dialog hint = ShadowDialog.getLatestDialog();
        System.out.println("hint " + hint.<TextView>findViewById(R.id.dtv_dialog_content).getText());
        hint.findViewById(R.id.tv_dialog_go_on).performClick();
        AddAddressActivity add = next(form, AddAddressActivity.class);
        add.<TextView>findViewById(R.id.et_address_name).setText("张三");
        add.<TextView>findViewById(R.id.et_address_tel).setText("13918000011");
        add.<TextView>findViewById(R.id.et_address_area).setText("科技园1号");
        click(add, R.id.btv_address_area);
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView lv = picker.getListView();
        System.out.println("options " + lv.getCount() + " " + lv.getItemAtPosition(5));
        shadowOf(lv).performItemClick(5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        System.out.println("area " + text(add, R.id.btv_address_area));
        click(add, R.id.btv_address_save);
        waitFor(add::isFinishing);
        System.out.println("toast " + lastToast());
        resume(form);
        waitFor(() -> text(form, R.id.tv_info_nick).equals("张三"));
        System.out.println("addr " + text(form, R.id.tv_info_address));
        click(form, R.id.tv_info_price_add);
        System.out.println("count " + text(form, R.id.et_info_price_content) + " total " + text(form, R.id.tv_info_count_price));
        form.<TextView>findViewById(R.id.et_info_bz).setText("请尽快发货");
        click(form, R.id.tv_info_buy);
        Dialog pay = ShadowDialog.getLatestDialog();
        pay.findViewById(R.id.dtv_zfb).performClick();
        MyOrderActivity orders = next(form, MyOrderActivity.class);
        System.out.println("toast " + lastToast() + " type " + orders.getIntent().getIntExtra("order_type", -1));
    }
}
