/*
 * Binds each open group (MakeGroupingListBean) to an item_pin_list row with avatar, name, places
 * left and a live countdown to its end_at. Taps on the join button are reported by position. On
 * bind, the countdown first shows days and hh:mm:ss. A CountDownTimer ticking every 100 ms then
 * rewrites it as hours:mm:ss.tenths, worked out afresh from the clock each tick. Timers are kept
 * per view holder in timers, so rebinding a holder cancels its old timer, and cancelTimers stops
 * them all.
 */
package com.garberex.aks.adapter.recyclerview;

import android.content.Context;
import android.os.CountDownTimer;

import com.garberex.aks.R;
import com.garberex.aks.adapter.base.BaseViewHolder;
import com.garberex.aks.adapter.base.RcvBaseAdapter;
import com.garberex.aks.models.CouponDetailsModel;
import com.garberex.aks.utils.DateUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PinListAdapter extends RcvBaseAdapter<CouponDetailsModel.DataBean.MakeGroupingListBean> {

    private OnItemClickListener onItemClickListener;

    /**
     * Keyed by holder, not position, because each timer writes into one holder's views. There is
     * at most one entry per holder, and only started timers are added.
     */
    private final Map<BaseViewHolder, CountDownTimer> timers = new HashMap<>();

    public PinListAdapter(Context context, List<CouponDetailsModel.DataBean.MakeGroupingListBean> dataBeans) {
        super(context, dataBeans);
    }

    @Override
    protected void convert(BaseViewHolder holder, final CouponDetailsModel.DataBean.MakeGroupingListBean data, final int position) {

        // The timer started for this holder's previous bind is cancelled before a new one is made.
        CountDownTimer oldTimer = timers.remove(holder);
        if (oldTimer != null) {
            oldTimer.cancel();
        }
        // The first argument is the timer's total run in milliseconds, the second its tick
        // interval. The text shown never uses millisUntilFinished but comes from end_at and the
        // clock, so the timer only sets the pace of redraws.
        CountDownTimer countDownTimer = new CountDownTimer(1601193599L, 100L) {
            @Override
            public void onTick(long millisUntilFinished) {

                // The 1000L turns end_at seconds into milliseconds and keeps the product in long
                // arithmetic, even if end_at is an int.
                long mTime = data.getEnd_at() * 1000L - DateUtils.getTimeSpanTolong();

                if (mTime > 0) {
                    // For example, 3,723,450 ms left gives hour 1, minute 2, minute1 3,450, second
                    // 3 and millisecond 450. The text then reads 01:02:03.4 after the prefix.
                    long hour = mTime / (60 * 60 * 1000);//小时
                    long minute = (mTime - hour * 60 * 60 * 1000) / (60 * 1000);
                    long minute1 = mTime - hour * 60 * 60 * 1000 - minute * 1000 * 60;
                    long second = minute1 / 1000;//秒
                    long millisecond = (minute1 - second * 1000);//毫秒

                    // Whole days are kept as hours here, so a 25 hour wait shows as 25 hours.
                    String s = hour < 10 ? "剩余0" + hour + ":" : "剩余" + hour + ":";
                    // Only the tenths digit of the milliseconds is shown, as millisecond / 100.
                    // Minutes and seconds are padded to two digits.
                    String msg = s + (minute < 10 ? "0" + minute + ":" : minute + ":") + (second < 10 ? "0" + second : second) + "." + millisecond / 100;
                    holder.setText(R.id.itv_bargain_date, msg);

                } else {
                    // Once end_at passes, the timer keeps ticking and writes this zero text on
                    // every tick, until it finishes or is cancelled.
                    holder.setText(R.id.itv_bargain_date, "剩余0:0:0.0");

                }
            }

            @Override
            public void onFinish() {

            }
        };

        holder.setCircleImageResource(R.id.iimg_bargain_icon, data.getAvatar());
        holder.setText(R.id.itv_bargain_name, data.getUsername());
        // Places left are limit_times minus join_num, e.g. 5 and 3 show "2".
        holder.setText(R.id.itv_bargain_kprice, "" + (data.getLimit_times() - data.getJoin_num()));


        // The first text is drawn here so the row has a time before the first tick, and it splits
        // whole days out of the hours. For example, 90,061,000 ms gives 25 hours, so day 1, hour1
        // 1, minute 1 and second 1, shown as 1天 01:01:01.
        long mTime = data.getEnd_at() * 1000L - DateUtils.getTimeSpanTolong();
        if (mTime > 0) {
            long hour = mTime / (60 * 60 * 1000);//小时
            long minute = (mTime - hour * 60 * 60 * 1000) / (60 * 1000);
            long second = (mTime - hour * 60 * 60 * 1000 - minute * 1000 * 60) / 1000;//秒
            long day = hour / 24;//天数
            String msg = day + "天 ";

            long hour1 = hour % 24;
            msg = msg + (hour1 < 10 ? "0" + hour1 + ":" : hour1 + ":") + (minute < 10 ? "0" + minute + ":" : minute + ":") + (second < 10 ? "0" + second : second);
            holder.setText(R.id.itv_bargain_date, msg);
            // Only rows that have not expired start the timer; an expired row shows zero time.
            timers.put(holder, countDownTimer);
            countDownTimer.start();
        } else {
            holder.setText(R.id.itv_bargain_date, "剩余0:0:0.0");
        }


        // The lambda captures the bind-time position and reads the listener only when the join
        // button is tapped.
        holder.setViewOnClickListener(R.id.itv_bargain_join, v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position);
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected int getLayoutId(int position) {
        return R.layout.item_pin_list;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Cancels every running countdown; the screen that shows the list calls this when it goes.
     */
    public void cancelTimers() {
        // Clearing after cancelling drops the map's references to holders. Any later bind starts
        // fresh entries.
        for (CountDownTimer timer : timers.values()) {
            timer.cancel();
        }
        timers.clear();
    }
}
