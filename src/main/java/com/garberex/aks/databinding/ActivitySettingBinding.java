/*
 * Typed base for the settings layout. It exposes five TextView rows and buttons as public final
 * fields and holds a bindable title. The static inflate overloads create a binding for
 * R.layout.activity_setting, with or without a parent and an explicit DataBindingComponent. The
 * bind overloads attach a binding to a view already inflated from that layout. The concrete
 * subclass supplies setTitle and decides which inflated view fills each field.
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
 * Binding for activity_setting: the setting rows and the log out button.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
    public final TextView btnAboutUs;
    public final TextView btnChangeLoginPwd;
    public final TextView btnSetPayPwd;
    public final TextView btnUpload;
    public final TextView btvConfirm;
    /**
     * Written only through the subclass's setTitle, which also schedules a rebind. getTitle
     * returns it unchanged, and it is null before the first set.
     */
    @Bindable
    protected String mTitle;

    protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView btnAboutUs, TextView btnChangeLoginPwd, TextView btnSetPayPwd, TextView btnUpload,
        TextView btvConfirm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAboutUs = btnAboutUs;
        this.btnChangeLoginPwd = btnChangeLoginPwd;
        this.btnSetPayPwd = btnSetPayPwd;
        this.btnUpload = btnUpload;
        this.btvConfirm = btvConfirm;
    }
    public abstract void setTitle(String Title);
    public String getTitle() {
        return mTitle;
    }
    public static ActivitySettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with the default DataBindingComponent. attachToRoot decides whether the
        // inflated view is added to root or only uses its layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ActivitySettingBinding)ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, bindingComponent);
    }
    public static ActivitySettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySettingBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Passing null and false yields a detached view that has no container layout params.
        return (ActivitySettingBinding)ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, bindingComponent);
    }
    public static ActivitySettingBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySettingBinding bind(View view, Object bindingComponent) {
        // view must be the root of an activity_setting inflation for the cast to succeed.
        return (ActivitySettingBinding)bind(bindingComponent, view, R.layout.activity_setting);
    }
}
