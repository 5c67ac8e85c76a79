/*
 * Concrete title bar binding. The constructor collects the root, the title text view and the back
 * button. executeBindings writes the title on either dirty bit, but attaches the back listener
 * only when bit 0x2 is set. That bit is set by invalidateAll, which also runs from the
 * constructor, so the listener is wired on the first rebind and a later setTitle rewrites only the
 * text.
 */
package com.garberex.aks.databinding;

import android.view.View;

public class TitleBarBindingImpl extends TitleBarBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // btn_back goes to slot 2; slot 1 is the title text view, which is not in this map.
        sViewsWithIds.put(com.garberex.aks.R.id.btn_back, 2);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * Receives mTitle on every rebind.
     */
    private final android.widget.TextView mboundView1;
    // listeners
    // The back button leaves the host screen the same way the system back key does.
    private final View.OnClickListener mBackListener = new View.OnClickListener() {
        // The cast requires the button's context to be an Activity. onBackPressed then runs that
        // screen's own back handling.
        @Override
        public void onClick(View v) {
            ((android.app.Activity) v.getContext()).onBackPressed();
        }
    };

    public TitleBarBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: root, title view and back button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TitleBarBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, which is what makes the first rebind attach mBackListener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the mask. Here the 0x2 bit matters on its own, because it alone
                // reattaches the listener.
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
        // Only id 16 is accepted, and the value must be a String or the cast throws.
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
        // Sets only bit 0x1, so the rebind this schedules updates the title and leaves the
        // listener alone.
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields were registered, so this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock keeps any bit set by a concurrent setTitle for the next
            // rebind.
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;

        // For example, a mask of 0x1 from setTitle skips this block, while 0x2 or 0x3 sets the
        // listener again.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnBack.setOnClickListener(mBackListener);
        }
        // A null title blanks the text view.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, title);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): null
    flag mapping end*/
}
