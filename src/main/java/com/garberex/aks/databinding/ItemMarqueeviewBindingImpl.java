/*
 * Wires the item_marqueeview views into the base binding's public fields. It has no data to bind.
 * The constructor maps the views into four slots, passes them to the base class, clears the root's
 * tag and calls invalidateAll, which sets the only flag, 0x1, and requests a rebind.
 * executeBindings only clears that flag, so hasPendingBindings reports true from construction
 * until the first pass runs and false afterwards.
 */
package com.garberex.aks.databinding;

import android.view.View;

import com.garberex.aks.R;

public class ItemMarqueeviewBindingImpl extends ItemMarqueeviewBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // img_tz, user_name and tv_money are found by id and placed in slots 1, 2 and 3; the root
        // takes slot 0.
        sViewsWithIds.put(R.id.img_tz, 1);
        sViewsWithIds.put(R.id.user_name, 2);
        sViewsWithIds.put(R.id.tv_money, 3);
    }

    public ItemMarqueeviewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots are needed: the root plus the three views mapped by id above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemMarqueeviewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts reorder the slots to match the base constructor: 1 to imgTz, 0 to
        // lyMarqueeItem, 3 to tvMoney and 2 to userName.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Only the root had its tag read during mapping; the other three were found by id.
        this.lyMarqueeItem.setTag(null);
        setRootTag(root);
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
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expression reads the views, so this pass only resets the flag to 0.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
