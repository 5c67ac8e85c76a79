/*
 * Binds task result rows through BaseAdapter and writes a 1-based rank into tvRank, so position 0
 * shows "1" and position 9 shows "10".
 */
package com.garberex.aks.adapters;

import com.garberex.aks.databinding.ItemTaskResultRankBinding;

import java.util.List;

public class TaskResultAdapter extends BaseAdapter {


    public TaskResultAdapter(List data, int layoutId, int bindingBrId) {
        super(data, layoutId, bindingBrId);

    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ((ItemTaskResultRankBinding) holder.getBinding()).tvRank.setText("" + (position + 1));
    }
}
