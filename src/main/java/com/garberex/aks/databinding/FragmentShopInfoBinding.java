/*
 * Exposes the single load-more list of fragment_shop_info as a typed final field. The static
 * inflate and bind methods all reach ViewDataBinding with this layout id and cast the result to
 * this type; a subclass supplies the list view to the protected constructor, which stores it once.
 */
package com.garberex.aks.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;

/**
 * Binding for the store page: one list whose header is head_shop_info.
 */
public abstract class FragmentShopInfoBinding extends ViewDataBinding {
    /**
     * Set once in the constructor. It is null if the layout has no view with the id list.
     */
    public final com.garberex.aks.widegtes.LinearLoadMoreRecyclerView list;
    protected FragmentShopInfoBinding(Object bindingComponent, android.view.View root, int localFieldCount
        , com.garberex.aks.widegtes.LinearLoadMoreRecyclerView list
        ) {
        // The base class keeps the root, so getRoot returns the layout's top view, not this list.
        super(bindingComponent, root, localFieldCount);
        this.list = list;
    }
    // inflate
    public static FragmentShopInfoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component. attachToRoot decides whether the new view is added
        // to root or only takes its layout params.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentShopInfoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (FragmentShopInfoBinding)ViewDataBinding.inflateInternal(inflater, com.garberex.aks.R.layout.fragment_shop_info, root, attachToRoot, bindingComponent);
    }
    public static FragmentShopInfoBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentShopInfoBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        // Inflates with a null parent, so the caller must add the returned root to a container
        // itself.
        return (FragmentShopInfoBinding)ViewDataBinding.inflateInternal(inflater, com.garberex.aks.R.layout.fragment_shop_info, null, false, bindingComponent);
    }
    public static FragmentShopInfoBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentShopInfoBinding bind(android.view.View view, Object bindingComponent) {
        // The view must be the root of fragment_shop_info for the lookup to yield this type.
        return (FragmentShopInfoBinding)bind(bindingComponent, view, com.garberex.aks.R.layout.fragment_shop_info);
    }

}
