/*
 * Exposes the single load-more list of the more-award screen, with static factories that inflate
 * the layout or wrap a view already inflated from it. The screen has no bindable variables, so the
 * binding only gives typed access to the list.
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
 * Binding for activity_more_award: the paged list of more tasks.
 */
public abstract class ActivityMoreAwardBinding extends ViewDataBinding {
    /**
     * Set once in the constructor; it points into the hierarchy under the root, so it stays valid
     * for the binding's whole life.
     */
    public final LinearLoadMoreRecyclerView list;

    protected ActivityMoreAwardBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLoadMoreRecyclerView list) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
    }
    /**
     * Passes the default binding component on to the four-argument overload; attachToRoot decides
     * whether the inflated tree is added to root.
     */
    public static ActivityMoreAwardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityMoreAwardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ActivityMoreAwardBinding)ViewDataBinding.<ActivityMoreAwardBinding>inflateInternal(inflater, R.layout.activity_more_award, root, attachToRoot, bindingComponent);
    }
    public static ActivityMoreAwardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityMoreAwardBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (ActivityMoreAwardBinding)ViewDataBinding.<ActivityMoreAwardBinding>inflateInternal(inflater, R.layout.activity_more_award, null, false, bindingComponent);
    }
    /**
     * Attaches to an existing view whose layout is activity_more_award rather than inflating a new
     * one.
     */
    public static ActivityMoreAwardBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityMoreAwardBinding bind(View view, Object bindingComponent) {
        return (ActivityMoreAwardBinding)bind(bindingComponent, view, R.layout.activity_more_award);
    }
}
