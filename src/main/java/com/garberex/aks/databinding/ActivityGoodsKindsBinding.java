/*
 * Exposes the tab strip, refresh container and load-more list of the activity_goods_kinds layout
 * as fields, holds a bindable title, and offers static factories that inflate or bind that layout.
 * Subclasses implement setTitle and decide how the title reaches the views.
 */
package com.garberex.aks.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garberex.aks.widegtes.LinearLoadMoreRecyclerView;

public abstract class ActivityGoodsKindsBinding extends ViewDataBinding {
    @NonNull
    public final LinearLoadMoreRecyclerView list;
    @NonNull
    public final SwipeRefreshLayout refresh;
    @NonNull
    public final TabLayout taskTab;
    /**
     * Returned by getTitle and assigned by subclass setTitle implementations.
     */
    @Bindable
    protected String mTitle;

    /**
     * Receives views already located by the subclass; the local field count tells the base class
     * how many observable fields it tracks.
     */
    protected ActivityGoodsKindsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLoadMoreRecyclerView list
        , SwipeRefreshLayout refresh
        , TabLayout taskTab
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
        this.refresh = refresh;
        this.taskTab = taskTab;
    }
    public abstract void setTitle(@Nullable String Title);
    @Nullable
    public String getTitle() {
        return mTitle;
    }
    /**
     * Uses the default binding component; root and attachToRoot work as in LayoutInflater.
     */
    @NonNull
    public static ActivityGoodsKindsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityGoodsKindsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityGoodsKindsBinding)ViewDataBinding.inflateInternal(inflater, com.garberex.aks.R.layout.activity_goods_kinds, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and no attachment, so parent layout params are not applied.
     */
    @NonNull
    public static ActivityGoodsKindsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityGoodsKindsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityGoodsKindsBinding)ViewDataBinding.inflateInternal(inflater, com.garberex.aks.R.layout.activity_goods_kinds, null, false, bindingComponent);
    }
    /**
     * Binds a view already inflated from activity_goods_kinds, using the default component.
     */
    @NonNull
    public static ActivityGoodsKindsBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityGoodsKindsBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (ActivityGoodsKindsBinding)bind(bindingComponent, view, com.garberex.aks.R.layout.activity_goods_kinds);
    }
}
