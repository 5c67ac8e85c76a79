/*
 * Puts a bound String into the TextView of the item_logo layout and passes the layout's ImageView
 * to the base class as imgLogo. setLogoInfo stores the String and sets flag 0x1. invalidateAll
 * replaces the flags with 0x2. executeBindings takes and clears the flags under lock and sets the
 * text when either bit was set. The constructor calls invalidateAll, so the first pass writes the
 * current String, which is null if none was set yet.
 */
package com.garberex.aks.databinding;

import android.view.View;

import com.garberex.aks.R;

public class ItemLogoBindingImpl extends ItemLogoBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The img_logo view is found by its id and placed in slot 2, after the root at 0 and the
        // tagged TextView at 1.
        sViewsWithIds.put(R.id.img_logo, 2);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    private final android.widget.TextView mboundView1;

    public ItemLogoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots are needed because slot 2 is filled through the id mapping above; a count of
        // 2 would leave no room for index 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemLogoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[2] is the ImageView found by id; its tag is not cleared below because it was
        // not found by tag.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags with the full-refresh bit, so the text is written again
                // on the next pass.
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
        // Only variable id 8 is taken. Any other id returns false, and a value that is not a
        // String fails at the cast.
        if (8 == variableId) {
            setLogoInfo((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLogoInfo(java.lang.String LogoInfo) {
        // The field is written before the dirty bit is set under the lock, so a pass that sees 0x1
        // reads the new value.
        this.mLogoInfo = LogoInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed under one lock, so a setLogoInfo made during the pass sets a
        // new bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String logoInfo = mLogoInfo;

        // Flags 0x1, 0x2 or 0x3 all pass the mask. The image view is never touched here; only
        // mboundView1 gets the String, which may be null.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, logoInfo);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): logoInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
