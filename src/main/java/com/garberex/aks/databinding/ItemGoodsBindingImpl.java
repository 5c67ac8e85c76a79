/*
 * Fills a goods row from a GoodsModel: img is loaded through BindUtils.loadImageAllPath, and
 * yongjin, brand name joined with product name, price and sales go into TextViews. huaxian_price
 * is passed to BindUtils.setMoneyTv for tvScPrice. setGoodsInfo, or setVariable with id 5, stores
 * the model, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets 0x2.
 * executeBindings snapshots and clears the flags under the lock, reads all seven fields once,
 * builds two derived strings and writes all six views in one pass.
 */
package com.garberex.aks.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import com.garberex.aks.utils.BindUtils;

public class ItemGoodsBindingImpl extends ItemGoodsBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view is located by id; tvScPrice is bound like the others, so it sits in numbered
        // slot 5.
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final com.garberex.aks.widegtes.RoundImageView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView6;

    public ItemGoodsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The array has 7 slots: slot 0 is the root, slot 1 the image, slots 2 to 4 and 6 the text
        // views and slot 5 tvScPrice.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemGoodsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.garberex.aks.widegtes.RoundImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        // tvScPrice arrives through the superclass from bindings[5], so its tag is cleared through
        // that field.
        this.tvScPrice.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the refresh bit, since executeBindings rebinds on 0x1 or 0x2 alike.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 5 is accepted, and other ids return false.
        if (5 == variableId) {
            setGoodsInfo((com.garberex.aks.models.GoodsModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGoodsInfo(com.garberex.aks.models.GoodsModel GoodsInfo) {
        this.mGoodsInfo = GoodsInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy and clear happen together under the lock, so a setGoodsInfo racing with this
            // pass leaves a new bit and another rebind request instead of being cleared unseen.
            mDirtyFlags = 0;
        }
        java.lang.String goodsInfoBrandName = null;
        // This is an int that starts at 0, so with no model the sales text becomes "0" rather than
        // null.
        int goodsInfoSales = 0;
        com.garberex.aks.models.GoodsModel goodsInfo = mGoodsInfo;
        java.lang.String goodsInfoImg = null;
        java.lang.String goodsInfoProductName = null;
        java.lang.String goodsInfoPrice = null;
        java.lang.String goodsInfoHuaxianPrice = null;
        java.lang.String goodsInfoYongjin = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model every string stays null and sales stays 0, and the derived
                // texts below are still built.
                if (goodsInfo != null) {
                    // read goodsInfo.brand_name
                    goodsInfoBrandName = goodsInfo.getBrand_name();
                    // read goodsInfo.img
                    goodsInfoImg = goodsInfo.getImg();
                    // read goodsInfo.product_name
                    goodsInfoProductName = goodsInfo.getProduct_name();
                    // read goodsInfo.price
                    goodsInfoPrice = goodsInfo.getPrice();
                    // read goodsInfo.huaxian_price
                    goodsInfoHuaxianPrice = goodsInfo.getHuaxian_price();
                    // read goodsInfo.sales
                    goodsInfoSales = goodsInfo.getSales();
                    // read goodsInfo.yongjin
                    goodsInfoYongjin = goodsInfo.getYongjin();
                }


                // read goodsInfo.brand_name+""
                java.lang.String goodsInfoBrandNameText = goodsInfoBrandName + "";
                // read goodsInfo.sales+""
                java.lang.String goodsInfoSalesText = goodsInfoSales + "";
                // read (goodsInfo.brand_name+"")+(goodsInfo.product_name)
                java.lang.String goodsInfoBrandNameProductName = (goodsInfoBrandNameText) + (goodsInfoProductName);

                // The texts were built above by string concatenation. Brand "Red" with product
                // "Boot" gives "RedBoot" with no separator, and sales 12 gives "12". A null brand
                // or product is written as the word null, so a missing model yields "nullnull".
                if ((dirtyFlags & 0x3L) != 0) {

                    BindUtils.loadImageAllPath(this.mboundView1, goodsInfoImg);
                    TextViewBindingAdapter.setText(this.mboundView2, goodsInfoYongjin);
                    TextViewBindingAdapter.setText(this.mboundView3, goodsInfoBrandNameProductName);
                    TextViewBindingAdapter.setText(this.mboundView4, goodsInfoPrice);
                    TextViewBindingAdapter.setText(this.mboundView6, goodsInfoSalesText);
                    // huaxian_price goes through BindUtils.setMoneyTv rather than a plain setText,
                    // so its display format is decided there.
                    BindUtils.setMoneyTv(this.tvScPrice, goodsInfoHuaxianPrice);
                }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): goodsInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
