/*
 * Binds ToutiaoModel.DataBean items into item_toutiao rows through RcvBaseAdapter, which supplies
 * the layout via getLayoutId and calls convert for each row. convert shows the title and the
 * creation time formatted by DateUtils. It shows the item's image only when the image value is
 * non-empty and forwards taps on the row container to an optional OnItemClickListener by position.
 */
package com.garberex.aks.adapter.recyclerview;

import android.content.Context;
import android.view.View;

import com.garberex.aks.R;
import com.garberex.aks.adapter.base.BaseViewHolder;
import com.garberex.aks.adapter.base.RcvBaseAdapter;
import com.garberex.aks.models.ToutiaoModel;
import com.garberex.aks.utils.DateUtils;

import java.util.List;

public class ToutiaoAdapter extends RcvBaseAdapter<ToutiaoModel.DataBean> {

    public ToutiaoAdapter(Context context, List<ToutiaoModel.DataBean> mDatas) {
        super(context, mDatas);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_toutiao;
    }

    @Override
    protected void convert(BaseViewHolder holder, ToutiaoModel.DataBean morderGoodModel, int position) {
        holder.setText(R.id.itv_toutiao_name, morderGoodModel.getTitle());
        // The creation time is turned into a string by concatenation before being passed to
        // DateUtils for formatting.
        holder.setText(R.id.itv_toutiao_time, DateUtils.onDateKmAdapterToString(morderGoodModel.getCreate_time() + ""));
        // The image value must be non-null; an empty string hides the image view with GONE, so the
        // row takes no space for it.
        if (morderGoodModel.getImg().equals("")) {
            holder.setVisibility(R.id.iimg_toutiao_time, View.GONE);
        } else {
            holder.setVisibility(R.id.iimg_toutiao_time, View.VISIBLE);
            holder.setImageResource(R.id.iimg_toutiao_time, morderGoodModel.getImg());
        }
        // The lambda captures this bind's position and checks the listener for null only when
        // tapped.
        holder.setViewOnClickListener(R.id.ill_tutiao, v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position);
            }
        });
    }

    /**
     * Null until setOnItemClickListener runs; rows bound earlier pick up a listener set later.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
