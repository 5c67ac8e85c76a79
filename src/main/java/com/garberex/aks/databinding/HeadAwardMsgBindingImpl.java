/*
 * Concrete binding for head_award_msg. It maps the two labels into a three-slot array once and
 * passes them to the parent in name order. It has no expressions, so its rebind cycle only sets a
 * dirty bit under the instance lock and clears it in executeBindings.
 */
package com.garberex.aks.databinding;

import android.view.View;

public class HeadAwardMsgBindingImpl extends HeadAwardMsgBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // tv_awards takes slot 1 and tv_bronds slot 2; slot 0 is the root.
        sViewsWithIds.put(com.garberex.aks.R.id.tv_awards, 1);
        sViewsWithIds.put(com.garberex.aks.R.id.tv_bronds, 2);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public HeadAwardMsgBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: the root and two labels.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private HeadAwardMsgBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The header root is a LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the tag mapBindings used to recognise the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves one pending rebind, so hasPendingBindings is true until the first frame.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change ever dirties this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing to bind; the pending flag is simply cleared.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
