/*
 * Typed binding for the award detail layout. It holds twenty-two view references, among them a
 * collapsing app bar, two RecyclerViews, a ViewPager and an ENPlayView. It also has two bindable
 * variables, the award model and a title; their setters are abstract and their getters plain.
 * Every static inflate and bind overload resolves to R.layout.activity_award_detail, and the short
 * forms pass DataBindingUtil's default component on to the longer forms.
 */
package com.garberex.aks.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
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

public abstract class ActivityAwardDetailBinding extends ViewDataBinding {
    public final TextView actionTime;
    public final AppBarLayout appBar;
    public final LinearLayout btnCall;
    public final TextView btnComment;
    public final TextView btnGoodsDetail;
    public final RelativeLayout btnLocation;
    public final TextView btnPay;
    public final LinearLayout btnRank;
    public final ImageView btnShare;
    public final TextView btnShopInfo;
    /**
     * A RecyclerView shows nothing until a layout manager and an adapter are set on it.
     */
    public final RecyclerView imgList;
    public final ImageView jt;
    public final RecyclerView logos;
    public final RelativeLayout lyBtm;
    public final RelativeLayout lyContent;
    public final LinearLayout lyDownTime;
    public final LinearLayout lyShopService;
    public final ImageView productImg;
    public final ENPlayView start;
    public final CollapsingToolbarLayout toolbarLayout;
    public final TextView tvScPrice;
    /**
     * Stays empty until the caller gives it a PagerAdapter.
     */
    public final ViewPager viewPager;
    /**
     * Read back by getAwardInfo; only the subclass setter writes it.
     */
    @Bindable
    protected AwardDetailModel mAwardInfo;
    @Bindable
    protected String mTitle;
    /**
     * The views arrive by position and many share a type, for example seven TextViews, four
     * LinearLayouts, three RelativeLayouts and three ImageViews. A subclass that swaps two of them
     * would still compile but would fill the wrong fields.
     */
    protected ActivityAwardDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView actionTime, AppBarLayout appBar, LinearLayout btnCall, TextView btnComment,
        TextView btnGoodsDetail, RelativeLayout btnLocation, TextView btnPay,
        LinearLayout btnRank, ImageView btnShare, TextView btnShopInfo, RecyclerView imgList,
        ImageView jt, RecyclerView logos, RelativeLayout lyBtm, RelativeLayout lyContent,
        LinearLayout lyDownTime, LinearLayout lyShopService, ImageView productImg, ENPlayView start,
        CollapsingToolbarLayout toolbarLayout, TextView tvScPrice, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionTime = actionTime;
        this.appBar = appBar;
        this.btnCall = btnCall;
        this.btnComment = btnComment;
        this.btnGoodsDetail = btnGoodsDetail;
        this.btnLocation = btnLocation;
        this.btnPay = btnPay;
        this.btnRank = btnRank;
        this.btnShare = btnShare;
        this.btnShopInfo = btnShopInfo;
        this.imgList = imgList;
        this.jt = jt;
        this.logos = logos;
        this.lyBtm = lyBtm;
        this.lyContent = lyContent;
        this.lyDownTime = lyDownTime;
        this.lyShopService = lyShopService;
        this.productImg = productImg;
        this.start = start;
        this.toolbarLayout = toolbarLayout;
        this.tvScPrice = tvScPrice;
        this.viewPager = viewPager;
    }
    /**
     * Subclasses store the title and schedule a rebind.
     */
    public abstract void setTitle(String Title);
    public String getTitle() {
        return mTitle;
    }
    /**
     * Subclasses store the model and schedule a rebind, as with the title.
     */
    public abstract void setAwardInfo(AwardDetailModel AwardInfo);
    public AwardDetailModel getAwardInfo() {
        return mAwardInfo;
    }
    public static ActivityAwardDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAwardDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters and the caller adds the
        // view itself.
        return (ActivityAwardDetailBinding)ViewDataBinding.<ActivityAwardDetailBinding>inflateInternal(inflater, R.layout.activity_award_detail, root, attachToRoot, bindingComponent);
    }
    public static ActivityAwardDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAwardDetailBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Inflates with no parent at all, so the caller must attach the returned root view.
        return (ActivityAwardDetailBinding)ViewDataBinding.<ActivityAwardDetailBinding>inflateInternal(inflater, R.layout.activity_award_detail, null, false, bindingComponent);
    }
    public static ActivityAwardDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAwardDetailBinding bind(View view, Object bindingComponent) {
        // Binds to a view that was already inflated from this layout instead of inflating a new
        // one.
        return (ActivityAwardDetailBinding)bind(bindingComponent, view, R.layout.activity_award_detail);
    }
}
