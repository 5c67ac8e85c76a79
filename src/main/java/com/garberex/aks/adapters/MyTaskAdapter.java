/*
 * Binds task rows through BaseAdapter, then chooses between two layouts inside each row. Tag 2
 * shows lyDm; any other tag shows lyFw and may run a live countdown to the model's end time in
 * actionTime. Each countdown is stored on the holder, so the next bind of that holder can cancel
 * it. It is also stored in countDownMap, keyed by the actionTime view's hash code, so
 * cancelAllTimers can stop every one still recorded.
 */
package com.garberex.aks.adapters;

import android.os.CountDownTimer;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;

import com.garberex.aks.databinding.ItemMyTaskBinding;
import com.garberex.aks.models.AwardModel;

import java.util.List;

public class MyTaskAdapter extends BaseAdapter {
    private SparseArray<CountDownTimer> countDownMap = new SparseArray<>();


    public MyTaskAdapter(List data, int layoutId, int bindingBrId) {
        super(data, layoutId, bindingBrId);
    }


    @Override
    public void onBindViewHolder(final BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Cancel first so a recycled holder never runs two timers on one view, nor an old one on
        // a row that shows no countdown.
        if (holder.countDownTimer != null) {
            holder.countDownTimer.cancel();
        }

        // Tag 2 rows show no countdown, so no timer is started for them.
        if (((AwardModel) data.get(position)).getTag() == 2) {
            ((ItemMyTaskBinding) holder.getBinding()).lyFw.setVisibility(View.GONE);
            ((ItemMyTaskBinding) holder.getBinding()).lyDm.setVisibility(View.VISIBLE);

        } else {
            ((ItemMyTaskBinding) holder.getBinding()).lyFw.setVisibility(View.VISIBLE);
            ((ItemMyTaskBinding) holder.getBinding()).lyDm.setVisibility(View.GONE);

            AwardModel model = (AwardModel) data.get(position);
            // Rows with status1 equal to 2 leave here, without a timer and without touching the
            // time text.
            if (model.getStatus1() == 2) {
                return;
            }
            // end_time is in seconds, hence the 1000L, which also keeps the product in long
            // arithmetic. For example, an end time 90 s from now gives 90000 ms.
            long intervalTime = model.getEnd_time() * 1000L - System.currentTimeMillis();
            Log.e("test", model.getEnd_time() + "  " + System.currentTimeMillis() + " " + intervalTime);
            if (intervalTime > 0) {
                // Ticks once per second until the end time. onFinish is empty, so the text keeps
                // the value from the last tick.
                holder.countDownTimer = new CountDownTimer(intervalTime, 1000) {

                    @Override
                    public void onFinish() {
                    }


                    @Override
                    public void onTick(long millisUntilFinished) {
                        ((ItemMyTaskBinding) holder.getBinding()).actionTime.setText(getDownTimeStr(millisUntilFinished));
                    }
                }.start();
                // Keyed by the view's hash code, so rebinding the same holder replaces its old
                // entry instead of adding a second one.
                countDownMap.put(((ItemMyTaskBinding) holder.getBinding()).actionTime.hashCode(), holder.countDownTimer);
            } else {
                ((ItemMyTaskBinding) holder.getBinding()).actionTime.setText("已结束");

            }
        }

    }

    /**
     * Successive division and remainder split the milliseconds. For example, 90061000 is 1 day, 1
     * h, 1 min and 1 s, which shows as the day count, its label, then "01:01:01". Under one day
     * only two-digit hours, minutes and seconds appear.
     */
    private String getDownTimeStr(long intervalTime) {
        int day = (int) (intervalTime / (24 * 60 * 60 * 1000));
        intervalTime = intervalTime % (24 * 60 * 60 * 1000);
        int hour = (int) (intervalTime / (60 * 60 * 1000));
        intervalTime = intervalTime % (60 * 60 * 1000);
        int minute = (int) (intervalTime / (60 * 1000));
        intervalTime = intervalTime % (60 * 1000);
        int second = (int) (intervalTime / 1000);


        if (day > 0) {
            return day + "天 " + String.format("%02d", hour) + ":" + String.format("%02d", minute) + ":" + String.format("%02d", second);
        } else {
            return String.format("%02d", hour) + ":" + String.format("%02d", minute) + ":" + String.format("%02d", second);
        }

    }

    public void cancelAllTimers() {
        if (countDownMap == null) {
            return;
        }
        Log.e("TAG", "size : " + countDownMap.size());
        // The count is read only once. cancel leaves every entry in the map, so the bound stays
        // valid.
        for (int i = 0, length = countDownMap.size(); i < length; i++) {
            CountDownTimer cdt = countDownMap.get(countDownMap.keyAt(i));
            if (cdt != null) {
                cdt.cancel();

            }
        }
    }
}
