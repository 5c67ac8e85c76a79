/*
 * Concrete binding for fragment_mine: it walks the inflated tree once, fills the parent's typed
 * fields and then runs a rebind cycle that has nothing to bind. The static id table fixes each
 * view's slot in the array that mapBindings returns, and the private constructor reads those slots
 * back in the order the parent expects. A dirty flag guarded by the instance lock records whether
 * a rebind is pending: the constructor sets it, requestRebind schedules executeBindings, and
 * executeBindings clears it.
 */
package com.garberex.aks.databinding;

import android.view.View;

public class FragmentMineBindingImpl extends FragmentMineBinding  {

    /**
     * There are no included layouts, so mapBindings has no include slots to resolve.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its index in the bindings array; index 0 is kept for the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, btn_dfh goes to slot 12, and the constructor passes bindings[12] first, as
        // btnDfh.
        sViewsWithIds.put(com.garberex.aks.R.id.user_head_img, 1);
        sViewsWithIds.put(com.garberex.aks.R.id.ly_login, 2);
        sViewsWithIds.put(com.garberex.aks.R.id.tv_name, 3);
        sViewsWithIds.put(com.garberex.aks.R.id.tv_uid, 4);
        sViewsWithIds.put(com.garberex.aks.R.id.btn_login, 5);
        sViewsWithIds.put(com.garberex.aks.R.id.tv_login, 6);
        sViewsWithIds.put(com.garberex.aks.R.id.btn_my_info, 7);
        sViewsWithIds.put(com.garberex.aks.R.id.btn_wallet, 8);
        sViewsWithIds.put(com.garberex.aks.R.id.tv_money, 9);
        sViewsWithIds.put(com.garberex.aks.R.id.btn_order, 10);
        sViewsWithIds.put(com.garberex.aks.R.id.btn_dzf, 11);
        sViewsWithIds.put(com.garberex.aks.R.id.btn_dfh, 12);
        sViewsWithIds.put(com.garberex.aks.R.id.btn_yfh, 13);
        sViewsWithIds.put(com.garberex.aks.R.id.btn_ywc, 14);
        sViewsWithIds.put(com.garberex.aks.R.id.btnMsg, 15);
        sViewsWithIds.put(com.garberex.aks.R.id.tv_msg_title, 16);
        sViewsWithIds.put(com.garberex.aks.R.id.tv_msg_content, 17);
        sViewsWithIds.put(com.garberex.aks.R.id.btn_my_task, 18);
        sViewsWithIds.put(com.garberex.aks.R.id.btn_kf, 19);
        sViewsWithIds.put(com.garberex.aks.R.id.btn_download, 20);
        sViewsWithIds.put(com.garberex.aks.R.id.btn_setting, 21);
    }
    // views
    private final android.widget.ScrollView mboundView0;

    public FragmentMineBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 22 is the array size: the root at 0 plus the 21 ids in the table. Adding a view id needs
        // both a new table entry and a larger size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because no observable objects are watched, which is why
        // onFieldChange never reports a change.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[21]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            );
        // The root of fragment_mine is cast to ScrollView, so changing the root type in the layout
        // means changing this cast too.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the tag that mapBindings used to find the root, so the root's tag can be used for
        // other things.
        this.mboundView0.setTag(null);
        // Stores this binding on the root, so a later bind on the same view returns this instance
        // instead of mapping the tree again.
        setRootTag(root);
        // Leaves one rebind pending, so the first frame runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 exists. Setting it replaces the all-ones start value, and
                // hasPendingBindings reads true until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        // Runs outside the lock because it only schedules the rebind.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that writers hold, so a flag set on another thread is seen
        // here.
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
        // No fields are observed, so a data change never marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The layout has no expressions, so executing the bindings only clears the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
