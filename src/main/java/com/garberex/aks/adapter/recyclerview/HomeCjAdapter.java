/*
 * Binds activity entries to item_home_recommend rows. The base adapter supplies each holder and
 * item, and convert fills in the banner, name, participant count, share marker and a type label
 * chosen from the service id. Taps on the row container go to the listener given through
 * setOnItemClickListener. The field is read at tap time, so the listener may be set before or
 * after rows are bound.
 */
package com.garberex.aks.adapter.recyclerview;

import android.content.Context;
import android.view.View;

import com.garberex.aks.R;
import com.garberex.aks.adapter.base.BaseViewHolder;
import com.garberex.aks.adapter.base.RcvBaseAdapter;
import com.garberex.aks.models.IActivityModel;

import java.util.List;

public class HomeCjAdapter extends RcvBaseAdapter<IActivityModel.DataBean> {
    private HomeCjAdapter.OnItemClickListener onItemClickListener;

    public HomeCjAdapter(Context context, List<IActivityModel.DataBean> datas) {
        super(context, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, IActivityModel.DataBean indexModel, int position) {


        // getBanner_img is used without a null check, so the model must return a list, which may
        // be empty. An empty list shows the bundled red_hand drawable instead of a URL.
        List<String> show_img = indexModel.getBanner_img();
        if (show_img.size() > 0) {
            holder.setRoundImageResource(R.id.iimg_recommend_home, show_img.get(0));
        } else {
            holder.setRoundImageResource(R.id.iimg_recommend_home, R.mipmap.red_hand);
        }

        holder.setText(R.id.itv_recommend_name, indexModel.getName());
        // For a view count of 12 the label reads "参与12人".
        holder.setText(R.id.itv_recommend_ck, "参与" + indexModel.getView_num() + "人");


        if (indexModel.getIs_spread() == 1) {
            holder.setVisibility(R.id.itv_recommend_share, View.VISIBLE);
        } else {
            holder.setVisibility(R.id.itv_recommend_share, View.VISIBLE);
        }


        // Only service ids 16, 17, 18, 23 and 24 set the type label. Any other id leaves the text
        // that a recycled row showed for its previous item.
        switch (indexModel.getService_id()) {
            case 16:
                holder.setText(R.id.itv_recommend_type, "0元抽奖");
                break;
            case 17:
                holder.setText(R.id.itv_recommend_type, "幸运大转盘");
                break;
            case 18:
                holder.setText(R.id.itv_recommend_type, "拼手气红包");
                break;

            case 24:
                holder.setText(R.id.itv_recommend_type, "砸金蛋");
                break;
            case 23:
                holder.setText(R.id.itv_recommend_type, "幸运跑跑跑");
                break;
        }

        holder.setViewOnClickListener(R.id.ill_recommend_home, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // position is the value captured when this row was bound, and it is handed to
                    // the listener unchanged.
                    onItemClickListener.onItemClick(position);
                }
            }
        });

    }

    public void setOnItemClickListener(HomeCjAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_home_recommend;
    }
}
