/*
 * Declares the message list view and the title variable of the award message layout, plus
 * factories that inflate activity_award_msg or bind a view already inflated from it. setTitle is
 * abstract; getTitle returns the value last set, or null before any set.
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
 * Binding for activity_award_msg: the list of award messages.
 */
public abstract class ActivityAwardMsgBinding extends ViewDataBinding {
    /**
     * The load-more list view with the id list, set once by the constructor.
     */
    public final LinearLoadMoreRecyclerView list;
    @Bindable
    protected String mTitle;

    protected ActivityAwardMsgBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLoadMoreRecyclerView list) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
    }
    public abstract void setTitle(String Title);
    public String getTitle() {
        return mTitle;
    }
    /**
     * Uses the default component; with attachToRoot true the new tree is added to root.
     */
    public static ActivityAwardMsgBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAwardMsgBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ActivityAwardMsgBinding)ViewDataBinding.<ActivityAwardMsgBinding>inflateInternal(inflater, R.layout.activity_award_msg, root, attachToRoot, bindingComponent);
    }
    public static ActivityAwardMsgBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAwardMsgBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Inflated without a parent, so the caller must attach the returned root.
        return (ActivityAwardMsgBinding)ViewDataBinding.<ActivityAwardMsgBinding>inflateInternal(inflater, R.layout.activity_award_msg, null, false, bindingComponent);
    }
    public static ActivityAwardMsgBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAwardMsgBinding bind(View view, Object bindingComponent) {
        // Expects a view inflated from activity_award_msg; the cast relies on it.
        return (ActivityAwardMsgBinding)bind(bindingComponent, view, R.layout.activity_award_msg);
    }
}
