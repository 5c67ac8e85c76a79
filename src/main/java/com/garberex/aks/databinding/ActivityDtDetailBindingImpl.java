/*
 * Binds the dt detail layout: a root LinearLayout, an included title bar, and the time, content
 * and image list views. Only the title is bound. Setting it marks bit 0 and schedules a pass, and
 * executeBindings clears the bits and passes the title to the title bar before running that
 * binding's pass. As a contained binding, the title bar also receives invalidation, pending checks
 * and the lifecycle owner.
 */
package com.garberex.aks.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garberex.aks.R;

public class ActivityDtDetailBindingImpl extends ActivityDtDetailBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are five slots: root 0, the title_bar include 1, tv_time 2, tv_content 3 and
        // img_list 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {1},
            new int[] {R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_time, 2);
        sViewsWithIds.put(R.id.tv_content, 3);
        sViewsWithIds.put(R.id.img_list, 4);
    }
    // views
    private final TitleBarBinding mboundView0;
    private final LinearLayout mboundView01;

    public ActivityDtDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityDtDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the list (slot 4), the content (slot 3) and the time (slot
        // 2), in that order.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (TitleBarBinding) bindings[1];
        // Registering the title bar here ties its bind passes to this binding.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        setRootTag(root);
        // Called last, so the first pass writes the title even if no one ever calls setTitle.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the "null" bit, meaning all inputs. The value 0x2 falls within the mask 0x3
                // used in executeBindings.
                mDirtyFlags = 0x2L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if this binding has its own dirty bits or the title bar still
            // has work.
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
        // Accepts only the title id. A value that is not a String throws ClassCastException at the
        // cast.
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
            // ORs bit 0 into the flags, so a pending full invalidation is still applied.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included title bar follows the same lifecycle.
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
            dirtyFlags = mDirtyFlags;
            // Taking the bits and zeroing them in one locked step means a concurrent setter causes
            // another pass rather than being lost.
            mDirtyFlags = 0;
        }
        String title = mTitle;

        // Either a title change (0x1) or a full invalidation (0x2) sends the title down.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView0.setTitle(title);
        }
        // Runs the title bar's pass every time, even when this binding had nothing dirty.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): null
    flag mapping end*/
}
