/*
 * Declares the binding type for the item_goods layout, with a GoodsModel variable, the tvScPrice
 * view as a public field, and static inflate and bind helpers that all resolve to
 * R.layout.item_goods. Overloads without a component use DataBindingUtil's default one. A subclass
 * implements setGoodsInfo and fills the views.
 */
package com.garberex.aks.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;

import com.garberex.aks.models.GoodsModel;

public abstract class ItemGoodsBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected GoodsModel mGoodsInfo;
    // getters
    public GoodsModel getGoodsInfo() {
        return mGoodsInfo;
    }
    protected ItemGoodsBinding(Object bindingComponent, android.view.View root, int localFieldCount
        , android.widget.TextView tvScPrice
        ) {
        super(bindingComponent, root, localFieldCount);
        // tvScPrice is set once from the located view and stays final, and the subclass also
        // writes to it during binding.
        this.tvScPrice = tvScPrice;
    }
    // views
    public final android.widget.TextView tvScPrice;
    // methods
    public abstract void setGoodsInfo(GoodsModel GoodsInfo);
    // inflate
    public static ItemGoodsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; attachToRoot controls whether the row is added to
        // root.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemGoodsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ItemGoodsBinding)ViewDataBinding.inflateInternal(inflater, com.garberex.aks.R.layout.item_goods, root, attachToRoot, bindingComponent);
    }
    public static ItemGoodsBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemGoodsBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        // No parent is given, so root is null and attachToRoot is false.
        return (ItemGoodsBinding)ViewDataBinding.inflateInternal(inflater, com.garberex.aks.R.layout.item_goods, null, false, bindingComponent);
    }
    public static ItemGoodsBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemGoodsBinding bind(android.view.View view, Object bindingComponent) {
        // The cast assumes the view was inflated from item_goods.
        return (ItemGoodsBinding)bind(bindingComponent, view, com.garberex.aks.R.layout.item_goods);
    }

}
