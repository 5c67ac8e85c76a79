/*
 * Typed base for the verification-code layout. It exposes the get-code button, the phone text and
 * the code input as public final fields, plus a bindable title. The static inflate and bind
 * helpers create a binding for R.layout.activity_set_pay_pwd_get_code, or attach one to an
 * existing view. The concrete subclass implements setTitle and maps the views, so callers only
 * ever get instances through these factories.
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
 * Binding for activity_set_pay_pwd_get_code: the masked phone number and the SMS code.
 */
public abstract class ActivitySetPayPwdGetCodeBinding extends ViewDataBinding {
    public final TextView btnGetVerifycode;
    public final TextView phoneNum;
    public final EditText verifyCode;
    /**
     * Only the subclass's setTitle writes this. getTitle returns the last value set, which is null
     * before any call.
     */
    @Bindable
    protected String mTitle;

    protected ActivitySetPayPwdGetCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView btnGetVerifycode, TextView phoneNum, EditText verifyCode) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnGetVerifycode = btnGetVerifycode;
        this.phoneNum = phoneNum;
        this.verifyCode = verifyCode;
    }
    public abstract void setTitle(String Title);
    public String getTitle() {
        return mTitle;
    }
    public static ActivitySetPayPwdGetCodeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated view to root; false only uses root for layout
        // params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySetPayPwdGetCodeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ActivitySetPayPwdGetCodeBinding)ViewDataBinding.<ActivitySetPayPwdGetCodeBinding>inflateInternal(inflater, R.layout.activity_set_pay_pwd_get_code, root, attachToRoot, bindingComponent);
    }
    public static ActivitySetPayPwdGetCodeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySetPayPwdGetCodeBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Returns a detached view tree that has no parent layout params.
        return (ActivitySetPayPwdGetCodeBinding)ViewDataBinding.<ActivitySetPayPwdGetCodeBinding>inflateInternal(inflater, R.layout.activity_set_pay_pwd_get_code, null, false, bindingComponent);
    }
    public static ActivitySetPayPwdGetCodeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySetPayPwdGetCodeBinding bind(View view, Object bindingComponent) {
        // For the cast to hold, view must be the root inflated from activity_set_pay_pwd_get_code.
        return (ActivitySetPayPwdGetCodeBinding)bind(bindingComponent, view, R.layout.activity_set_pay_pwd_get_code);
    }
}
