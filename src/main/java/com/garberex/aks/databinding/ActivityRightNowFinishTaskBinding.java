/*
 * Declares the one view of the activity_right_now_finish_task layout, a
 * LinearLoadMoreRecyclerView, and gives static factories to inflate that layout or attach to an
 * inflated copy. There are no bindable values, so callers work with the list directly through the
 * field.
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
 * Binding for activity_right_now_finish_task: the paged list of tasks about to draw.
 */
public abstract class ActivityRightNowFinishTaskBinding extends ViewDataBinding {
    public final LinearLoadMoreRecyclerView list;

    /**
     * Receives the list already found and cast by the subclass.
     */
    protected ActivityRightNowFinishTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLoadMoreRecyclerView list) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
    }
    /**
     * Default binding component. When attachToRoot is false, the caller adds the root to its
     * parent.
     */
    public static ActivityRightNowFinishTaskBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityRightNowFinishTaskBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ActivityRightNowFinishTaskBinding)ViewDataBinding.<ActivityRightNowFinishTaskBinding>inflateInternal(inflater, R.layout.activity_right_now_finish_task, root, attachToRoot, bindingComponent);
    }
    /**
     * No parent is passed, so the root's layout_ attributes produce no LayoutParams.
     */
    public static ActivityRightNowFinishTaskBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityRightNowFinishTaskBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (ActivityRightNowFinishTaskBinding)ViewDataBinding.<ActivityRightNowFinishTaskBinding>inflateInternal(inflater, R.layout.activity_right_now_finish_task, null, false, bindingComponent);
    }
    /**
     * The view has to be the root of an inflated activity_right_now_finish_task layout.
     */
    public static ActivityRightNowFinishTaskBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Takes an explicit binding component in place of the default one.
     */
    @Deprecated
    public static ActivityRightNowFinishTaskBinding bind(View view, Object bindingComponent) {
        return (ActivityRightNowFinishTaskBinding)bind(bindingComponent, view, R.layout.activity_right_now_finish_task);
    }
}
