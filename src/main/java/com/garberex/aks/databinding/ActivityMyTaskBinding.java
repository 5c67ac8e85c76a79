/*
 * Offers typed access to the load-more list of the joined-task screen, a bindable title, and
 * static factories that inflate activity_my_task or wrap a view inflated from it. The title is
 * stored by a concrete setTitle and read back through getTitle.
 */
package com.garberex.aks.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garberex.aks.R;
import com.garberex.aks.widegtes.LinearLoadMoreRecyclerView;

/**
 * Binding for activity_my_task: the paged list of the tasks the user joined.
 */
public abstract class ActivityMyTaskBinding extends ViewDataBinding {
    public final LinearLoadMoreRecyclerView list;
    /**
     * Null until the concrete setTitle runs.
     */
    @Bindable
    protected String mTitle;

    /**
     * The list is fixed here and stays valid while the binding lives.
     */
    protected ActivityMyTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLoadMoreRecyclerView list) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
    }
    public abstract void setTitle(String Title);
    public String getTitle() {
        return mTitle;
    }
    /**
     * Uses the default binding component; attachToRoot decides whether the new tree is added to
     * root or root only lends layout parameters.
     */
    public static ActivityMyTaskBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityMyTaskBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ActivityMyTaskBinding)ViewDataBinding.<ActivityMyTaskBinding>inflateInternal(inflater, R.layout.activity_my_task, root, attachToRoot, bindingComponent);
    }
    public static ActivityMyTaskBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityMyTaskBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (ActivityMyTaskBinding)ViewDataBinding.<ActivityMyTaskBinding>inflateInternal(inflater, R.layout.activity_my_task, null, false, bindingComponent);
    }
    /**
     * Attaches to an existing activity_my_task hierarchy instead of inflating a new one.
     */
    public static ActivityMyTaskBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityMyTaskBinding bind(View view, Object bindingComponent) {
        return (ActivityMyTaskBinding)bind(bindingComponent, view, R.layout.activity_my_task);
    }
}
