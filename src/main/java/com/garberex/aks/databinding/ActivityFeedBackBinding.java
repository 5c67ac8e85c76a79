/*
 * Declares the public view handles and the bindable title for the feedback layout: an EditText for
 * the text and a TextView used as the confirm button. Static factories inflate the layout or bind
 * an existing view through the data binding runtime, which returns the concrete subclass.
 */
package com.garberex.aks.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.garberex.aks.R;

/**
 * Binding for activity_feed_back: the feedback text and the submit button.
 */
public abstract class ActivityFeedBackBinding extends ViewDataBinding {
    /**
     * Both views are assigned once in the constructor. The screen reads the EditText and handles
     * button clicks itself.
     */
    public final TextView btnConfirm;
    public final EditText tvContent;
    /**
     * Holds the value that getTitle returns. Only the subclass's setTitle updates it.
     */
    @Bindable
    protected String mTitle;

    protected ActivityFeedBackBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView btnConfirm, EditText tvContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.tvContent = tvContent;
    }
    /**
     * Implementations save the value, mark it dirty and queue a rebind.
     */
    public abstract void setTitle(String Title);
    public String getTitle() {
        return mTitle;
    }
    /**
     * Uses the default component. This is the same as the four-argument form without an explicit
     * component.
     */
    public static ActivityFeedBackBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityFeedBackBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Inflates R.layout.activity_feed_back into root. The root is attached to it only when
        // attachToRoot is true.
        return (ActivityFeedBackBinding)ViewDataBinding.<ActivityFeedBackBinding>inflateInternal(inflater, R.layout.activity_feed_back, root, attachToRoot, bindingComponent);
    }
    public static ActivityFeedBackBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityFeedBackBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Inflates without a parent. The returned root view is not attached anywhere.
        return (ActivityFeedBackBinding)ViewDataBinding.<ActivityFeedBackBinding>inflateInternal(inflater, R.layout.activity_feed_back, null, false, bindingComponent);
    }
    /**
     * Binds a view that is already inflated instead of inflating a new one.
     */
    public static ActivityFeedBackBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityFeedBackBinding bind(View view, Object bindingComponent) {
        // Binds the view by checking it against the activity_feed_back layout id before casting
        // the result.
        return (ActivityFeedBackBinding)bind(bindingComponent, view, R.layout.activity_feed_back);
    }
}
