/*
 * Binding for the item_task_result_rank row. It exposes the rank TextView and holds one bindable
 * ZhongjiangUserBean. The static inflate and bind methods turn a new inflation or an already
 * inflated view into this type. setResultInfo is abstract, so how the variable reaches the views
 * is decided by the concrete subclass behind the returned object.
 */
package com.garberex.aks.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;

/**
 * Row of the winner list; the adapter writes the place number.
 */
public abstract class ItemTaskResultRankBinding extends ViewDataBinding {
    /**
     * Public and final, so the holder can write to it directly. It is fixed once the constructor
     * has run.
     */
    public final android.widget.TextView tvRank;

    // variables
    @Bindable
    protected com.garberex.aks.models.AwardDetailModel.ZhongjiangUserBean mResultInfo;
    // getters
    public com.garberex.aks.models.AwardDetailModel.ZhongjiangUserBean getResultInfo() {
        return mResultInfo;
    }
    /**
     * localFieldCount is how many observable fields the subclass tracks. The rank view arrives
     * already found in the inflated tree.
     */
    protected ItemTaskResultRankBinding(Object bindingComponent, android.view.View root, int localFieldCount
        , android.widget.TextView tvRank
        ) {
        super(bindingComponent, root, localFieldCount);
        this.tvRank = tvRank;
    }
    // methods
    public abstract void setResultInfo(com.garberex.aks.models.AwardDetailModel.ZhongjiangUserBean ResultInfo);
    // inflate
    public static ItemTaskResultRankBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component registered with DataBindingUtil and hands off to the
        // overload below.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemTaskResultRankBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // inflateInternal inflates item_task_result_rank and the result is cast, so that layout
        // must keep producing this binding type.
        return (ItemTaskResultRankBinding)ViewDataBinding.inflateInternal(inflater, com.garberex.aks.R.layout.item_task_result_rank, root, attachToRoot, bindingComponent);
    }
    public static ItemTaskResultRankBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemTaskResultRankBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        // Inflates detached from any parent, so parent-derived layout params are not applied until
        // the row is added somewhere.
        return (ItemTaskResultRankBinding)ViewDataBinding.inflateInternal(inflater, com.garberex.aks.R.layout.item_task_result_rank, null, false, bindingComponent);
    }
    public static ItemTaskResultRankBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemTaskResultRankBinding bind(android.view.View view, Object bindingComponent) {
        // Attaches a binding to a view already inflated from item_task_result_rank instead of
        // inflating a new one.
        return (ItemTaskResultRankBinding)bind(bindingComponent, view, com.garberex.aks.R.layout.item_task_result_rank);
    }

}
