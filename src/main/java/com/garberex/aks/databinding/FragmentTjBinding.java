/*
 * Holds the refresh container and the list of fragment_tj as final typed fields. The static
 * inflate and bind methods pass this layout id to ViewDataBinding and cast the result to this
 * type. A subclass passes both views to the protected constructor, which stores each once.
 */
package com.garberex.aks.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;

/**
 * Binding for the recommended list: a pull-to-refresh load-more list.
 */
public abstract class FragmentTjBinding extends ViewDataBinding {
    /**
     * Set once in the constructor. It is null only if the layout lacks the list id.
     */
    public final com.garberex.aks.widegtes.LinearLoadMoreRecyclerView list;
    /**
     * A separate field from list, so the refresh state is changed on this view, not on list.
     */
    public final android.support.v4.widget.SwipeRefreshLayout refresh;
    /**
     * Takes list before refresh, by field name, whatever order the views have in the layout.
     */
    protected FragmentTjBinding(Object bindingComponent, android.view.View root, int localFieldCount
        , com.garberex.aks.widegtes.LinearLoadMoreRecyclerView list
        , android.support.v4.widget.SwipeRefreshLayout refresh
        ) {
        super(bindingComponent, root, localFieldCount);
        this.list = list;
        this.refresh = refresh;
    }
    // inflate
    public static FragmentTjBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component. root may be null when attachToRoot is false.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentTjBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (FragmentTjBinding)ViewDataBinding.inflateInternal(inflater, com.garberex.aks.R.layout.fragment_tj, root, attachToRoot, bindingComponent);
    }
    public static FragmentTjBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentTjBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        // With no parent, the root gets no layout params from a container.
        return (FragmentTjBinding)ViewDataBinding.inflateInternal(inflater, com.garberex.aks.R.layout.fragment_tj, null, false, bindingComponent);
    }
    public static FragmentTjBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentTjBinding bind(android.view.View view, Object bindingComponent) {
        // The view passed here must be the root of fragment_tj.
        return (FragmentTjBinding)bind(bindingComponent, view, com.garberex.aks.R.layout.fragment_tj);
    }

}
