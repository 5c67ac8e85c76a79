/*
 * Declares the binding type for fragment_goods_detail, exposing a description TextView and a
 * LinearImgLayout. It declares no variables, so callers fill tvDes and imgs directly. The inflate
 * and bind overloads all resolve R.layout.fragment_goods_detail. FragmentGoodsDetailBindingImpl
 * finds both views and passes them to the constructor.
 */
package com.garberex.aks.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;

/**
 * Binding for the goods description page: text above the detail images.
 */
public abstract class FragmentGoodsDetailBinding extends ViewDataBinding {
    /**
     * Typed as the app's LinearImgLayout, so the layout must declare that class for the subclass
     * cast to succeed.
     */
    public final com.garberex.aks.widegtes.LinearImgLayout imgs;
    /**
     * Nothing binds text to it, so callers set the description themselves.
     */
    public final android.widget.TextView tvDes;
    /**
     * The parameters are imgs then tvDes, which is the reverse of their slot order in the
     * subclass.
     */
    protected FragmentGoodsDetailBinding(Object bindingComponent, android.view.View root, int localFieldCount
        , com.garberex.aks.widegtes.LinearImgLayout imgs
        , android.widget.TextView tvDes
        ) {
        super(bindingComponent, root, localFieldCount);
        this.imgs = imgs;
        this.tvDes = tvDes;
    }
    // inflate
    public static FragmentGoodsDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentGoodsDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast holds because R.layout.fragment_goods_detail maps to this type.
        return (FragmentGoodsDetailBinding)ViewDataBinding.inflateInternal(inflater, com.garberex.aks.R.layout.fragment_goods_detail, root, attachToRoot, bindingComponent);
    }
    public static FragmentGoodsDetailBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentGoodsDetailBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        // Inflates with no parent, so the caller attaches the returned root.
        return (FragmentGoodsDetailBinding)ViewDataBinding.inflateInternal(inflater, com.garberex.aks.R.layout.fragment_goods_detail, null, false, bindingComponent);
    }
    public static FragmentGoodsDetailBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentGoodsDetailBinding bind(android.view.View view, Object bindingComponent) {
        // Expects the root view of an inflated fragment_goods_detail.
        return (FragmentGoodsDetailBinding)bind(bindingComponent, view, com.garberex.aks.R.layout.fragment_goods_detail);
    }

}
