/*
 * Finds every view of the order screen in one pass over the inflated tree, wires the included
 * title bar in as a child binding, and keeps the screen title in step with it. The static tables
 * tell mapBindings which slot each view goes into, and the constructor hands those slots to the
 * base class and then marks everything dirty. Setting the title flips a dirty bit and requests a
 * rebind. executeBindings later copies the title into the title bar and runs the title bar's own
 * pending bindings. The dirty bits are only read or changed under this object's lock.
 */
package com.garberex.aks.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garberex.aks.R;

public class ActivityPlaceOrderBindingImpl extends ActivityPlaceOrderBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // 21 slots: slot 0 is the root LinearLayout, slot 1 the included title bar, and slots 2 to
        // 20 the views listed below. The same 21 is passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        // The title_bar include sits inside slot 0's view, and its binding, built from
        // R.layout.title_bar, is stored in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {1},
            new int[] {R.layout.title_bar});
        // Maps each view id to its slot. For example, R.id.btn_add maps to 8, so the private
        // constructor reads the add button from bindings[8].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_store_name, 2);
        sViewsWithIds.put(R.id.img_product, 3);
        sViewsWithIds.put(R.id.tv_product_title, 4);
        sViewsWithIds.put(R.id.tv_unit_price, 5);
        sViewsWithIds.put(R.id.btn_sub, 6);
        sViewsWithIds.put(R.id.tv_num, 7);
        sViewsWithIds.put(R.id.btn_add, 8);
        sViewsWithIds.put(R.id.tv_place_type, 9);
        sViewsWithIds.put(R.id.ly_ddxf, 10);
        sViewsWithIds.put(R.id.store_address, 11);
        sViewsWithIds.put(R.id.store_phone, 12);
        sViewsWithIds.put(R.id.tv_ddxf_ly, 13);
        sViewsWithIds.put(R.id.ly_kdwl, 14);
        sViewsWithIds.put(R.id.tv_name, 15);
        sViewsWithIds.put(R.id.tv_phone, 16);
        sViewsWithIds.put(R.id.tv_address, 17);
        sViewsWithIds.put(R.id.tv_ddwl_ly, 18);
        sViewsWithIds.put(R.id.tv_pay_money, 19);
        sViewsWithIds.put(R.id.pay_money, 20);
    }
    // views
    private final TitleBarBinding mboundView0;
    private final LinearLayout mboundView01;

    public ActivityPlaceOrderBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityPlaceOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[14]
            , (TextView) bindings[20]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (EditText) bindings[17]
            , (EditText) bindings[18]
            , (EditText) bindings[13]
            , (EditText) bindings[15]
            , (TextView) bindings[7]
            , (TextView) bindings[19]
            , (EditText) bindings[16]
            , (TextView) bindings[9]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            );
        this.mboundView0 = (TitleBarBinding) bindings[1];
        // Links the title bar to this binding, so a rebind that the title bar requests is routed
        // through here.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        // Clears the layout tag that mapBindings matched on; setRootTag then stores this binding
        // on the root so it can be found from the view.
        this.mboundView01.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, which executeBindings treats like a changed title, so the
                // title is pushed again. The title bar is invalidated separately because its own
                // values live there.
                mDirtyFlags = 0x2L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
        // 16 is the id this binding uses for title, the same one setTitle passes to
        // notifyPropertyChanged. Any other id returns false.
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock, so a setTitle that arrives during this pass
        // sets its bit again and causes one more pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = mTitle;

        // The mask 0x3 covers both the title bit and the invalidate bit. After setTitle the flags
        // are 0x1, and after invalidateAll they are 0x2; either one pushes the title.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView0.setTitle(title);
        }
        // Runs the title bar's pending bindings now, so the new title shows in this same pass.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): null
    flag mapping end*/
}
