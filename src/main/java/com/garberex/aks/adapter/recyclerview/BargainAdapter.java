/*
 * Fills one row per person who joined a bargain. Each row shows a round avatar, the user name, the
 * amount prefixed with the yuan sign, and the join time formatted by DateUtils.
 */
package com.garberex.aks.adapter.recyclerview;

import android.content.Context;

import com.garberex.aks.R;
import com.garberex.aks.adapter.base.BaseViewHolder;
import com.garberex.aks.adapter.base.RcvBaseAdapter;
import com.garberex.aks.models.CouponDetailsModel;
import com.garberex.aks.utils.DateUtils;

import java.util.List;

public class BargainAdapter extends RcvBaseAdapter<CouponDetailsModel.DataBean.BargainListBean> {


    private OnItemClickListener onItemClickListener;

    public BargainAdapter(Context context, List<CouponDetailsModel.DataBean.BargainListBean> mData) {
        super(context, mData);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, CouponDetailsModel.DataBean.BargainListBean item, int position) {
        viewHolder.setCircleImageResource(R.id.iimg_bargain_icon, item.getAvatar());
        viewHolder.setText(R.id.itv_bargain_name, item.getUsername());
        viewHolder.setText(R.id.itv_bargain_kprice, "￥" + item.getMoney());
        // The numeric create_at is turned into a string with + "" because the DateUtils formatter
        // takes a string. The other list adapters here format their times the same way.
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
