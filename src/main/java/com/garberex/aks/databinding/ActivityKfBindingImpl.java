/*
 * Binds the kf layout: static tables give the root, the included title_bar layout and three id
 * views fixed slots in the array mapBindings fills, and the constructor hands these to the
 * superclass. A title from setVariable or setTitle is stored, marks a dirty bit under this
 * object's lock and requests a rebind. executeBindings then clears the bits and pushes the title
 * into the included title bar binding.
 */
package com.garberex.aks.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.garberex.aks.R;

public class ActivityKfBindingImpl extends ActivityKfBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Size 5 equals the slot count given to mapBindings: slot 0 is the root, slot 1 the title
        // bar binding, and slots 2 to 4 the id views.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {1},
            new int[] {R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_phone, 2);
        sViewsWithIds.put(R.id.feed_back, 3);
        sViewsWithIds.put(R.id.btn_help_center, 4);
    }
    // views
    private final TitleBarBinding mboundView0;
    private final LinearLayout mboundView01;

    public ActivityKfBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityKfBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are observed, so onFieldChange has nothing to report; slots 4, 2 and 3
        // are passed in that order.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[3]
            );
        this.mboundView0 = (TitleBarBinding) bindings[1];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings sets the title even if setTitle is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed: bit 1 alone still passes the 0x3 test in executeBindings, so
                // the title is pushed anyway.
                mDirtyFlags = 0x2L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 16 is handled; a non-String value throws ClassCastException, and any other id
        // returns false.
        if (16 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under one lock means a setTitle racing this run sets bit 0
            // again and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = mTitle;

        // Example: after setTitle alone dirtyFlags is 0x1, and after invalidateAll it is 0x2;
        // either passes the mask.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView0.setTitle(title);
        }
        executeBindingsOn(mboundView0);
    }
    // dirty flag: bit 0 = title changed, bit 1 = whole layout invalidated
    private long mDirtyFlags = 0xffffffffffffffffL;
}
