/*
 * Binds the item_nav layout to a TradeModel. The static inflate and bind factories create a
 * binding for that layout or attach one to an existing view. The navInfo property holds the model
 * that a concrete subclass writes into the views. Overloads without a component pass
 * DataBindingUtil's default component, so every path ends in the same inflateInternal or bind call
 * on R.layout.item_nav.
 */
package com.garberex.aks.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garberex.aks.R;
import com.garberex.aks.models.TradeModel;

public abstract class ItemNavBinding extends ViewDataBinding {
  /**
   * Inflates item_nav under root and attaches the result only when attachToRoot is true.
   */
  public static ItemNavBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNavBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ItemNavBinding>inflateInternal(inflater, R.layout.item_nav, root, attachToRoot, component);
  }

  /**
   * Passes no parent and attachToRoot false, so the caller must add the returned root view to a
   * hierarchy itself.
   */
  public static ItemNavBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNavBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ItemNavBinding>inflateInternal(inflater, R.layout.item_nav, null, false, component);
  }

  public static ItemNavBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNavBinding bind(View view, Object component) {
    return (ItemNavBinding)bind(component, view, R.layout.item_nav);
  }

  /**
   * Stays null until setNavInfo is called; getNavInfo returns it exactly as stored.
   */
  @Bindable
  protected TradeModel mNavInfo;

  protected ItemNavBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public TradeModel getNavInfo() {
    return mNavInfo;
  }

  public abstract void setNavInfo(TradeModel navInfo);
}
