/*
 * Typed base for the pay-password layout. It exposes the two PayPwdEditText views as public final
 * fields and holds a bindable title. The static inflate and bind helpers create a binding for
 * R.layout.activity_set_pay_pwd, or attach one to an existing view, through ViewDataBinding. The
 * concrete subclass supplies setTitle and the view wiring, so callers work through these factories
 * and never construct a binding directly.
 */
package com.garberex.aks.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garberex.aks.R;
import com.garberex.aks.widegtes.PayPwdEditText;

/**
 * Binding for activity_set_pay_pwd: the withdrawal password and its confirmation.
 */
public abstract class ActivitySetPayPwdBinding extends ViewDataBinding {
    public final PayPwdEditText affirmPwd;
    public final PayPwdEditText inputPwd;
    /**
     * getTitle reads this and only the subclass's setTitle writes it. It is null until the first
     * setTitle, and setTitle also requests a rebind so the value reaches the title bar.
     */
    @Bindable
    protected String mTitle;

    protected ActivitySetPayPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
        PayPwdEditText affirmPwd, PayPwdEditText inputPwd) {
        super(_bindingComponent, _root, _localFieldCount);
        this.affirmPwd = affirmPwd;
        this.inputPwd = inputPwd;
    }
    public abstract void setTitle(String Title);
    public String getTitle() {
        return mTitle;
    }
    /**
     * Uses the default DataBindingComponent. With attachToRoot false, root only supplies layout
     * params and the inflated view is not added to it.
     */
    public static ActivitySetPayPwdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySetPayPwdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ActivitySetPayPwdBinding)ViewDataBinding.<ActivitySetPayPwdBinding>inflateInternal(inflater, R.layout.activity_set_pay_pwd, root, attachToRoot, bindingComponent);
    }
    public static ActivitySetPayPwdBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySetPayPwdBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // No parent is given, so the returned root view is detached and has no container layout
        // params.
        return (ActivitySetPayPwdBinding)ViewDataBinding.<ActivitySetPayPwdBinding>inflateInternal(inflater, R.layout.activity_set_pay_pwd, null, false, bindingComponent);
    }
    public static ActivitySetPayPwdBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySetPayPwdBinding bind(View view, Object bindingComponent) {
        // For the cast to hold, view must be the root inflated from activity_set_pay_pwd.
        return (ActivitySetPayPwdBinding)bind(bindingComponent, view, R.layout.activity_set_pay_pwd);
    }
}
