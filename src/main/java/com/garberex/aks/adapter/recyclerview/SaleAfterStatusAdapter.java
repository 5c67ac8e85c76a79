/*
 * Renders RefundStatusModel entries as steps of an after-sale progress row in
 * item_sale_after_status, through RcvBaseAdapter's getLayoutId and convert hooks. For each step,
 * convert chooses an icon from the status code, hides the outer connector lines at the ends, and
 * shows the step's name.
 */
package com.garberex.aks.adapter.recyclerview;

import android.content.Context;
import android.view.View;

import com.garberex.aks.R;
import com.garberex.aks.adapter.base.BaseViewHolder;
import com.garberex.aks.adapter.base.RcvBaseAdapter;
import com.garberex.aks.models.RefundStatusModel;

import java.util.List;

public class SaleAfterStatusAdapter extends RcvBaseAdapter<RefundStatusModel> {

    public SaleAfterStatusAdapter(Context context, List<RefundStatusModel> mDatas) {
        super(context, mDatas);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_sale_after_status;
    }

    @Override
    protected void convert(BaseViewHolder holder, RefundStatusModel morderGoodModel, int position) {
        // Position 0 hides its left connector so the first step has no line leading in; INVISIBLE
        // keeps the space it takes.
        if (position == 0) {
            holder.setVisibility(R.id.iv_lint_left, View.INVISIBLE);
        } else {
            holder.setVisibility(R.id.iv_lint_left, View.VISIBLE);
        }
        // Position 4 is treated as the last step: with five entries, steps 0 and 4 each lose their
        // outer line while steps 1 to 3 keep both.
        if (position == 4) {
            holder.setVisibility(R.id.iv_lint_right, View.INVISIBLE);
        } else {
            holder.setVisibility(R.id.iv_lint_right, View.VISIBLE);
        }
        // Status 1 and 2 each pick their own icon; any other value, such as 0 or 3, falls to the
        // default icon.
        switch (morderGoodModel.getStatus()) {
            case 1:
                holder.setImageResource(R.id.iimg_status, R.mipmap.sale_after_details_af);
                break;
            case 2:
                holder.setImageResource(R.id.iimg_status, R.mipmap.sale_after_details_online);
                break;
            default:
                holder.setImageResource(R.id.iimg_status, R.mipmap.sale_after_details_online_next);
                break;
        }
        holder.setText(R.id.itv_lint_name, morderGoodModel.getName());
    }
}
