/*
 * Declares the handle for the item_shop_news layout, pairing one bindable DynamicBean with the
 * imgNews RecyclerView that a caller fills with the post's images. The bean is read through
 * getDtInfo and written through the abstract setDtInfo. Every inflate and bind overload ends in
 * ViewDataBinding with item_shop_news. The overloads without a component use DataBindingUtil's
 * default one.
 */
package com.garberex.aks.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;

/**
 * Row of a store post: time, text and a grid of its images.
 */
public abstract class ItemShopNewsBinding extends ViewDataBinding {
    public final android.support.v7.widget.RecyclerView imgNews;

    // variables
    @Bindable
    protected com.garberex.aks.models.StoreInfoModel.DynamicBean mDtInfo;
    // getters
    public com.garberex.aks.models.StoreInfoModel.DynamicBean getDtInfo() {
        // Returns mDtInfo as a subclass last assigned it, or null before any assignment.
        return mDtInfo;
    }
    protected ItemShopNewsBinding(Object bindingComponent, android.view.View root, int localFieldCount
        , android.support.v7.widget.RecyclerView imgNews
        ) {
        super(bindingComponent, root, localFieldCount);
        // Assigned once from the mapped views; because the field is final, this binding always
        // keeps the same list.
        this.imgNews = imgNews;
    }
    // methods
    public abstract void setDtInfo(com.garberex.aks.models.StoreInfoModel.DynamicBean DtInfo);
    // inflate
    public static ItemShopNewsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemShopNewsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // With a parent and attachToRoot false, the parent only supplies layout params and the
        // root is not added to it.
        return (ItemShopNewsBinding)ViewDataBinding.inflateInternal(inflater, com.garberex.aks.R.layout.item_shop_news, root, attachToRoot, bindingComponent);
    }
    public static ItemShopNewsBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemShopNewsBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        return (ItemShopNewsBinding)ViewDataBinding.inflateInternal(inflater, com.garberex.aks.R.layout.item_shop_news, null, false, bindingComponent);
    }
    public static ItemShopNewsBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemShopNewsBinding bind(android.view.View view, Object bindingComponent) {
        // The view must be an item_shop_news root for the cast to hold.
        return (ItemShopNewsBinding)bind(bindingComponent, view, com.garberex.aks.R.layout.item_shop_news);
    }

}
