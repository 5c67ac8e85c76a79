/*
 * Typed handle for the activity_order layout. The four TextViews and the list are public final
 * fields set once by the constructor, title is the one bindable variable, and static inflate and
 * bind methods create or attach an instance for R.layout.activity_order. The concrete subclass
 * does the view lookup and implements setTitle. This class only stores what it is handed and
 * returns mTitle from getTitle.
 */
package com.garberex.aks.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garberex.aks.R;
import com.garberex.aks.widegtes.LinearLoadMoreRecyclerView;

/**
 * Binding for activity_order: the four order state tabs and the paged order list.
 */
public abstract class ActivityOrderBinding extends ViewDataBinding {
    public final TextView btnDfh;
    public final TextView btnDsy;
    public final TextView btnDzf;
    public final TextView btnYwc;
    public final LinearLoadMoreRecyclerView list;
    /**
     * Backing field for the title variable. getTitle reads it, and so does the subclass when it
     * pushes the text into the included title bar.
     */
    @Bindable
    protected String mTitle;

    protected ActivityOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView btnDfh, TextView btnDsy, TextView btnDzf, TextView btnYwc,
        LinearLoadMoreRecyclerView list) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDfh = btnDfh;
        this.btnDsy = btnDsy;
        this.btnDzf = btnDzf;
        this.btnYwc = btnYwc;
        this.list = list;
    }
    /**
     * Implemented by the subclass, which also marks the title dirty and schedules a rebind.
     * Assigning mTitle directly would skip both steps.
     */
    public abstract void setTitle(String Title);
    public String getTitle() {
        return mTitle;
    }
    public static ActivityOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Supplies the default component, so callers need none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ActivityOrderBinding)ViewDataBinding.<ActivityOrderBinding>inflateInternal(inflater, R.layout.activity_order, root, attachToRoot, bindingComponent);
    }
    public static ActivityOrderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityOrderBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the returned root is not attached to
        // any view group.
        return (ActivityOrderBinding)ViewDataBinding.<ActivityOrderBinding>inflateInternal(inflater, R.layout.activity_order, null, false, bindingComponent);
    }
    public static ActivityOrderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityOrderBinding bind(View view, Object bindingComponent) {
        // Expects a view already inflated from activity_order, since the result is cast to this
        // type.
        return (ActivityOrderBinding)bind(bindingComponent, view, R.layout.activity_order);
    }
}
