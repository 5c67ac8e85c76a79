/*
 * Binds an AwardDetailModel and a title string into the award detail screen. The constructor maps
 * the inflated views into a 28-slot array, stores them, and calls invalidateAll so the first pass
 * writes everything. Each setter stores its value, sets that value's dirty bit and requests a
 * rebind. executeBindings later takes and clears the bits under a lock and rewrites only the views
 * whose inputs changed. The included title bar is a nested binding: it receives the title and is
 * invalidated, checked for pending work, given the lifecycle owner and executed together with this
 * one.
 */
package com.garberex.aks.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garberex.aks.R;
import com.garberex.aks.models.AwardDetailModel;
import com.garberex.aks.utils.BindUtils;

import moe.codeest.enviews.ENPlayView;

public class ActivityAwardDetailBindingImpl extends ActivityAwardDetailBinding  {

    /**
     * Slot 0, the root, contains the title_bar include, whose binding goes to slot 6; 28 is the
     * total slot count, also passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(28);
        sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {6},
            new int[] {R.layout.title_bar});
        // Views with an id go to fixed slots 7 to 27; slots 1 to 5 are not in this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ly_content, 7);
        sViewsWithIds.put(R.id.app_bar, 8);
        sViewsWithIds.put(R.id.toolbar_layout, 9);
        sViewsWithIds.put(R.id.productImg, 10);
        sViewsWithIds.put(R.id.start, 11);
        sViewsWithIds.put(R.id.btn_share, 12);
        sViewsWithIds.put(R.id.ly_down_time, 13);
        sViewsWithIds.put(R.id.action_time, 14);
        sViewsWithIds.put(R.id.btn_rank, 15);
        sViewsWithIds.put(R.id.btn_location, 16);
        sViewsWithIds.put(R.id.jt, 17);
        sViewsWithIds.put(R.id.ly_shop_service, 18);
        sViewsWithIds.put(R.id.logos, 19);
        sViewsWithIds.put(R.id.img_list, 20);
        sViewsWithIds.put(R.id.btn_goods_detail, 21);
        sViewsWithIds.put(R.id.btn_shop_info, 22);
        sViewsWithIds.put(R.id.btn_comment, 23);
        sViewsWithIds.put(R.id.viewPager, 24);
        sViewsWithIds.put(R.id.ly_btm, 25);
        sViewsWithIds.put(R.id.btn_call, 26);
        sViewsWithIds.put(R.id.btn_pay, 27);
    }
    // views
    private final TitleBarBinding mboundView0;
    private final LinearLayout mboundView01;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView4;
    private final TextView mboundView5;

    public ActivityAwardDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityAwardDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields, which is why onFieldChange never has
        // anything to handle.
        super(bindingComponent, root, 0
            , (TextView) bindings[14]
            , (AppBarLayout) bindings[8]
            , (LinearLayout) bindings[26]
            , (TextView) bindings[23]
            , (TextView) bindings[21]
            , (RelativeLayout) bindings[16]
            , (TextView) bindings[27]
            , (LinearLayout) bindings[15]
            , (ImageView) bindings[12]
            , (TextView) bindings[22]
            , (RecyclerView) bindings[20]
            , (ImageView) bindings[17]
            , (RecyclerView) bindings[19]
            , (RelativeLayout) bindings[25]
            , (RelativeLayout) bindings[7]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[18]
            , (ImageView) bindings[10]
            , (ENPlayView) bindings[11]
            , (CollapsingToolbarLayout) bindings[9]
            , (TextView) bindings[3]
            , (ViewPager) bindings[24]
            );
        // The title bar binding is registered as a child of this one, and its own pending work is
        // run from executeBindings.
        this.mboundView0 = (TitleBarBinding) bindings[6];
        setContainedBinding(this.mboundView0);
        // Slot 0 is the root layout; slots 1, 2, 4 and 5 are the text views that executeBindings
        // writes into.
        this.mboundView01 = (LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvScPrice.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone is enough, because the tests in executeBindings use 0x5 and 0x6
                // and both include it. It also replaces any bits already set rather than adding to
                // them.
                mDirtyFlags = 0x4L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There is work pending if this binding has any dirty bit or the title bar has pending
            // work of its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // These ids are the same ones this binding passes to notifyPropertyChanged; any other id
        // returns false, so the caller knows the variable does not belong here.
        if (1 == variableId) {
            setAwardInfo((AwardDetailModel) variable);
        }
        else if (16 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAwardInfo(AwardDetailModel AwardInfo) {
        this.mAwardInfo = AwardInfo;
        synchronized(this) {
            // Only bit 0x1 is set, so the next pass rewrites the award views and skips the title
            // unless another bit is also dirty.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Bit 0x2 touches only the title branch; the award fields are not read again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed on so the title bar binding uses the same lifecycle owner.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the bits inside the lock means a setter that runs during this pass
        // sets fresh bits and causes another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read once into locals, so one pass uses the same values throughout
        // even if a setter replaces them meanwhile.
        AwardDetailModel awardInfo = mAwardInfo;
        String title = mTitle;
        String awardInfoName = null;
        String awardInfoPrice = null;
        String awardInfoHuaxianPrice = null;
        int awardInfoServiceMode = 0;
        String awardInfoAddressText = null;

        // For example, setAwardInfo on a freshly built binding leaves 0x5, so both this block and
        // the title block run. A lone setTitle leaves 0x2, and 0x2 & 0x5 is 0, so the model is not
        // read at all.
        if ((dirtyFlags & 0x5L) != 0) {
                String awardInfoBrandName = null;
                String awardInfoProductName = null;
                String awardInfoProvince = null;
                String awardInfoCity = null;
                String awardInfoArea = null;
                String awardInfoAddress = null;

                // With a null model every text stays null and the service mode stays 0. Below, the
                // name is the brand followed directly by the product, so "X" and "Y" give "XY".
                // The address joins province, city, area and address with " | ", as in "P | C | A
                // | D".
                if (awardInfo != null) {
                    // read awardInfo.brand_name
                    awardInfoBrandName = awardInfo.getBrand_name();
                    // read awardInfo.product_name
                    awardInfoProductName = awardInfo.getProduct_name();
                    // read awardInfo.price
                    awardInfoPrice = awardInfo.getPrice();
                    // read awardInfo.huaxian_price
                    awardInfoHuaxianPrice = awardInfo.getHuaxian_price();
                    // read awardInfo.service_mode
                    awardInfoServiceMode = awardInfo.getService_mode();
                    // read awardInfo.province
                    awardInfoProvince = awardInfo.getProvince();
                    // read awardInfo.city
                    awardInfoCity = awardInfo.getCity();
                    // read awardInfo.area
                    awardInfoArea = awardInfo.getArea();
                    // read awardInfo.address
                    awardInfoAddress = awardInfo.getAddress();
                }


                // read awardInfo.brand_name + awardInfo.product_name
                awardInfoName = (awardInfoBrandName) + (awardInfoProductName);
                // read awardInfo.province + " | " + awardInfo.city + " | " + awardInfo.area + " | " + awardInfo.address
                awardInfoAddressText = (((((((awardInfoProvince) + (" | ")) + (awardInfoCity)) + (" | ")) + (awardInfoArea)) + (" | ")) + (awardInfoAddress));
        }
        // This runs when the title bit or the full-invalidate bit is set.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView0.setTitle(title);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, awardInfoName);
            TextViewBindingAdapter.setText(this.mboundView2, awardInfoPrice);
            TextViewBindingAdapter.setText(this.tvScPrice, awardInfoHuaxianPrice);
            // The service mode number is passed unchanged to BindUtils.setTvServiceLogo, which
            // fills this view.
            BindUtils.setTvServiceLogo(this.mboundView4, awardInfoServiceMode);
            TextViewBindingAdapter.setText(this.mboundView5, awardInfoAddressText);
        }
        // Runs the title bar's pending bindings after this binding's own, so the title set above
        // shows in the same pass.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): awardInfo
        flag 1 (0x2L): title
        flag 2 (0x4L): null
    flag mapping end*/
}
