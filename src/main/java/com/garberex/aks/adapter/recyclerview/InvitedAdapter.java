/*
 * Lists invited stores in item_earning rows, showing each store's name, a status label chosen from
 * shenhe_status, and the creation time formatted by DateUtils.
 */
package com.garberex.aks.adapter.recyclerview;

import android.content.Context;

import com.garberex.aks.R;
import com.garberex.aks.adapter.base.BaseViewHolder;
import com.garberex.aks.adapter.base.RcvBaseAdapter;
import com.garberex.aks.models.InvitedModel;
import com.garberex.aks.utils.DateUtils;

import java.util.List;

public class InvitedAdapter extends RcvBaseAdapter<InvitedModel.DataBean> {
    private InvitedAdapter.OnItemClickListener onItemClickListener;

    public InvitedAdapter(Context context, List<InvitedModel.DataBean> datas) {
        super(context, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, InvitedModel.DataBean data, int position) {
        holder.setText(R.id.itv_earn_name, data.getStore_name());

        int shenhe_status = data.getShenhe_status();
        // Only values -1, 0, 1 and 2 map to a label. Any other value leaves the text that the
        // recycled row showed before.
        switch (shenhe_status) {
            case -1:
                holder.setText(R.id.itv_earn_num, "审核失败");
                break;
            case 0:
                holder.setText(R.id.itv_earn_num, "待审核");
                break;
            case 1:
                holder.setText(R.id.itv_earn_num, "已通过");
                break;
            case 2:
                holder.setText(R.id.itv_earn_num, "审核中");
                break;

        }

        // create_at is turned into a string by concatenation before formatting, so DateUtils
        // receives it as text whatever its numeric type.
        String time = DateUtils.onDateKmAdapterToString(data.getCreate_at() + "");
        holder.setText(R.id.itv_earn_time, time);

    }

    public void setOnItemClickListener(InvitedAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    @Override
    protected int getLayoutId(int viewType) {
        // Every row uses the single item_earning layout, whatever viewType is passed.
        return R.layout.item_earning;
    }
}
