/*
 * Typed binding for the about screen layout. It exposes the layout's four text views as final
 * fields and a bindable title whose setter is left to the subclass. Every static inflate and bind
 * overload resolves to R.layout.activity_about; the short forms pass DataBindingUtil's default
 * component to the longer forms.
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

public abstract class ActivityAboutBinding extends ViewDataBinding {
    public final TextView btnOurInfo;
    public final TextView btnRule;
    public final TextView tvContent;
    public final TextView tvPhone;
    /**
     * Read back by getTitle; only the subclass setter writes it.
     */
    @Bindable
    protected String mTitle;
    /**
     * The subclass looks up the views and passes them in this order. All four share the TextView
     * type, so a swapped argument would still compile and would simply put the wrong view in a
     * field.
     */
    protected ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView btnOurInfo, TextView btnRule, TextView tvContent, TextView tvPhone) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnOurInfo = btnOurInfo;
        this.btnRule = btnRule;
        this.tvContent = tvContent;
        this.tvPhone = tvPhone;
    }
    /**
     * Subclasses store the value and schedule a rebind.
     */
    public abstract void setTitle(String Title);
    public String getTitle() {
        return mTitle;
    }
    public static ActivityAboutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAboutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters and the caller adds the
        // view itself.
        return (ActivityAboutBinding)ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, root, attachToRoot, bindingComponent);
    }
    public static ActivityAboutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAboutBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Inflates with no parent at all, so the caller must attach the returned root view.
        return (ActivityAboutBinding)ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, null, false, bindingComponent);
    }
    public static ActivityAboutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAboutBinding bind(View view, Object bindingComponent) {
        // Binds to a view that was already inflated from this layout, rather than inflating a new
        // one.
        return (ActivityAboutBinding)bind(bindingComponent, view, R.layout.activity_about);
    }
}
