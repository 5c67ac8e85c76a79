/*
 * Data-binding adapters that turn raw model values from layout XML into view state. Image paths
 * become Glide loads, with relative paths prefixed by the network config's image base URL. Money
 * strings become colored or currency-formatted text. Integer codes become fixed labels or state
 * icons. Empty or zero strings switch view visibility. Each adapter acts only on the view it is
 * given and shares no state with the others.
 */
package com.garberex.aks.utils;

import android.databinding.BindingAdapter;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garberex.aks.R;
import com.garberex.aks.net.NetConfig;

public class BindUtils {
    /**
     * Passes the string to the caching loader unchanged. There is no empty check and no base-URL
     * prefix, unlike the adapters below.
     */
    @BindingAdapter("bind:url")
    public static void loadImageAllPath(ImageView iv, String resId) {
        GlideUtil.GlidCacheImg(resId, iv);
    }

    @BindingAdapter("bind:url_half")
    public static void loadImage(ImageView iv, String resId) {
        // An empty path returns early, leaving whatever image the view already shows.
        if (StringUtil.isEmpty(resId))
            return;
        if (!resId.contains("http://") && !resId.contains("https://")) {
            GlideUtil.GlidImg(NetConfig.IMG_BASEURL + resId, iv);
        }else{
            GlideUtil.GlidImg(resId, iv);
        }
    }

    @BindingAdapter("bind:cache_half")
    public static void loadCacheImage(ImageView iv, String resId) {
        if (StringUtil.isEmpty(resId))
            return;
        // Relative paths go through the caching loader. Absolute URLs go through GlidImg, the same
        // call as loadImage.
        if (!resId.contains("http://") && !resId.contains("https://")) {
            GlideUtil.GlidCacheImg(NetConfig.IMG_BASEURL + resId, iv);
        }else{
            GlideUtil.GlidImg(resId, iv);
        }
    }

    @BindingAdapter("bind:money_record")
    public static void setMoneyRecordTv(TextView tv, String money) {
        if (StringUtil.isEmpty(money))
            return;
        // Any "-" in the string marks an outgoing amount, shown dark grey as given. Otherwise the
        // text turns red with a plus sign, so "12.5" shows "+12.5".
        if (money.contains("-")) {
            tv.setTextColor(0xFF333333);
            tv.setText(money);
        } else {
            tv.setTextColor(0xFFF4485D);
            tv.setText("+" + money);
        }
    }

    @BindingAdapter("bind:tv_money")
    public static void setMoneyTv(TextView tv, String money) {
        // Empty input shows zero. Otherwise StringUtil.round formats to two places, giving "¥ "
        // plus the rounded value.
        if (StringUtil.isEmpty(money)) {
            tv.setText("¥ 0.00");
        } else {
            tv.setText("¥ " + StringUtil.round(money, 2));
        }
    }

    @BindingAdapter("bind:serviceType")
    public static void setTvServiceLogo(TextView tv, int type) {
        // Only code 2 gives the in-store label. Every other value, including 0, gives the delivery
        // label.
        if (type == 2) {
            tv.setText("到店消费");
        } else {
            tv.setText("快递物流");
        }
    }

    @BindingAdapter("bind:awardPeople")
    public static void setTvAwardPeople(TextView tv, int type) {
        if (type == 1) {
            tv.setText("分享人");
        } else {
            tv.setText("购买人");
        }
    }

    @BindingAdapter("bind:tvAwardIf")
    public static void setTvAwardIf(TextView tv, int type) {
        // Codes outside 1 to 3 set no text, so the view keeps whatever text it had.
        if (type == 1) {
            tv.setText("最先完成");
        } else if (type == 2) {
            tv.setText("完成最多");
        } else if (type == 3) {
            tv.setText("随机抽取");
        }
    }

    @BindingAdapter("bind:tvAwardSend")
    public static void setTvAwardSend(TextView tv, int type) {
        if (type == 2) {
            tv.setText("拼手气红包");
        } else {
            tv.setText("均分奖金");
        }
    }

