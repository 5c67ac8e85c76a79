/*
 * Generic data-binding RecyclerView adapter in which every row inflates the same layout. Binding
 * puts the item into the binding variable whose id was passed to the constructor. Subclasses call
 * super.onBindViewHolder and then adjust the row's views through the holder's binding. A row click
 * reports the bound position to the public listener.
 */
package com.garberex.aks.adapters;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garberex.aks.listeners.RecyclerViewItemClickedListener;

import java.util.List;

public class BaseAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    private int layoutId;
    public int BindingBrId;
    public List<T> data;
    private ViewDataBinding binding;
    public RecyclerViewItemClickedListener listener;


    public BaseAdapter(List<T> data,int layoutId,int BindingBrId){
        this.data = data;
        this.BindingBrId = BindingBrId;
        this.layoutId = layoutId;
    }
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
         // Inflated through DataBindingUtil so the holder can keep the ViewDataBinding. viewType
         // is ignored, so each adapter serves a single layout.
         binding = DataBindingUtil
                .inflate(LayoutInflater.from(parent.getContext()),layoutId,parent,false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, final int position) {
        holder.getBinding().setVariable(BindingBrId,data.get(position));
        // Applies the variable now rather than on the next frame, so the views already show the
        // item when subclasses change them right after calling super.
        holder.getBinding().executePendingBindings();
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    // The position is fixed when the row is bound and is not read from the holder
                    // at click time.
                    listener.onItemClicked(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        return data == null ? 0:data.size();
    }

    public void setOnItemClickedListener(RecyclerViewItemClickedListener listener) {
        this.listener = listener;
    }
}
