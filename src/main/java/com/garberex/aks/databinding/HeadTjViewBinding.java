/*
 * Exposes the banner and list views of the head_tj_view layout as final fields, so callers can
 * configure them directly. It also offers static factories that inflate that layout or attach to
 * an existing view. There is no bindable model: the subclass constructor hands in the views once
 * mapping has found them. The overloads without a component delegate to DataBindingUtil's default
 * one.
 */
package com.garberex.aks.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;

/**
 * Header of the recommended list: banner and the category grid.
 */
public abstract class HeadTjViewBinding extends ViewDataBinding {
    public final com.garberex.aks.widegtes.banners.BannerView banner;
    public final android.support.v7.widget.RecyclerView list;
    protected HeadTjViewBinding(Object bindingComponent, android.view.View root, int localFieldCount
        , com.garberex.aks.widegtes.banners.BannerView banner
        , android.support.v7.widget.RecyclerView list
        ) {
        super(bindingComponent, root, localFieldCount);
        // Both views come from the mapped bindings array and stay fixed for the life of this
        // binding.
        this.banner = banner;
        this.list = list;
    }
    // inflate
    public static HeadTjViewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HeadTjViewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (HeadTjViewBinding)ViewDataBinding.inflateInternal(inflater, com.garberex.aks.R.layout.head_tj_view, root, attachToRoot, bindingComponent);
    }
    public static HeadTjViewBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HeadTjViewBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        // Inflates without a parent, so the caller must attach the returned root itself.
        return (HeadTjViewBinding)ViewDataBinding.inflateInternal(inflater, com.garberex.aks.R.layout.head_tj_view, null, false, bindingComponent);
    }
    public static HeadTjViewBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HeadTjViewBinding bind(android.view.View view, Object bindingComponent) {
        // The view must be a head_tj_view root for the cast to hold.
        return (HeadTjViewBinding)bind(bindingComponent, view, com.garberex.aks.R.layout.head_tj_view);
    }

}
