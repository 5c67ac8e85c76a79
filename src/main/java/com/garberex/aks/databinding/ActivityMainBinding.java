/*
 * Declares the main screen binding: six view fields filled once in the constructor. Its static
 * inflate and bind helpers all target R.layout.activity_main and fall back to DataBindingUtil's
 * default component when none is passed.
 */
package com.garberex.aks.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.garberex.aks.R;

public abstract class ActivityMainBinding extends ViewDataBinding {
  /**
   * These are two frame containers and a radio group with three buttons; the binding exposes them
   * but binds no data to them.
   */
  public final FrameLayout btmBar;
  public final FrameLayout content;
  public final RadioButton radio1;
  public final RadioButton radio2;
  public final RadioButton radio3;
  public final RadioGroup radioGroup;

  /**
   * Fields arrive in alphabetical order, not slot order; the implementation reorders the slots to
   * match.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount
      , FrameLayout btmBar, FrameLayout content, RadioButton radio1,
      RadioButton radio2, RadioButton radio3, RadioGroup radioGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btmBar = btmBar;
    this.content = content;
    this.radio1 = radio1;
    this.radio2 = radio2;
    this.radio3 = radio3;
    this.radioGroup = radioGroup;
      }

  public static ActivityMainBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityMainBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // Adds the inflated view to root only when attachToRoot is true, then casts the result.
    return (ActivityMainBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, bindingComponent);

  }

  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityMainBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // No parent: inflates detached with root null.
    return (ActivityMainBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, null, false, bindingComponent);
  }

  public static ActivityMainBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityMainBinding bind(View view,
      Object bindingComponent) {
    // Binds an existing view against the activity_main layout id and casts the binding.
    return (ActivityMainBinding)bind(bindingComponent, view, R.layout.activity_main);
  }
}
