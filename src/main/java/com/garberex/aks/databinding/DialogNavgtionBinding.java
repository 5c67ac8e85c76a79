/*
 * Exposes the two buttons of dialog_navgtion, plus static factories that inflate that layout or
 * wrap an existing view of it. There is no bindable value. The default-component overloads
 * delegate to the deprecated ones, which pass this layout id to the library and cast the result to
 * this type.
 */
package com.garberex.aks.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;

/**
 * Binding for the navigation dialog: one button hands off to the AMap app, one cancels.
 */
public abstract class DialogNavgtionBinding extends ViewDataBinding {
    public final android.widget.TextView btnCancel;
    public final android.widget.TextView btnGaode;
    /**
     * Stores the two buttons as given; the local field count goes straight to the library.
     */
    protected DialogNavgtionBinding(Object bindingComponent, android.view.View root, int localFieldCount
        , android.widget.TextView btnCancel
        , android.widget.TextView btnGaode
        ) {
        super(bindingComponent, root, localFieldCount);
        this.btnCancel = btnCancel;
        this.btnGaode = btnGaode;
    }
    // inflate
    public static DialogNavgtionBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogNavgtionBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (DialogNavgtionBinding)ViewDataBinding.inflateInternal(inflater, com.garberex.aks.R.layout.dialog_navgtion, root, attachToRoot, bindingComponent);
    }
    public static DialogNavgtionBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogNavgtionBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        // Null parent and not attached, so the caller places the returned root.
        return (DialogNavgtionBinding)ViewDataBinding.inflateInternal(inflater, com.garberex.aks.R.layout.dialog_navgtion, null, false, bindingComponent);
    }
    /**
     * view must be the root of a dialog_navgtion layout.
     */
    public static DialogNavgtionBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogNavgtionBinding bind(android.view.View view, Object bindingComponent) {
        return (DialogNavgtionBinding)bind(bindingComponent, view, com.garberex.aks.R.layout.dialog_navgtion);
    }

}
