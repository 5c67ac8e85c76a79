/*
 * Declares the binding type for fragment_comment, which exposes a single
 * LinearLoadMoreRecyclerView. It declares no variables, so callers set the adapter and load-more
 * handling on commentList directly. The inflate and bind overloads all resolve
 * R.layout.fragment_comment. FragmentCommentBindingImpl finds the list and passes it to the
 * constructor.
 */
package com.garberex.aks.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;

/**
 * Binding for the comments page: one load-more list.
 */
public abstract class FragmentCommentBinding extends ViewDataBinding {
    /**
     * Final and set once, and the layout must declare this exact class for the subclass cast to
     * succeed.
     */
    public final com.garberex.aks.widegtes.LinearLoadMoreRecyclerView commentList;
    /**
     * localFieldCount is the number of observed fields, and FragmentCommentBindingImpl passes 0.
     */
    protected FragmentCommentBinding(Object bindingComponent, android.view.View root, int localFieldCount
        , com.garberex.aks.widegtes.LinearLoadMoreRecyclerView commentList
        ) {
        super(bindingComponent, root, localFieldCount);
        this.commentList = commentList;
    }
    // inflate
    public static FragmentCommentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentCommentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast holds because R.layout.fragment_comment maps to this type.
        return (FragmentCommentBinding)ViewDataBinding.inflateInternal(inflater, com.garberex.aks.R.layout.fragment_comment, root, attachToRoot, bindingComponent);
    }
    public static FragmentCommentBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentCommentBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        // With no parent and no attach, the caller places the returned root itself.
        return (FragmentCommentBinding)ViewDataBinding.inflateInternal(inflater, com.garberex.aks.R.layout.fragment_comment, null, false, bindingComponent);
    }
    public static FragmentCommentBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentCommentBinding bind(android.view.View view, Object bindingComponent) {
        // Expects the root view of an inflated fragment_comment.
        return (FragmentCommentBinding)bind(bindingComponent, view, com.garberex.aks.R.layout.fragment_comment);
    }

}