    @BindingAdapter("bind:time")
    public static void setTvTime(TextView tv, long time) {
        // The timestamp is turned into a string and formatted as a date by
        // StringUtil.timeStamp2Date. Its unit is whatever that helper expects.
        tv.setText(StringUtil.timeStamp2Date(time + "", "yyyy-MM-dd"));
    }

    @BindingAdapter("bind:bindIvstate")
    public static void setImgState(ImageView img, int state) {
        // State 2 gets one icon, and every other state gets the other.
        if (state == 2) {
            img.setImageResource(R.mipmap.btn_gdjl_jxz);
        } else {
            img.setImageResource(R.mipmap.btn_gdjl_yjs);
        }
    }

    /**
     * The four order-state adapters map 1, 2 and 3 to fixed icons, and any other value to the last
     * icon. They differ only in the state-3 image and in left or right variants.
     */
    @BindingAdapter("bind:orderState")
    public static void setOrderState(ImageView img, int state) {
        if (state == 1) {
            img.setImageResource(R.mipmap.btn_dzf_left);
        } else if (state == 2) {
            img.setImageResource(R.mipmap.btn_dfh);
        } else if (state == 3) {
            img.setImageResource(R.mipmap.btn_dsh);
        } else {
            img.setImageResource(R.mipmap.btn_ywc);
        }
    }

    @BindingAdapter("bind:orderState1")
    public static void setOrderState1(ImageView img, int state) {
        if (state == 1) {
            img.setImageResource(R.mipmap.btn_dzf_left);
        } else if (state == 2) {
            img.setImageResource(R.mipmap.btn_dfh);
        } else if (state == 3) {
            img.setImageResource(R.mipmap.btn_dsy_left);
        } else {
            img.setImageResource(R.mipmap.btn_ywc);
        }
    }

    @BindingAdapter("bind:orderState2")
    public static void setOrderState2(ImageView img, int state) {
        if (state == 1) {
            img.setImageResource(R.mipmap.btn_dzf_right);
        } else if (state == 2) {
            img.setImageResource(R.mipmap.btn_dfh_right);
        } else if (state == 3) {
            img.setImageResource(R.mipmap.btn_dsy_right);
        } else {
            img.setImageResource(R.mipmap.btn_ywc_right);
        }
    }

    @BindingAdapter("bind:orderState3")
    public static void setOrderState3(ImageView img, int state) {
        if (state == 1) {
            img.setImageResource(R.mipmap.btn_dzf_right);
        } else if (state == 2) {
            img.setImageResource(R.mipmap.btn_dfh_right);
        } else if (state == 3) {
            img.setImageResource(R.mipmap.btn_dsh_right);
        } else {
            img.setImageResource(R.mipmap.btn_ywc_right);
        }
    }

    @BindingAdapter("bind:goneOrVisible")
    public static void setEmptView(ImageView iv, String pic) {
        if (StringUtil.isEmpty(pic)) {
            iv.setVisibility(View.GONE);
        } else {
            iv.setVisibility(View.VISIBLE);
        }
    }

    @BindingAdapter("bind:visibleAndgone")
    public static void setEmptL(LinearLayout iv, String numorMoney) {
        // Only these three exact strings count as zero. "0.0" or " 0" would leave the layout
        // visible.
        if (StringUtil.isEmpty(numorMoney) || numorMoney.equals("0")||numorMoney.equals("0.00")) {
            iv.setVisibility(View.GONE);
        } else {
            iv.setVisibility(View.VISIBLE);
        }
    }

    @BindingAdapter("bind:showDKView")
    public static void setShowDk(LinearLayout iv, String dk) {
        // The reverse of showMJView: the layout is visible when the value is empty and gone when
        // it has text.
        if(StringUtil.isEmpty(dk)) {
            iv.setVisibility(View.VISIBLE);
        }else {
            iv.setVisibility(View.GONE);
        }
    }

    @BindingAdapter("bind:showMJView")
    public static void setShowMj(LinearLayout iv, String mj) {
        if(StringUtil.isEmpty(mj)) {
            iv.setVisibility(View.GONE);
        }else {
            iv.setVisibility(View.VISIBLE);
        }
    }

}
