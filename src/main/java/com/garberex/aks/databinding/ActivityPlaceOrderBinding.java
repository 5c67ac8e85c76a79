/*
 * Declares the views of the order-placing screen as public final fields, along with one bindable
 * value, the title. It also gives static factories that either inflate the activity_place_order
 * layout or attach to one that is already inflated. The constructor only stores views that the
 * subclass has already found in the tree; it never looks them up itself. Callers use inputs such
 * as tvNum, btnAdd and tvPayMoney straight through these fields. The title goes through setTitle
 * so the subclass can mark it dirty and rebind.
 */
package com.garberex.aks.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garberex.aks.R;

/**
 * Binding for activity_place_order: the product, quantity, delivery or in-store details and the
 * total.
 */
public abstract class ActivityPlaceOrderBinding extends ViewDataBinding {
    public final TextView btnAdd;
    public final TextView btnSub;
    public final ImageView imgProduct;
    public final LinearLayout lyDdxf;
    public final LinearLayout lyKdwl;
    public final TextView payMoney;
    public final TextView storeAddress;
    public final TextView storePhone;
    public final EditText tvAddress;
    public final EditText tvDdwlLy;
    public final EditText tvDdxfLy;
    public final EditText tvName;
    public final TextView tvNum;
    public final TextView tvPayMoney;
    public final EditText tvPhone;
    public final TextView tvPlaceType;
    public final TextView tvProductTitle;
    public final TextView tvStoreName;
    public final TextView tvUnitPrice;
    @Bindable
    protected String mTitle;

    /**
     * Each view arrives already cast from the array that mapBindings filled. The parameter order
     * must match the order the subclass passes them; otherwise views of the same type land in the
     * wrong fields without any cast error.
     */
    protected ActivityPlaceOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView btnAdd, TextView btnSub, ImageView imgProduct, LinearLayout lyDdxf,
        LinearLayout lyKdwl, TextView payMoney, TextView storeAddress, TextView storePhone,
        EditText tvAddress, EditText tvDdwlLy, EditText tvDdxfLy, EditText tvName, TextView tvNum,
        TextView tvPayMoney, EditText tvPhone, TextView tvPlaceType, TextView tvProductTitle,
        TextView tvStoreName, TextView tvUnitPrice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAdd = btnAdd;
        this.btnSub = btnSub;
        this.imgProduct = imgProduct;
        this.lyDdxf = lyDdxf;
        this.lyKdwl = lyKdwl;
        this.payMoney = payMoney;
        this.storeAddress = storeAddress;
        this.storePhone = storePhone;
        this.tvAddress = tvAddress;
        this.tvDdwlLy = tvDdwlLy;
        this.tvDdxfLy = tvDdxfLy;
        this.tvName = tvName;
        this.tvNum = tvNum;
        this.tvPayMoney = tvPayMoney;
        this.tvPhone = tvPhone;
        this.tvPlaceType = tvPlaceType;
        this.tvProductTitle = tvProductTitle;
        this.tvStoreName = tvStoreName;
        this.tvUnitPrice = tvUnitPrice;
    }
    /**
     * The subclass stores the value, marks it dirty and asks for a rebind; getTitle just reads the
     * stored field back.
     */
    public abstract void setTitle(String Title);
    public String getTitle() {
        return mTitle;
    }
    /**
     * Uses the default binding component. With attachToRoot false, the parent only supplies layout
     * params and the caller must add the returned root itself.
     */
    public static ActivityPlaceOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityPlaceOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ActivityPlaceOrderBinding)ViewDataBinding.<ActivityPlaceOrderBinding>inflateInternal(inflater, R.layout.activity_place_order, root, attachToRoot, bindingComponent);
    }
    /**
     * No parent is given, so the layout_ attributes on the layout's root are not turned into
     * LayoutParams.
     */
    public static ActivityPlaceOrderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityPlaceOrderBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (ActivityPlaceOrderBinding)ViewDataBinding.<ActivityPlaceOrderBinding>inflateInternal(inflater, R.layout.activity_place_order, null, false, bindingComponent);
    }
    /**
     * Expects the root view of an inflated activity_place_order layout.
     */
    public static ActivityPlaceOrderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityPlaceOrderBinding bind(View view, Object bindingComponent) {
        return (ActivityPlaceOrderBinding)bind(bindingComponent, view, R.layout.activity_place_order);
    }
}
