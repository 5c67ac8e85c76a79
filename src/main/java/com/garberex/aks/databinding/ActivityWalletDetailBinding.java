/*
 * Exposes the typed views and the title value of the wallet detail layout, plus static factories
 * that inflate that layout or wrap an existing view of it. Every inflate overload ends in
 * inflateInternal with activity_wallet_detail, and every bind overload ends in the library's bind,
 * each cast to this type. The subclass supplies the rebind logic behind setTitle.
 */
package com.garberex.aks.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garberex.aks.R;

/**
 * Binding for activity_wallet_detail: the record kind tabs and the money record list.
 */
public abstract class ActivityWalletDetailBinding extends ViewDataBinding {
    public final RecyclerView moneyList;
    public final TabLayout walletDetailKinds;
    /**
     * Read back by getTitle and by the subclass's executeBindings, which pushes it into the title
     * bar.
     */
    @Bindable
    protected String mTitle;

    protected ActivityWalletDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView moneyList, TabLayout walletDetailKinds) {
        super(_bindingComponent, _root, _localFieldCount);
        this.moneyList = moneyList;
        this.walletDetailKinds = walletDetailKinds;
    }
    public abstract void setTitle(String Title);
    public String getTitle() {
        return mTitle;
    }
    /**
     * Uses the library's default component; with attachToRoot false, root only supplies layout
     * params.
     */
    public static ActivityWalletDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityWalletDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ActivityWalletDetailBinding)ViewDataBinding.<ActivityWalletDetailBinding>inflateInternal(inflater, R.layout.activity_wallet_detail, root, attachToRoot, bindingComponent);
    }
    /**
     * Has no parent, so the returned root is not attached and the caller must add it.
     */
    public static ActivityWalletDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityWalletDetailBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (ActivityWalletDetailBinding)ViewDataBinding.<ActivityWalletDetailBinding>inflateInternal(inflater, R.layout.activity_wallet_detail, null, false, bindingComponent);
    }
    /**
     * Expects view to be the root of an activity_wallet_detail layout.
     */
    public static ActivityWalletDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityWalletDetailBinding bind(View view, Object bindingComponent) {
        return (ActivityWalletDetailBinding)bind(bindingComponent, view, R.layout.activity_wallet_detail);
    }
}
