/*
 * Typed binding for the item_more_task layout. It exposes five of the layout's views as public
 * final fields: the TextView actionTime, the RelativeLayouts lyDm and lyFw, and the FrameLayouts
 * taskHead and taskHead1. It also keeps a bindable AwardmInfo.DataBean in mAwardmInfo, whose
 * setter is left abstract for a concrete subclass. The inflate and bind overloads without a
 * component argument fill in DataBindingUtil's default component and delegate to overloads that
 * call the library for layout item_more_task and cast the result to this type.
 */
package com.garberex.aks.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class ItemMoreTaskBinding extends android.databinding.ViewDataBinding {
    public final android.widget.TextView actionTime;
    public final android.widget.RelativeLayout lyDm;
    public final android.widget.RelativeLayout lyFw;
    public final android.widget.FrameLayout taskHead;
    public final android.widget.FrameLayout taskHead1;
    /**
     * This holds the DataBean last given to setAwardmInfo and may be null. getAwardmInfo returns
     * it without reading any view.
     */
    @Bindable
    protected com.garberex.aks.models.AwardmInfo.DataBean mAwardmInfo;

    /**
     * The views arrive in the order actionTime, lyDm, lyFw, taskHead, taskHead1 and are stored
     * once; callers use these fields to reach the views without looking them up by id.
     */
    protected ItemMoreTaskBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView actionTime, android.widget.RelativeLayout lyDm, android.widget.RelativeLayout lyFw, android.widget.FrameLayout taskHead, android.widget.FrameLayout taskHead1) {
        super(_bindingComponent, _root, _localFieldCount
            );
        this.actionTime = actionTime;
        this.lyDm = lyDm;
        this.lyFw = lyFw;
        this.taskHead = taskHead;
        this.taskHead1 = taskHead1;
    }
    /**
     * Implementations are expected to store the bean and schedule a binding pass; the abstract
     * type itself writes nothing to the views.
     */
    public abstract void setAwardmInfo(com.garberex.aks.models.AwardmInfo.DataBean AwardmInfo);

    public com.garberex.aks.models.AwardmInfo.DataBean getAwardmInfo() {
        return mAwardmInfo;
    }

    public static ItemMoreTaskBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemMoreTaskBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // With attachToRoot true, the inflated view is added to root; otherwise root only supplies
        // layout parameters.
        return (ItemMoreTaskBinding)ViewDataBinding.inflateInternal(inflater, com.garberex.aks.R.layout.item_more_task, root, attachToRoot, bindingComponent);
    }
    public static ItemMoreTaskBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemMoreTaskBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        // No parent is given, so the returned view is detached and has no parent layout
        // parameters.
        return (ItemMoreTaskBinding)ViewDataBinding.inflateInternal(inflater, com.garberex.aks.R.layout.item_more_task, null, false, bindingComponent);
    }
    public static ItemMoreTaskBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemMoreTaskBinding bind(android.view.View view, Object bindingComponent) {
        // This binds a view already inflated from item_more_task instead of inflating a new one.
        return (ItemMoreTaskBinding)bind(bindingComponent, view, com.garberex.aks.R.layout.item_more_task);
    }
}
