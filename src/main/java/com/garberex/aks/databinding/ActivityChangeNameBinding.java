/*
 * Wraps the change-name screen's layout as a data-binding object. The static inflate and bind
 * factories create or attach an instance for R.layout.activity_change_name, and the constructor
 * stores the three view references a concrete subclass takes from the layout. The only bound value
 * is the title string, which callers change through the abstract setTitle and read back with
 * getTitle.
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

@SuppressWarnings("all")
public abstract class ActivityChangeNameBinding extends ViewDataBinding {
    /**
     * Holds the last value given to setTitle and is null until one is set; getTitle returns it
     * unchanged.
     */
    @Bindable
    protected String mTitle;

    public final EditText tvContent;

    public final TextView tvIntro;

    public final TextView tvNameIntro;

    /**
     * _localFieldCount is how many observable fields the subclass watches, and the views arrive
     * already located, so these final fields are assigned only here.
     */
    protected ActivityChangeNameBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText tvContent, TextView tvIntro, TextView tvNameIntro) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvContent = tvContent;
        this.tvIntro = tvIntro;
        this.tvNameIntro = tvNameIntro;
    }

    public String getTitle() {
        return mTitle;
    }

    public abstract void setTitle(String title);

    /**
     * Uses the library's default binding component; with attachToRoot false the parent only
     * supplies layout parameters and the new view is not added to it.
     */
    public static ActivityChangeNameBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     *@deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    public static ActivityChangeNameBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object component) {
        return ViewDataBinding.<ActivityChangeNameBinding>inflateInternal(inflater, R.layout.activity_change_name, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root view gets no layout parameters from a container.
     */
    public static ActivityChangeNameBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     *@deprecated use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    public static ActivityChangeNameBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<ActivityChangeNameBinding>inflateInternal(inflater, R.layout.activity_change_name, null, false, component);
    }

    /**
     * The view should be the root of an inflated activity_change_name layout, since the layout id
     * tells the binding library which binding to build for it.
     */
    public static ActivityChangeNameBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     *@deprecated use {@link #bind(View)}
     */
    @Deprecated
    public static ActivityChangeNameBinding bind(View view, Object component) {
        return (ActivityChangeNameBinding)bind(component, view, R.layout.activity_change_name);
    }
}
