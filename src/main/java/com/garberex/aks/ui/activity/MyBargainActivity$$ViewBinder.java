/*
 * Connects MyBargainActivity's view fields to its layout and sends clicks on its two tab rows to
 * the activity's onViewClicked. bind looks up each id through the Finder, casts the view where the
 * field type needs it and assigns it. unbind sets the same eight fields back to null.
 */
package com.garberex.aks.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.garberex.aks.R;
import com.garberex.aks.ui.title.TitleBar;

public class MyBargainActivity$$ViewBinder<T extends MyBargainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field if the id is missing from the layout;
    // the description string is used only in that message.
    view = finder.findRequiredView(source, R.id.tb_address_title, "field 'tbAddressTitle'");
    target.tbAddressTitle = finder.castView(view, R.id.tb_address_title, "field 'tbAddressTitle'");
    view = finder.findRequiredView(source, R.id.tv_bargain_ing, "field 'tvBargainIng'");
    target.tvBargainIng = finder.castView(view, R.id.tv_bargain_ing, "field 'tvBargainIng'");
    // vBargainIng is declared as a plain View, so it is assigned without a cast.
    view = finder.findRequiredView(source, R.id.v_bargain_ing, "field 'vBargainIng'");
    target.vBargainIng = view;
    view = finder.findRequiredView(source, R.id.bll_bargain_ing, "field 'bllBargainIng' and method 'onViewClicked'");
    target.bllBargainIng = finder.castView(view, R.id.bll_bargain_ing, "field 'bllBargainIng'");
    // Both tab rows use one handler, and onViewClicked tells them apart by view id.
    // DebouncingOnClickListener drops further clicks until the current one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_bargain_done, "field 'tvBargainDone'");
    target.tvBargainDone = finder.castView(view, R.id.tv_bargain_done, "field 'tvBargainDone'");
    view = finder.findRequiredView(source, R.id.v_bargain_done, "field 'vBargainDone'");
    target.vBargainDone = view;
    view = finder.findRequiredView(source, R.id.bll_bargain_done, "field 'bllBargainDone' and method 'onViewClicked'");
    target.bllBargainDone = finder.castView(view, R.id.bll_bargain_done, "field 'bllBargainDone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rcv_bargain_list, "field 'rcvBargainList'");
    target.rcvBargainList = finder.castView(view, R.id.rcv_bargain_list, "field 'rcvBargainList'");
  }

  @Override
  public void unbind(T target) {
    // Clears all eight fields bound above, so the target holds no view references after unbind.
    target.tbAddressTitle = null;
    target.tvBargainIng = null;
    target.vBargainIng = null;
    target.bllBargainIng = null;
    target.tvBargainDone = null;
    target.vBargainDone = null;
    target.bllBargainDone = null;
    target.rcvBargainList = null;
  }
}
