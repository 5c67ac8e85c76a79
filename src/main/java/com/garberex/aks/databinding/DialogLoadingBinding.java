/*
 * Wraps the dialog_loading layout without exposing any view or value; it inflates that layout
 * through the data binding library and holds the result. Each factory ends in inflateInternal or
 * bind with this layout id and casts the result to this type.
 */
package com.garberex.aks.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;

/**
 * Binding for the loading dialog; its layout is a spinner and holds no views by id.
 */
public abstract class DialogLoadingBinding extends ViewDataBinding {
    /**
     * Takes no views; the subclass forwards a local field count of 0.
     */
    protected DialogLoadingBinding(Object bindingComponent, android.view.View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }
    // inflate
    public static DialogLoadingBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Default component; attachToRoot decides whether the view joins root.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogLoadingBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (DialogLoadingBinding)ViewDataBinding.inflateInternal(inflater, com.garberex.aks.R.layout.dialog_loading, root, attachToRoot, bindingComponent);
    }
    public static DialogLoadingBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogLoadingBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        // No parent is given, so the returned root is not attached.
        return (DialogLoadingBinding)ViewDataBinding.inflateInternal(inflater, com.garberex.aks.R.layout.dialog_loading, null, false, bindingComponent);
    }
    /**
     * view must be the root of a dialog_loading layout.
     */
    public static DialogLoadingBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogLoadingBinding bind(android.view.View view, Object bindingComponent) {
        return (DialogLoadingBinding)bind(bindingComponent, view, com.garberex.aks.R.layout.dialog_loading);
    }

}
