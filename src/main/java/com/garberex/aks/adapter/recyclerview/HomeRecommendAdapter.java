/*
 * Binds recommendation entries to the same item_home_recommend row layout that the activity list
 * uses. convert loads a single banner URL, the title and the view count, labels the row from the
 * category id, and forwards taps on the row container to the listener set through
 * setOnItemClickListener.
 */
package com.garberex.aks.adapter.recyclerview;

import android.content.Context;
import android.view.View;

import com.garberex.aks.R;
import com.garberex.aks.adapter.base.BaseViewHolder;
import com.garberex.aks.adapter.base.RcvBaseAdapter;
import com.garberex.aks.models.RecommendListModel;

import java.util.List;

public class HomeRecommendAdapter extends RcvBaseAdapter<RecommendListModel.DataBean> {
    private HomeRecommendAdapter.OnItemClickListener onItemClickListener;

    public HomeRecommendAdapter(Context context, List<RecommendListModel.DataBean> datas) {
        super(context, datas);

    }

    @Override
    protected void convert(BaseViewHolder holder, RecommendListModel.DataBean indexModel, int position) {

        // Here the banner is a single string passed straight to the holder, with no fallback image
        // for this list.
        String show_img = indexModel.getBanner_img();
        holder.setRoundImageResource(R.id.iimg_recommend_home, show_img);

        holder.setText(R.id.itv_recommend_name, indexModel.getTitle());
        // A view count of 5 reads "参与5人".
        holder.setText(R.id.itv_recommend_ck, "参与" + indexModel.getView_times() + "人");


        if (indexModel.getIs_spread() == 1) {
            holder.setVisibility(R.id.itv_recommend_share, View.VISIBLE);
        } else {
            holder.setVisibility(R.id.itv_recommend_share, View.VISIBLE);
        }

        // Only category ids 1 and 2 set the label. Any other id keeps whatever text the recycled
        // row had before.
        switch (indexModel.getCate_id()) {
            case 2:
                holder.setText(R.id.itv_recommend_type, "店铺推广");
                break;
            case 1:
                holder.setText(R.id.itv_recommend_type, "DM推广");
                break;
        }

        holder.setViewOnClickListener(R.id.ill_recommend_home, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is looked up when the tap happens, so taps are ignored while none
                // is set.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });

    }

    public void setOnItemClickListener(HomeRecommendAdapter.OnItemClickListener onItemClickListener) {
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
