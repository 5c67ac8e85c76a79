/*
 * Binding for the item_tv row. It exposes no views, since none in the layout carries an id, and
 * holds one bindable AwardMsgModel.ListBean. The static inflate and bind methods produce this type
 * from a new inflation or an existing view. The subclass behind them puts the entry's content into
 * the row's text view.
 */
package com.garberex.aks.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;

/**
 * Row of one entry inside an award message group.
 */
public abstract class ItemTvBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected com.garberex.aks.models.AwardMsgModel.ListBean mMsgInfo;
    // getters
    public com.garberex.aks.models.AwardMsgModel.ListBean getMsgInfo() {
        return mMsgInfo;
    }
    /**
     * No view parameters, so the row's views are reachable only through getRoot().
     */
    protected ItemTvBinding(Object bindingComponent, android.view.View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }
    // methods
    public abstract void setMsgInfo(com.garberex.aks.models.AwardMsgModel.ListBean MsgInfo);
    // inflate
    public static ItemTvBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Resolves the default binding component, then defers to the deprecated overload.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemTvBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Inflates item_task_tj's sibling layout item_tv, and the cast requires that layout to
        // produce this binding type.
        return (ItemTvBinding)ViewDataBinding.inflateInternal(inflater, com.garberex.aks.R.layout.item_tv, root, attachToRoot, bindingComponent);
    }
    public static ItemTvBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemTvBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        // Inflates without a parent, so the row starts detached.
        return (ItemTvBinding)ViewDataBinding.inflateInternal(inflater, com.garberex.aks.R.layout.item_tv, null, false, bindingComponent);
    }
    public static ItemTvBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemTvBinding bind(android.view.View view, Object bindingComponent) {
        // Attaches to an already inflated item_tv view rather than creating one.
        return (ItemTvBinding)bind(bindingComponent, view, com.garberex.aks.R.layout.item_tv);
    }

}
