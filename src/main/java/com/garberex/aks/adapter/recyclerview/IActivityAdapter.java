/*
 * Shows activity entries in item_i_activity rows and keeps a live countdown text in each row whose
 * activity has not yet ended. convert cancels any timer already tied to the holder, then builds a
 * CountDownTimer that recomputes the remaining time each second from end_at (in seconds) and the
 * current time. It fills the static fields and registers and starts the timer only when time
 * remains. The timers map, keyed by holder, is the state shared by convert and cancelTimers, so a
 * recycled row never runs two countdowns at once.
 */
package com.garberex.aks.adapter.recyclerview;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;

import com.garberex.aks.R;
import com.garberex.aks.adapter.base.BaseViewHolder;
import com.garberex.aks.adapter.base.RcvBaseAdapter;
import com.garberex.aks.models.IActivityModel;
import com.garberex.aks.utils.DateUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IActivityAdapter extends RcvBaseAdapter<IActivityModel.DataBean> {
    private IActivityAdapter.OnItemClickListener onItemClickListener;
    /**
     * Holds one timer per holder. An entry is replaced when its holder is rebound and removed only
     * by convert or cancelTimers.
     */
    private final Map<BaseViewHolder, CountDownTimer> timers = new HashMap<>();

    public IActivityAdapter(Context context, List<IActivityModel.DataBean> datas) {
        super(context, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, IActivityModel.DataBean data, int position) {
        // Stopping the old timer first keeps the countdown for the item this holder showed earlier
        // from overwriting the new item's text.
        CountDownTimer oldTimer = timers.remove(holder);
        if (oldTimer != null) {
            oldTimer.cancel();
        }
        // Each tick recomputes the text from end_at and the clock rather than from
        // millisUntilFinished. A tick that finds no time left changes nothing, so the last text
        // stays.
        CountDownTimer cdt = new CountDownTimer(1601193599, 1000) {
            public void onTick(long millisUntilFinished) {
                String stringBuilder;

                // 活动距离结束时间
                long endTime = data.getEnd_at();
                // 当前活动结束时间
                long ceilTime = endTime * 1000;

                // 当前时间戳
                long curTime = DateUtils.getTimeSpanTolong();
                // 计算剩余时间总毫秒数
                long msec = ceilTime - curTime;


                // Example: msec 3725000 gives ih 1, im 2 and is 5, then day 0 and hours 1, so the
                // text reads "距结束0天 01:02:05".
                if (msec > 0) {// 判断结束时间大于当前时间
                    long hours, minutes, seconds, day, mi;
                    // 剩余总小时
                    long ih = msec / (60 * 60 * 1000);
                    // 剩余分数
                    long im = (msec - ih * 60 * 60 * 1000) / (60 * 1000);
                    // 剩余秒数
                    long is = (msec - ih * 1000 * 60 * 60 - im * 1000 * 60) / (1000);
                    // 日
                    day = ih / 24;
                    // 毫秒数
                    mi = msec % (60 * 60 * 1000);
                    // 计算时间差
                    stringBuilder = "距结束" + day + "天 ";
                    // 设置小时
                    hours = ih % 24L;
                    // Hours, minutes and seconds are each padded to two digits. Hours is taken
                    // modulo 24 because whole days are shown separately.
                    if (hours < 10) {
                        stringBuilder += "0" + hours + ":";
                    } else {
                        stringBuilder += hours + ":";
                    }
                    // 设置分钟
                    minutes = im;
                    if (minutes < 10) {
                        stringBuilder += "0" + minutes + ":";
                    } else {
                        stringBuilder += minutes + ":";
                    }
                    // 设置秒数
                    seconds = is;
                    if (seconds < 10) {
                        stringBuilder += "0" + seconds;
                    } else {
                        stringBuilder += seconds;
                    }
                    holder.setText(R.id.itv_i_desc,
                            "" + stringBuilder);
                }
            }

            public void onFinish() {
            }
        };

        // The view count appears twice: here as "N人" and below in itv_i_viewnum as "已参与N人".
        holder.setText(R.id.itv_i_num,data.getView_num()+"人");
        holder.setText(R.id.itv_i_name,data.getName());

        List<String> piclist = data.getBanner_img();

        // A null or empty banner list shows the bundled red_hand drawable instead of loading a
        // URL.
        if(piclist==null||piclist.size()==0){
            holder.setRoundImageResource(R.id.iimg_i_activity, null, R.mipmap.red_hand);
        }else {
            holder.setRoundImageResource(R.id.iimg_i_activity, data.getBanner_img().get(0));
        }

        // Both branches set the visibility, so a recycled row never keeps the previous item's
        // share marker.
        if (data.getIs_spread() == 1) {
            holder.setVisibility(R.id.itv_sale_share, View.VISIBLE);
        } else {
            holder.setVisibility(R.id.itv_sale_share, View.GONE);
        }

        // Only service id 16 shows the countdown text, and ids 17, 18, 23 and 24 hide it. Any
        // other id keeps the visibility the recycled row already had.
        switch (data.getService_id()) {
            case 16:
                holder.setVisibility(R.id.itv_i_desc,View.VISIBLE);
                break;
            case 17:
            case 18:
                holder.setVisibility(R.id.itv_i_desc, View.GONE);
                break;
            case 24:
                holder.setVisibility(R.id.itv_i_desc, View.GONE);
                break;
            case 23:
                holder.setVisibility(R.id.itv_i_desc, View.GONE);
                break;

        }
        // Ids 18 and 24 replace the banner chosen above with fixed drawables, so these checks must
        // run after the banner step.
        if(data.getService_id()==18){
            holder.setRoundImageResource(R.id.iimg_i_activity, null, R.mipmap.red_hand);
        }
        if(data.getService_id()==24){
            holder.setRoundImageResource(R.id.iimg_i_activity, null, R.mipmap.ham_xyzjd);
        }

        holder.setText(R.id.itv_i_viewnum,"已参与"+data.getView_num()+"人");
        // 活动距离结束时间
        long endTime = data.getEnd_at();

        // 当前活动结束时间
        long ceilTime = endTime * 1000;
        // 当前时间戳
        long curTime = DateUtils.getTimeSpanTolong();
        // 计算剩余时间总毫秒数
        long msec = ceilTime - curTime;
        long hours, minutes, seconds, day, mi;
        String stringBuilder1;
        // This initial text is built without zero padding. With the same
        // msec of 90061000 it reads "距结束1天 1:1:1" until the first tick replaces it.
        if (msec > 0) {// 判断结束时间大于当前时间
            // 剩余总小时
            long ih = msec / (60 * 60 * 1000);
            // 剩余分数
            long im = (msec - ih * 60 * 60 * 1000) / (60 * 1000);
            // 剩余秒数
            long is = (msec - ih * 1000 * 60 * 60 - im * 1000 * 60) / (1000);
            // 日
            day = ih / 24;
            // 毫秒数
            mi = msec % (60 * 60 * 1000);
            // 计算时间差
            stringBuilder1 = "距结束" + day + "天 ";
            // 设置小时
            hours = ih % 24L;
            stringBuilder1 += hours + ":";
            // 设置分钟
            minutes = im;

            stringBuilder1 += minutes + ":";
            // 设置秒数
            seconds = is;

            stringBuilder1 += seconds;
            holder.setText(R.id.itv_i_desc,
                    "" + stringBuilder1);
            // A timer is registered and started only when time remains. For an ended activity no
            // timer exists and itv_i_desc keeps whatever text the recycled row had.
            timers.put(holder, cdt);
            cdt.start();
        }


        // Taps on the product container report the bound position, but only when a listener is
        // set.
        holder.setViewOnClickListener(R.id.ill_product, v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position);
            }
        });

    }

    public void setOnItemClickListener(IActivityAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_i_activity;
    }

    /**
     * Cancels every running countdown; the screen that shows the list calls this when it goes.
     */
    public void cancelTimers() {
        for (CountDownTimer timer : timers.values()) {
            timer.cancel();
        }
        // Clearing after the loop avoids changing the map while its values view is being iterated.
        timers.clear();
    }
}
