/*
 * Declares the binding type for the dilog_upload layout. It holds the cancel and upload TextViews
 * and the UploadModel variable. DilogUploadBindingImpl finds the views and pushes the model into
 * them. Callers get an instance from inflate or bind, which all resolve R.layout.dilog_upload, and
 * then call setUploadInfo to fill the version text.
 */
package com.garberex.aks.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;

/**
 * Binding for the app update prompt: shows the new version and offers update or cancel.
 */
public abstract class DilogUploadBinding extends ViewDataBinding {
    /**
     * Both buttons are final and assigned once in the constructor, so callers can attach listeners
     * right after inflating.
     */
    public final android.widget.TextView btnCancel;
    public final android.widget.TextView btnUpload;

    // variables
    @Bindable
    protected com.garberex.aks.models.UploadModel mUploadInfo;
    // getters
    public com.garberex.aks.models.UploadModel getUploadInfo() {
        return mUploadInfo;
    }
    /**
     * Only subclasses construct this. They pass the views found in the inflated tree and the
     * number of observed fields.
     */
    protected DilogUploadBinding(Object bindingComponent, android.view.View root, int localFieldCount
        , android.widget.TextView btnCancel
        , android.widget.TextView btnUpload
        ) {
        super(bindingComponent, root, localFieldCount);
        this.btnCancel = btnCancel;
        this.btnUpload = btnUpload;
    }
    // methods
    public abstract void setUploadInfo(com.garberex.aks.models.UploadModel UploadInfo);
    // inflate
    public static DilogUploadBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DilogUploadBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // inflateInternal inflates R.layout.dilog_upload and returns the binding created for it.
        // The cast holds because that layout maps to this type.
        return (DilogUploadBinding)ViewDataBinding.inflateInternal(inflater, com.garberex.aks.R.layout.dilog_upload, root, attachToRoot, bindingComponent);
    }
    public static DilogUploadBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DilogUploadBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must place the returned
        // root view itself.
        return (DilogUploadBinding)ViewDataBinding.inflateInternal(inflater, com.garberex.aks.R.layout.dilog_upload, null, false, bindingComponent);
    }
    public static DilogUploadBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DilogUploadBinding bind(android.view.View view, Object bindingComponent) {
        // Binds a view that is already inflated, and that view must be a dilog_upload root because
        // the layout id is passed for the lookup.
        return (DilogUploadBinding)bind(bindingComponent, view, com.garberex.aks.R.layout.dilog_upload);
    }

}
