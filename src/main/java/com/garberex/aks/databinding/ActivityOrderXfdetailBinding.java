/*
 * Typed handle for activity_order_xfdetail. It keeps five id views as public final fields and
 * holds the orderInfo and title variables, whose abstract setters the subclass implements to mark
 * dirty bits and schedule a rebind. It uses the same OrderDetailModel type as the
 * activity_order_detail binding, so one model instance can feed either layout. Static inflate and
 * bind methods create or attach an instance for R.layout.activity_order_xfdetail.
 */
package com.garberex.aks.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garberex.aks.R;
import com.garberex.aks.models.OrderDetailModel;

/**
 * Binding for activity_order_xfdetail: an in-store order bound from orderInfo, with its QR code,
 * shop actions and the bottom action.
 */
public abstract class ActivityOrderXfdetailBinding extends ViewDataBinding {
    public final TextView btnBtm;
    public final TextView btnContactShop;
    public final TextView btnNav;
    public final LinearLayout lyTv;
    /**
     * ImageView exposed by id. No variable in this layout writes to it.
     */
    public final ImageView xfQr;
    @Bindable
    protected OrderDetailModel mOrderInfo;
    @Bindable
    protected String mTitle;

    protected ActivityOrderXfdetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView btnBtm, TextView btnContactShop, TextView btnNav, LinearLayout lyTv,
        ImageView xfQr) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBtm = btnBtm;
        this.btnContactShop = btnContactShop;
        this.btnNav = btnNav;
        this.lyTv = lyTv;
        this.xfQr = xfQr;
    }
    /**
     * Setting mOrderInfo without this setter leaves its dirty bit clear, so the screen would not
     * refresh.
     */
    public abstract void setOrderInfo(OrderDetailModel OrderInfo);
    public OrderDetailModel getOrderInfo() {
        return mOrderInfo;
    }
    public abstract void setTitle(String Title);
    public String getTitle() {
        return mTitle;
    }
    public static ActivityOrderXfdetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityOrderXfdetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Overload that takes an explicit component; the three-argument form passes the default
        // component to it.
        return (ActivityOrderXfdetailBinding)ViewDataBinding.<ActivityOrderXfdetailBinding>inflateInternal(inflater, R.layout.activity_order_xfdetail, root, attachToRoot, bindingComponent);
    }
    public static ActivityOrderXfdetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityOrderXfdetailBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (ActivityOrderXfdetailBinding)ViewDataBinding.<ActivityOrderXfdetailBinding>inflateInternal(inflater, R.layout.activity_order_xfdetail, null, false, bindingComponent);
    }
    /**
     * Attaches to a view already inflated from activity_order_xfdetail instead of inflating a new
     * one.
     */
    public static ActivityOrderXfdetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityOrderXfdetailBinding bind(View view, Object bindingComponent) {
        return (ActivityOrderXfdetailBinding)bind(bindingComponent, view, R.layout.activity_order_xfdetail);
    }
}
