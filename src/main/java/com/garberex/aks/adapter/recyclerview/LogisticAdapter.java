/*
 * Renders tracking entries as a timeline in item_logistic rows. convert splits each entry's time
 * string into month/day and hour:minute parts and shows the description and a status label. It
 * picks the node icon and the visibility of the connector line from the row position and the
 * entry's pos value.
 */
package com.garberex.aks.adapter.recyclerview;

import android.content.Context;
import android.view.View;

import com.garberex.aks.R;
import com.garberex.aks.adapter.base.BaseViewHolder;
import com.garberex.aks.adapter.base.RcvBaseAdapter;
import com.garberex.aks.models.logisModel;

import java.util.List;

public class LogisticAdapter extends RcvBaseAdapter<logisModel.DataBeanX.DataBean> {
    private LogisticAdapter.OnItemClickListener onItemClickListener;

    public LogisticAdapter(Context context, List<logisModel.DataBeanX.DataBean> datas) {
        super(context, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, logisModel.DataBeanX.DataBean data, int position) {
        // The time string must hold a space between a date split by "-" and a time split by ":".
        // With fewer parts, the array indexing below throws.
        String[] strsdata = data.getTime().split(" ");

        String[] strsday = strsdata[0].split("-");
        String[] strstime = strsdata[1].split(":");

        // Index 0 (the year) is dropped, so only month and day appear, joined by "/".
        holder.setText(R.id.itv_logisticsT_date,strsday[1]+"/"+strsday[2]);
        // The seconds part, if present, is dropped.
        holder.setText(R.id.itv_logisticsT_time,strstime[0]+":"+strstime[1]);
        holder.setText(R.id.itv_logisticsT_desc,data.getContext());

        //物流配送状态：1=已发货，2=运输中，3=已签收
        switch (data.getStatus()){
            // Statuses 1, 2 and 3 set and show the label. Any other value hides it, so no stale
            // label survives recycling.
            case 3:
                holder.setText(R.id.itv_logisticsT_type, "已签收");
                holder.setVisibility(R.id.itv_logisticsT_type, View.VISIBLE);
                break;
            case 2:
                holder.setText(R.id.itv_logisticsT_type, "运输中");
                holder.setVisibility(R.id.itv_logisticsT_type, View.VISIBLE);
                break;
            case 1:
                holder.setText(R.id.itv_logisticsT_type, "已发货");
                holder.setVisibility(R.id.itv_logisticsT_type, View.VISIBLE);
                break;
            default:
                holder.setVisibility(R.id.itv_logisticsT_type, View.GONE);
                break;

        }
        
        
        // The first row always gets the logistics_yqs icon and a visible line. Later rows with pos
        // 1 get logistics_state and a hidden line, and all other later rows get logistics_psz with
        // the line shown.
        if(position==0){
            holder.setImageResource(R.id.iimg_logisticsT_type,R.mipmap.logistics_yqs);
            holder.setVisibility(R.id.iv_logisticsT_lint,View.VISIBLE);
        }else {
            if(data.getPos()==1){
                holder.setImageResource(R.id.iimg_logisticsT_type,R.mipmap.logistics_state);
                holder.setVisibility(R.id.iv_logisticsT_lint,View.GONE);
            }else {
                holder.setImageResource(R.id.iimg_logisticsT_type,R.mipmap.logistics_psz);
                holder.setVisibility(R.id.iv_logisticsT_lint,View.VISIBLE);
            }

        }



    }
    
    public void setOnItemClickListener(LogisticAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    @Override
    protected int getLayoutId(int viewType) {
        // Every row uses the item_logistic layout regardless of viewType.
        return R.layout.item_logistic;
    }
}
