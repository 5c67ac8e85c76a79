/*
 * Draws a row of daily check-in cells. Each cell has a day name, connector lines to its
 * neighbours, and an icon chosen from two flags: whether the day is checked and whether it carries
 * a red packet.
 */
package com.garberex.aks.adapter.recyclerview;

import android.content.Context;
import android.view.View;

import com.garberex.aks.R;
import com.garberex.aks.adapter.base.BaseViewHolder;
import com.garberex.aks.adapter.base.RcvBaseAdapter;
import com.garberex.aks.models.ClickListInfo;

import java.util.List;

public class ClockShowAdapter extends RcvBaseAdapter<ClickListInfo> {


    private OnItemClickListener onItemClickListener;

    public ClockShowAdapter(Context context, List<ClickListInfo> list) {
        super(context, list);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, ClickListInfo item, int position) {

        viewHolder.setText(R.id.itv_clock_daily, item.getName());
        Boolean check = item.getCheck();
        Boolean redPacket = item.getRedPacket();
        // The first cell hides its left connector and the cell at position 6 hides its right one.
        // With seven cells, indices 0 to 6, the row therefore has no outer lines at either end.
        if (position == 0) {
            viewHolder.setVisibility(R.id.iv_line_left, View.INVISIBLE);
        } else {
            viewHolder.setVisibility(R.id.iv_line_left, View.VISIBLE);
        }

        if (position == 6) {
            viewHolder.setVisibility(R.id.iv_line_right, View.INVISIBLE);
        } else {
            viewHolder.setVisibility(R.id.iv_line_right, View.VISIBLE);
        }
        // Both flags are Boolean objects unboxed here, so a null value throws. Each of the four
        // combinations picks a different icon.
        if (check) {
            if (redPacket) {
                viewHolder.setImageResource(R.id.iimg_clock_status, R.mipmap.clock_dialog_red1);
            } else {
                viewHolder.setImageResource(R.id.iimg_clock_status, R.mipmap.clock_dialog_check);
            }
        } else {
            if (redPacket) {
                viewHolder.setImageResource(R.id.iimg_clock_status, R.mipmap.clock_dialog_red);
            } else {
                viewHolder.setImageResource(R.id.iimg_clock_status, R.mipmap.check_dialog_red1);
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public interface OnItemClickListener {
        void onItemClick(int pos);

    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_clock_show;
    }
}
