/*
 * Concrete binding for the balance row. The constructor holds the root RelativeLayout and three
 * text views. executeBindings reads note, create_time and money from the MoneyRecordModel when any
 * dirty bit is set. The note and time go through plain setText, while the money string is handed
 * to BindUtils.setMoneyRecordTv, so its display rules live there.
 */
package com.garberex.aks.databinding;

import android.view.View;

public class ItemWalletDetailBindingImpl extends ItemWalletDetailBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view in this layout has an id; all four come from their slot numbers.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.RelativeLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;

    public ItemWalletDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: the root plus the note, time and money views at 1, 2 and 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemWalletDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Leaves bit 0x2 pending, so the first rebind fills the three views even with no record
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the mask. Both bits trigger the same full rewrite, so a dropped 0x1
                // loses nothing.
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
        // Accepts only id 9; other ids return false, and a non-MoneyRecordModel value for 9 fails
        // at the cast.
        if (9 == variableId) {
            setMoneyInfo((com.garberex.aks.models.MoneyRecordModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMoneyInfo(com.garberex.aks.models.MoneyRecordModel MoneyInfo) {
        // The lock guards the mask, not mMoneyInfo. notifyPropertyChanged(9) uses the id that
        // setVariable checks.
        this.mMoneyInfo = MoneyInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observed fields were registered, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing together means a setter racing with this method keeps its bit
            // for the following rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String moneyInfoNote = null;
        java.lang.String moneyInfoCreateTime = null;
        java.lang.String moneyInfoMoney = null;
        com.garberex.aks.models.MoneyRecordModel moneyInfo = mMoneyInfo;

        // Mask 0x3 tests both bits. For example, 0x1 after setMoneyInfo and 0x2 after
        // invalidateAll both reread all three strings.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null record leaves all three strings null, and each view receives null.
                if (moneyInfo != null) {
                    // read moneyInfo.note
                    moneyInfoNote = moneyInfo.getNote();
                    // read moneyInfo.create_time
                    moneyInfoCreateTime = moneyInfo.getCreate_time();
                    // read moneyInfo.money
                    moneyInfoMoney = moneyInfo.getMoney();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, moneyInfoNote);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, moneyInfoCreateTime);
            // BindUtils.setMoneyRecordTv receives the raw money string, null included, whenever
            // the other two texts are written.
            com.garberex.aks.utils.BindUtils.setMoneyRecordTv(this.mboundView3, moneyInfoMoney);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): moneyInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
