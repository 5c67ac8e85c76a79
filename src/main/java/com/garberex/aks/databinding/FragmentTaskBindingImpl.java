/*
 * Concrete binding for fragment_task. mapBindings walks the tree once into a five-slot array, and
 * the private constructor passes those slots to the parent in field order. The layout has no
 * expressions, so the rebind cycle only sets and clears one pending bit guarded by the instance
 * lock.
 */
package com.garberex.aks.databinding;

import android.view.View;

public class FragmentTaskBindingImpl extends FragmentTaskBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow the table: the chooser row is 1, the city label 2, the tabs 3 and the pager
        // 4.
        sViewsWithIds.put(com.garberex.aks.R.id.btn_choice_address, 1);
        sViewsWithIds.put(com.garberex.aks.R.id.tv_city, 2);
        sViewsWithIds.put(com.garberex.aks.R.id.task_tab, 3);
        sViewsWithIds.put(com.garberex.aks.R.id.viewPager, 4);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public FragmentTaskBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Size 5 is the root slot plus four ids; it must grow whenever the table does.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentTaskBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: bindings[3], the tabs, is passed second, and
        // bindings[2], the label, is passed third.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.support.design.widget.TabLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.support.v4.view.ViewPager) bindings[4]
            );
        // The root is a LinearLayout at slot 0.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding, so later lookups on that view reuse this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings; the flag set above keeps hasPendingBindings true until then.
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
        synchronized(this) {
            // Clears the pending flag; there are no view values to set.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
