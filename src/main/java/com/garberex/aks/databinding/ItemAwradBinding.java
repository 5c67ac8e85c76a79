/*
 * Declares the binding type for the item_awrad layout, which holds the AwardmInfo.DataBean
 * variable and the three views reached by id. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.item_awrad. The shorter overloads supply
 * DataBindingUtil's default component, and a subclass supplies setAwardmInfo and the view updates.
 */
package com.garberex.aks.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;

import com.garberex.aks.models.AwardmInfo;

public abstract class ItemAwradBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected AwardmInfo.DataBean mAwardmInfo;
    // getters
    public AwardmInfo.DataBean getAwardmInfo() {
        // Returns the stored bean, which is null until a value is set.
        return mAwardmInfo;
    }
    protected ItemAwradBinding(Object bindingComponent, android.view.View root, int localFieldCount
        , android.widget.TextView actionTime
        , android.widget.LinearLayout btnRank
        , android.widget.TextView tvScPrice
        ) {
        // The three views arrive already located, so these final fields are valid from
        // construction on.
        super(bindingComponent, root, localFieldCount);
        this.actionTime = actionTime;
        this.btnRank = btnRank;
        this.tvScPrice = tvScPrice;
    }
    // views
    public final android.widget.TextView actionTime;
    public final android.widget.LinearLayout btnRank;
    public final android.widget.TextView tvScPrice;
    // methods
    public abstract void setAwardmInfo(AwardmInfo.DataBean AwardmInfo);
    // inflate
    public static ItemAwradBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component; attachToRoot decides whether the
        // inflated row is added to root.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemAwradBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ItemAwradBinding)ViewDataBinding.inflateInternal(inflater, com.garberex.aks.R.layout.item_awrad, root, attachToRoot, bindingComponent);
    }
    public static ItemAwradBinding inflate(android.view.LayoutInflater inflater) {
        // With no parent given, the layout is inflated with a null root and attachToRoot false.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemAwradBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        return (ItemAwradBinding)ViewDataBinding.inflateInternal(inflater, com.garberex.aks.R.layout.item_awrad, null, false, bindingComponent);
    }
    public static ItemAwradBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemAwradBinding bind(android.view.View view, Object bindingComponent) {
        // Binds an already inflated view, and the cast assumes that view came from item_awrad.
        return (ItemAwradBinding)bind(bindingComponent, view, com.garberex.aks.R.layout.item_awrad);
    }

}
