/*
 * Wraps the comment screen's layout as a data-binding object holding a goods name label, a
 * RoundImageView for the goods picture and an EditText for the comment. inflate creates
 * R.layout.activity_comment and bind attaches to an existing root, both through the binding
 * library with a component. Only the title string is bindable, and setTitle is left to a concrete
 * subclass.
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
import com.garberex.aks.widegtes.RoundImageView;

@SuppressWarnings("all")
public abstract class ActivityCommentBinding extends ViewDataBinding {
    /**
     * Last title passed to setTitle, null until one is set; getTitle returns it unchanged.
     */
    @Bindable
    protected String mTitle;

    public final TextView goodsName;

    public final RoundImageView imgGoods;

    public final EditText tvContent;

    /**
     * The three views come in already located and are stored in final fields, so they are fixed
     * for the binding's lifetime.
     */
    protected ActivityCommentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView goodsName, RoundImageView imgGoods, EditText tvContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.goodsName = goodsName;
        this.imgGoods = imgGoods;
        this.tvContent = tvContent;
    }

    public String getTitle() {
        return mTitle;
    }

    public abstract void setTitle(String title);

    /**
     * Uses the default binding component; when attachToRoot is false the parent only supplies
     * layout parameters.
     */
    public static ActivityCommentBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     *@deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    public static ActivityCommentBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object component) {
        return ViewDataBinding.<ActivityCommentBinding>inflateInternal(inflater, R.layout.activity_comment, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so no container layout parameters are applied to the root.
     */
    public static ActivityCommentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     *@deprecated use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    public static ActivityCommentBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<ActivityCommentBinding>inflateInternal(inflater, R.layout.activity_comment, null, false, component);
    }

    /**
     * The view is expected to be the root of an activity_comment layout, since the layout id
     * selects the binding the library builds.
     */
    public static ActivityCommentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     *@deprecated use {@link #bind(View)}
     */
    @Deprecated
    public static ActivityCommentBinding bind(View view, Object component) {
        return (ActivityCommentBinding)bind(component, view, R.layout.activity_comment);
    }
}
