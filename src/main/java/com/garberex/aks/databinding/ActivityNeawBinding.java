/*
 * Exposes the single load-more list of the newest-task screen, with static factories that inflate
 * activity_neaw or wrap a view already inflated from it. There are no bindable variables, so the
 * binding serves only as typed access to the list.
 */
package com.garberex.aks.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garberex.aks.R;
import com.garberex.aks.widegtes.LinearLoadMoreRecyclerView;

/**
 * Binding for activity_neaw: the paged list of the newest tasks.
 */
public abstract class ActivityNeawBinding extends ViewDataBinding {
    /**
     * Assigned once in the constructor and never replaced.
     */
    public final LinearLoadMoreRecyclerView list;

    /**
     * Receives the list already located inside the inflated root.
     */
    protected ActivityNeawBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLoadMoreRecyclerView list) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
    }
    /**
     * Passes the default binding component on; with attachToRoot false, root only supplies layout
     * parameters.
     */
    public static ActivityNeawBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityNeawBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ActivityNeawBinding)ViewDataBinding.<ActivityNeawBinding>inflateInternal(inflater, R.layout.activity_neaw, root, attachToRoot, bindingComponent);
    }
    public static ActivityNeawBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityNeawBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (ActivityNeawBinding)ViewDataBinding.<ActivityNeawBinding>inflateInternal(inflater, R.layout.activity_neaw, null, false, bindingComponent);
    }
    public static ActivityNeawBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps an existing activity_neaw view with this binding instead of inflating one.
     */
    @Deprecated
    public static ActivityNeawBinding bind(View view, Object bindingComponent) {
        return (ActivityNeawBinding)bind(bindingComponent, view, R.layout.activity_neaw);
    }
}
