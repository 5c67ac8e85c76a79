/*
 * Exposes the amount text and confirm button of dialog_fragment, plus static factories that
 * inflate that layout or wrap an existing view of it. There is no bindable value, so the binding
 * only hands out views. The default-component overloads delegate to the deprecated ones, which
 * call the library with this layout id and cast the result.
 */
package com.garberex.aks.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;

/**
 * Binding for the registration bonus dialog: the amount text and the confirm button.
 */
public abstract class DialogFragmentBinding extends ViewDataBinding {
    public final android.widget.TextView btnConfirm;
    public final android.widget.TextView tvMoney;
    /**
     * Takes the views from the subclass, whose constructor forwards a local field count of 0.
     */
    protected DialogFragmentBinding(Object bindingComponent, android.view.View root, int localFieldCount
        , android.widget.TextView btnConfirm
        , android.widget.TextView tvMoney
        ) {
        super(bindingComponent, root, localFieldCount);
        this.btnConfirm = btnConfirm;
        this.tvMoney = tvMoney;
    }
    // inflate
    public static DialogFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (DialogFragmentBinding)ViewDataBinding.inflateInternal(inflater, com.garberex.aks.R.layout.dialog_fragment, root, attachToRoot, bindingComponent);
    }
    public static DialogFragmentBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogFragmentBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        // Null parent and false, so the dialog's root is returned unattached for the caller to
        // install.
        return (DialogFragmentBinding)ViewDataBinding.inflateInternal(inflater, com.garberex.aks.R.layout.dialog_fragment, null, false, bindingComponent);
    }
    /**
     * view must be the root of a dialog_fragment layout.
     */
    public static DialogFragmentBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogFragmentBinding bind(android.view.View view, Object bindingComponent) {
        return (DialogFragmentBinding)bind(bindingComponent, view, com.garberex.aks.R.layout.dialog_fragment);
    }

}
