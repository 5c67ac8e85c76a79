/*
 * Typed handle for activity_pay. It keeps seven views as public final fields: the pay button, two
 * LinearLayouts, three CheckBoxes and the money text. title is the only bindable variable. The
 * subclass implements setTitle and feeds the text to the included title bar, while this class
 * stores the views and returns mTitle. Static inflate and bind methods build an instance for
 * R.layout.activity_pay, using the default component unless one is given.
 */
package com.garberex.aks.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garberex.aks.R;

/**
 * Binding for activity_pay: the amount, the three payment choices and the pay button.
 */
public abstract class ActivityPayBinding extends ViewDataBinding {
    public final TextView btnPay;
    public final LinearLayout btnWx;
    public final LinearLayout btnZfb;
    /**
     * None of the three CheckBoxes is tied to a variable, so the binding never sets their checked
     * state.
     */
    public final CheckBox checkWx;
    public final CheckBox checkYe;
    public final CheckBox checkZfb;
    /**
     * Plain view exposed by id. The amount is not bound through any variable.
     */
    public final TextView tvMoney;
    @Bindable
    protected String mTitle;

    protected ActivityPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView btnPay, LinearLayout btnWx, LinearLayout btnZfb, CheckBox checkWx,
        CheckBox checkYe, CheckBox checkZfb, TextView tvMoney) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPay = btnPay;
        this.btnWx = btnWx;
        this.btnZfb = btnZfb;
        this.checkWx = checkWx;
        this.checkYe = checkYe;
        this.checkZfb = checkZfb;
        this.tvMoney = tvMoney;
    }
    /**
     * Implementations mark a dirty bit and schedule a rebind, while getTitle only returns the
     * stored value.
     */
    public abstract void setTitle(String Title);
    public String getTitle() {
        return mTitle;
    }
    public static ActivityPayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityPayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Inflates R.layout.activity_pay under root. With attachToRoot false, root only supplies
        // layout parameters.
        return (ActivityPayBinding)ViewDataBinding.<ActivityPayBinding>inflateInternal(inflater, R.layout.activity_pay, root, attachToRoot, bindingComponent);
    }
    public static ActivityPayBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityPayBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (ActivityPayBinding)ViewDataBinding.<ActivityPayBinding>inflateInternal(inflater, R.layout.activity_pay, null, false, bindingComponent);
    }
    public static ActivityPayBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityPayBinding bind(View view, Object bindingComponent) {
        // The view is expected to be inflated from activity_pay, since the result is cast to this
        // type.
        return (ActivityPayBinding)bind(bindingComponent, view, R.layout.activity_pay);
    }
}
