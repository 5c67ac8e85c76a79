/*
 * Declares the binding type for fragment_award and exposes five views: the address-choice row with
 * its city TextView, a SwipeRefreshLayout, a LinearLoadMoreRecyclerView and a ProgressBar. It
 * declares no variables, so the owning code attaches listeners, adapters and text to these fields
 * itself. The inflate and bind overloads all resolve R.layout.fragment_award through
 * inflateInternal or bind. FragmentAwardBindingImpl supplies the views in the constructor's
 * parameter order.
 */
package com.garberex.aks.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;

/**
 * Binding for the home task list fragment: city switch, pull-to-refresh list and first-load spinner.
 */
public abstract class FragmentAwardBinding extends ViewDataBinding {
    /**
     * Typed as the app's LinearLoadMoreRecyclerView, so the layout must declare that class for the
     * subclass cast to succeed.
     */
    public final com.garberex.aks.widegtes.LinearLoadMoreRecyclerView awardList;
    /**
     * This is a LinearLayout rather than a button, so any click handling is set on the row by
     * callers.
     */
    public final android.widget.LinearLayout btnChoiceAddress;
    public final android.widget.ProgressBar progressBar;
    public final android.support.v4.widget.SwipeRefreshLayout refresh;
    /**
     * Shown inside btnChoiceAddress in the layout slots, and nothing here binds a value to it.
     */
    public final android.widget.TextView tvCity;
    /**
     * The parameters follow alphabetical field order, which differs from the slot order the
     * subclass reads them in.
     */
    protected FragmentAwardBinding(Object bindingComponent, android.view.View root, int localFieldCount
        , com.garberex.aks.widegtes.LinearLoadMoreRecyclerView awardList
        , android.widget.LinearLayout btnChoiceAddress
        , android.widget.ProgressBar progressBar
        , android.support.v4.widget.SwipeRefreshLayout refresh
        , android.widget.TextView tvCity
        ) {
        super(bindingComponent, root, localFieldCount);
        this.awardList = awardList;
        this.btnChoiceAddress = btnChoiceAddress;
        this.progressBar = progressBar;
        this.refresh = refresh;
        this.tvCity = tvCity;
    }
    // inflate
    public static FragmentAwardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentAwardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast holds because R.layout.fragment_award maps to this binding type.
        return (FragmentAwardBinding)ViewDataBinding.inflateInternal(inflater, com.garberex.aks.R.layout.fragment_award, root, attachToRoot, bindingComponent);
    }
    public static FragmentAwardBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentAwardBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        // Inflates without a parent, so the root's XML layout params are not applied.
        return (FragmentAwardBinding)ViewDataBinding.inflateInternal(inflater, com.garberex.aks.R.layout.fragment_award, null, false, bindingComponent);
    }
    public static FragmentAwardBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentAwardBinding bind(android.view.View view, Object bindingComponent) {
        // Expects the root view of an inflated fragment_award.
        return (FragmentAwardBinding)bind(bindingComponent, view, com.garberex.aks.R.layout.fragment_award);
    }

}
