/*
 * Declares the binding type for the item_help_model layout, holding a HelpCenterModel variable and
 * static inflate and bind helpers. Each helper ends in ViewDataBinding.inflateInternal or bind
 * with R.layout.item_help_model, and those without a component use DataBindingUtil's default one.
 * No views are exposed as fields, and setHelpInfo is left to a subclass.
 */
package com.garberex.aks.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;

import com.garberex.aks.models.HelpCenterModel;

public abstract class ItemHelpModelBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected HelpCenterModel mHelpInfo;
    // getters
    public HelpCenterModel getHelpInfo() {
        // Returns the stored HelpCenterModel, which is null until one is set.
        return mHelpInfo;
    }
    protected ItemHelpModelBinding(Object bindingComponent, android.view.View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }
    // methods
    public abstract void setHelpInfo(HelpCenterModel HelpInfo);
    // inflate
    public static ItemHelpModelBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Passes the default component on; attachToRoot decides whether the row joins root.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemHelpModelBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ItemHelpModelBinding)ViewDataBinding.inflateInternal(inflater, com.garberex.aks.R.layout.item_help_model, root, attachToRoot, bindingComponent);
    }
    public static ItemHelpModelBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemHelpModelBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        // Inflates with no parent, with root null and attachToRoot false.
        return (ItemHelpModelBinding)ViewDataBinding.inflateInternal(inflater, com.garberex.aks.R.layout.item_help_model, null, false, bindingComponent);
    }
    public static ItemHelpModelBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemHelpModelBinding bind(android.view.View view, Object bindingComponent) {
        // The cast assumes the view was inflated from item_help_model.
        return (ItemHelpModelBinding)bind(bindingComponent, view, com.garberex.aks.R.layout.item_help_model);
    }

}
