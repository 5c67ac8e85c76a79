/*
 * Typed binding for the item_img_tj layout. Its one bindable value is a ProductBean held in mImgs,
 * set through the abstract setImgs and read back through getImgs. The static inflate and bind
 * overloads without a component argument use DataBindingUtil's default component and delegate to
 * the component-taking overloads. Those call the library's inflater or binder with layout
 * item_img_tj and cast the result to this type.
 */
package com.garberex.aks.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class ItemImgTjBinding extends android.databinding.ViewDataBinding {
    /**
     * Holds the bean last passed to setImgs and may be null. Only the concrete subclass writes it.
     */
    @Bindable
    protected com.garberex.aks.models.TjModel.ProductBean mImgs;

    protected ItemImgTjBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount
            );
    }
    /**
     * The subclass stores the bean, marks it dirty and requests a rebind; the bean's img path is
     * read only during the binding pass.
     */
    public abstract void setImgs(com.garberex.aks.models.TjModel.ProductBean Imgs);

    public com.garberex.aks.models.TjModel.ProductBean getImgs() {
        return mImgs;
    }

    public static ItemImgTjBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemImgTjBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // When attachToRoot is false, root is used only to size the inflated view, which is
        // returned unattached.
        return (ItemImgTjBinding)ViewDataBinding.inflateInternal(inflater, com.garberex.aks.R.layout.item_img_tj, root, attachToRoot, bindingComponent);
    }
    public static ItemImgTjBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemImgTjBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        // There is no parent, so the view is inflated detached.
        return (ItemImgTjBinding)ViewDataBinding.inflateInternal(inflater, com.garberex.aks.R.layout.item_img_tj, null, false, bindingComponent);
    }
    public static ItemImgTjBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemImgTjBinding bind(android.view.View view, Object bindingComponent) {
        // This wraps a view that was already inflated from item_img_tj.
        return (ItemImgTjBinding)bind(bindingComponent, view, com.garberex.aks.R.layout.item_img_tj);
    }
}
