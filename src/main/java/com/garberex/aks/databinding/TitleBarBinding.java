/*
 * Binding for the title_bar layout. It exposes the back button and holds one bindable title
 * String. The static inflate and bind methods return this type for a new inflation or an existing
 * title bar view. The subclass behind them shows the title in an untagged text view and wires the
 * back button.
 */
package com.garberex.aks.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;

/**
 * Base for the title bar included at the top of the activity layouts: a back button and the title.
 */
public abstract class TitleBarBinding extends ViewDataBinding {
    /**
     * Public so a host can reach the button directly. The subclass also sets a click listener on
     * it during the first rebind.
     */
    public final android.widget.TextView btnBack;

    // variables
    @Bindable
    protected String mTitle;
    // getters
    public String getTitle() {
        return mTitle;
    }
    /**
     * btnBack arrives already found in the inflated view tree.
     */
    protected TitleBarBinding(Object bindingComponent, android.view.View root, int localFieldCount
        , android.widget.TextView btnBack
        ) {
        super(bindingComponent, root, localFieldCount);
        this.btnBack = btnBack;
    }
    // methods
    public abstract void setTitle(String Title);
    // inflate
    public static TitleBarBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Forwards to the deprecated overload with the default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static TitleBarBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // inflateInternal inflates title_bar, and the cast requires that layout to produce this
        // binding type.
        return (TitleBarBinding)ViewDataBinding.inflateInternal(inflater, com.garberex.aks.R.layout.title_bar, root, attachToRoot, bindingComponent);
    }
    public static TitleBarBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static TitleBarBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        // Without a parent, the title bar starts detached.
        return (TitleBarBinding)ViewDataBinding.inflateInternal(inflater, com.garberex.aks.R.layout.title_bar, null, false, bindingComponent);
    }
    public static TitleBarBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static TitleBarBinding bind(android.view.View view, Object bindingComponent) {
        // Binds an already inflated title_bar view, such as one included in an activity layout.
        return (TitleBarBinding)bind(bindingComponent, view, com.garberex.aks.R.layout.title_bar);
    }

}
