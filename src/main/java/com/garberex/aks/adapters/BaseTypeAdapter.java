/*
 * Writes the type into binding variable id 18 of every row before the base binding runs, so
 * executePendingBindings applies both together. setType does not refresh rows that are already
 * shown.
 */
package com.garberex.aks.adapters;

import java.util.List;

public class BaseTypeAdapter extends BaseAdapter {

    private int type;

    public BaseTypeAdapter(List data, int layoutId, int bindingBrId) {
        super(data, layoutId, bindingBrId);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.getBinding().setVariable(18,type);
        super.onBindViewHolder(holder, position);
    }

    public void setType(int type) {
        this.type = type;
    }
}
