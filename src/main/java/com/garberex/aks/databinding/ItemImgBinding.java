/*
 * Typed binding for the item_img layout. It holds a bindable String in mAwardInfo, leaves the
 * setter abstract for the concrete subclass, and offers static factories. Each inflate and bind
 * overload that has no component argument passes DataBindingUtil's default component to the
 * overload that takes one. That overload calls the library's inflate or bind for layout item_img
 * and casts the result to this type.
 */
package com.garberex.aks.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class ItemImgBinding extends android.databinding.ViewDataBinding {
    /**
     * Holds the last value given to setAwardInfo. getAwardInfo returns it as is and does not read
     * any view.
     */
    @Bindable
    protected String mAwardInfo;

    protected ItemImgBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount
            );
    }
    /**
     * The subclass stores the value and requests a rebind; the view only changes later, in its
     * executeBindings pass.
     */
    public abstract void setAwardInfo(String AwardInfo);

    public String getAwardInfo() {
        return mAwardInfo;
    }

    public static ItemImgBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemImgBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // When attachToRoot is true, the inflated layout is added to root as well as returned.
        return (ItemImgBinding)ViewDataBinding.inflateInternal(inflater, com.garberex.aks.R.layout.item_img, root, attachToRoot, bindingComponent);
    }
    public static ItemImgBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemImgBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        // There is no parent and attachToRoot is false, so the root view is returned detached.
        return (ItemImgBinding)ViewDataBinding.inflateInternal(inflater, com.garberex.aks.R.layout.item_img, null, false, bindingComponent);
    }
    public static ItemImgBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemImgBinding bind(android.view.View view, Object bindingComponent) {
        // bind wraps an already inflated item_img view instead of inflating a new one.
        return (ItemImgBinding)bind(bindingComponent, view, com.garberex.aks.R.layout.item_img);
    }
}
