/*
 * Typed base for the wallet layout. It exposes the detail button, the withdraw button and the
 * money text as public final fields, plus a bindable title. The static inflate helpers build a
 * binding for R.layout.activity_wallet, attached or detached. The bind helpers wrap an already
 * inflated view. The concrete subclass implements setTitle and supplies the views through the
 * protected constructor in its parameter order.
 */
package com.garberex.aks.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garberex.aks.R;

/**
 * Binding for activity_wallet: the balance with detail and withdraw buttons.
 */
public abstract class ActivityWalletBinding extends ViewDataBinding {
    public final TextView btnWalletDetail;
    public final TextView btnWithdraw;
    public final TextView tvMoney;
    /**
     * Written only by the subclass's setTitle, which also requests a rebind. getTitle returns the
     * last value set, and null before any set.
     */
    @Bindable
    protected String mTitle;

    protected ActivityWalletBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView btnWalletDetail, TextView btnWithdraw, TextView tvMoney) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnWalletDetail = btnWalletDetail;
        this.btnWithdraw = btnWithdraw;
        this.tvMoney = tvMoney;
    }
    public abstract void setTitle(String Title);
    public String getTitle() {
        return mTitle;
    }
    public static ActivityWalletBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent. With attachToRoot false, root only supplies
        // layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityWalletBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ActivityWalletBinding)ViewDataBinding.<ActivityWalletBinding>inflateInternal(inflater, R.layout.activity_wallet, root, attachToRoot, bindingComponent);
    }
    public static ActivityWalletBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityWalletBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Passing null and false returns a detached view tree with no container layout params.
        return (ActivityWalletBinding)ViewDataBinding.<ActivityWalletBinding>inflateInternal(inflater, R.layout.activity_wallet, null, false, bindingComponent);
    }
    public static ActivityWalletBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityWalletBinding bind(View view, Object bindingComponent) {
        // The cast holds only when view is the root of an activity_wallet inflation.
        return (ActivityWalletBinding)bind(bindingComponent, view, R.layout.activity_wallet);
    }
}
