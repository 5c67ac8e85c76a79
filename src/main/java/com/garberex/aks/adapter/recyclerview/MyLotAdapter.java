/*
 * Binds each RewardListModel.DataBean to an item_my_lot row. The row shows the name, the first
 * banner image or a fallback picture, a type label chosen by service id, and the end time. Row
 * taps go to an optional listener with the bound position.
 */
package com.garberex.aks.adapter.recyclerview;

import android.content.Context;

import com.garberex.aks.R;
import com.garberex.aks.adapter.base.BaseViewHolder;
import com.garberex.aks.adapter.base.RcvBaseAdapter;
import com.garberex.aks.models.RewardListModel;
import com.garberex.aks.utils.DateUtils;

import java.util.List;

public class MyLotAdapter extends RcvBaseAdapter<RewardListModel.DataBean> {

    private OnItemClickListener onItemClickListener;

    public MyLotAdapter(Context context, List<RewardListModel.DataBean> dataBeans) {
        super(context, dataBeans);
    }

    @Override
    protected void convert(BaseViewHolder holder, RewardListModel.DataBean s, int position) {
        holder.setText(R.id.itv_lot_name, s.getName());


        List<String> banner_img = s.getBanner_img();
        // A null or empty banner list falls back to the local red_hand image. Otherwise only the
        // first URL is shown and any others are ignored.
        if (banner_img == null || banner_img.size() == 0) {
            holder.setRoundImageResource(R.id.iimg_my_lot,null,R.mipmap.red_hand);
        }else {
            holder.setRoundImageResource(R.id.iimg_my_lot, s.getBanner_img().get(0));
        }
        // Only service ids 16, 17 and 18 set the type label. Any other id leaves the label as it
        // was.
        switch (s.getService_id()) {
            case 16:
                holder.setText(R.id.itv_lot_type, "0元抽奖");
                break;
            case 17:
                holder.setText(R.id.itv_lot_type, "幸运大转盘");
                break;
            case 18:
                holder.setText(R.id.itv_lot_type, "拼手气红包");
                break;
        }

        // The end time goes to DateUtils as the string form of its numeric value, after the fixed
        // prefix.
        holder.setText(R.id.itv_lot_date, "活动截止" + DateUtils.onMillToMDHM1(s.getEnd_at() + ""));

        // The lambda captures the position at bind time and reads the listener field when tapped,
        // so a missing listener makes the tap do nothing.
        holder.setViewOnClickListener(R.id.ill_product, v -> {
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
        return R.layout.item_my_lot;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
