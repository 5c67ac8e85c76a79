/*
 * Binding for the item_wallet_detail row. It exposes no views, since none carries an id, and holds
 * one bindable MoneyRecordModel. The static inflate and bind methods produce this type from a new
 * inflation or an existing view. The subclass behind them writes the record's note, creation time
 * and money string into the row's three text views.
 */
package com.garberex.aks.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;

/**
 * Row of the balance record list: note, time and signed amount.
 */
public abstract class ItemWalletDetailBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected com.garberex.aks.models.MoneyRecordModel mMoneyInfo;
    // getters
    public com.garberex.aks.models.MoneyRecordModel getMoneyInfo() {
        return mMoneyInfo;
    }
    /**
     * Without view parameters, the row's children are reachable only through getRoot().
     */
    protected ItemWalletDetailBinding(Object bindingComponent, android.view.View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }
    // methods
    public abstract void setMoneyInfo(com.garberex.aks.models.MoneyRecordModel MoneyInfo);
    // inflate
    public static ItemWalletDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Picks up the default binding component and forwards to the deprecated overload.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemWalletDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast depends on item_wallet_detail producing this binding type.
        return (ItemWalletDetailBinding)ViewDataBinding.inflateInternal(inflater, com.garberex.aks.R.layout.item_wallet_detail, root, attachToRoot, bindingComponent);
    }
    public static ItemWalletDetailBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemWalletDetailBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        // Inflated with no parent, so the row is not attached anywhere yet.
        return (ItemWalletDetailBinding)ViewDataBinding.inflateInternal(inflater, com.garberex.aks.R.layout.item_wallet_detail, null, false, bindingComponent);
    }
    public static ItemWalletDetailBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemWalletDetailBinding bind(android.view.View view, Object bindingComponent) {
        // Binds a view already inflated from item_wallet_detail rather than inflating a new one.
        return (ItemWalletDetailBinding)bind(bindingComponent, view, com.garberex.aks.R.layout.item_wallet_detail);
    }

}
