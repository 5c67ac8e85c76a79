/*
 * Binds an item_more_task row to an AwardmInfo.DataBean: the banner image goes to the ImageView in
 * slot 1 and the title goes to the TextView in slot 2. Views that carry ids are collected into
 * slots 3 to 7 and passed to the parent constructor, while the two bound views stay private.
 * setAwardmInfo and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes a snapshot of the flags, clears them, reads the model once and pushes both values.
 */
package com.garberex.aks.databinding;

import android.view.View;

public class ItemMoreTaskBindingImpl extends ItemMoreTaskBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The index set here decides which slot each view lands in; slots 1 and 2 are left for the
        // two bound views, which have no ids.
        sViewsWithIds.put(com.garberex.aks.R.id.task_head, 3);
        sViewsWithIds.put(com.garberex.aks.R.id.ly_fw, 4);
        sViewsWithIds.put(com.garberex.aks.R.id.action_time, 5);
        sViewsWithIds.put(com.garberex.aks.R.id.ly_dm, 6);
        sViewsWithIds.put(com.garberex.aks.R.id.task_head1, 7);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    private final android.widget.ImageView mboundView1;
    private final android.widget.TextView mboundView2;

    public ItemMoreTaskBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Eight slots: root at 0, the bound views at 1 and 2, and the id views at 3 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemMoreTaskBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent receives the id views in its own parameter order, not in slot order, so any
        // change to sViewsWithIds must be matched in these casts.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[7]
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
        // Id 2 is the id that setAwardmInfo reports to notifyPropertyChanged; passing an object of
        // another type here throws ClassCastException.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a setter that runs during the
            // view updates leaves its bit set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String awardmInfoBannerImg = null;
        java.lang.String awardmInfoTitle = null;
        com.garberex.aks.models.AwardmInfo.DataBean awardmInfo = mAwardmInfo;

        // 0x3 covers both the model bit and the invalidate bit. After construction the flags are
        // 0x2, and 0x2 & 0x3 is nonzero, so the views are written even before any model arrives.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model both values stay null, and null is what the image loader and
                // the text view receive.
                if (awardmInfo != null) {
                    // read awardmInfo.banner_img
                    awardmInfoBannerImg = awardmInfo.getBanner_img();
                    // read awardmInfo.title
                    awardmInfoTitle = awardmInfo.getTitle();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            com.garberex.aks.utils.BindUtils.loadImageAllPath(this.mboundView1, awardmInfoBannerImg);
            // Both views are always updated together, even when only one of the two values has
            // changed.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, awardmInfoTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): awardmInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
