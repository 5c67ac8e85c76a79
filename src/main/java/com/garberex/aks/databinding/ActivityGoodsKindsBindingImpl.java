/*
 * Concrete binding for the goods-kinds layout. Construction maps five slots, passes the tab,
 * refresh and list views to the superclass, and keeps the included title bar binding plus the root
 * container. The title is the only variable: setTitle sets bit 0x1 and schedules a rebind.
 * executeBindings copies the title into the title bar, then flushes that bar's own bindings. Bit
 * 0x2 stands for a full refresh requested by invalidateAll.
 */
package com.garberex.aks.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class ActivityGoodsKindsBindingImpl extends ActivityGoodsKindsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: root at 0, the title bar binding at 1, and the three views with ids at 2 to
        // 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {1},
            new int[] {com.garberex.aks.R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.garberex.aks.R.id.task_tab, 2);
        sViewsWithIds.put(com.garberex.aks.R.id.refresh, 3);
        sViewsWithIds.put(com.garberex.aks.R.id.list, 4);
    }
    // views
    private final com.garberex.aks.databinding.TitleBarBinding mboundView0;
    private final android.widget.LinearLayout mboundView01;

    public ActivityGoodsKindsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityGoodsKindsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.garberex.aks.widegtes.LinearLoadMoreRecyclerView) bindings[4]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[3]
            , (android.support.design.widget.TabLayout) bindings[2]
            );
        // Index 1 holds the included title bar's binding object, not a View.
        this.mboundView0 = (com.garberex.aks.databinding.TitleBarBinding) bindings[1];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with the full-refresh bit, so the first pass sets
        // the title.
        invalidateAll();
    }

    /**
     * Sets bit 0x2, which mask 0x3 includes, so the next pass rewrites the title even if setTitle
     * was never called; null is then passed to the bar.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work in either this binding or the included title bar.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only id 16 is recognised; any other id returns false without changes.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (16 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    /**
     * Keeps the title bar on the same lifecycle owner as this binding.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * No observable fields are tracked, so this never asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing under the lock keeps bits that a setTitle call sets mid-pass for the following
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;

        // Either bit (title or full refresh) passes mask 0x3, so the title is written.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView0.setTitle(title);
        }
        // Runs after setTitle, so the bar shows the new title within this pass.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): null
    flag mapping end*/
}
