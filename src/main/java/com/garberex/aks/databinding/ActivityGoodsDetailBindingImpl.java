/*
 * Binds a goods-detail model and a title string onto a layout that embeds a title bar binding.
 * Construction maps the layout into a 26-slot array, passes most views to the superclass, keeps
 * six of its own and requests a full first pass. Each setter stores its value, sets one dirty bit
 * and schedules a rebind. executeBindings later snapshots and clears the bits, builds display
 * strings from the model, and writes only the groups whose bits were set. The title goes to the
 * included title bar, whose own pending work is flushed at the end of each pass.
 */
package com.garberex.aks.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class ActivityGoodsDetailBindingImpl extends ActivityGoodsDetailBinding  {

    /**
     * Describes the one include: slot 0 (the root) holds a title_bar include whose binding object
     * is placed at array index 7.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout view ids to the fixed positions in the bindings array that mapBindings fills.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 26 matches the array size passed to mapBindings; every index used below must stay under
        // it.
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        // Index 7 receives the title bar's binding object rather than a View, which is why the
        // constructor casts it to TitleBarBinding.
        sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {7},
            new int[] {com.garberex.aks.R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.garberex.aks.R.id.ly_content, 8);
        sViewsWithIds.put(com.garberex.aks.R.id.app_bar, 9);
        sViewsWithIds.put(com.garberex.aks.R.id.toolbar_layout, 10);
        sViewsWithIds.put(com.garberex.aks.R.id.productImg1, 11);
        sViewsWithIds.put(com.garberex.aks.R.id.productImg, 12);
        sViewsWithIds.put(com.garberex.aks.R.id.start, 13);
        sViewsWithIds.put(com.garberex.aks.R.id.ly_service, 15);
        sViewsWithIds.put(com.garberex.aks.R.id.logos, 16);
        sViewsWithIds.put(com.garberex.aks.R.id.btn_location, 17);
        sViewsWithIds.put(com.garberex.aks.R.id.jt, 18);
        sViewsWithIds.put(com.garberex.aks.R.id.btn_goods_detail, 19);
        sViewsWithIds.put(com.garberex.aks.R.id.btn_shop_info, 20);
        sViewsWithIds.put(com.garberex.aks.R.id.btn_comment, 21);
        sViewsWithIds.put(com.garberex.aks.R.id.viewPager, 22);
        sViewsWithIds.put(com.garberex.aks.R.id.ly_btm, 23);
        sViewsWithIds.put(com.garberex.aks.R.id.btn_pay, 24);
        sViewsWithIds.put(com.garberex.aks.R.id.btn_call, 25);
    }
    // views
    private final com.garberex.aks.databinding.TitleBarBinding mboundView0;
    /**
     * Root container and the five text views that executeBindings writes into; the view at index 3
     * (tvScPrice) is held by the superclass instead.
     */
    private final android.widget.LinearLayout mboundView01;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView5;
    private final android.widget.TextView mboundView6;

    /**
     * mapBindings walks the root view and returns the array that the private constructor unpacks
     * by index.
     */
    public ActivityGoodsDetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the view type at that index in the layout; a mismatch throws
     * ClassCastException when the binding is created.
     */
    private ActivityGoodsDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.design.widget.AppBarLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[18]
            , (android.support.v7.widget.RecyclerView) bindings[16]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (moe.codeest.enviews.ENPlayView) bindings[13]
            , (android.support.design.widget.CollapsingToolbarLayout) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.support.v4.view.ViewPager) bindings[22]
            );
        // Marks this binding as the title bar's container, so the title bar's rebinding is driven
        // from here.
        this.mboundView0 = (com.garberex.aks.databinding.TitleBarBinding) bindings[7];
        setContainedBinding(this.mboundView0);
        // Tags on the views this binding writes to are cleared after they have been located.
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        // tvScPrice is inherited but its text is set in executeBindings, so its tag is cleared
        // here too.
        this.tvScPrice.setTag(null);
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Runs last, once every field is assigned; it replaces the all-ones start value of the
        // dirty flags with the full-refresh bit 0x4.
        invalidateAll();
    }

    /**
     * Sets only bit 0x4, which both masks in executeBindings include, so the next pass rewrites
     * the title and all model-derived text; the title bar is invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    /**
     * True when this binding has any dirty bit or the included title bar has pending work; the
     * flags are read under the same lock the setters use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches by variable id: 5 goes to setGoodsInfo, 16 to setTitle, and any other id returns
     * false without changing anything; a value of the wrong type throws ClassCastException at the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setGoodsInfo((com.garberex.aks.models.GoodsDetailModel) variable);
        }
        else if (16 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets only bit 0x1, so the next pass refreshes the model-derived views but leaves the title
     * bar alone unless another bit is also set; null is accepted.
     */
    @Override
    public void setGoodsInfo(@Nullable com.garberex.aks.models.GoodsDetailModel GoodsInfo) {
        this.mGoodsInfo = GoodsInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Sets only bit 0x2; 0x2 & 0x5 is 0, so a title change alone leaves the text views untouched
     * and updates just the title bar.
     */
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    /**
     * Forwards the owner so the included title bar uses the same one.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * No observable fields are tracked (the superclass was given a field count of 0), so
     * field-change callbacks never cause a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter called during this pass sets fresh bits
        // that cause another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garberex.aks.models.GoodsDetailModel goodsInfo = mGoodsInfo;
        java.lang.String title = mTitle;
        java.lang.String bindTvBrandMText = null;
        java.lang.String bindPriceMText = null;
        java.lang.String bindTvHXPriceMText = null;
        java.lang.String goodsInfoYongjin = null;
        java.lang.String bindTvAddressMText = null;
        int goodsInfoSMode = 0;

        // Mask 0x5 is the model bit plus the full-refresh bit. With a null model every getter is
        // skipped, the strings stay null and the service mode stays 0.
        if ((dirtyFlags & 0x5L) != 0) {
                java.lang.String goodsInfoBrandName = null;
                java.lang.String goodsInfoProductName = null;
                java.lang.String goodsInfoAddress = null;
                java.lang.String goodsInfoProvince = null;
                java.lang.String goodsInfoYongjinGoodsInfo = null;
                java.lang.String goodsInfoPrice = null;
                java.lang.String goodsInfoCity = null;
                java.lang.String goodsInfoHuaxianPrice = null;
                java.lang.String goodsInfoArea = null;

                // Example: brand "X" and product "Y" give "XY"; province, city, area and address
                // "A", "B", "C", "D" give "A | B | C | D". With a null model, Java turns the null
                // operands into "nullnull" and "null | null | null | null".
                if (goodsInfo != null) {
                    // read goodsInfo.brand_name
                    goodsInfoBrandName = goodsInfo.getBrand_name();
                    // read goodsInfo.product_name
                    goodsInfoProductName = goodsInfo.getProduct_name();
                    // read goodsInfo.service_mode
                    goodsInfoSMode = goodsInfo.getService_mode();
                    // read goodsInfo.address
                    goodsInfoAddress = goodsInfo.getAddress();
                    // read goodsInfo.province
                    goodsInfoProvince = goodsInfo.getProvince();
                    // read goodsInfo.yongjin
                    goodsInfoYongjinGoodsInfo = goodsInfo.getYongjin();
                    // read goodsInfo.price
                    goodsInfoPrice = goodsInfo.getPrice();
                    // read goodsInfo.city
                    goodsInfoCity = goodsInfo.getCity();
                    // read goodsInfo.huaxian_price
                    goodsInfoHuaxianPrice = goodsInfo.getHuaxian_price();
                    // read goodsInfo.area
                    goodsInfoArea = goodsInfo.getArea();
                }


                // read goodsInfo.brand_name + goodsInfo.product_name
                bindTvBrandMText = (goodsInfoBrandName) + (goodsInfoProductName);
                // read goodsInfo.province + " | " + goodsInfo.city + " | " + goodsInfo.area + " | " + goodsInfo.address
                bindTvAddressMText = (((((((goodsInfoProvince) + (" | ")) + (goodsInfoCity)) + (" | ")) + (goodsInfoArea)) + (" | ")) + (goodsInfoAddress));
                // read goodsInfo.yongjin
                goodsInfoYongjin = goodsInfoYongjinGoodsInfo;
                // read goodsInfo.price
                bindPriceMText = goodsInfoPrice;
                // read goodsInfo.huaxian_price
                bindTvHXPriceMText = goodsInfoHuaxianPrice;
        }
        // Mask 0x6 is the title bit plus the full-refresh bit, so a model-only change (0x1) skips
        // this.
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView0.setTitle(title);
        }
        // Same mask as the block that computes the strings, so each value written here was
        // computed in this pass.
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, bindTvBrandMText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, bindPriceMText);
            // The service mode is passed to the app's BindUtils adapter as an int, not set as
            // plain text.
            com.garberex.aks.utils.BindUtils.setTvServiceLogo(this.mboundView4, goodsInfoSMode);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, goodsInfoYongjin);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, bindTvAddressMText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvScPrice, bindTvHXPriceMText);
        }
        // Runs after setTitle, so the title bar applies the new title in this same pass; it also
        // flushes the bar's own pending bindings.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): goodsInfo
        flag 1 (0x2L): title
        flag 2 (0x4L): null
    flag mapping end*/
}
