/*
 * Fills the item_nav views from a TradeModel. setNavInfo stores the model, sets a dirty bit and
 * requests a rebind; executeBindings later copies the trade name into the text view and passes the
 * icon to BindUtils.loadImage. mDirtyFlags is the shared state, with bit 0x1 for a new model and
 * bit 0x2 for a full invalidation, and it is read and cleared under the object's lock.
 */
package com.garberex.aks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garberex.aks.models.TradeModel;
import com.garberex.aks.utils.BindUtils;

public class ItemNavBindingImpl extends ItemNavBinding {

  private static final IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;

  private final LinearLayout rootLayout;
  private final ImageView iconView;
  private final TextView tradeNameView;
  /**
   * Starts with every bit set; the constructor's invalidateAll call narrows it to 0x2.
   */
  private long mDirtyFlags = -1L;

  public ItemNavBindingImpl(DataBindingComponent bindingComponent, View root) {
    // mapBindings fills a three-slot array, where indices 0 to 2 hold the root, icon and trade
    // name views; no ids or included layouts are mapped.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemNavBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.rootLayout = (LinearLayout) bindings[0];
    // Each view's tag is cleared once the view has been looked up.
    this.rootLayout.setTag(null);
    this.iconView = (ImageView) bindings[1];
    this.iconView.setTag(null);
    this.tradeNameView = (TextView) bindings[2];
    this.tradeNameView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            mDirtyFlags = 0x2L;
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
    // Id 11 is the only variable this binding accepts; any other id returns false and leaves the
    // binding unchanged.
    if (11 == variableId) {
      setNavInfo((TradeModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setNavInfo(TradeModel NavInfo) {
    this.mNavInfo = NavInfo;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Uses the same id 11 that setVariable accepts, so observers of that property learn of the new
    // model.
    notifyPropertyChanged(11);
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
    TradeModel navInfo = this.mNavInfo;
    java.lang.String validNavInfoTradeName = null;
    java.lang.String navInfoIcon = null;

    // Mask 0x3 is set after either setNavInfo or invalidateAll. With a null model both strings
    // stay null, so the text is cleared and loadImage receives null.
    if ((dirtyFlags & 0x3L) != 0) {
        // 模型判空
        if (navInfo != null) {
            // 读取属性
            validNavInfoTradeName = navInfo.getTrade_name();
            navInfoIcon = navInfo.getIcon();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        BindUtils.loadImage(this.iconView, navInfoIcon);
        TextViewBindingAdapter.setText(this.tradeNameView, validNavInfoTradeName);
    }
  }
}
