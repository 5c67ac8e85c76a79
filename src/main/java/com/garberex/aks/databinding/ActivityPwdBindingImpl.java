/*
 * Locates the views of the password screen in one pass over the inflated tree and hands them to
 * the base class. There is no include and no bound value, so the dirty bits only record that a
 * first pass is still due. The constructor marks the binding dirty. executeBindings has nothing to
 * compute and just clears the bits, after which hasPendingBindings reports false.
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

public class ActivityPwdBindingImpl extends ActivityPwdBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings receives null for them.
        sIncludes = null;
        // Slot 0 is the root LinearLayout and the ids map to slots 1 to 12, which is why 13 slots
        // are requested below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.img_hb, 2);
        sViewsWithIds.put(R.id.tv_tips, 3);
        sViewsWithIds.put(R.id.tv_phone, 4);
        sViewsWithIds.put(R.id.tv_code, 5);
        sViewsWithIds.put(R.id.btn_get_verifycode, 6);
        sViewsWithIds.put(R.id.tv_pwd_one, 7);
        sViewsWithIds.put(R.id.tv_pwd_two, 8);
        sViewsWithIds.put(R.id.ly_rule, 9);
        sViewsWithIds.put(R.id.btn_rule, 10);
        sViewsWithIds.put(R.id.btn_confirm, 11);
        sViewsWithIds.put(R.id.tv_other_login_intro, 12);
    }
    // views
    private final LinearLayout mboundView0;

    public ActivityPwdBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityPwdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[11]
            , (TextView) bindings[6]
            , (TextView) bindings[10]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[9]
            , (EditText) bindings[5]
            , (TextView) bindings[12]
            , (EditText) bindings[4]
            , (EditText) bindings[7]
            , (EditText) bindings[8]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        // Clears the layout tag that mapBindings matched on the root; setRootTag then stores this
        // binding on the root view.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only bit used; it just means a bind pass is still owed.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the bits under the same lock that invalidateAll and hasPendingBindings use, so
        // they never see a half-updated value.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
