/*
 * Binds task rows through BaseAdapter and cancels any countdown the recycled holder still carries
 * before the row is shown. It also holds a map of timers with a method that cancels each one. A
 * formatter turns milliseconds into a day, hour, minute and second string.
 */
package com.garberex.aks.adapters;

import android.os.CountDownTimer;
import android.util.Log;
import android.util.SparseArray;

import java.util.List;

public class MoreTaskAdapter extends BaseAdapter {
    private SparseArray<CountDownTimer> countDownMap = new SparseArray<>();


    public MoreTaskAdapter(List data, int layoutId, int bindingBrId) {
        super(data, layoutId, bindingBrId);
    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);

        // Cancelling here keeps a timer started for an earlier row from writing into the views now
        // bound to this position.
        if (holder.countDownTimer != null) {
            holder.countDownTimer.cancel();
        }


    }

    /**
     * Successive division and remainder split the milliseconds, and leftover milliseconds are
     * dropped. For example, 3723000 is 1 h, 2 min and 3 s, which formats as "01:02:03". A day or
     * more adds the day count and its label in front.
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
        // The count is read only once. cancel leaves the entries in the map, so indexes stay
        // valid, and a later call cancels the same timers again.
        for (int i = 0, length = countDownMap.size(); i < length; i++) {
            CountDownTimer cdt = countDownMap.get(countDownMap.keyAt(i));
            if (cdt != null) {
                cdt.cancel();

            }
        }
    }
}
