/*
 * Typed handle for activity_order_detail. It keeps three views as public final fields and holds
 * two bindable variables, orderInfo and title. Their setters are left to the subclass so it can
 * mark dirty bits and schedule a rebind. Static inflate and bind methods build or attach an
 * instance for R.layout.activity_order_detail, and use DataBindingUtil's default component when
 * none is given.
 */
package com.garberex.aks.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garberex.aks.R;
import com.garberex.aks.models.OrderDetailModel;

/**
 * Binding for activity_order_detail: a delivery order bound from orderInfo, with the contact
 * button and the bottom action.
 */
public abstract class ActivityOrderDetailBinding extends ViewDataBinding {
    public final TextView btnContactShop;
    /**
     * Container exposed by id; no variable drives it in this binding.
     */
    public final LinearLayout lyTv;
    public final TextView tvBtm;
    @Bindable
    protected OrderDetailModel mOrderInfo;
    @Bindable
    protected String mTitle;

    protected ActivityOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView btnContactShop, LinearLayout lyTv, TextView tvBtm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnContactShop = btnContactShop;
        this.lyTv = lyTv;
        this.tvBtm = tvBtm;
    }
    /**
     * Assigning mOrderInfo directly skips the dirty bit, so the views would not refresh. Callers
     * should go through this setter.
     */
    public abstract void setOrderInfo(OrderDetailModel OrderInfo);
    public OrderDetailModel getOrderInfo() {
        return mOrderInfo;
    }
    public abstract void setTitle(String Title);
    public String getTitle() {
        return mTitle;
    }
    public static ActivityOrderDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityOrderDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // With attachToRoot true the inflated root is added to root. With false, root only
        // supplies layout parameters.
        return (ActivityOrderDetailBinding)ViewDataBinding.<ActivityOrderDetailBinding>inflateInternal(inflater, R.layout.activity_order_detail, root, attachToRoot, bindingComponent);
    }
    public static ActivityOrderDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityOrderDetailBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (ActivityOrderDetailBinding)ViewDataBinding.<ActivityOrderDetailBinding>inflateInternal(inflater, R.layout.activity_order_detail, null, false, bindingComponent);
    }
    public static ActivityOrderDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityOrderDetailBinding bind(View view, Object bindingComponent) {
        // The result is cast to this type, so the view must come from activity_order_detail.
        return (ActivityOrderDetailBinding)bind(bindingComponent, view, R.layout.activity_order_detail);
    }
}
