/*
 * Pushes an OrderModel and an integer order type into the item_order row. Each setter stores its
 * value, sets a dirty bit and requests a rebind. executeBindings reads and clears the bits under
 * the lock, then updates only the views whose inputs changed. Bit 0x1 marks a new order, 0x2 a new
 * type and 0x4 a full invalidation, so mask 0x5 selects order views, 0x6 selects type views and
 * 0x7 selects buttons that depend on both.
 */
package com.garberex.aks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garberex.aks.models.OrderModel;
import com.garberex.aks.utils.BindUtils;
import com.garberex.aks.widegtes.RoundImageView;

public class ItemOrderBindingImpl extends ItemOrderBinding {

  private static final IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;

  private final RelativeLayout rootLayout;
  private final RoundImageView productImageView;
  private final ImageView orderStateView;
  private final ImageView orderStateView1;
  private final TextView brandProductNameView;
  private final TextView createTimeView;
  private final TextView payMoneyView;
  private final TextView storeNameView;
  /**
   * Starts with all bits set; the constructor's invalidateAll replaces this with 0x4, so the first
   * rebind refreshes every view.
   */
  private long mDirtyFlags = -1L;

  public ItemOrderBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Twelve slots: indices 0 to 7 hold the root and display views, and 8 to 11 hold the delete,
    // pay, confirm and comment buttons passed to the superclass.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private ItemOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Buttons are passed in the superclass parameter order (comment, confirm, delete, pay), not in
    // array index order.
    super(bindingComponent, root, 0
        , (TextView) bindings[11]
        , (TextView) bindings[10]
        , (TextView) bindings[8]
        , (TextView) bindings[9]
        );
    this.btnComment.setTag(null);
    this.btnConfirm.setTag(null);
    this.btnDelete.setTag(null);
    this.btnPay.setTag(null);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.productImageView = (RoundImageView) bindings[1];
    this.productImageView.setTag(null);
    this.orderStateView = (ImageView) bindings[2];
    this.orderStateView.setTag(null);
    this.orderStateView1 = (ImageView) bindings[3];
    this.orderStateView1.setTag(null);
    this.brandProductNameView = (TextView) bindings[4];
    this.brandProductNameView.setTag(null);
    this.createTimeView = (TextView) bindings[5];
    this.createTimeView.setTag(null);
    this.payMoneyView = (TextView) bindings[6];
    this.payMoneyView.setTag(null);
    this.storeNameView = (TextView) bindings[7];
    this.storeNameView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Ids 12 and 18 match the ids the two setters pass to notifyPropertyChanged; any other id
    // returns false.
    if (12 == variableId) {
      setOrderInfo((OrderModel) variable);
    }
    else if (18 == variableId) {
      setType((Integer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setOrderInfo(OrderModel OrderInfo) {
    this.mOrderInfo = OrderInfo;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  @Override
  public void setType(Integer Type) {
    this.mType = Type;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(18);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    OrderModel orderInfo = this.mOrderInfo;
    Integer type = this.mType;
    java.lang.String orderInfoBrandProductName = null;
    java.lang.String orderInfoProductImg = null;
    java.lang.String orderInfoCreateTime = null;
    java.lang.String orderInfoStoreName = null;
    java.lang.String orderInfoPayMoney = null;
    int validOrderInfoServiceMode = 0;
    int orderInfoServiceModeInt1ViewGONEViewVISIBLE = 0;
    int orderInfoServiceModeInt2ViewGONEViewVISIBLE = 0;
    int unboxType = 0;
    boolean typeInt1 = false;
    boolean typeInt3 = false;
    boolean typeInt4 = false;
    int typeInt1ViewVISIBLEViewGONE = 0;
    int btnCommentVisibility = 0;
    int btnConfirmVisibility = 0;
    int btnDeleteVisibility = 0;

    if ((dirtyFlags & 0x5L) != 0) {
        java.lang.String validOrderInfoBrandName = null;
        java.lang.String orderInfoProductName = null;
        // 模型判空
        if (orderInfo != null) {
            // 读取属性
            orderInfoStoreName = orderInfo.getStore_name();
            orderInfoCreateTime = orderInfo.getCreate_time();
            orderInfoProductImg = orderInfo.getProduct_img();
            orderInfoPayMoney = orderInfo.getPay_money();
            orderInfoProductName = orderInfo.getProduct_name();
            validOrderInfoBrandName = orderInfo.getBrand_name();
            validOrderInfoServiceMode = orderInfo.getService_mode();
        }
        // String concatenation turns a null part into the text null, so a null order shows
        // nullnull.
        orderInfoBrandProductName = validOrderInfoBrandName + orderInfoProductName;
        // Service mode 1 hides orderStateView1 and mode 2 hides orderStateView; any other value,
        // including 0 for a null order, leaves both visible.
        orderInfoServiceModeInt1ViewGONEViewVISIBLE = validOrderInfoServiceMode == 1 ? View.GONE : View.VISIBLE;
        orderInfoServiceModeInt2ViewGONEViewVISIBLE = validOrderInfoServiceMode == 2 ? View.GONE : View.VISIBLE;
    }

    if ((dirtyFlags & 0x7L) != 0) {
        // safeUnbox gives 0 for a null type, which matches none of 1, 3 or 4, so every
        // type-dependent button ends up hidden.
        unboxType = ViewDataBinding.safeUnbox(type);
        typeInt4 = unboxType == 4;
        typeInt3 = unboxType == 3;
        typeInt1 = unboxType == 1;
        // Pay visibility is computed only when the type changed or everything was invalidated; a
        // change to the order alone leaves it untouched.
        if ((dirtyFlags & 0x6L) != 0) {
            typeInt1ViewVISIBLEViewGONE = typeInt1 ? View.VISIBLE : View.GONE;
        }

        // confirm button: only for type 3 orders with service mode 1
        btnConfirmVisibility = View.GONE;
        if (typeInt3) {
            // Reads the service mode directly from the order because validOrderInfoServiceMode is
            // filled only under mask 0x5 and is still 0 after a type-only change. Example: type 3
            // with service mode 1 shows confirm, while mode 2 hides it.
            final boolean orderInfoServiceModeInt1 = (orderInfo != null ? orderInfo.getService_mode() : validOrderInfoServiceMode) == 1;
            btnConfirmVisibility = orderInfoServiceModeInt1 ? View.VISIBLE : View.GONE;
        }

        // comment button: only for type 4 orders that have no comment yet
        btnCommentVisibility = View.GONE;
        if (typeInt4) {
            // A null order counts as is_comment 0, so a type 4 row without an order still shows
            // the comment button.
            final boolean orderInfoIsCommentInt1 = (orderInfo != null ? orderInfo.getIs_comment() : 0) == 1;
            btnCommentVisibility = orderInfoIsCommentInt1 ? View.GONE : View.VISIBLE;
        }

        // delete button: for type 1 and type 4 orders
        btnDeleteVisibility = (typeInt1 || typeInt4) ? View.VISIBLE : View.GONE;
    }

    // Runs on any dirty bit because the comment and confirm buttons depend on the order as well as
    // the type.
    if ((dirtyFlags & 0x7L) != 0) {
        this.btnComment.setVisibility(btnCommentVisibility);
        this.btnConfirm.setVisibility(btnConfirmVisibility);
        this.btnDelete.setVisibility(btnDeleteVisibility);
    }
    if ((dirtyFlags & 0x6L) != 0) {
        this.btnPay.setVisibility(typeInt1ViewVISIBLEViewGONE);
        // Both state images receive the same unboxed type and BindUtils decides their content,
        // while their visibility comes from the service mode in the block below.
        BindUtils.setOrderState(this.orderStateView, unboxType);
        BindUtils.setOrderState1(this.orderStateView1, unboxType);
    }
    if ((dirtyFlags & 0x5L) != 0) {
        BindUtils.loadImage(this.productImageView, orderInfoProductImg);
        this.orderStateView.setVisibility(orderInfoServiceModeInt2ViewGONEViewVISIBLE);
        this.orderStateView1.setVisibility(orderInfoServiceModeInt1ViewGONEViewVISIBLE);
        TextViewBindingAdapter.setText(this.brandProductNameView, orderInfoBrandProductName);
        TextViewBindingAdapter.setText(this.createTimeView, orderInfoCreateTime);
        TextViewBindingAdapter.setText(this.payMoneyView, orderInfoPayMoney);
        TextViewBindingAdapter.setText(this.storeNameView, orderInfoStoreName);
    }
  }
}
