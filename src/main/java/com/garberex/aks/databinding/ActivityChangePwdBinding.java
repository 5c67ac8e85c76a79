/*
 * Wraps the change-password layout as a data-binding object with one confirm TextView and three
 * EditText fields. The static factories inflate R.layout.activity_change_pwd or attach to an
 * existing root, each passing a binding component to the library. The title string is the only
 * bindable value; setTitle is abstract, so a concrete subclass decides how it reaches the views.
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
public abstract class ActivityChangePwdBinding extends ViewDataBinding {
    /**
     * Last title given to setTitle, null until set; getTitle returns it unchanged.
     */
    @Bindable
    protected String mTitle;

    public final TextView btnConfirm;

    public final EditText pwdOne;

    public final EditText pwdThree;

    public final EditText pwdTwo;

    /**
     * Each view argument is stored in the final field of the same name, so the references cannot
     * change after construction.
     */
    protected ActivityChangePwdBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnConfirm, EditText pwdOne, EditText pwdThree, EditText pwdTwo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.pwdOne = pwdOne;
        this.pwdThree = pwdThree;
        this.pwdTwo = pwdTwo;
    }

    public String getTitle() {
        return mTitle;
    }

    public abstract void setTitle(String title);

    /**
     * Delegates with the default component; attachToRoot false means root only provides layout
     * parameters.
     */
    public static ActivityChangePwdBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     *@deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    public static ActivityChangePwdBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object component) {
        return ViewDataBinding.<ActivityChangePwdBinding>inflateInternal(inflater, R.layout.activity_change_pwd, root, attachToRoot, component);
    }

    /**
     * No parent is given, so the root view gets no layout parameters from a container.
     */
    public static ActivityChangePwdBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     *@deprecated use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    public static ActivityChangePwdBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<ActivityChangePwdBinding>inflateInternal(inflater, R.layout.activity_change_pwd, null, false, component);
    }

    /**
     * The view must be the root of an activity_change_pwd layout, because the layout id decides
     * which binding the library creates.
     */
    public static ActivityChangePwdBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     *@deprecated use {@link #bind(View)}
     */
    @Deprecated
    public static ActivityChangePwdBinding bind(View view, Object component) {
        return (ActivityChangePwdBinding)bind(component, view, R.layout.activity_change_pwd);
    }
}
