/*
 * Shows one comment row: the avatar is loaded into a RoundImageView through BindUtils.loadImage,
 * and username, create_time and content go into three TextViews in that order. setCommentInfo, or
 * setVariable with id 3, stores the model, sets dirty bit 0x1 and requests a rebind, while
 * invalidateAll sets bit 0x2. executeBindings takes and clears the flags under the lock, reads all
 * four fields once and writes them to the views. mDirtyFlags is the state shared by these methods,
 * and each of them accesses it inside synchronized(this).
 */
package com.garberex.aks.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import com.garberex.aks.utils.BindUtils;

public class ItemCommentBindingImpl extends ItemCommentBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view here is located by id, so the map is null and the five bindings slots cover only
        // the root and the four bound views.
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final com.garberex.aks.widegtes.RoundImageView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;

    public ItemCommentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The array has 5 slots: slot 0 is the root LinearLayout, slot 1 the avatar image and
        // slots 2 to 4 the three text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemCommentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.garberex.aks.widegtes.RoundImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned, not ORed, and a pending 0x1 is absorbed because
                // executeBindings tests both bits together.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Returns true whenever any flag bit is set, including the 0x2 left by the
                // constructor before the first pass.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 3 is accepted, and other ids return false and change nothing.
        if (3 == variableId) {
            setCommentInfo((com.garberex.aks.models.CommentModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCommentInfo(com.garberex.aks.models.CommentModel CommentInfo) {
        this.mCommentInfo = CommentInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garberex.aks.models.CommentModel commentInfo = mCommentInfo;
        java.lang.String commentInfoUsername = null;
        java.lang.String commentInfoCreateTime = null;
        java.lang.String commentInfoContent = null;
        java.lang.String commentInfoAvatar = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null comment leaves all four strings null, and they are still written to the
                // views.
                if (commentInfo != null) {
                    // read commentInfo.username
                    commentInfoUsername = commentInfo.getUsername();
                    // read commentInfo.create_time
                    commentInfoCreateTime = commentInfo.getCreate_time();
                    // read commentInfo.content
                    commentInfoContent = commentInfo.getContent();
                    // read commentInfo.avatar
                    commentInfoAvatar = commentInfo.getAvatar();
                }


                if ((dirtyFlags & 0x3L) != 0) {

                    // Example: setCommentInfo sets flag 0x1, and 0x1 & 0x3 = 0x1 is non-zero, so
                    // the avatar is reloaded and all three texts are rewritten together. No view
                    // is ever updated alone.
                    BindUtils.loadImage(this.mboundView1, commentInfoAvatar);
                    TextViewBindingAdapter.setText(this.mboundView2, commentInfoUsername);
                    TextViewBindingAdapter.setText(this.mboundView3, commentInfoCreateTime);
                    TextViewBindingAdapter.setText(this.mboundView4, commentInfoContent);
                }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): commentInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
