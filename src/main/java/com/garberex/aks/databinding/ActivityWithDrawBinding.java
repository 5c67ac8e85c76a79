/*
 * Exposes the seven typed views and the title value of the withdraw layout, plus static factories
 * that inflate activity_with_draw or wrap an existing view of it. All factories end in the
 * library's inflateInternal or bind with this layout id and cast the result. The subclass fills
 * the view fields through the constructor and owns the rebind logic behind setTitle.
 */
package com.garberex.aks.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.garberex.aks.R;

/**
 * Binding for activity_with_draw: the balance, the amount and the Alipay account to withdraw to.
 */
public abstract class ActivityWithDrawBinding extends ViewDataBinding {
    public final TextView btnAllWithdrawMoney;
    public final TextView btnTx;
    public final TextView btvConfirm;
    public final EditText money;
    public final EditText tvAlipayNum;
    public final TextView tvMyMoney;
    public final TextView txIntro;
    /**
     * Held for the subclass, which copies it into the title bar binding when it executes.
     */
    @Bindable
    protected String mTitle;

    /**
     * The subclass passes the seven views in this parameter order, taken from its own slots.
     */
    protected ActivityWithDrawBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView btnAllWithdrawMoney, TextView btnTx, TextView btvConfirm, EditText money,
        EditText tvAlipayNum, TextView tvMyMoney, TextView txIntro) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAllWithdrawMoney = btnAllWithdrawMoney;
        this.btnTx = btnTx;
        this.btvConfirm = btvConfirm;
        this.money = money;
        this.tvAlipayNum = tvAlipayNum;
        this.tvMyMoney = tvMyMoney;
        this.txIntro = txIntro;
    }
    /**
     * Implementations must flag the change; writing mTitle directly would not trigger a rebind.
     */
    public abstract void setTitle(String Title);
    public String getTitle() {
        return mTitle;
    }
    /**
     * Default-component form; attachToRoot decides whether the new view is added to root.
     */
    public static ActivityWithDrawBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityWithDrawBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ActivityWithDrawBinding)ViewDataBinding.<ActivityWithDrawBinding>inflateInternal(inflater, R.layout.activity_with_draw, root, attachToRoot, bindingComponent);
    }
    public static ActivityWithDrawBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityWithDrawBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (ActivityWithDrawBinding)ViewDataBinding.<ActivityWithDrawBinding>inflateInternal(inflater, R.layout.activity_with_draw, null, false, bindingComponent);
    }
    /**
     * view must be the root of an activity_with_draw layout.
     */
    public static ActivityWithDrawBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityWithDrawBinding bind(View view, Object bindingComponent) {
        return (ActivityWithDrawBinding)bind(bindingComponent, view, R.layout.activity_with_draw);
    }
}
