/*
 * Typed binding for the item_logo layout. It exposes the layout's ImageView as the public field
 * imgLogo and keeps a bindable String in mLogoInfo. The concrete subclass implements setLogoInfo
 * and hands the ImageView to this constructor. The inflate and bind overloads without a component
 * argument fill in DataBindingUtil's default component and delegate to the overloads that call the
 * library for layout item_logo and cast the result.
 */
package com.garberex.aks.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class ItemLogoBinding extends android.databinding.ViewDataBinding {
    /**
     * Set once in the constructor. Callers reach the logo ImageView through this field, and no
     * binding expression writes to it.
     */
    public final android.widget.ImageView imgLogo;
    @Bindable
    protected String mLogoInfo;

    protected ItemLogoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imgLogo) {
        super(_bindingComponent, _root, _localFieldCount
            );
        // This stores the ImageView the subclass pulled from bindings slot 2.
        this.imgLogo = imgLogo;
    }
    /**
     * Implemented by the subclass, which stores the String, marks it dirty and schedules the text
     * update.
     */
    public abstract void setLogoInfo(String LogoInfo);

    public String getLogoInfo() {
        return mLogoInfo;
    }

    public static ItemLogoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemLogoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ItemLogoBinding)ViewDataBinding.inflateInternal(inflater, com.garberex.aks.R.layout.item_logo, root, attachToRoot, bindingComponent);
    }
    public static ItemLogoBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemLogoBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        // Inflated with a null parent and attachToRoot false, so the caller gets a detached root.
        return (ItemLogoBinding)ViewDataBinding.inflateInternal(inflater, com.garberex.aks.R.layout.item_logo, null, false, bindingComponent);
    }
    public static ItemLogoBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemLogoBinding bind(android.view.View view, Object bindingComponent) {
        // This binds an existing item_logo view instead of inflating a new one.
        return (ItemLogoBinding)bind(bindingComponent, view, com.garberex.aks.R.layout.item_logo);
    }
}
