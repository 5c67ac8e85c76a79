/*
 * Defines the handle for the item_award_msg layout: one bindable AwardMsgModel plus the
 * contentList RecyclerView, which is exposed so a caller can attach its own adapter. Static
 * factories inflate the layout or wrap an existing view and resolve to the subclass for that
 * layout id. The overloads without a component use DataBindingUtil's default one. setMsgInfo is
 * abstract, so how a model reaches the views depends on the subclass.
 */
package com.garberex.aks.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;

/**
 * Base for one award message group: its time line and the nested list of its entries.
 */
public abstract class ItemAwardMsgBinding extends ViewDataBinding {
    public final android.support.v7.widget.RecyclerView contentList;

    // variables
    @Bindable
    protected com.garberex.aks.models.AwardMsgModel mMsgInfo;
    // getters
    public com.garberex.aks.models.AwardMsgModel getMsgInfo() {
        // Returns the protected field mMsgInfo, which only subclasses can assign.
        return mMsgInfo;
    }
    protected ItemAwardMsgBinding(Object bindingComponent, android.view.View root, int localFieldCount
        , android.support.v7.widget.RecyclerView contentList
        ) {
        super(bindingComponent, root, localFieldCount);
        // contentList is final and assigned once from the mapped views, so it always refers to the
        // list inside this row.
        this.contentList = contentList;
    }
    // methods
    public abstract void setMsgInfo(com.garberex.aks.models.AwardMsgModel MsgInfo);
    // inflate
    public static ItemAwardMsgBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemAwardMsgBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ItemAwardMsgBinding)ViewDataBinding.inflateInternal(inflater, com.garberex.aks.R.layout.item_award_msg, root, attachToRoot, bindingComponent);
    }
    public static ItemAwardMsgBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemAwardMsgBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        // No parent is given, so the root's layout params are not applied and the root is not
        // attached.
        return (ItemAwardMsgBinding)ViewDataBinding.inflateInternal(inflater, com.garberex.aks.R.layout.item_award_msg, null, false, bindingComponent);
    }
    public static ItemAwardMsgBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemAwardMsgBinding bind(android.view.View view, Object bindingComponent) {
        return (ItemAwardMsgBinding)bind(bindingComponent, view, com.garberex.aks.R.layout.item_award_msg);
    }

}
