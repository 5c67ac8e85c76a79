/*
 * Declares the binding for the activity_last_award layout. It holds the list view and the bindable
 * title and leaves setTitle to the implementation. Its static inflate and bind entry points all
 * resolve to that layout id, using DataBindingUtil's default component when none is given.
 */
package com.garberex.aks.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garberex.aks.R;
import com.garberex.aks.widegtes.LinearLoadMoreRecyclerView;

public abstract class ActivityLastAwardBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected String mTitle;

  public final LinearLoadMoreRecyclerView list;

  protected ActivityLastAwardBinding(Object _bindingComponent, View _root, int _localFieldCount
      , LinearLoadMoreRecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
      }
  /**
   * The implementation stores the title and schedules a rebind; getTitle only returns the stored
   * field.
   */
  public abstract void setTitle(String title);
  public String getTitle() {
    return mTitle;
  }


  public static ActivityLastAwardBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityLastAwardBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // Inflates activity_last_award into root when attachToRoot is true; the result is cast to this
    // class.
    return (ActivityLastAwardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_last_award, root, attachToRoot, bindingComponent);

  }

  public static ActivityLastAwardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityLastAwardBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // Without a parent the view is inflated detached: root null and attachToRoot false.
    return (ActivityLastAwardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_last_award, null, false, bindingComponent);
  }

  public static ActivityLastAwardBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityLastAwardBinding bind(View view,
      Object bindingComponent) {
    // Binds an already inflated view against the same layout id and casts the result.
    return (ActivityLastAwardBinding)bind(bindingComponent, view, R.layout.activity_last_award);
  }
}
