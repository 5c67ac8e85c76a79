/*
 * Binds goods rows through BaseAdapter, then strikes through the tvScPrice text. setFlags replaces
 * the paint's flags, so ANTI_ALIAS_FLAG is set again along with STRIKE_THRU_TEXT_FLAG.
 */
package com.garberex.aks.adapters;

import android.graphics.Paint;

import com.garberex.aks.databinding.ItemGoodsBinding;

import java.util.List;

public class GoodsAdapter extends BaseAdapter {

    public GoodsAdapter(List data, int layoutId, int bindingBrId) {
        super(data, layoutId, bindingBrId);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ((ItemGoodsBinding) holder.getBinding()).tvScPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }

}
