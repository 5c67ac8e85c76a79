/*
 * Lists the user's bargains with a live countdown to each one's end, the amount already cut, and
 * buttons to buy or share. Each bind cancels the timer held for that view holder, fills the row,
 * and starts a new CountDownTimer only while the end time still lies ahead. The timers map links
 * holders to their running timer, so rebinding and cancelTimers can stop them. Both the bind and
 * each tick compute the remaining time from getEnd_at against the DateUtils current time, so the
 * display follows the clock rather than the timer's own count.
 */
package com.garberex.aks.adapter.recyclerview;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;

import com.garberex.aks.R;
import com.garberex.aks.adapter.base.BaseViewHolder;
import com.garberex.aks.adapter.base.RcvBaseAdapter;
import com.garberex.aks.models.MyBargainModel;
import com.garberex.aks.ui.activity.InfoInputActivity;
import com.garberex.aks.ui.activity.PromDetailActivity;
import com.garberex.aks.utils.DateUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BargainListAdapter extends RcvBaseAdapter<MyBargainModel.DataBean> {


    private OnItemKClickListener onItemKClickListener;
    private OnItemBuyClickListener onItemBuyClickListener;
    /**
     * Keyed by view holder because RecyclerView reuses holders. Each holder owns at most one live
     * timer, and cancelTimers walks this map to stop them.
     */
    private final Map<BaseViewHolder, CountDownTimer> timers = new HashMap<>();

    public BargainListAdapter(Context context, List<MyBargainModel.DataBean> list) {
        super(context, list);
    }

    @Override
    protected void convert(final BaseViewHolder viewHolder, final MyBargainModel.DataBean item, int position) {
        // Cancelling first matters because a reused holder may still own the timer of the item it
        // showed before. Left running, that timer would keep writing the old item's countdown into
        // these views.
        CountDownTimer oldTimer = timers.remove(viewHolder);
        if (oldTimer != null) {
            oldTimer.cancel();
        }
        // The timer's total length does not decide expiry. Every 100 ms each tick recomputes the
        // remaining time itself and switches the row to the ended view once no time is left.
        CountDownTimer countDownTimer = new CountDownTimer(1601193599L, 100L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The end time is scaled by 1000 to milliseconds before the current time is
                // subtracted.
                long times = item.getEnd_at() * 1000L - DateUtils.getTimeSpanTolong();

                if (times > 0) {
                    // Worked example: times = 90,061,000 ms gives hours 25, minute 1 and second 1.
                    // Then day = 25 / 24 = 1 and hour = 25 % 24 = 1, shown as day "1" and
                    // "01":"01":"01".
                    long hours = times / (1000 * 60 * 60);
                    long minute = (times - hours * 1000 * 60 * 60) / (1000 * 60);
                    long second = (times - hours * 1000 * 60 * 60 - minute * 1000 * 60) / 1000;
                    long day = hours / 24;

                    if (day > 0) {
                        viewHolder.setText(R.id.itv_bargain_day, day + "");
                    } else {
                        // This branch only hides the day views. Showing them again is left to
                        // convert, which sets both visibilities on every bind.
                        viewHolder.setVisibility(R.id.itv_bargain_day, View.GONE);
                        viewHolder.setVisibility(R.id.itv_bargain_daydesc, View.GONE);
                    }
                    long hour = hours % 24;
                    // Values below 10 get a leading zero so each field keeps two digits, e.g. 7
                    // becomes "07".
                    if (hour > 9) {
                        viewHolder.setText(R.id.itv_bargain_hour, hour + "");
                    } else {
                        viewHolder.setText(R.id.itv_bargain_hour, "0" + hour);
                    }

                    if (minute > 9) {
                        viewHolder.setText(R.id.itv_bargain_minute, minute + "");
                    } else {
                        viewHolder.setText(R.id.itv_bargain_minute, "0" + minute);
                    }

                    if (second > 9) {
                        viewHolder.setText(R.id.itv_bargain_second, second + "");
                    } else {
                        viewHolder.setText(R.id.itv_bargain_second, "0" + second);
                    }
                } else {
                    // Once the end time has passed, the countdown block is replaced by the end
                    // date followed by the ended label.
                    viewHolder.setVisibility(R.id.ill_bargain_djs, View.GONE);
                    viewHolder.setVisibility(R.id.itv_bargain_date, View.VISIBLE);
                    viewHolder.setText(R.id.itv_bargain_date, DateUtils.onDateKmAdapterToString(item.getEnd_at() + "") + "砍价结束");

                }


            }

            @Override
            public void onFinish() {

            }
        };
        int status = item.getStatus();
        // Status 1 shows the countdown block and the service view, and status 3 shows the end date
        // instead. Other status values change none of these views.
        if (status == 1) {
            viewHolder.setText(R.id.itv_bargain_state, "进行中");
            viewHolder.setVisibility(R.id.ill_bargain_djs, View.VISIBLE);
            viewHolder.setVisibility(R.id.itv_bargain_date, View.GONE);
            viewHolder.setVisibility(R.id.i_my_service, View.VISIBLE);
        }
        else if (status == 3) {
            viewHolder.setVisibility(R.id.ill_bargain_djs, View.GONE);
            viewHolder.setVisibility(R.id.itv_bargain_date, View.VISIBLE);
            viewHolder.setText(R.id.itv_bargain_state, "已结束");
            viewHolder.setText(R.id.itv_bargain_date, DateUtils.onDateKmAdapterToString(item.getEnd_at() + "") + "砍价结束");
            viewHolder.setVisibility(R.id.i_my_service, View.GONE);
        }
        List<String> banner_img = item.getBanner_img();
        // The list must be non-null here. When it is empty, the image view is left unset.
        if (banner_img.size() > 0) {
            viewHolder.setImageResource(R.id.iimg_bargain_state, banner_img.get(0));
        }
        viewHolder.setText(R.id.itv_bargain_name, item.getGoods_name());

        String sale_price = item.getSale_price();//原价
        String balance = item.getBalance();//余额
        String base_price = item.getBase_price();//底价

        // The three prices arrive as strings and must parse as numbers, or parseDouble throws
        // NumberFormatException.
        Double yd1 = Double.parseDouble(sale_price);
        Double yd2 = Double.parseDouble(balance);
        Double yd3 = Double.parseDouble(base_price);

        // The shown amount is the sale price minus the balance minus the base price, as a double.
        // For example, 100, 30 and 20 give "50.0".
        viewHolder.setText(R.id.itv_bargain_yk, (yd1 - yd2 - yd3) + "");
        viewHolder.setText(R.id.itv_bargain_price, sale_price + "");


        // The first display is computed here at bind time, so the row is filled before the first
        // tick. It splits the time into days, hours, minutes and seconds the same way onTick does.
        long times = item.getEnd_at() * 1000L - DateUtils.getTimeSpanTolong();

        if (times > 0) {
            long hours = times / (1000 * 60 * 60);
            long minute = (times - hours * 1000 * 60 * 60) / (1000 * 60);
            long second = (times - hours * 1000 * 60 * 60 - minute * 1000 * 60) / 1000;
            long day = hours / 24;

            if (day > 0) {
                // Both day views are made visible again here, undoing a hide done for an earlier
                // item on this holder.
                viewHolder.setVisibility(R.id.itv_bargain_day, View.VISIBLE);
                viewHolder.setVisibility(R.id.itv_bargain_daydesc, View.VISIBLE);
                viewHolder.setText(R.id.itv_bargain_day, day + "");
            } else {
                viewHolder.setVisibility(R.id.itv_bargain_day, View.GONE);
                viewHolder.setVisibility(R.id.itv_bargain_daydesc, View.GONE);
            }
            long hour = hours % 24;
            if (hour > 9) {
                viewHolder.setText(R.id.itv_bargain_hour, hour + "");
            } else {
                viewHolder.setText(R.id.itv_bargain_hour, "0" + hour);
            }

            if (minute > 9) {
                viewHolder.setText(R.id.itv_bargain_minute, minute + "");
            } else {
                viewHolder.setText(R.id.itv_bargain_minute, "0" + minute);
            }

            if (second > 9) {
                viewHolder.setText(R.id.itv_bargain_second, second + "");
            } else {
                viewHolder.setText(R.id.itv_bargain_second, "0" + second);
            }
            // The timer is started and stored only when time remains, so expired rows hold no
            // timer.
            countDownTimer.start();
            timers.put(viewHolder, countDownTimer);
        } else {
            viewHolder.setVisibility(R.id.ill_bargain_djs, View.GONE);
            viewHolder.setVisibility(R.id.itv_bargain_date, View.VISIBLE);
            viewHolder.setText(R.id.itv_bargain_date, DateUtils.onDateKmAdapterToString(item.getEnd_at() + "") + "砍价结束");

        }

        viewHolder.setViewOnClickListener(R.id.itv_bargain_now_buy, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the first banner image if there is one, the name, the sale price and the
                // goods id. It also passes fixed values for source, activity_id and kk.
                Intent intent = new Intent(mContext, InfoInputActivity.class);
                List<String> banner_img = item.getBanner_img();
                if (banner_img != null) {
                    if (banner_img.size() > 0) {
                        intent.putExtra("logo", banner_img.get(0));
                    }
                }

                intent.putExtra("full_name", item.getGoods_name());
                intent.putExtra("sale_price", item.getSale_price());
                intent.putExtra("goods_id", item.getGoods_id());

                intent.putExtra("source", 1);
                intent.putExtra("activity_id", 0);
                intent.putExtra("kk", 1);
                mContext.startActivity(intent);
            }
        });

        viewHolder.setViewOnClickListener(R.id.itv_bargain_share, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PromDetailActivity.class);
                // The bargain id is sent under both "bargain_record_id" and "id".
                intent.putExtra("bargain_record_id", item.getId());
                intent.putExtra("activity_id", 0);
                intent.putExtra("id", item.getId());
                mContext.startActivity(intent);
            }
        });

    }

    public void setOnItemBuyClickListener(OnItemBuyClickListener onItemBuyClickListener) {
        this.onItemBuyClickListener = onItemBuyClickListener;
    }

    public void setOnItemKClickListener(OnItemKClickListener onItemKClickListener) {
        this.onItemKClickListener = onItemKClickListener;
    }


    public interface OnItemKClickListener {
        void onItemKClick(int pos);

    }

    public interface OnItemBuyClickListener {
        void onItemBuyClick(int pos);

    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_bargain_list;
    }

    /**
     * Cancels every running countdown; the screen that shows the list calls this when it goes.
     */
    public void cancelTimers() {
        for (CountDownTimer timer : timers.values()) {
            timer.cancel();
        }
        // Clearing the map releases the holders it referenced. A later bind then finds no old
        // timer and starts fresh.
        timers.clear();
    }
}
