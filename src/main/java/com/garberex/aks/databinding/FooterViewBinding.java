/*
 * Declares the binding type for footer_view, holding its ProgressBar and its tips TextView. It
 * declares no variables, so callers set visibility and text on both views directly. Instances come
 * from the inflate overloads, which all end in inflateInternal on R.layout.footer_view, or from
 * bind on an existing footer_view root. FooterViewBindingImpl supplies the views.
 */
package com.garberex.aks.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;

/**
 * Binding for the load-more footer of LinearLoadMoreRecyclerView: a spinner and a status line.
 */
public abstract class FooterViewBinding extends ViewDataBinding {
    /**
     * Both views are final and assigned once in the constructor, and nothing here writes to them
     * after that.
     */
    public final android.widget.ProgressBar progressBar;
    public final android.widget.TextView tips;
    protected FooterViewBinding(Object bindingComponent, android.view.View root, int localFieldCount
        , android.widget.ProgressBar progressBar
        , android.widget.TextView tips
        ) {
        // localFieldCount is the number of observable fields tracked, and FooterViewBindingImpl
        // passes 0.
        super(bindingComponent, root, localFieldCount);
        this.progressBar = progressBar;
        this.tips = tips;
    }
    // inflate
    public static FooterViewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FooterViewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Passing a parent lets the root's layout params from the XML apply, and attachToRoot true
        // also adds the footer to that parent.
        return (FooterViewBinding)ViewDataBinding.inflateInternal(inflater, com.garberex.aks.R.layout.footer_view, root, attachToRoot, bindingComponent);
    }
    public static FooterViewBinding inflate(android.view.LayoutInflater inflater) {
        // Takes the no-parent path with the default component.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FooterViewBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        // With no parent, the root's layout params from the XML are not applied, so the container
        // must set its own.
        return (FooterViewBinding)ViewDataBinding.inflateInternal(inflater, com.garberex.aks.R.layout.footer_view, null, false, bindingComponent);
    }
    public static FooterViewBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FooterViewBinding bind(android.view.View view, Object bindingComponent) {
        // Expects the root view of an inflated footer_view.
        return (FooterViewBinding)bind(bindingComponent, view, com.garberex.aks.R.layout.footer_view);
    }

}
