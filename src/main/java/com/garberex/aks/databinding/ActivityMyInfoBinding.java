/*
 * Declares typed handles for the user-info rows: three tappable containers, their text views and a
 * phone text view. It also holds a bindable title and static factories that inflate
 * activity_my_info or wrap a view inflated from it. The views are fixed in the constructor; the
 * title is stored by a concrete setTitle and read back by getTitle.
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

/**
 * Binding for activity_my_info: the user name, phone, region and delivery address rows.
 */
public abstract class ActivityMyInfoBinding extends ViewDataBinding {
    public final LinearLayout btnAddress;
    public final LinearLayout btnArea;
    public final LinearLayout btnName;
    public final TextView tvAddress;
    public final TextView tvArea;
    public final TextView tvName;
    /**
     * The phone has a text view but no row container among these fields.
     */
    public final TextView tvPhone;
    /**
     * Stays null until setTitle runs.
     */
    @Bindable
    protected String mTitle;

    /**
     * Arguments arrive as btnAddress, btnArea, btnName, then the four text views. A subclass must
     * pass them in exactly this order, since same-typed views swapped by mistake still compile.
     */
    protected ActivityMyInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout btnAddress, LinearLayout btnArea, LinearLayout btnName, TextView tvAddress,
        TextView tvArea, TextView tvName, TextView tvPhone) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAddress = btnAddress;
        this.btnArea = btnArea;
        this.btnName = btnName;
        this.tvAddress = tvAddress;
        this.tvArea = tvArea;
        this.tvName = tvName;
        this.tvPhone = tvPhone;
    }
    public abstract void setTitle(String Title);
    public String getTitle() {
        return mTitle;
    }
    public static ActivityMyInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Every inflate overload ends here with R.layout.activity_my_info; the component argument
     * replaces the default one.
     */
    @Deprecated
    public static ActivityMyInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ActivityMyInfoBinding)ViewDataBinding.<ActivityMyInfoBinding>inflateInternal(inflater, R.layout.activity_my_info, root, attachToRoot, bindingComponent);
    }
    public static ActivityMyInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityMyInfoBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (ActivityMyInfoBinding)ViewDataBinding.<ActivityMyInfoBinding>inflateInternal(inflater, R.layout.activity_my_info, null, false, bindingComponent);
    }
    public static ActivityMyInfoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps a view already inflated from activity_my_info instead of creating a new hierarchy.
     */
    @Deprecated
    public static ActivityMyInfoBinding bind(View view, Object bindingComponent) {
        return (ActivityMyInfoBinding)bind(bindingComponent, view, R.layout.activity_my_info);
    }
}
