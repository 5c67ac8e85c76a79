/*
 * Puts the help-center model's title into the TextView of a layout whose root is a RelativeLayout.
 * setHelpInfo stores the model and sets bit 0x1 of mDirtyFlags. invalidateAll replaces the flags
 * with 0x2. Both then request a rebind. executeBindings later copies and clears the flags under
 * the object lock, and if either bit was set it reads getTitle and passes the result to the
 * TextView. The constructor calls invalidateAll, so the first binding pass writes the title even
 * when no model has been set yet.
 */
package com.garberex.aks.databinding;

import android.view.View;

public class ItemHelpModelBindingImpl extends ItemHelpModelBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.RelativeLayout mboundView0;
    private final android.widget.TextView mboundView1;

    public ItemHelpModelBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings is asked for two slots, which the private constructor reads as bindings[0]
        // for the root and bindings[1] for the TextView; with sViewsWithIds null, no slot is
        // filled by view id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemHelpModelBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Once each view is held in a field, its lookup tag is cleared; setRootTag then ties this
        // binding to the root view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 is dropped; that loses nothing,
                // because executeBindings tests the mask 0x3 and rebinds the same way for 0x2 as
                // for 0x1.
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
        // Only variable id 6 is taken. Any other id changes nothing and returns false, and a value
        // of the wrong type with id 6 fails at the cast.
        if (6 == variableId) {
            setHelpInfo((com.garberex.aks.models.HelpCenterModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHelpInfo(com.garberex.aks.models.HelpCenterModel HelpInfo) {
        this.mHelpInfo = HelpInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed in one locked step, so a setter that runs during this
        // pass sets a new bit that drives the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String helpInfoTitle = null;
        com.garberex.aks.models.HelpCenterModel helpInfo = mHelpInfo;

        // Example: right after construction the flags are 0x2, and 0x2 & 0x3 = 2 is non-zero, so
        // the text is set even though the model is still null; in that case helpInfoTitle stays
        // null and null is passed to the TextView.
        if ((dirtyFlags & 0x3L) != 0) {
                if (helpInfo != null) {
                    // read helpInfo.title
                    helpInfoTitle = helpInfo.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, helpInfoTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): helpInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
