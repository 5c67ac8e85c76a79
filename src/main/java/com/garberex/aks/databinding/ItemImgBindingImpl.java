/*
 * Loads an image into a RoundImageView by passing the bound String to BindUtils.loadImage.
 * setAwardInfo stores the String and sets flag 0x1. invalidateAll replaces the flags with 0x2.
 * executeBindings copies and clears the flags under lock and calls loadImage if either bit was
 * set. The constructor calls invalidateAll, so the first pass calls loadImage with null if no
 * String was set before it ran.
 */
package com.garberex.aks.databinding;

import android.view.View;

public class ItemImgBindingImpl extends ItemImgBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.RelativeLayout mboundView0;
    private final com.garberex.aks.widegtes.RoundImageView mboundView1;

    public ItemImgBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // There are two slots: the RelativeLayout root at bindings[0] and the RoundImageView at
        // bindings[1].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemImgBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.garberex.aks.widegtes.RoundImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This sets the full-refresh bit, so the next pass reloads the image whatever the
                // String flag holds.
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
        // Only variable id 1 is taken; any other id returns false and leaves mAwardInfo as it is.
        if (1 == variableId) {
            setAwardInfo((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAwardInfo(java.lang.String AwardInfo) {
        // The field is written before the flag is raised under the lock, so a pass that sees 0x1
        // reads the new String.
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
        // Taking and clearing the flags together means a set that arrives during the load
        // schedules its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String AwardInfo = mAwardInfo;

        // Flags 0x1, 0x2 or 0x3 all pass the mask, and each pass calls loadImage once; with flags
        // 0 it is skipped.
        if ((dirtyFlags & 0x3L) != 0) {
            com.garberex.aks.utils.BindUtils.loadImage(this.mboundView1, AwardInfo);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): AwardInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
