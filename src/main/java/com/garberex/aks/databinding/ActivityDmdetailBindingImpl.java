/*
 * Binds the detail screen: a banner, a video area, image controls and action buttons, all exposed
 * as public fields from the base class. Only the title is a bound value, and it is passed into the
 * included title bar. Setting it marks bit 0 dirty and asks for a rebind. executeBindings clears
 * the bits and pushes the title down, and the title bar binding (titleBar, from slot 1) receives
 * every invalidation, pending check and lifecycle owner from this class.
 */
package com.garberex.aks.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garberex.aks.R;
import com.garberex.aks.mbanner.MZBannerView;
import com.garberex.aks.widegtes.LinearImgLayout;

public class ActivityDmdetailBindingImpl extends ActivityDmdetailBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 21 slots: the root in slot 0, the title_bar include in slot 1, and the views
        // with ids in slots 2 to 20.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {1},
            new int[] {R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner, 2);
        sViewsWithIds.put(R.id.ly_video, 3);
        sViewsWithIds.put(R.id.ly_cover, 4);
        sViewsWithIds.put(R.id.img, 5);
        sViewsWithIds.put(R.id.img_bf, 6);
        sViewsWithIds.put(R.id.btn_play_video, 7);
        sViewsWithIds.put(R.id.tv_change_ind, 8);
        sViewsWithIds.put(R.id.tv_img_total, 9);
        sViewsWithIds.put(R.id.btn_sp, 10);
        sViewsWithIds.put(R.id.tv_sp, 11);
        sViewsWithIds.put(R.id.btn_img, 12);
        sViewsWithIds.put(R.id.tv_img, 13);
        sViewsWithIds.put(R.id.imgs, 14);
        sViewsWithIds.put(R.id.tv_goon, 15);
        sViewsWithIds.put(R.id.btn_contact_shop, 16);
        sViewsWithIds.put(R.id.btn_nav, 17);
        sViewsWithIds.put(R.id.btn_url, 18);
        sViewsWithIds.put(R.id.ll_share, 19);
        sViewsWithIds.put(R.id.btn_share, 20);
    }
    // views
    private final LinearLayout mboundView0;

    public ActivityDmdetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityDmdetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Every mapped view except the root goes to the base class, including the title bar
        // binding from slot 1. The order of the casts must match the parameter order of the base
        // constructor.
        super(bindingComponent, root, 0
            , (MZBannerView) bindings[2]
            , (ImageView) bindings[16]
            , (LinearLayout) bindings[12]
            , (ImageView) bindings[17]
            , (ImageView) bindings[7]
            , (LinearLayout) bindings[20]
            , (LinearLayout) bindings[10]
            , (ImageView) bindings[18]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (LinearImgLayout) bindings[14]
            , (LinearLayout) bindings[19]
            , (FrameLayout) bindings[4]
            , (LinearLayout) bindings[3]
            , (TitleBarBinding) bindings[1]
            , (TextView) bindings[8]
            , (TextView) bindings[15]
            , (TextView) bindings[13]
            , (TextView) bindings[9]
            , (TextView) bindings[11]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root keeps a private field only so its mapping tag can be cleared here.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Ends the constructor by marking everything dirty, so the first pass sets the title even
        // when setTitle is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the "null" flag that means everything. The next pass sees 0x2 & 0x3 ≠ 0
                // and sets the title.
                mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if any of this binding's own bits are set or if titleBar still
            // has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the title id is accepted. Any other id returns false so the caller knows nothing
        // was set.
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
            // The bit is ORed into the existing bits, so an earlier full invalidation that has not
            // yet been bound is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included title bar follows the same lifecycle.
        titleBar.setLifecycleOwner(lifecycleOwner);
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
            // The flags are read and reset atomically, so setters racing with this pass leave
            // their bits for the next pass.
            mDirtyFlags = 0;
        }
        String title = mTitle;

        // The mask 0x3 covers both the title bit and the invalidate bit, so either one causes the
        // title to be written.
        if ((dirtyFlags & 0x3L) != 0) {
            this.titleBar.setTitle(title);
        }
        // Runs the title bar's pass every time, even when no bit here was set.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): null
    flag mapping end*/
}
