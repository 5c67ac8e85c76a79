/*
 * Writes a ranking entry into the item_rank row. setRankInfo stores the entry, sets dirty bit 0x1
 * and requests a rebind. executeBindings later formats the username with the user id and writes
 * the completion count into two text views. Bit 0x2 comes from invalidateAll, and both bits are
 * read and cleared together under the object's lock.
 */
package com.garberex.aks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garberex.aks.R;
import com.garberex.aks.models.RankModel;

public class ItemRankBindingImpl extends ItemRankBinding {

  private static final IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // tv_position is found by its id and stored at index 3, while indices 0 to 2 hold the root,
    // username and completion views, so mapBindings is asked for four slots.
    sViewsWithIds.put(R.id.tv_position, 3);
  }
  // views
  private final RelativeLayout rootLayout;
  private final TextView usernameView;
  private final TextView completionView;

  private long mDirtyFlags = -1L;

  public ItemRankBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemRankBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[3]
        );
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.usernameView = (TextView) bindings[1];
    this.usernameView.setTag(null);
    this.completionView = (TextView) bindings[2];
    this.completionView.setTag(null);
    setRootTag(root);
    // Calls invalidateAll so the first rebind fills both texts even if setRankInfo is never
    // called.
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
    // 13 is the only accepted id, and it is the same id setRankInfo passes to
    // notifyPropertyChanged.
    if (13 == variableId) {
      setRankInfo((RankModel.RankingListBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setRankInfo(RankModel.RankingListBean RankInfo) {
    this.mRankInfo = RankInfo;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(13);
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
    int completionNumber = 0;
    java.lang.String javaLangStringRankInfoUsername = null;
    java.lang.String rankInfoUsername = null;
    java.lang.String rankInfoCompletionNumber = null;
    int userId = 0;

    RankModel.RankingListBean rankInfo = mRankInfo;

    java.lang.String usernameRankInfoUserId = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // 模型判空
            if (rankInfo != null) {
                // 读取属性
                completionNumber = rankInfo.getCompletion_number();
                rankInfoUsername = rankInfo.getUsername();
                userId = rankInfo.getUser_id();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                    javaLangStringRankInfoUsername = rankInfoUsername + "(";
                }

            // Example: a completion number of 7 becomes the text 7; a null entry leaves the count
            // at 0 and shows 0.
            rankInfoCompletionNumber = "" + completionNumber;
            // Example: username abc with user id 42 gives abc(42). With a null entry the name part
            // is null, so the text reads null(0).
            usernameRankInfoUserId = javaLangStringRankInfoUsername + userId + ")";
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both texts are written only when a dirty bit was set, and they are written together,
            // so the two views always reflect the same entry.
            TextViewBindingAdapter.setText(this.usernameView, usernameRankInfoUserId);
            TextViewBindingAdapter.setText(this.completionView, rankInfoCompletionNumber);
        }
    }
}
