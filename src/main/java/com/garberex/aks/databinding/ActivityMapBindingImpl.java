/*
 * Connects activity_map to its views: mapBindings fills a seven-slot array, with slot 0 the root
 * RelativeLayout and slots 1 to 6 the id views. The constructor passes those slots to the
 * superclass in its parameter order. With no variables, the dirty flag only records a pending
 * rebind, which executeBindings clears.
 */
package com.garberex.aks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.garberex.aks.R;
import com.garberex.aks.widegtes.RoundImageView;

public class ActivityMapBindingImpl extends ActivityMapBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // mapView goes to slot 1, which the constructor passes third as mapView.
        sViewsWithIds.put(R.id.mapView, 1);
        sViewsWithIds.put(R.id.btn_wz, 2);
        sViewsWithIds.put(R.id.shop_head, 3);
        sViewsWithIds.put(R.id.shop_name, 4);
        sViewsWithIds.put(R.id.shop_address, 5);
        sViewsWithIds.put(R.id.btn_nav, 6);
    }
    // views
    private final RelativeLayout mboundView0;

    public ActivityMapBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityMapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example of the reordering: btn_nav sits in slot 6 but is the first parameter.
        super(bindingComponent, root, 0
            , (TextView) bindings[6]
            , (ImageView) bindings[2]
            , (MapView) bindings[1]
            , (TextView) bindings[5]
            , (RoundImageView) bindings[3]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the flag set so a first pass is reported as pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit suffices, since no variable needs its own.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Any id is reported as set, though nothing is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flag and touches no view.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
