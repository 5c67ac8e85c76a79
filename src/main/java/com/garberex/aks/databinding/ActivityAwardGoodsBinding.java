/*
 * Declares the views and variables of the award goods layout, plus the ways to get an instance:
 * inflate a new view tree, or bind one already inflated from activity_award_goods. The setters are
 * abstract; the implementing class stores each value and decides whether it causes a rebind.
 */
package com.garberex.aks.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.garberex.aks.R;
import com.garberex.aks.models.AwardGoodsModel;
import com.garberex.aks.widegtes.LinearImgLayout;

/**
 * Binding for activity_award_goods: the prize pictures of an award task.
 */
public abstract class ActivityAwardGoodsBinding extends ViewDataBinding {
    /**
     * These are the id views of the layout, set once by the constructor and final afterwards.
     */
    public final ImageView imgAward;
    public final LinearImgLayout imgs;
    /**
     * These fields hold the current variables; the getters return them exactly as last set, and
     * null before any set.
     */
    @Bindable
    protected AwardGoodsModel mAwardInfo;
    @Bindable
    protected String mTitle;

    protected ActivityAwardGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imgAward, LinearImgLayout imgs) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgAward = imgAward;
        this.imgs = imgs;
    }
    public abstract void setAwardInfo(AwardGoodsModel AwardInfo);
    public AwardGoodsModel getAwardInfo() {
        return mAwardInfo;
    }
    public abstract void setTitle(String Title);
    public String getTitle() {
        return mTitle;
    }
    /**
     * Uses DataBindingUtil's default component; with attachToRoot true the new tree is added to
     * root.
     */
    public static ActivityAwardGoodsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAwardGoodsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ActivityAwardGoodsBinding)ViewDataBinding.<ActivityAwardGoodsBinding>inflateInternal(inflater, R.layout.activity_award_goods, root, attachToRoot, bindingComponent);
    }
    public static ActivityAwardGoodsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAwardGoodsBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Inflated with no parent, so the root gets no layout params from a container and the
        // caller must attach it.
        return (ActivityAwardGoodsBinding)ViewDataBinding.<ActivityAwardGoodsBinding>inflateInternal(inflater, R.layout.activity_award_goods, null, false, bindingComponent);
    }
    /**
     * Meant for a view inflated from activity_award_goods; the cast relies on that layout.
     */
    public static ActivityAwardGoodsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAwardGoodsBinding bind(View view, Object bindingComponent) {
        return (ActivityAwardGoodsBinding)bind(bindingComponent, view, R.layout.activity_award_goods);
    }
}
