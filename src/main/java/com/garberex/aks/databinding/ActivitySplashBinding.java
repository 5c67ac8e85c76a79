/*
 * Typed base for the splash layout. The layout has no id'd views and no variables, so the class
 * adds no fields or setters. It only passes the binding state to ViewDataBinding and offers static
 * inflate and bind helpers for R.layout.activity_splash. Those helpers either inflate a new tree,
 * attached or detached, or wrap an existing view inflated from that layout.
 */
package com.garberex.aks.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garberex.aks.R;

/**
 * Binding for activity_splash: the start picture only.
 */
public abstract class ActivitySplashBinding extends ViewDataBinding {

    /**
     * There are no views to pass, so only the component, the root and the local field count reach
     * ViewDataBinding.
     */
    protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public static ActivitySplashBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySplashBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // attachToRoot true adds the inflated view to root; false uses root only for layout
        // params.
        return (ActivitySplashBinding)ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, root, attachToRoot, bindingComponent);
    }
    public static ActivitySplashBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySplashBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // A null parent with false returns a detached tree that has no container layout params.
        return (ActivitySplashBinding)ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, null, false, bindingComponent);
    }
    public static ActivitySplashBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySplashBinding bind(View view, Object bindingComponent) {
        // The cast holds only when view is the root of an activity_splash inflation.
        return (ActivitySplashBinding)bind(bindingComponent, view, R.layout.activity_splash);
    }
}
