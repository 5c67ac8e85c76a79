/*
 * Exposes the btnHelpCenter, btnPhone and feedBack containers of the activity_kf layout as fields,
 * holds a bindable title, and supplies static factories that inflate or bind that layout.
 * Subclasses implement setTitle to decide how the title is applied.
 */
package com.garberex.aks.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public abstract class ActivityKfBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout btnHelpCenter;
    @NonNull
    public final LinearLayout btnPhone;
    @NonNull
    public final LinearLayout feedBack;
    /**
     * Returned by getTitle; subclass setTitle implementations assign it.
     */
    @Bindable
    protected String mTitle;

    /**
     * Stores the three containers that the subclass located during mapping.
     */
    protected ActivityKfBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout btnHelpCenter
        , LinearLayout btnPhone
        , LinearLayout feedBack
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnHelpCenter = btnHelpCenter;
        this.btnPhone = btnPhone;
        this.feedBack = feedBack;
    }
    /**
     * Implementations store the title and schedule a rebind.
     */
    public abstract void setTitle(@Nullable String Title);
    @Nullable
    public String getTitle() {
        return mTitle;
    }
    /**
     * Uses the default binding component; root and attachToRoot behave as in LayoutInflater.
     */
    @NonNull
    public static ActivityKfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityKfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityKfBinding)ViewDataBinding.inflateInternal(inflater, com.garberex.aks.R.layout.activity_kf, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent, so the returned root is not attached to any view tree.
     */
    @NonNull
    public static ActivityKfBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityKfBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityKfBinding)ViewDataBinding.inflateInternal(inflater, com.garberex.aks.R.layout.activity_kf, null, false, bindingComponent);
    }
    /**
     * Binds a view already inflated from activity_kf, using the default component.
     */
    @NonNull
    public static ActivityKfBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityKfBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (ActivityKfBinding)bind(bindingComponent, view, com.garberex.aks.R.layout.activity_kf);
    }
}
