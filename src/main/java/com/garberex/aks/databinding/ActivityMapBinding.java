/*
 * Declares the map screen binding: six view fields, among them a MapView and a RoundImageView,
 * assigned once by the constructor. Static inflate and bind helpers are tied to
 * R.layout.activity_map and use DataBindingUtil's default component when none is given.
 */
package com.garberex.aks.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.garberex.aks.R;
import com.garberex.aks.widegtes.RoundImageView;

public abstract class ActivityMapBinding extends ViewDataBinding {
  public final TextView btnNav;
  public final ImageView btnWz;
  /**
   * Exposed as a plain field; nothing in this class calls into the map.
   */
  public final MapView mapView;
  public final TextView shopAddress;
  public final RoundImageView shopHead;
  public final TextView shopName;

  /**
   * Parameters are in alphabetical field order; the implementation picks each one from its own
   * slot.
   */
  protected ActivityMapBinding(Object _bindingComponent, View _root, int _localFieldCount
      , TextView btnNav, ImageView btnWz, MapView mapView, TextView shopAddress,
      RoundImageView shopHead, TextView shopName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNav = btnNav;
    this.btnWz = btnWz;
    this.mapView = mapView;
    this.shopAddress = shopAddress;
    this.shopHead = shopHead;
    this.shopName = shopName;
      }

  public static ActivityMapBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityMapBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // Attaches to root only if attachToRoot is true; the inflated binding is cast to this class.
    return (ActivityMapBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_map, root, attachToRoot, bindingComponent);

  }

  public static ActivityMapBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityMapBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // Detached inflation: null root, attachToRoot false.
    return (ActivityMapBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_map, null, false, bindingComponent);
  }

  public static ActivityMapBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityMapBinding bind(View view,
      Object bindingComponent) {
    // Binds an existing activity_map view tree and casts the result.
    return (ActivityMapBinding)bind(bindingComponent, view, R.layout.activity_map);
  }
}
