/*
 * Holds typed handles to the goods-detail views and two bindable inputs, a GoodsDetailModel and a
 * title string. Static factories either inflate the layout or attach to a view already inflated
 * from it. A caller gets an instance through inflate or bind, then calls setGoodsInfo and
 * setTitle; a concrete subclass implements those setters, stores the value and refreshes the
 * views. The view fields are assigned once in the constructor and never reassigned, so they stay
 * valid for as long as the binding lives.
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
import com.garberex.aks.models.GoodsDetailModel;

import moe.codeest.enviews.ENPlayView;

/**
 * Binding for activity_goods_detail: a product with its pictures, prices, service mode, address
 * and detail pages; the product fields are bound from goodsInfo.
 */
public abstract class ActivityGoodsDetailBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final LinearLayout btnCall;
    public final TextView btnComment;
    public final TextView btnGoodsDetail;
    public final RelativeLayout btnLocation;
    public final TextView btnPay;
    public final TextView btnShopInfo;
    public final ImageView jt;
    public final RecyclerView logos;
    public final RelativeLayout lyBtm;
    public final RelativeLayout lyContent;
    public final LinearLayout lyService;
    public final ImageView productImg;
    public final ImageView productImg1;
    public final ENPlayView start;
    public final CollapsingToolbarLayout toolbarLayout;
    public final TextView tvScPrice;
    public final ViewPager viewPager;
    /**
     * Stays null until setGoodsInfo runs; getGoodsInfo only returns whatever was last stored here.
     */
    @Bindable
    protected GoodsDetailModel mGoodsInfo;
    @Bindable
    protected String mTitle;

    /**
     * Receives every view already located in the inflated hierarchy; _localFieldCount tells the
     * base class how many observable fields this binding tracks.
     */
    protected ActivityGoodsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout appBar, LinearLayout btnCall, TextView btnComment, TextView btnGoodsDetail,
        RelativeLayout btnLocation, TextView btnPay, TextView btnShopInfo,
        ImageView jt, RecyclerView logos, RelativeLayout lyBtm, RelativeLayout lyContent,
        LinearLayout lyService, ImageView productImg, ImageView productImg1, ENPlayView start,
        CollapsingToolbarLayout toolbarLayout, TextView tvScPrice, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.btnCall = btnCall;
        this.btnComment = btnComment;
        this.btnGoodsDetail = btnGoodsDetail;
        this.btnLocation = btnLocation;
        this.btnPay = btnPay;
        this.btnShopInfo = btnShopInfo;
        this.jt = jt;
        this.logos = logos;
        this.lyBtm = lyBtm;
        this.lyContent = lyContent;
        this.lyService = lyService;
        this.productImg = productImg;
        this.productImg1 = productImg1;
        this.start = start;
        this.toolbarLayout = toolbarLayout;
        this.tvScPrice = tvScPrice;
        this.viewPager = viewPager;
    }
    /**
     * getGoodsInfo reads only mGoodsInfo, so the implementing subclass has to store the model
     * there for the getter and the views to agree.
     */
    public abstract void setGoodsInfo(GoodsDetailModel GoodsInfo);
    public GoodsDetailModel getGoodsInfo() {
        return mGoodsInfo;
    }
    public abstract void setTitle(String Title);
    public String getTitle() {
        return mTitle;
    }
    /**
     * Uses the app-wide default binding component. With attachToRoot true the new hierarchy is
     * added to root; with false, root only supplies layout parameters.
     */
    public static ActivityGoodsDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Every other inflate overload ends here; the component argument lets a caller supply its own
     * binding adapters instead of the default.
     */
    @Deprecated
    public static ActivityGoodsDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ActivityGoodsDetailBinding)ViewDataBinding.<ActivityGoodsDetailBinding>inflateInternal(inflater, R.layout.activity_goods_detail, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent, so the root has no layout parameters until the caller adds it to a
     * container.
     */
    public static ActivityGoodsDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityGoodsDetailBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (ActivityGoodsDetailBinding)ViewDataBinding.<ActivityGoodsDetailBinding>inflateInternal(inflater, R.layout.activity_goods_detail, null, false, bindingComponent);
    }
    /**
     * For a view that was already inflated from activity_goods_detail, for example by
     * setContentView; it wraps that existing hierarchy instead of creating a new one.
     */
    public static ActivityGoodsDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityGoodsDetailBinding bind(View view, Object bindingComponent) {
        return (ActivityGoodsDetailBinding)bind(bindingComponent, view, R.layout.activity_goods_detail);
    }
}
