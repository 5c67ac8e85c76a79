/*
 * Typed binding for the item_marqueeview layout. It exposes four of the layout's views, the root
 * RelativeLayout lyMarqueeItem, the ImageView imgTz and the TextViews userName and tvMoney, as
 * public final fields set once by the constructor. No bindable variable is declared, so callers
 * fill those views directly. The inflate and bind overloads without a component argument supply
 * DataBindingUtil's default component and delegate to overloads that call the library for layout
 * item_marqueeview and cast the result.
 */
package com.garberex.aks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class ItemMarqueeviewBinding extends android.databinding.ViewDataBinding {
    public final android.widget.ImageView imgTz;
    /**
     * This is the layout's root view, which the subclass takes from bindings slot 0.
     */
    public final android.widget.RelativeLayout lyMarqueeItem;
    public final android.widget.TextView tvMoney;
    public final android.widget.TextView userName;

    /**
     * The subclass passes the views in this order: imgTz, lyMarqueeItem, tvMoney, userName. Each
     * is stored unchanged.
     */
    protected ItemMarqueeviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imgTz, android.widget.RelativeLayout lyMarqueeItem, android.widget.TextView tvMoney, android.widget.TextView userName) {
        super(_bindingComponent, _root, _localFieldCount
            );
        this.imgTz = imgTz;
        this.lyMarqueeItem = lyMarqueeItem;
        this.tvMoney = tvMoney;
        this.userName = userName;
    }

    public static ItemMarqueeviewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemMarqueeviewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // When attachToRoot is true, the new row is also added to root; when it is false, the row
        // is only returned.
        return (ItemMarqueeviewBinding)ViewDataBinding.inflateInternal(inflater, com.garberex.aks.R.layout.item_marqueeview, root, attachToRoot, bindingComponent);
    }
    public static ItemMarqueeviewBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemMarqueeviewBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        // With a null parent and attachToRoot false, the row is returned detached.
        return (ItemMarqueeviewBinding)ViewDataBinding.inflateInternal(inflater, com.garberex.aks.R.layout.item_marqueeview, null, false, bindingComponent);
    }
    public static ItemMarqueeviewBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemMarqueeviewBinding bind(android.view.View view, Object bindingComponent) {
        // This wraps an existing item_marqueeview view rather than inflating one.
        return (ItemMarqueeviewBinding)bind(bindingComponent, view, com.garberex.aks.R.layout.item_marqueeview);
    }
}
