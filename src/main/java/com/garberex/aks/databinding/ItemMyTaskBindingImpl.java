/*
 * Binds an item_my_task row to an AwardModel by passing its end_time to BindUtils.setTvTime on
 * actionTime. actionTime has no entry in the id table but still gets slot 1 as a bound view, while
 * lyFw and lyDm are found by id at slots 2 and 3. All three views go to the parent constructor,
 * and only the root stays private. Setting the model or invalidating marks mDirtyFlags and
 * requests a rebind; executeBindings takes a snapshot of the flags and clears them before writing
 * the time.
 */
package com.garberex.aks.databinding;

import android.view.View;

public class ItemMyTaskBindingImpl extends ItemMyTaskBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garberex.aks.R.id.ly_fw, 2);
        sViewsWithIds.put(com.garberex.aks.R.id.ly_dm, 3);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;

    public ItemMyTaskBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: root at 0, actionTime at 1, lyFw at 2 and lyDm at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemMyTaskBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // actionTime is a bound view, so its tag is cleared like the root's; lyFw and lyDm are
        // found by id and are left as they are.
        this.actionTime.setTag(null);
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
        // 1 is the id that setAwardInfo sends to notifyPropertyChanged.
        if (1 == variableId) {
            setAwardInfo((com.garberex.aks.models.AwardModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAwardInfo(com.garberex.aks.models.AwardModel AwardInfo) {
        this.mAwardInfo = AwardInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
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
            mDirtyFlags = 0;
        }
        // Starts at 0, so a null model still calls setTvTime, passing 0 instead of skipping the
        // call.
        long awardInfoEndTime = 0;
        com.garberex.aks.models.AwardModel awardInfo = mAwardInfo;

        // Either the model bit or the invalidate bit triggers the update. After construction the
        // flags are 0x2, so the first pass always calls setTvTime.
        if ((dirtyFlags & 0x3L) != 0) {

                if (awardInfo != null) {
                    // read awardInfo.end_time
                    awardInfoEndTime = awardInfo.getEnd_time();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            com.garberex.aks.utils.BindUtils.setTvTime(this.actionTime, awardInfoEndTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): awardInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
