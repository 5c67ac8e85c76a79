/*
 * Declares the login screen binding: ten public final view fields, set once by the constructor,
 * plus static inflate and bind helpers for R.layout.activity_login. Overloads without a component
 * use DataBindingUtil's default component; those without a parent inflate detached.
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

public abstract class ActivityLoginBinding extends ViewDataBinding {
  /**
   * These are views only; no bindable variables are declared, so executeBindings has nothing to
   * write into them.
   */
  public final LinearLayout bllRule;
  public final TextView btnForgetPwd;
  public final TextView btnLogin;
  public final ImageView btnQq;
  public final TextView btnRegister;
  public final ImageView btnWx;
  public final TextView btvRule;
  public final ImageView imgRule;
  public final EditText tvAccount;
  public final EditText tvPwd;

  /**
   * Parameters come in alphabetical order of field name, which differs from the slot order; the
   * implementation passes slot 3 first, then 8, 6, 9 and so on.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
      , LinearLayout bllRule, TextView btnForgetPwd, TextView btnLogin,
      ImageView btnQq, TextView btnRegister, ImageView btnWx, TextView btvRule, ImageView imgRule,
      EditText tvAccount, EditText tvPwd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bllRule = bllRule;
    this.btnForgetPwd = btnForgetPwd;
    this.btnLogin = btnLogin;
    this.btnQq = btnQq;
    this.btnRegister = btnRegister;
    this.btnWx = btnWx;
    this.btvRule = btvRule;
    this.imgRule = imgRule;
    this.tvAccount = tvAccount;
    this.tvPwd = tvPwd;
      }

  public static ActivityLoginBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityLoginBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // When attachToRoot is true the inflated layout is added to root; the result is cast to this
    // class.
    return (ActivityLoginBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);

  }

  public static ActivityLoginBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityLoginBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // Inflates without a parent: root null, attachToRoot false.
    return (ActivityLoginBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, null, false, bindingComponent);
  }

  public static ActivityLoginBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityLoginBinding bind(View view,
      Object bindingComponent) {
    // Wraps an already inflated activity_login view and casts the result.
    return (ActivityLoginBinding)bind(bindingComponent, view, R.layout.activity_login);
  }
}
