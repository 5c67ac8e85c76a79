/*
 * Holds the two count labels of head_award_msg as final typed fields. They are obtained through
 * static inflate and bind methods that pass this layout id to ViewDataBinding. The protected
 * constructor stores the views a subclass found, once each.
 */
package com.garberex.aks.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;

/**
 * Header of the award message list: prize count and bonus total.
 */
public abstract class HeadAwardMsgBinding extends ViewDataBinding {
    /**
     * Filled once by the constructor; it stays null if the layout has no tv_awards view.
     */
    public final android.widget.TextView tvAwards;
    /**
     * Keeps the name tvBronds as the field for the tv_bronds id; renaming one without the other
     * breaks the lookup in the subclass.
     */
    public final android.widget.TextView tvBronds;
    protected HeadAwardMsgBinding(Object bindingComponent, android.view.View root, int localFieldCount
        , android.widget.TextView tvAwards
        , android.widget.TextView tvBronds
        ) {
        super(bindingComponent, root, localFieldCount);
        this.tvAwards = tvAwards;
        this.tvBronds = tvBronds;
    }
    // inflate
    public static HeadAwardMsgBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component. attachToRoot true adds the header to root at once.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HeadAwardMsgBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Casts to this type, which holds because the binding built for head_award_msg extends
        // this class.
        return (HeadAwardMsgBinding)ViewDataBinding.inflateInternal(inflater, com.garberex.aks.R.layout.head_award_msg, root, attachToRoot, bindingComponent);
    }
    public static HeadAwardMsgBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HeadAwardMsgBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        // Inflates with no parent, so the caller adds the returned root, for example as a list
        // header.
        return (HeadAwardMsgBinding)ViewDataBinding.inflateInternal(inflater, com.garberex.aks.R.layout.head_award_msg, null, false, bindingComponent);
    }
    public static HeadAwardMsgBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HeadAwardMsgBinding bind(android.view.View view, Object bindingComponent) {
        // The view must be the root of head_award_msg for this cast to hold.
        return (HeadAwardMsgBinding)bind(bindingComponent, view, com.garberex.aks.R.layout.head_award_msg);
    }

}
