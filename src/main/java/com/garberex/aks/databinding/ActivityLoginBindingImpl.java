/*
 * Maps the activity_login view tree into an eleven-slot array: slot 0 is the root LinearLayout and
 * slots 1 to 10 are the views registered by id, which the constructor passes to the superclass
 * fields. No variables or expressions exist, so the dirty flag only records whether a rebind is
 * pending, and executeBindings just clears it.
 */
package com.garberex.aks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garberex.aks.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings gets null for them.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow this registration; for example R.id.btn_login goes to slot 6, which the
        // constructor passes as btnLogin.
        sViewsWithIds.put(R.id.tv_account, 1);
        sViewsWithIds.put(R.id.tv_pwd, 2);
        sViewsWithIds.put(R.id.bll_rule, 3);
        sViewsWithIds.put(R.id.img_rule, 4);
        sViewsWithIds.put(R.id.btv_rule, 5);
        sViewsWithIds.put(R.id.btn_login, 6);
        sViewsWithIds.put(R.id.btn_register, 7);
        sViewsWithIds.put(R.id.btn_forget_pwd, 8);
        sViewsWithIds.put(R.id.btn_qq, 9);
        sViewsWithIds.put(R.id.btn_wx, 10);
    }
    // views
    private final LinearLayout mboundView0;

    public ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the superclass's alphabetical parameter list: bll_rule from
        // slot 3 comes first, and btn_forget_pwd from slot 8 comes second.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[3]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            , (ImageView) bindings[9]
            , (TextView) bindings[7]
            , (ImageView) bindings[10]
            , (TextView) bindings[5]
            , (ImageView) bindings[4]
            , (EditText) bindings[1]
            , (EditText) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag so hasPendingBindings is true until the first executeBindings clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Accepts every id and value without storing anything and reports true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag; no view is written.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
