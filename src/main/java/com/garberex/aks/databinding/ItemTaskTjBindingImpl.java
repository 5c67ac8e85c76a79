/*
 * Concrete binding for the item_task_tj row. The constructor collects five views, and each run of
 * executeBindings copies the TjModel's store name and description into two text views. setTjInfo
 * and invalidateAll set bits in a shared dirty mask and request a rebind. executeBindings takes
 * and clears the mask under the lock, then reads the model outside it.
 */
package com.garberex.aks.databinding;

import android.view.View;

public class ItemTaskTjBindingImpl extends ItemTaskTjBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garberex.aks.R.id.goods_imgs, 3);
        // goods_imgs and btn_share take slots 3 and 4. Slots 0 to 2 are the root and the two text
        // views, which are not in this map.
        sViewsWithIds.put(com.garberex.aks.R.id.btn_share, 4);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;

    public ItemTaskTjBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots in all: root, two text views, image list and share button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemTaskTjBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 comes before slot 3 because the base constructor lists btnShare first.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.support.v7.widget.RecyclerView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Leaves a pending bit, so the first executeBindings writes both texts even while mTjInfo
        // is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 17 is the only variable this row takes; any other id is refused with false.
        if (17 == variableId) {
            setTjInfo((com.garberex.aks.models.TjModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTjInfo(com.garberex.aks.models.TjModel TjInfo) {
        // Bit 0x1 records a new model. notifyPropertyChanged(17) informs observers, and
        // requestRebind schedules the texts to be rewritten.
        this.mTjInfo = TjInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields were registered, so there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one synchronized block means a setter that runs during the
            // rest of this method sets a fresh bit and gets its own rebind, rather than being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tjInfoStoreName = null;
        java.lang.String tjInfoDescription = null;
        com.garberex.aks.models.TjModel tjInfo = mTjInfo;

        // Mask 0x3 covers both bits, so a new model and a full invalidation take the same path.
        // For example, the 0x2 left by the constructor still reads the model.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model both strings stay null, and the text views are blanked.
                if (tjInfo != null) {
                    // read tjInfo.store_name
                    tjInfoStoreName = tjInfo.getStore_name();
                    // read tjInfo.description
                    tjInfoDescription = tjInfo.getDescription();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, tjInfoStoreName);
            // Both texts sit under the same mask test, so they always change together.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, tjInfoDescription);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tjInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
