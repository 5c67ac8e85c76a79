/*
 * Binds the three views SaleAfterActivity uses to its fields: bind looks each one up by resource
 * id through the ButterKnife finder, which reports the quoted field name if a required view is
 * absent, and casts it to the field's type.
 */
package com.garberex.aks.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.garberex.aks.R;

public class SaleAfterActivity$$ViewBinder<T extends com.garberex.aks.ui.activity.SaleAfterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tb_safter_title, "field 'tbSafterTitle'");
    target.tbSafterTitle = finder.castView(view, R.id.tb_safter_title, "field 'tbSafterTitle'");
    view = finder.findRequiredView(source, R.id.rcv_safter_orders, "field 'rcvSafterOrders'");
    target.rcvSafterOrders = finder.castView(view, R.id.rcv_safter_orders, "field 'rcvSafterOrders'");
    view = finder.findRequiredView(source, R.id.ll_wwl_order, "field 'llWwlOrder'");
    target.llWwlOrder = finder.castView(view, R.id.ll_wwl_order, "field 'llWwlOrder'");
  }

  /**
   * Nulls the same three fields so the activity stops holding the views.
   */
  @Override
  public void unbind(T target) {
    target.tbSafterTitle = null;
    target.rcvSafterOrders = null;
    target.llWwlOrder = null;
  }
}
