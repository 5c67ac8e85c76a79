/*
 * Shows an UploadModel's version number in the TextView at slot 1 and exposes the cancel and
 * upload buttons through DilogUploadBinding. setUploadInfo, or setVariable with id 19, stores the
 * model, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2 instead.
 * executeBindings takes and clears the flags under the lock, then reads getVersion_number and
 * writes it with TextViewBindingAdapter.setText when either bit is set. No observable fields are
 * watched, so a change inside the model only reaches the view when setUploadInfo is called again.
 */
package com.garberex.aks.databinding;

import android.view.View;

public class DilogUploadBindingImpl extends DilogUploadBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 is not listed because that TextView has no id and is found by its binding tag.
        // Only the two buttons are located by id.
        sViewsWithIds.put(com.garberex.aks.R.id.btn_cancel, 2);
        sViewsWithIds.put(com.garberex.aks.R.id.btn_upload, 3);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;

    public DilogUploadBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The four slots are the root at 0, the version TextView at 1, cancel at 2 and upload at
        // 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DilogUploadBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // The version TextView also loses its layout binding tag, because this class writes its
        // text directly.
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, so the first pass runs and fills the text even if setUploadInfo is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate bit, and a later setUploadInfo ORs bit 0x1 on top of
                // it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags are non-zero from construction until the first executeBindings clears
            // them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 19 is the same id that setUploadInfo announces. Any other id makes this return false,
        // and a value that is not an UploadModel fails the cast.
        if (19 == variableId) {
            setUploadInfo((com.garberex.aks.models.UploadModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUploadInfo(com.garberex.aks.models.UploadModel UploadInfo) {
        // The field is written before the flag is raised, so the pass scheduled below reads the
        // new model.
        this.mUploadInfo = UploadInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners registered on this binding that property 19 changed. The view update
        // itself waits for the rebind requested next.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing happen in one locked step, so a setUploadInfo that lands
            // mid-pass sets the bit again and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String uploadInfoVersionNumber = null;
        com.garberex.aks.models.UploadModel uploadInfo = mUploadInfo;

        // Mask 0x3 covers both the model bit and the invalidate bit. For example, flags of 0x2
        // after construction still run this block: with a null model the version string stays null
        // and null is passed to setText.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null model leaves uploadInfoVersionNumber null, so the view is not left
                // showing an earlier version.
                if (uploadInfo != null) {
                    // read uploadInfo.version_number
                    uploadInfoVersionNumber = uploadInfo.getVersion_number();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, uploadInfoVersionNumber);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): uploadInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
