/*
 * Declares the binding type for the item_comment layout, holding a CommentModel variable and
 * static inflate and bind helpers that all end in R.layout.item_comment. No views are exposed as
 * public fields. A subclass implements setCommentInfo and writes the model into the views.
 */
package com.garberex.aks.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;

import com.garberex.aks.models.CommentModel;

public abstract class ItemCommentBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected CommentModel mCommentInfo;
    // getters
    public CommentModel getCommentInfo() {
        return mCommentInfo;
    }
    protected ItemCommentBinding(Object bindingComponent, android.view.View root, int localFieldCount
        ) {
        // Only the local field count is passed on, and no views are handed over.
        super(bindingComponent, root, localFieldCount);
    }
    // methods
    public abstract void setCommentInfo(CommentModel CommentInfo);
    // inflate
    public static ItemCommentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Resolves to the overload that takes a component, using DataBindingUtil's default one.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemCommentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ItemCommentBinding)ViewDataBinding.inflateInternal(inflater, com.garberex.aks.R.layout.item_comment, root, attachToRoot, bindingComponent);
    }
    public static ItemCommentBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemCommentBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        // Inflates without a parent, with root null and attachToRoot false.
        return (ItemCommentBinding)ViewDataBinding.inflateInternal(inflater, com.garberex.aks.R.layout.item_comment, null, false, bindingComponent);
    }
    public static ItemCommentBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemCommentBinding bind(android.view.View view, Object bindingComponent) {
        // Binds to an existing view, and the cast assumes that view was inflated from
        // item_comment.
        return (ItemCommentBinding)bind(bindingComponent, view, com.garberex.aks.R.layout.item_comment);
    }

}
