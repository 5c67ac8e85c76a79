/*
 * Exposes the progress bar, the web view and the title value of the web layout, plus static
 * factories that inflate activity_web or wrap an existing view of it. The default-component
 * overloads delegate to the deprecated ones, which call the library with this layout id and cast
 * the result. setTitle is left to the subclass.
 */
package com.garberex.aks.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.garberex.aks.R;

/**
 * Binding for activity_web: a web page with its load progress.
 */
public abstract class ActivityWebBinding extends ViewDataBinding {
    public final ContentLoadingProgressBar progress;
    public final WebView webview;
    /**
     * Null until setTitle is called; getTitle returns it as stored.
     */
    @Bindable
    protected String mTitle;

    protected ActivityWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ContentLoadingProgressBar progress, WebView webview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progress = progress;
        this.webview = webview;
    }
    public abstract void setTitle(String Title);
    public String getTitle() {
        return mTitle;
    }
    /**
     * With attachToRoot true the inflated view is added to root; with false, root only supplies
     * layout params.
     */
    public static ActivityWebBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityWebBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ActivityWebBinding)ViewDataBinding.<ActivityWebBinding>inflateInternal(inflater, R.layout.activity_web, root, attachToRoot, bindingComponent);
    }
    public static ActivityWebBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityWebBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (ActivityWebBinding)ViewDataBinding.<ActivityWebBinding>inflateInternal(inflater, R.layout.activity_web, null, false, bindingComponent);
    }
    /**
     * view must be the root of an activity_web layout.
     */
    public static ActivityWebBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityWebBinding bind(View view, Object bindingComponent) {
        return (ActivityWebBinding)bind(bindingComponent, view, R.layout.activity_web);
    }
}
