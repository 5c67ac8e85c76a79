/*
 * Copies four views of the search layout into the matching fields of a SearchMarketActivity,
 * looking each one up by resource id and casting it to the field's type; unbind sets the same four
 * fields back to null.
 */
package com.garberex.aks.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.garberex.aks.R;

public class SearchMarketActivity$$ViewBinder<T extends com.garberex.aks.ui.activity.SearchMarketActivity> implements ButterKnife.ViewBinder<T> {
    @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when no view has the id, and castView fails when the view is of
    // another type; the quoted field name goes into either error message.
    view = finder.findRequiredView(source, R.id.tb_activity_title, "field 'tbActivityTitle'");
    target.tbActivityTitle = finder.castView(view, R.id.tb_activity_title, "field 'tbActivityTitle'");
    view = finder.findRequiredView(source, R.id.rt_m_activity_search, "field 'rtMActivitySearch'");
    target.rtMActivitySearch = finder.castView(view, R.id.rt_m_activity_search, "field 'rtMActivitySearch'");
    view = finder.findRequiredView(source, R.id.rcv_m_activity_list, "field 'rcvMActivityList'");
    target.rcvMActivityList = finder.castView(view, R.id.rcv_m_activity_list, "field 'rcvMActivityList'");
    view = finder.findRequiredView(source, R.id.ll_wwl_m_activity, "field 'llWwlMActivity'");
    target.llWwlMActivity = finder.castView(view, R.id.ll_wwl_m_activity, "field 'llWwlMActivity'");
  }

  @Override
  public void unbind(T target) {
    target.tbActivityTitle = null;
    target.rtMActivitySearch = null;
    target.rcvMActivityList = null;
    target.llWwlMActivity = null;
  }
}
