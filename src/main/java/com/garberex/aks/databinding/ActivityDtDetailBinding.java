/*
 * Declares the view handles and the bindable title for the dt detail layout, which has a time
 * text, a content text and a RecyclerView of images. Static factories inflate the layout or wrap
 * an existing view through the data binding runtime, which returns the concrete subclass.
 */
package com.garberex.aks.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garberex.aks.R;

/**
 * Binding for activity_dt_detail: one shop post with its time, text and pictures.
 */
public abstract class ActivityDtDetailBinding extends ViewDataBinding {
    /**
     * Set once in the constructor, and final from then on. The screen fills the list itself; no
     * binding here does.
     */
    public final RecyclerView imgList;
    public final TextView tvContent;
    public final TextView tvTime;
    /**
     * Holds the value that getTitle returns. The subclass's setTitle is what writes it and
     * triggers a rebind.
     */
    @Bindable
    protected String mTitle;

    protected ActivityDtDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView imgList, TextView tvContent, TextView tvTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgList = imgList;
        this.tvContent = tvContent;
        this.tvTime = tvTime;
    }
    /**
     * Implementations store the title, mark it dirty and schedule a pass instead of updating the
     * view right away.
     */
    public abstract void setTitle(String Title);
    public String getTitle() {
        return mTitle;
    }
    /**
     * Uses the default binding component; otherwise this is the same as the explicit-component
     * overload.
     */
    public static ActivityDtDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityDtDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Inflates R.layout.activity_dt_detail. When attachToRoot is false, root only provides
        // layout parameters.
        return (ActivityDtDetailBinding)ViewDataBinding.<ActivityDtDetailBinding>inflateInternal(inflater, R.layout.activity_dt_detail, root, attachToRoot, bindingComponent);
    }
    public static ActivityDtDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityDtDetailBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Inflates with no parent. The caller must attach the returned root view.
        return (ActivityDtDetailBinding)ViewDataBinding.<ActivityDtDetailBinding>inflateInternal(inflater, R.layout.activity_dt_detail, null, false, bindingComponent);
    }
    /**
     * Creates a binding for a view that is already inflated, using the default component.
     */
    public static ActivityDtDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityDtDetailBinding bind(View view, Object bindingComponent) {
        // Binds the view by checking it against the activity_dt_detail layout id before casting
        // the result.
        return (ActivityDtDetailBinding)bind(bindingComponent, view, R.layout.activity_dt_detail);
    }
}
