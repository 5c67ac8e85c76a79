/*
 * Binds an AwardMsgModel onto a row whose root LinearLayout holds a TextView and a RecyclerView.
 * The constructor captures the three views and calls invalidateAll to mark the binding dirty.
 * setMsgInfo, or setVariable with id 10, stores the model, sets another dirty bit and requests a
 * rebind. executeBindings then consumes the flags and writes the model's create_time into the
 * TextView. The RecyclerView is only handed to the superclass and gets no data here, and
 * mDirtyFlags is read and written by each method inside synchronized(this).
 */
package com.garberex.aks.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import com.garberex.aks.R;

public class ItemAwardMsgBindingImpl extends ItemAwardMsgBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the RecyclerView is found by id, and it lands in slot 2 of the bindings array,
        // matching the cast in the private constructor.
        sViewsWithIds.put(R.id.content_list, 2);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;

    public ItemAwardMsgBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 3 is the size of the bindings array: slot 0 is the root, slot 1 the TextView and slot 2
        // the id-mapped RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemAwardMsgBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.v7.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags rather than ORing them, so a pending 0x1 bit is dropped;
                // executeBindings tests 0x1 and 0x2 together (mask 0x3), so the model is still
                // rebound.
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
        // Only variable id 10 is accepted, and any other id returns false with nothing changed. A
        // non-null value that is not an AwardMsgModel throws ClassCastException at the cast.
        if (10 == variableId) {
            setMsgInfo((com.garberex.aks.models.AwardMsgModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMsgInfo(com.garberex.aks.models.AwardMsgModel MsgInfo) {
        this.mMsgInfo = MsgInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners are notified with property 10, the same id setVariable checks, before the
        // rebind is requested.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a setter running during this pass sets a
        // fresh bit and schedules another pass instead of being lost. Example: after the
        // constructor the flags are 0x2, and 0x2 & 0x3 is non-zero, so with no model set the
        // TextView is given null.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garberex.aks.models.AwardMsgModel msgInfo = mMsgInfo;
        java.lang.String msgInfoCreateTime = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (msgInfo != null) {
                    // read msgInfo.create_time
                    msgInfoCreateTime = msgInfo.getCreate_time();
                }


                if ((dirtyFlags & 0x3L) != 0) {

                    TextViewBindingAdapter.setText(this.mboundView1, msgInfoCreateTime);
                }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): msgInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
