/*
 * Exposes the load-more list, search container and search input of activity_help_center as fields,
 * holds a bindable title, and supplies static factories that inflate or bind that layout with
 * either the default or a given binding component. How the title reaches the views is left to a
 * subclass's setTitle.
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
import android.widget.EditText;
import android.widget.LinearLayout;

import com.garberex.aks.widegtes.LinearLoadMoreRecyclerView;

public abstract class ActivityHelpCenterBinding extends ViewDataBinding {
    @NonNull
    public final LinearLoadMoreRecyclerView list;
    @NonNull
    public final LinearLayout lySearch;
    @NonNull
    public final EditText putSearchTv;
    /**
     * Returned by getTitle; assigned by subclass setTitle implementations.
     */
    @Bindable
    protected String mTitle;

    /**
     * Stores the views the subclass located during mapping.
     */
    protected ActivityHelpCenterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLoadMoreRecyclerView list
        , LinearLayout lySearch
        , EditText putSearchTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
        this.lySearch = lySearch;
        this.putSearchTv = putSearchTv;
    }
    public abstract void setTitle(@Nullable String Title);
    @Nullable
    public String getTitle() {
        return mTitle;
    }
    /**
     * Delegates to the four-argument overload with the default component.
     */
    @NonNull
    public static ActivityHelpCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes this layout's id to inflateInternal; the cast assumes the result is this layout's
     * binding type.
     */
    @NonNull
    @Deprecated
    public static ActivityHelpCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityHelpCenterBinding)ViewDataBinding.inflateInternal(inflater, com.garberex.aks.R.layout.activity_help_center, root, attachToRoot, bindingComponent);
    }
    /**
     * No parent and no attachment: the root of the returned binding stands alone until it is added
     * to a view tree.
     */
    @NonNull
    public static ActivityHelpCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityHelpCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityHelpCenterBinding)ViewDataBinding.inflateInternal(inflater, com.garberex.aks.R.layout.activity_help_center, null, false, bindingComponent);
    }
    /**
     * Binds an existing view of this layout with the default component.
     */
    @NonNull
    public static ActivityHelpCenterBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityHelpCenterBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (ActivityHelpCenterBinding)bind(bindingComponent, view, com.garberex.aks.R.layout.activity_help_center);
    }
}
