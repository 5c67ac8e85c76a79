/*
 * Declares the handle for the item_msg layout with one bindable MsgModel, read through getMsgInfo
 * and written through the abstract setMsgInfo. Every static inflate and bind overload funnels into
 * ViewDataBinding, which returns the subclass tied to item_msg. The versions without a component
 * fill in DataBindingUtil's default one.
 */
package com.garberex.aks.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;

/**
 * Row of the system message list: title and content.
 */
public abstract class ItemMsgBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected com.garberex.aks.models.MsgModel mMsgInfo;
    // getters
    public com.garberex.aks.models.MsgModel getMsgInfo() {
        // Returns the protected field as the subclass last assigned it; nothing here copies or
        // checks the value.
        return mMsgInfo;
    }
    protected ItemMsgBinding(Object bindingComponent, android.view.View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }
    // methods
    public abstract void setMsgInfo(com.garberex.aks.models.MsgModel MsgInfo);
    // inflate
    public static ItemMsgBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemMsgBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // When attachToRoot is true, the inflated row is added to root at once; list adapters
        // usually pass false.
        return (ItemMsgBinding)ViewDataBinding.inflateInternal(inflater, com.garberex.aks.R.layout.item_msg, root, attachToRoot, bindingComponent);
    }
    public static ItemMsgBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemMsgBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        return (ItemMsgBinding)ViewDataBinding.inflateInternal(inflater, com.garberex.aks.R.layout.item_msg, null, false, bindingComponent);
    }
    public static ItemMsgBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemMsgBinding bind(android.view.View view, Object bindingComponent) {
        // Wraps a view that was already inflated from item_msg; a view from any other layout
        // breaks the cast.
        return (ItemMsgBinding)bind(bindingComponent, view, com.garberex.aks.R.layout.item_msg);
    }

}
