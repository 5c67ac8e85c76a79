/*
 * Declares the twelve views of the password screen as public final fields and gives static
 * factories to inflate the activity_pwd layout or attach to an inflated copy. It declares no
 * bindable values, so callers read and fill the phone, code and password boxes only through these
 * fields.
 */
package com.garberex.aks.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garberex.aks.R;

/**
 * Binding for activity_pwd: phone, verify code and two password boxes for register, reset or phone
 * binding.
 */
public abstract class ActivityPwdBinding extends ViewDataBinding {
    public final TextView btnConfirm;
    public final TextView btnGetVerifycode;
    public final TextView btnRule;
    public final ImageView imgHb;
    public final LinearLayout lyRule;
    public final EditText tvCode;
    public final TextView tvOtherLoginIntro;
    public final EditText tvPhone;
    public final EditText tvPwdOne;
    public final EditText tvPwdTwo;
    public final TextView tvTips;
    public final TextView tvTitle;

    /**
     * The subclass passes the views in exactly this order after mapBindings finds them. A swap
     * would put views of the same type into the wrong field without any cast error, for instance
     * tvPwdOne and tvPwdTwo.
     */
    protected ActivityPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView btnConfirm, TextView btnGetVerifycode, TextView btnRule, ImageView imgHb,
        LinearLayout lyRule, EditText tvCode, TextView tvOtherLoginIntro, EditText tvPhone,
        EditText tvPwdOne, EditText tvPwdTwo, TextView tvTips, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.btnGetVerifycode = btnGetVerifycode;
        this.btnRule = btnRule;
        this.imgHb = imgHb;
        this.lyRule = lyRule;
        this.tvCode = tvCode;
        this.tvOtherLoginIntro = tvOtherLoginIntro;
        this.tvPhone = tvPhone;
        this.tvPwdOne = tvPwdOne;
        this.tvPwdTwo = tvPwdTwo;
        this.tvTips = tvTips;
        this.tvTitle = tvTitle;
    }
    /**
     * Uses the default binding component. When attachToRoot is false, the root is not added to the
     * parent and the caller must add it.
     */
    public static ActivityPwdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityPwdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ActivityPwdBinding)ViewDataBinding.<ActivityPwdBinding>inflateInternal(inflater, R.layout.activity_pwd, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent, so the root gets no LayoutParams from its own layout_ attributes.
     */
    public static ActivityPwdBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityPwdBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (ActivityPwdBinding)ViewDataBinding.<ActivityPwdBinding>inflateInternal(inflater, R.layout.activity_pwd, null, false, bindingComponent);
    }
    /**
     * The view has to be the root of an inflated activity_pwd layout.
     */
    public static ActivityPwdBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityPwdBinding bind(View view, Object bindingComponent) {
        return (ActivityPwdBinding)bind(bindingComponent, view, R.layout.activity_pwd);
    }
}
