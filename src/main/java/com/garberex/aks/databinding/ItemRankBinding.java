/*
 * Binds the item_rank layout to a single RankModel.RankingListBean entry. The static inflate and
 * bind factories attach a binding to that layout, and tvPosition is exposed as a final public
 * field. setRankInfo is left to a subclass that writes the entry into the views. Overloads without
 * a component pass DataBindingUtil's default component to the same inflateInternal or bind call on
 * R.layout.item_rank.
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
import com.garberex.aks.models.RankModel;

public abstract class ItemRankBinding extends ViewDataBinding {
  public static ItemRankBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRankBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ItemRankBinding>inflateInternal(inflater, R.layout.item_rank, root, attachToRoot, component);
  }

  /**
   * Uses no parent and does not attach, so the caller is responsible for placing the returned root
   * view.
   */
  public static ItemRankBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRankBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ItemRankBinding>inflateInternal(inflater, R.layout.item_rank, null, false, component);
  }

  public static ItemRankBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRankBinding bind(View view, Object component) {
    return (ItemRankBinding)bind(component, view, R.layout.item_rank);
  }

  @Bindable
  protected RankModel.RankingListBean mRankInfo;

  /**
   * tvPosition is only looked up and handed in here; the subclass's executeBindings never writes
   * to it, so any text it shows must come from the code holding the binding.
   */
  protected ItemRankBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvPosition) {
    super(_bindingComponent, _root, _localFieldCount);
      this.tvPosition = tvPosition;
  }

  public final TextView tvPosition;

  /**
   * Returns the entry as last stored, or null before setRankInfo is called.
   */
  public RankModel.RankingListBean getRankInfo() {
    return mRankInfo;
  }

  public abstract void setRankInfo(RankModel.RankingListBean rankInfo);
}
