/*
 * Binding for the item_task_tj row. It exposes the two views that carry ids, the share button and
 * the product image RecyclerView, and holds one bindable TjModel. The static inflate and bind
 * methods return this type for a new or an already inflated row. The subclass behind them copies
 * the model's store name and description into the row's untagged text views.
 */
package com.garberex.aks.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;

/**
 * Row of a recommended store: name, description, product image grid and share button.
 */
public abstract class ItemTaskTjBinding extends ViewDataBinding {
    /**
     * No listener is set on it anywhere in the binding, so click handling is up to whoever holds
     * the binding.
     */
    public final android.widget.TextView btnShare;
    /**
     * The binding never gives this list an adapter or data, so both must be supplied from outside.
     */
    public final android.support.v7.widget.RecyclerView goodsImgs;

    // variables
    @Bindable
    protected com.garberex.aks.models.TjModel mTjInfo;
    // getters
    public com.garberex.aks.models.TjModel getTjInfo() {
        return mTjInfo;
    }
    /**
     * The subclass passes btnShare and goodsImgs in this order, taken from its bindings array.
     */
    protected ItemTaskTjBinding(Object bindingComponent, android.view.View root, int localFieldCount
        , android.widget.TextView btnShare
        , android.support.v7.widget.RecyclerView goodsImgs
        ) {
        super(bindingComponent, root, localFieldCount);
        this.btnShare = btnShare;
        this.goodsImgs = goodsImgs;
    }
    // methods
    public abstract void setTjInfo(com.garberex.aks.models.TjModel TjInfo);
    // inflate
    public static ItemTaskTjBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Resolves the default binding component and delegates to the deprecated overload that
        // does the inflating.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemTaskTjBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast holds only while item_task_tj keeps producing this binding type.
        return (ItemTaskTjBinding)ViewDataBinding.inflateInternal(inflater, com.garberex.aks.R.layout.item_task_tj, root, attachToRoot, bindingComponent);
    }
    public static ItemTaskTjBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemTaskTjBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        // With no parent, the row is inflated detached and is not attached anywhere.
        return (ItemTaskTjBinding)ViewDataBinding.inflateInternal(inflater, com.garberex.aks.R.layout.item_task_tj, null, false, bindingComponent);
    }
    public static ItemTaskTjBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemTaskTjBinding bind(android.view.View view, Object bindingComponent) {
        // Attaches to a view already inflated from item_task_tj instead of inflating a new one.
        return (ItemTaskTjBinding)bind(bindingComponent, view, com.garberex.aks.R.layout.item_task_tj);
    }

}
