/*
 * Loads a product bean's image path into a RoundImageView through BindUtils.loadImageAllPath.
 * setImgs stores the bean and sets flag 0x1. invalidateAll replaces the flags with 0x2. Both
 * request a rebind. executeBindings copies and clears the flags under lock; if either bit was set
 * it reads getImg from the bean, or keeps null when the bean is null, and passes that to the
 * loader. The constructor calls invalidateAll, so one load runs before any bean is set.
 */
package com.garberex.aks.databinding;

import android.view.View;

public class ItemImgTjBindingImpl extends ItemImgTjBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.RelativeLayout mboundView0;
    private final com.garberex.aks.widegtes.RoundImageView mboundView1;

    public ItemImgTjBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills two slots, the root at 0 and the image view at 1, from view tags,
        // since sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemImgTjBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.garberex.aks.widegtes.RoundImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites any pending 0x1; the 0x3 mask in executeBindings still reloads.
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
        // Only variable id 7 is taken. Other ids return false, and a value that is not a
        // ProductBean fails at the cast.
        if (7 == variableId) {
            setImgs((com.garberex.aks.models.TjModel.ProductBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setImgs(com.garberex.aks.models.TjModel.ProductBean Imgs) {
        this.mImgs = Imgs;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners observing property id 7 on this binding are notified before the rebind is
        // requested.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags in one lock keeps a setImgs made during the load from
        // being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String imgsImg = null;
        com.garberex.aks.models.TjModel.ProductBean imgs = mImgs;

        // With a null bean, imgsImg stays null, and null is what reaches loadImageAllPath.
        if ((dirtyFlags & 0x3L) != 0) {
                if (imgs != null) {
                    // read imgs.img
                    imgsImg = imgs.getImg();
                }
        }
        // This runs for flags 0x1, 0x2 or 0x3, for example 0x2 right after construction; when the
        // flags are 0 no load happens.
        if ((dirtyFlags & 0x3L) != 0) {
            com.garberex.aks.utils.BindUtils.loadImageAllPath(this.mboundView1, imgsImg);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): imgs
        flag 1 (0x2L): null
    flag mapping end*/
}
