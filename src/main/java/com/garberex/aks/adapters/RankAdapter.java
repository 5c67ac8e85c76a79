/*
 * Binds rank rows through BaseAdapter and writes a 1-based place into tvPosition. The row at
 * position 0 shows "1", and the numbering follows list order only.
 */
package com.garberex.aks.adapters;

import com.garberex.aks.databinding.ItemRankBinding;

import java.util.List;

public class RankAdapter extends BaseAdapter {


    public RankAdapter(List data, int layoutId, int bindingBrId) {
        super(data, layoutId, bindingBrId);

    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ((ItemRankBinding) holder.getBinding()).tvPosition.setText("" + (position + 1));
    }
}
