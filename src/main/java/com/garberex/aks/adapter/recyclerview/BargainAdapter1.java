/*
 * Renders the same bargain helper row as BargainAdapter, into the same item_bargain layout, but
 * for the helper entries of the bargain-list model. Each row shows the avatar, name, yuan-prefixed
 * amount and formatted join time.
 */
package com.garberex.aks.adapter.recyclerview;

import android.content.Context;

import com.garberex.aks.R;
import com.garberex.aks.adapter.base.BaseViewHolder;
import com.garberex.aks.adapter.base.RcvBaseAdapter;
import com.garberex.aks.models.BargainLisModel;
import com.garberex.aks.utils.DateUtils;

import java.util.List;

public class BargainAdapter1 extends RcvBaseAdapter<BargainLisModel.DataBean.BargainListBean> {


    private OnItemClickListener onItemClickListener;

    public BargainAdapter1(Context context, List<BargainLisModel.DataBean.BargainListBean> mData) {
        super(context, mData);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, BargainLisModel.DataBean.BargainListBean item, final int position) {
        viewHolder.setCircleImageResource(R.id.iimg_bargain_icon, item.getAvatar());
        viewHolder.setText(R.id.itv_bargain_name, item.getUsername());
        viewHolder.setText(R.id.itv_bargain_kprice, "￥" + item.getMoney());
        // As in the other bargain adapter, the create_at number is turned into a string before
        // formatting. Every field is set on each bind, so a recycled row keeps nothing from its
        // prior item.
        viewHolder.setText(R.id.itv_bargain_date, DateUtils.onDateKmAdapterToString(item.getCreate_at() + ""));
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_bargain;
    }
}
