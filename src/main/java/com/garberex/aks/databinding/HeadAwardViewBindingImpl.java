/*
 * Concrete binding for head_award_view. mapBindings walks the header once into a ten-slot array,
 * and the private constructor reorders those slots into the parent's name-ordered parameters. The
 * layout has no expressions, so rebinding only toggles one dirty bit guarded by the instance lock.
 */
package com.garberex.aks.databinding;

import android.view.View;

public class HeadAwardViewBindingImpl extends HeadAwardViewBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow the table: the marquee is 1, the divider 2, the counts 3 to 5 and the
        // shortcuts 6 to 9.
        sViewsWithIds.put(com.garberex.aks.R.id.marquee_view, 1);
        sViewsWithIds.put(com.garberex.aks.R.id.line_msg, 2);
        sViewsWithIds.put(com.garberex.aks.R.id.tv_task_num, 3);
        sViewsWithIds.put(com.garberex.aks.R.id.tv_jp_num, 4);
        sViewsWithIds.put(com.garberex.aks.R.id.tv_money, 5);
        sViewsWithIds.put(com.garberex.aks.R.id.btn_new_task, 6);
        sViewsWithIds.put(com.garberex.aks.R.id.btn_jj_task, 7);
        sViewsWithIds.put(com.garberex.aks.R.id.btn_more_task, 8);
        sViewsWithIds.put(com.garberex.aks.R.id.btn_last_task, 9);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public HeadAwardViewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Ten slots: the root plus nine ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private HeadAwardViewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, bindings[7], btn_jj_task, is passed first as btnJjTask, and bindings[3],
        // tv_task_num, is passed last.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[2]
            , (com.garberex.aks.widegtes.MarqueeView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // The header root is a LinearLayout at slot 0.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root, so a later bind of that view returns it.
        setRootTag(root);
        // Leaves one rebind pending until the first frame.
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
        // No observed objects, so data changes never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing to bind, so this only clears the pending bit.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
