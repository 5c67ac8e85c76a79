/*
 * Fills the activity_order_detail screen from an OrderDetailModel and a title. Six views without
 * ids, in slots 1 to 6, take the image and five strings read from orderInfo, and the included
 * title bar in slot 7 takes the title. Three dirty bits drive the work: orderInfo 0x1, title 0x2
 * and invalidation 0x4. executeBindings tests masks that pair each variable with the invalidation
 * bit, so a change to one variable rewrites only its own views. Invalidation, pending checks and
 * the lifecycle owner are forwarded to the title bar.
 */
package com.garberex.aks.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garberex.aks.R;
import com.garberex.aks.models.OrderDetailModel;
import com.garberex.aks.utils.BindUtils;

public class ActivityOrderDetailBindingImpl extends ActivityOrderDetailBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // 11 slots: the root and its six bound views at 0 to 6, the title_bar include at 7, and
        // the three id views at 8 to 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {7},
            new int[] {R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_contact_shop, 8);
        sViewsWithIds.put(R.id.ly_tv, 9);
        sViewsWithIds.put(R.id.tv_btm, 10);
    }
    // views
    private final TitleBarBinding mboundView0;
    private final LinearLayout mboundView01;
    private final ImageView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private final TextView mboundView5;
    private final TextView mboundView6;

    public ActivityOrderDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityOrderDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // These casts follow sViewsWithIds: btnContactShop is slot 8, lyTv 9 and tvBtm 10.
        super(bindingComponent, root, 0
            , (TextView) bindings[8]
            , (LinearLayout) bindings[9]
            , (TextView) bindings[10]
            );
        this.mboundView0 = (TitleBarBinding) bindings[7];
        // The title bar must be assigned before invalidateAll at the end of the constructor,
        // because invalidateAll calls the title bar's invalidateAll.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        // Each bound view's tag is cleared once mapBindings has used it to find the view.
        this.mboundView01.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidation bit. Both masks in executeBindings include this bit,
                // so a full pass rewrites every bound view.
                mDirtyFlags = 0x4L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 12 and 16 are the ids the two setters pass to notifyPropertyChanged. An unknown id
        // returns false.
        if (12 == variableId) {
            setOrderInfo((OrderDetailModel) variable);
        }
        else if (16 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model, sets bit 0x1 and schedules a rebind. The views change only when
     * executeBindings runs, not here.
     */
    @Override
    public void setOrderInfo(OrderDetailModel OrderInfo) {
        this.mOrderInfo = OrderInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderDetailModel orderInfo = mOrderInfo;
        String title = mTitle;
        String orderInfoProductImg = null;
        String orderInfoProductName = null;
        String orderInfoPayMoney = null;
        String orderInfoOrderNo = null;
        String orderInfoStoreName = null;
        String orderInfoStoreAddress = null;

        // 0x5 is orderInfo plus invalidation. Example: after setTitle alone the flags are 0x2, and
        // 0x2 & 0x5 is 0, so the model is not read and the six views keep their contents.
        if ((dirtyFlags & 0x5L) != 0) {

                // A null model leaves every value null, and the views below are still written with
                // those nulls.
                if (orderInfo != null) {
                    // read orderInfo.product_img
                    orderInfoProductImg = orderInfo.getProduct_img();
                    // read orderInfo.product_name
                    orderInfoProductName = orderInfo.getProduct_name();
                    // read orderInfo.pay_money
                    orderInfoPayMoney = orderInfo.getPay_money();
                    // read orderInfo.order_no
                    orderInfoOrderNo = orderInfo.getOrder_no();
                    // read orderInfo.store_name
                    orderInfoStoreName = orderInfo.getStore_name();
                    // read orderInfo.store_address
                    orderInfoStoreAddress = orderInfo.getStore_address();
                }
        }
        // 0x6 is title plus invalidation. With flags 0x1 from setOrderInfo alone, 0x1 & 0x6 is 0
        // and the title bar is left as it is.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView0.setTitle(title);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The product image string goes to BindUtils.loadImage, and the other five strings are
            // set as text on slots 2 to 6.
            BindUtils.loadImage(this.mboundView1, orderInfoProductImg);
            TextViewBindingAdapter.setText(this.mboundView2, orderInfoProductName);
            TextViewBindingAdapter.setText(this.mboundView3, orderInfoPayMoney);
            TextViewBindingAdapter.setText(this.mboundView4, orderInfoOrderNo);
            TextViewBindingAdapter.setText(this.mboundView5, orderInfoStoreName);
            TextViewBindingAdapter.setText(this.mboundView6, orderInfoStoreAddress);
        }
        // Flushes the title bar's own pending work so its title appears in this same pass.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): orderInfo
        flag 1 (0x2L): title
        flag 2 (0x4L): null
    flag mapping end*/
}
