/*
 * Binds the item_order layout to an OrderModel and an Integer type. The static inflate and bind
 * factories attach a binding to that layout, and the four button TextViews are exposed as final
 * public fields. setOrderInfo and setType are left to a subclass, which applies both values to the
 * views. Overloads without a component fall back to DataBindingUtil's default component.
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
import com.garberex.aks.models.OrderModel;

public abstract class ItemOrderBinding extends ViewDataBinding {
  public static ItemOrderBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOrderBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ItemOrderBinding>inflateInternal(inflater, R.layout.item_order, root, attachToRoot, component);
  }

  public static ItemOrderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOrderBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ItemOrderBinding>inflateInternal(inflater, R.layout.item_order, null, false, component);
  }

  public static ItemOrderBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOrderBinding bind(View view, Object component) {
    return (ItemOrderBinding)bind(component, view, R.layout.item_order);
  }

  @Bindable
  protected Integer mType;

  @Bindable
  protected OrderModel mOrderInfo;

  /**
   * The four buttons arrive already looked up, and the subclass decides which slots of its view
   * array they come from.
   */
  protected ItemOrderBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnComment, TextView btnConfirm, TextView btnDelete, TextView btnPay) {
    super(_bindingComponent, _root, _localFieldCount);
      this.btnComment = btnComment;
      this.btnConfirm = btnConfirm;
      this.btnDelete = btnDelete;
      this.btnPay = btnPay;
  }

  /**
   * Set once in the constructor; the subclass rewrites their visibility on each rebind from the
   * type and the order.
   */
  public final TextView btnComment;
  public final TextView btnConfirm;
  public final TextView btnDelete;
  public final TextView btnPay;

  public Integer getType() {
    return mType;
  }

  public abstract void setType(Integer type);

  public OrderModel getOrderInfo() {
    return mOrderInfo;
  }

  public abstract void setOrderInfo(OrderModel orderInfo);
}
