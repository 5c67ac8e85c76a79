/*
 * Binds an item_shop_news row to a StoreInfoModel.DynamicBean, writing create_time into the first
 * TextView and content into the second. imgNews has an id and is handed to the parent from slot 3;
 * the two text views have no ids and are private fields at slots 1 and 2. setDtInfo and
 * invalidateAll set bits in mDirtyFlags under the lock and request a rebind. executeBindings takes
 * and clears those bits, reads the bean once and updates both texts, but it never touches the
 * image list.
 */
package com.garberex.aks.databinding;

import android.view.View;

public class ItemShopNewsBindingImpl extends ItemShopNewsBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garberex.aks.R.id.img_news, 3);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;

    public ItemShopNewsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: root at 0, the two text views at 1 and 2, and imgNews at 3 as sViewsWithIds
        // places it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemShopNewsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.v7.widget.RecyclerView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Runs last, so every view field is assigned before the first bind is scheduled.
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
        // Id 4 is what setDtInfo reports to notifyPropertyChanged; an object that is not a
        // DynamicBean throws ClassCastException here.
        if (4 == variableId) {
            setDtInfo((com.garberex.aks.models.StoreInfoModel.DynamicBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDtInfo(com.garberex.aks.models.StoreInfoModel.DynamicBean DtInfo) {
        this.mDtInfo = DtInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        // Observers are notified first, and then the rebind is queued. Repeated calls before that
        // rebind runs only OR in the same bit again.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dtInfoCreateTime = null;
        java.lang.String dtInfoContent = null;
        com.garberex.aks.models.StoreInfoModel.DynamicBean dtInfo = mDtInfo;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null bean leaves both strings null, and null is then written to both text
                // views.
                if (dtInfo != null) {
                    // read dtInfo.create_time
                    dtInfoCreateTime = dtInfo.getCreate_time();
                    // read dtInfo.content
                    dtInfoContent = dtInfo.getContent();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dtInfoCreateTime);
            // The content text is written in the same pass as the time, so the two texts never
            // show different beans.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dtInfoContent);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dtInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
