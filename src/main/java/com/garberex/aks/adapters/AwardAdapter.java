/*
 * Binds award rows through BaseAdapter, then adds row-specific touches after the generic binding:
 * a strike-through on the tvScPrice text and a rank button that reports the row position to an
 * optional listener. It also cancels any countdown the recycled holder still carries. It offers a
 * formatter that turns milliseconds into days, hours, minutes and seconds, and a method that
 * cancels every timer stored in countDownMap.
 */
package com.garberex.aks.adapters;

import android.graphics.Paint;
import android.os.CountDownTimer;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;

import com.garberex.aks.databinding.ItemAwradBinding;

import java.util.List;

public class AwardAdapter extends BaseAdapter {
    private SparseArray<CountDownTimer> countDownMap = new SparseArray<>();

    private OnAwardItemClickedListener onAwardItemClickedListener;


    public AwardAdapter(List data, int layoutId, int bindingBrId) {
        super(data, layoutId, bindingBrId);
    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        // The generic binding runs first, then tvScPrice gets its strike-through. setFlags
        // replaces every paint flag, so ANTI_ALIAS_FLAG is passed again together with
        // STRIKE_THRU_TEXT_FLAG.
        super.onBindViewHolder(holder, position);
        ((ItemAwradBinding) holder.getBinding()).tvScPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        ((ItemAwradBinding) holder.getBinding()).btnRank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onAwardItemClickedListener != null) {
                    // The position was captured when the row was bound, and the listener field is
                    // read at click time.
                    onAwardItemClickedListener.onRankClicked(position);
                }
            }
        });

        // A recycled holder may still carry a timer from its previous row; cancelling it stops
        // that timer from writing into this row's views.
        if (holder.countDownTimer != null) {
            holder.countDownTimer.cancel();
        }

    }

    /**
     * Splits milliseconds into whole days, hours, minutes and seconds by successive division and
     * remainder, and drops leftover milliseconds. For example, 90061000 is 1 day, 1 h, 1 min and 1
     * s, which shows as the day count and its label followed by "01:01:01". Under one day, 3723000
     * shows as "01:02:03".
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
        // The size is read only once. cancel leaves every entry in the map, so the bound stays
        // valid throughout the loop.
        for (int i = 0, length = countDownMap.size(); i < length; i++) {
            CountDownTimer cdt = countDownMap.get(countDownMap.keyAt(i));
            if (cdt != null) {
                cdt.cancel();

            }
        }
    }

    public void setOnAwardItemClickedListener(OnAwardItemClickedListener onAwardItemClickedListener) {
        this.onAwardItemClickedListener = onAwardItemClickedListener;
    }

    public interface OnAwardItemClickedListener {
        void onRankClicked(int position);
    }
}
