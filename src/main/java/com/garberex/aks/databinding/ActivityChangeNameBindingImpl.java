/*
 * Concrete binding for the change-name layout that forwards the title into an included title bar.
 * Construction maps the view tree once into a five-slot array, keeps the root LinearLayout and the
 * included TitleBarBinding, and marks everything dirty. setTitle, or setVariable with id 16,
 * records a dirty bit and requests a rebind. executeBindings later reads and clears the bits under
 * the instance lock, pushes the title into the bar and then flushes the bar's own pending work.
 * invalidateAll, hasPendingBindings and setLifecycleOwner also reach the included binding, so the
 * two stay in step.
 */
package com.garberex.aks.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.garberex.aks.R;

public class ActivityChangeNameBindingImpl extends ActivityChangeNameBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 is the root layout, 1 the included title bar, and 2 to 4 the views listed
        // in sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Declares that the view in slot 0 holds one include of the title_bar layout, whose
        // binding is placed in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {1},
            new int[] {R.layout.title_bar});
        // Maps view ids to slots; for example tv_intro lands in slot 2 and is passed to the base
        // class as tvIntro.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_intro, 2);
        sViewsWithIds.put(R.id.tv_content, 3);
        sViewsWithIds.put(R.id.tv_name_intro, 4);
    }
    // views
    private final com.garberex.aks.databinding.TitleBarBinding mboundView0;
    private final android.widget.LinearLayout mboundView01;

    public ActivityChangeNameBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityChangeNameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (com.garberex.aks.databinding.TitleBarBinding) bindings[1];
        setContainedBinding(this.mboundView0);
        // The root tag is cleared once the view has been found, and setRootTag then records this
        // binding on the root instead.
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        setRootTag(root);
        // Starts fully dirty so the first executeBindings pushes the title even if setTitle was
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing; flag 1 alone already passes the 0x3 test in
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        // The title bar is invalidated too, so its own views are rebound in the same pass.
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
        // Pending work in the included binding counts as pending for this one.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 16 is the id that setTitle also announces through notifyPropertyChanged. Any other id
        // returns false and changes nothing, and a non-String value for 16 throws
        // ClassCastException.
        if (16 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Sets bit 0 under the same lock that executeBindings uses to read and clear the
            // flags, so no change is lost between those steps.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on, so the title bar binding follows the same lifecycle.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor declared zero observed fields, so no field change ever triggers a rebind
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags together; a setTitle during the rest of this method sets a
        // fresh bit and leads to another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String Title = mTitle;

        // Either bit triggers the update: 0x1 after setTitle, 0x2 after invalidateAll, and 0x3
        // when both have happened.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView0.setTitle(Title);
        }
        // Runs the title bar's pending bindings now instead of waiting for its own scheduled pass.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): null
    flag mapping end*/
}
