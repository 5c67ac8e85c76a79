/*
 * Fills an award row from an AwardmInfo.DataBean: banner_img goes through
 * BindUtils.loadImageAllPath into the ImageView, and title goes into a TextView. setAwardmInfo, or
 * setVariable with id 2, stores the bean, sets dirty bit 0x1 and requests a rebind.
 * executeBindings snapshots and clears the flags under the lock and pushes both values. The
 * btnRank, actionTime and tvScPrice views are only located by id and passed to the superclass, and
 * no data is written to them here.
 */
package com.garberex.aks.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import com.garberex.aks.R;
import com.garberex.aks.utils.BindUtils;

public class ItemAwradBindingImpl extends ItemAwradBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These ids put the three named views into slots 3 to 5, while slots 0 to 2 hold the root,
        // image and title, for six slots in all.
        sViewsWithIds.put(R.id.btn_rank, 3);
        sViewsWithIds.put(R.id.action_time, 4);
        sViewsWithIds.put(R.id.tv_sc_price, 5);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    private final android.widget.ImageView mboundView1;
    private final android.widget.TextView mboundView2;

    public ItemAwradBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemAwradBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the superclass constructor (actionTime, btnRank, tvScPrice),
        // which is why slot 4 is passed before slot 3.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full refresh with no variable change, and on its own it is
                // enough for executeBindings to run its 0x3 branch.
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
        // Only id 2 is accepted and any other returns false; setAwardmInfo passes the same id to
        // notifyPropertyChanged.
        if (2 == variableId) {
            setAwardmInfo((com.garberex.aks.models.AwardmInfo.DataBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAwardmInfo(com.garberex.aks.models.AwardmInfo.DataBean AwardmInfo) {
        this.mAwardmInfo = AwardmInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is never a field
        // change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garberex.aks.models.AwardmInfo.DataBean awardmInfo = mAwardmInfo;
        java.lang.String awardmInfoBannerImg = null;
        java.lang.String awardmInfoTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean both strings stay null, and they are still passed to the image
                // loader and the TextView.
                if (awardmInfo != null) {
                    // read awardmInfo.banner_img
                    awardmInfoBannerImg = awardmInfo.getBanner_img();
                    // read awardmInfo.title
                    awardmInfoTitle = awardmInfo.getTitle();
                }


                if ((dirtyFlags & 0x3L) != 0) {

                    // Example: after setAwardmInfo on a fresh binding the flags are 0x2 | 0x1 =
                    // 0x3. The pass masks with 0x3, finds it non-zero, and loads banner_img and
                    // sets title once.
                    BindUtils.loadImageAllPath(this.mboundView1, awardmInfoBannerImg);
                    TextViewBindingAdapter.setText(this.mboundView2, awardmInfoTitle);
                }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): awardmInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
