/*
 * Concrete binding for the item_tv row. It holds the root LinearLayout and one text view, and
 * copies the ListBean's content into that text view whenever executeBindings finds a dirty bit.
 * setMsgInfo and invalidateAll share the dirty mask and both request a rebind.
 */
package com.garberex.aks.databinding;

import android.view.View;

public class ItemTvBindingImpl extends ItemTvBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view has an id. mapBindings then finds the two views only by the slots the
     * layout assigns them.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;

    public ItemTvBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots: the root at 0 and the content text view at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemTvBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Leaves bit 0x2 pending, so the text is written on the first rebind even before a
        // ListBean is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the mask; both bits lead to the same rewrite, so losing 0x1 has no
                // effect.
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
        // Only id 10 is accepted, and the value must be a ListBean or the cast throws.
        if (10 == variableId) {
            setMsgInfo((com.garberex.aks.models.AwardMsgModel.ListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMsgInfo(com.garberex.aks.models.AwardMsgModel.ListBean MsgInfo) {
        // The field write happens outside the lock. notifyPropertyChanged(10) reuses the id that
        // setVariable accepts.
        this.mMsgInfo = MsgInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observed fields were registered, so this always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the mask together keeps a concurrent setter's bit for the next
            // rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String msgInfoContent = null;
        com.garberex.aks.models.AwardMsgModel.ListBean msgInfo = mMsgInfo;

        // Either bit, 0x1 or 0x2, lets the content be read. With a mask of 0, nothing is touched.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null ListBean leaves msgInfoContent null, which blanks the text view.
                if (msgInfo != null) {
                    // read msgInfo.content
                    msgInfoContent = msgInfo.getContent();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, msgInfoContent);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): msgInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
