/*
 * Row holder that carries the row's ViewDataBinding, set by BaseAdapter right after construction.
 * It also has a public countdown slot that the timer adapters cancel before rebinding.
 */
package com.garberex.aks.adapters;

import android.databinding.ViewDataBinding;
import android.os.CountDownTimer;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    private ViewDataBinding binding;
    public CountDownTimer countDownTimer;
    public void setBinding(ViewDataBinding binding) {
        this.binding = binding;
    }
    public ViewDataBinding getBinding(){
        return binding;
    }

    public BaseViewHolder(View itemView) {
        super(itemView);

    }
}
