/*
 * Declares the typed handle for the head_shop_info layout: one bindable store info model and
 * static factories that either inflate the layout or attach to a view that is already inflated.
 * Every inflate and bind path ends in ViewDataBinding, which returns the subclass tied to this
 * layout id. The overloads without a component fill in DataBindingUtil's default one. Callers hand
 * in the model through setStoreInfo, whose effect on the views depends on the subclass.
 */
package com.garberex.aks.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;

/**
 * Header of the store page, bound to the store info.
 */
public abstract class HeadShopInfoBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected com.garberex.aks.models.StoreInfoModel mStoreInfo;
    // getters
    public com.garberex.aks.models.StoreInfoModel getStoreInfo() {
        // Returns the protected field exactly as the subclass last assigned it, so it is null
        // until a model is set.
        return mStoreInfo;
    }
    protected HeadShopInfoBinding(Object bindingComponent, android.view.View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }
    // methods
    public abstract void setStoreInfo(com.garberex.aks.models.StoreInfoModel StoreInfo);
    // inflate
    public static HeadShopInfoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HeadShopInfoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast holds only because inflateInternal builds the binding class that belongs to
        // head_shop_info.
        return (HeadShopInfoBinding)ViewDataBinding.inflateInternal(inflater, com.garberex.aks.R.layout.head_shop_info, root, attachToRoot, bindingComponent);
    }
    public static HeadShopInfoBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HeadShopInfoBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        // With a null parent the root is not attached, and no parent layout params are applied to
        // it.
        return (HeadShopInfoBinding)ViewDataBinding.inflateInternal(inflater, com.garberex.aks.R.layout.head_shop_info, null, false, bindingComponent);
    }
    public static HeadShopInfoBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HeadShopInfoBinding bind(android.view.View view, Object bindingComponent) {
        // The view must be the root of a head_shop_info layout, or the cast to this type fails.
        return (HeadShopInfoBinding)bind(bindingComponent, view, com.garberex.aks.R.layout.head_shop_info);
    }

}
