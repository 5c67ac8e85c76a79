package com.garberex.aks.ui.activity;

import static com.garberex.aks.ui.activity.InfoInputActivityTest.openGoods;
import static com.garberex.aks.ui.activity.InfoInputActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alipay.sdk.app.PayTask;
import com.garberex.aks.AppTestCase;
import com.garberex.aks.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class PromotionDetailsActivityTest extends AppTestCase {

    static int newUser(String phone) {
        post("user/user/getVerifyCode", "mobile", phone, "mobile_type", "0");
        post("user/login/register", "mobile", phone, "password", "pw", "code", server.sentCode(phone));
        String json = post("user/login/login", "mobile", phone, "password", "pw");
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\"user_id\":(\\d+)").matcher(json);
        m.find();
        return Integer.parseInt(m.group(1));
    }

    @Test
    public void explore() {
        NewMainActivity main = signIn("13918000021", "secret1");
        openGoods(main, "无线蓝牙耳机");
        PromotionDetailsActivity pd = next(main, PromotionDetailsActivity.class);
        waitFor(() -> text(pd, R.id.tv_promotion_name).length() > 0);
        System.out.println("kstate " + text(pd, R.id.tv_productD_kstate) + " joined " + text(pd, R.id.tv_promotion_time));
        click(pd, R.id.bll_productD_bargain);
        PromDetailActivity rec = next(pd, PromDetailActivity.class);
        System.out.println("toast " + lastToast());
        waitFor(() -> text(rec, R.id.tv_promD_name).length() > 0);
        System.out.println("rec " + text(rec, R.id.tv_promD_ykprice) + " " + text(rec, R.id.tv_promD_jxprice) + " "
                + text(rec, R.id.tv_promD_ktime) + "/" + text(rec, R.id.tv_promD_time) + " " + text(rec, R.id.tv_promD_hour)
                + ":" + text(rec, R.id.tv_promD_minute) + " present " + text(rec, R.id.tv_promD_present_price));
        int id = rec.getIntent().getIntExtra("bargain_record_id", 0);
        int friend = newUser("13918000022");
        System.out.println("help " + post("user/goods/bargainHelp", "user_id", "" + friend, "bargain_record_id", "" + id));
        click(main, R.id.rb_mine);
        click(main, R.id.bll_mine_my_kj);
        MyBargainActivity mine = next(main, MyBargainActivity.class);
        RecyclerView list = mine.findViewById(R.id.rcv_bargain_list);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        System.out.println("row " + ((android.widget.TextView) row.findViewById(R.id.itv_bargain_state)).getText()
                + " yk " + ((android.widget.TextView) row.findViewById(R.id.itv_bargain_yk)).getText());
        row.findViewById(R.id.itv_bargain_share).performClick();
        PromDetailActivity rec2 = next(mine, PromDetailActivity.class);
        waitFor(() -> text(rec2, R.id.tv_promD_name).length() > 0);
        RecyclerView helpers = rec2.findViewById(R.id.rcv_promD_klist);
        System.out.println("helpers " + helpers.getAdapter().getItemCount() + " yk " + text(rec2, R.id.tv_promD_ykprice)
                + " present " + text(rec2, R.id.tv_promD_present_price));
        click(rec2, R.id.bll_promD_buy);
        InfoInputActivity form = next(rec2, InfoInputActivity.class);
        System.out.println("form price " + text(form, R.id.tv_info_price));
    }
}
