/*
 * Declares the public view handles and the bindable title for the download layout, and gives
 * static factories that inflate the layout or wrap an existing view. Each factory goes through the
 * data binding runtime, which creates the concrete subclass that sets the title.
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

/**
 * Binding for activity_download: the app version and the download button.
 */
public abstract class ActivityDownloadBinding extends ViewDataBinding {
    /**
     * These are assigned once in the constructor from views the subclass has already found.
     */
    public final TextView btnDownload;
    public final TextView tvVersion;
    /**
     * Holds the value that getTitle returns. Only the subclass's setTitle writes it.
     */
    @Bindable
    protected String mTitle;

    protected ActivityDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView btnDownload, TextView tvVersion) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDownload = btnDownload;
        this.tvVersion = tvVersion;
    }
    /**
     * Implementations store the value, mark it dirty and schedule a rebind.
     */
    public abstract void setTitle(String Title);
    public String getTitle() {
        return mTitle;
    }
    /**
     * Uses the default binding component and otherwise behaves like the four-argument form.
     */
    public static ActivityDownloadBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityDownloadBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Inflates R.layout.activity_download into root. When attachToRoot is false, root is used
        // only for layout parameters.
        return (ActivityDownloadBinding)ViewDataBinding.<ActivityDownloadBinding>inflateInternal(inflater, R.layout.activity_download, root, attachToRoot, bindingComponent);
    }
    public static ActivityDownloadBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityDownloadBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Inflates with no parent and no attachment, so the caller has to add the returned root
        // view.
        return (ActivityDownloadBinding)ViewDataBinding.<ActivityDownloadBinding>inflateInternal(inflater, R.layout.activity_download, null, false, bindingComponent);
    }
    /**
     * Wraps a view that has already been inflated from activity_download, rather than inflating a
     * new one.
     */
    public static ActivityDownloadBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityDownloadBinding bind(View view, Object bindingComponent) {
        // Binds the view by checking it against the activity_download layout id before casting the
        // result.
        return (ActivityDownloadBinding)bind(bindingComponent, view, R.layout.activity_download);
    }
}
