/*
 * Gives typed access to the delete button and the load-more list of the message screen, plus a
 * bindable title. Static factories inflate activity_msg or wrap a view already inflated from it.
 * The title reaches the screen only through a concrete setTitle, which stores it in mTitle and
 * schedules a rebind.
 */
package com.garberex.aks.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garberex.aks.R;
import com.garberex.aks.widegtes.LinearLoadMoreRecyclerView;

/**
 * Binding for activity_msg: the paged system message list and its clear button.
 */
public abstract class ActivityMsgBinding extends ViewDataBinding {
    public final TextView btnDeleteMsg;
    public final LinearLoadMoreRecyclerView list;
    /**
     * Null until setTitle is called; getTitle returns only this stored value.
     */
    @Bindable
    protected String mTitle;

    /**
     * Both views are located in the inflated tree before this runs and stay fixed afterwards.
     */
    protected ActivityMsgBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView btnDeleteMsg, LinearLoadMoreRecyclerView list) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDeleteMsg = btnDeleteMsg;
        this.list = list;
    }
    public abstract void setTitle(String Title);
    public String getTitle() {
        return mTitle;
    }
    public static ActivityMsgBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * All inflate overloads end here; with attachToRoot false, a non-null root is still used for
     * layout parameters.
     */
    @Deprecated
    public static ActivityMsgBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ActivityMsgBinding)ViewDataBinding.<ActivityMsgBinding>inflateInternal(inflater, R.layout.activity_msg, root, attachToRoot, bindingComponent);
    }
    public static ActivityMsgBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityMsgBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (ActivityMsgBinding)ViewDataBinding.<ActivityMsgBinding>inflateInternal(inflater, R.layout.activity_msg, null, false, bindingComponent);
    }
    public static ActivityMsgBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps an existing activity_msg hierarchy instead of inflating a new one.
     */
    @Deprecated
    public static ActivityMsgBinding bind(View view, Object bindingComponent) {
        return (ActivityMsgBinding)bind(bindingComponent, view, R.layout.activity_msg);
    }
}
