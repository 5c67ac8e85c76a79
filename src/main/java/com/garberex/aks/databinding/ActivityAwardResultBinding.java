/*
 * Declares the award result screen's views and its two variables, awardInfo and title, with
 * factories that inflate activity_award_result or bind a view already inflated from it. The
 * constructor only stores the view references it is given. The implementing class supplies those
 * references and implements the abstract setters that decide when views are rebound.
 */
package com.garberex.aks.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garberex.aks.R;
import com.garberex.aks.models.AwardDetailModel;

import moe.codeest.enviews.ENPlayView;

/**
 * Binding for activity_award_result: the award task result with its state, winners and the product
 * summary bound from awardInfo.
 */
public abstract class ActivityAwardResultBinding extends ViewDataBinding {
    /**
     * Public references to the id views, set once at construction and final afterwards.
     */
    public final RelativeLayout btnLocation;
    public final LinearLayout btnRank;
    public final RecyclerView list;
    public final RecyclerView logos;
    public final LinearLayout lyContent;
    public final LinearLayout lyFinishRank;
    public final LinearLayout lyShopService;
    public final ImageView productImg;
    public final ENPlayView start;
    public final TextView tvNotFinish;
    public final TextView tvScPrice;
    public final TextView tvState;
    /**
     * These hold the current variables, null until set; the getters return them unchanged.
     */
    @Bindable
    protected AwardDetailModel mAwardInfo;
    @Bindable
    protected String mTitle;

    /**
     * Parameters follow the fields in alphabetical order by name. Several share a type, so passing
     * two of them in swapped order would still compile but bind the wrong view.
     */
    protected ActivityAwardResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout btnLocation, LinearLayout btnRank, RecyclerView list, RecyclerView logos,
        LinearLayout lyContent, LinearLayout lyFinishRank, LinearLayout lyShopService,
        ImageView productImg, ENPlayView start, TextView tvNotFinish, TextView tvScPrice,
        TextView tvState) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLocation = btnLocation;
        this.btnRank = btnRank;
        this.list = list;
        this.logos = logos;
        this.lyContent = lyContent;
        this.lyFinishRank = lyFinishRank;
        this.lyShopService = lyShopService;
        this.productImg = productImg;
        this.start = start;
        this.tvNotFinish = tvNotFinish;
        this.tvScPrice = tvScPrice;
        this.tvState = tvState;
    }
    public abstract void setAwardInfo(AwardDetailModel AwardInfo);
    public AwardDetailModel getAwardInfo() {
        return mAwardInfo;
    }
    public abstract void setTitle(String Title);
    public String getTitle() {
        return mTitle;
    }
    /**
     * Uses the default component; with attachToRoot true the new tree is added to root.
     */
    public static ActivityAwardResultBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAwardResultBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ActivityAwardResultBinding)ViewDataBinding.<ActivityAwardResultBinding>inflateInternal(inflater, R.layout.activity_award_result, root, attachToRoot, bindingComponent);
    }
    public static ActivityAwardResultBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAwardResultBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Inflated without a parent, so the root has no container layout params until the caller
        // attaches it.
        return (ActivityAwardResultBinding)ViewDataBinding.<ActivityAwardResultBinding>inflateInternal(inflater, R.layout.activity_award_result, null, false, bindingComponent);
    }
    public static ActivityAwardResultBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAwardResultBinding bind(View view, Object bindingComponent) {
        // Expects a view inflated from activity_award_result; the cast relies on that layout.
        return (ActivityAwardResultBinding)bind(bindingComponent, view, R.layout.activity_award_result);
    }
}
