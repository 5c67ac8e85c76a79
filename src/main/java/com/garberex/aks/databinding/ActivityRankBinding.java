/*
 * Declares the ranking screen's single list view plus two bindable values, a RankModel and a
 * title, and gives static factories for the activity_rank layout. Both values are set through
 * abstract setters that the subclass implements, and there only the title leads to a rebind.
 */
package com.garberex.aks.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garberex.aks.R;
import com.garberex.aks.models.RankModel;

/**
 * Binding for activity_rank: the ranking list of one task period.
 */
public abstract class ActivityRankBinding extends ViewDataBinding {
    public final RecyclerView rankList;
    /**
     * The RankModel for the screen, read back through getRankInfo.
     */
    @Bindable
    protected RankModel mRankInfo;
    @Bindable
    protected String mTitle;

    protected ActivityRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView rankList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rankList = rankList;
    }
    /**
     * The subclass only stores this value; it marks nothing dirty, and no bind pass reads it.
     */
    public abstract void setRankInfo(RankModel RankInfo);
    public RankModel getRankInfo() {
        return mRankInfo;
    }
    public abstract void setTitle(String Title);
    public String getTitle() {
        return mTitle;
    }
    /**
     * Default binding component. With attachToRoot false, the caller must add the root to the
     * parent.
     */
    public static ActivityRankBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityRankBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ActivityRankBinding)ViewDataBinding.<ActivityRankBinding>inflateInternal(inflater, R.layout.activity_rank, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates without a parent, so the root's layout_ attributes give no LayoutParams.
     */
    public static ActivityRankBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityRankBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (ActivityRankBinding)ViewDataBinding.<ActivityRankBinding>inflateInternal(inflater, R.layout.activity_rank, null, false, bindingComponent);
    }
    /**
     * The view must be the root of an inflated activity_rank layout.
     */
    public static ActivityRankBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityRankBinding bind(View view, Object bindingComponent) {
        return (ActivityRankBinding)bind(bindingComponent, view, R.layout.activity_rank);
    }
}
