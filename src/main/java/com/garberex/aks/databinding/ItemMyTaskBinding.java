/*
 * Declares the handle for the item_my_task layout: one bindable AwardModel and three public views,
 * namely the actionTime text and the RelativeLayouts lyDm and lyFw, which a caller can show, hide
 * or rewrite directly. The subclass constructor passes these views in once, and they never change.
 * Static inflate and bind methods resolve item_my_task to that subclass. The overloads without a
 * component use DataBindingUtil's default one.
 */
package com.garberex.aks.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;

/**
 * Row of my task list: the end date (the adapter replaces it with a countdown) or the in-store label.
 */
public abstract class ItemMyTaskBinding extends ViewDataBinding {
    public final android.widget.TextView actionTime;
    public final android.widget.RelativeLayout lyDm;
    public final android.widget.RelativeLayout lyFw;

    // variables
    @Bindable
    protected com.garberex.aks.models.AwardModel mAwardInfo;
    // getters
    public com.garberex.aks.models.AwardModel getAwardInfo() {
        // Returns mAwardInfo exactly as the subclass last assigned it.
        return mAwardInfo;
    }
    protected ItemMyTaskBinding(Object bindingComponent, android.view.View root, int localFieldCount
        , android.widget.TextView actionTime
        , android.widget.RelativeLayout lyDm
        , android.widget.RelativeLayout lyFw
        ) {
        super(bindingComponent, root, localFieldCount);
        // actionTime is also a bound view, so any text a caller writes to it is replaced by the
        // subclass's next executeBindings.
        this.actionTime = actionTime;
        this.lyDm = lyDm;
        this.lyFw = lyFw;
    }
    // methods
    public abstract void setAwardInfo(com.garberex.aks.models.AwardModel AwardInfo);
    // inflate
    public static ItemMyTaskBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemMyTaskBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ItemMyTaskBinding)ViewDataBinding.inflateInternal(inflater, com.garberex.aks.R.layout.item_my_task, root, attachToRoot, bindingComponent);
    }
    public static ItemMyTaskBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemMyTaskBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        // Returns a root that is not attached; the caller must add it to a parent.
        return (ItemMyTaskBinding)ViewDataBinding.inflateInternal(inflater, com.garberex.aks.R.layout.item_my_task, null, false, bindingComponent);
    }
    public static ItemMyTaskBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemMyTaskBinding bind(android.view.View view, Object bindingComponent) {
        // The view must come from item_my_task for the cast to hold.
        return (ItemMyTaskBinding)bind(bindingComponent, view, com.garberex.aks.R.layout.item_my_task);
    }

}
