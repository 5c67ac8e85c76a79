/*
 * Connects LogisticActivity's layout views to its fields. The back, copy and look controls get
 * debounced click listeners that call the activity's onViewClicked, while the type and number
 * texts and both lists are only assigned. unbind nulls all seven fields and leaves the listeners
 * in place.
 */
package com.garberex.aks.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garberex.aks.R;

public class LogisticActivity$$ViewBinder<T extends LogisticActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bimg_logistits_back, "field 'bimgLogistitsBack' and method 'onViewClicked'");
    target.bimgLogistitsBack = finder.castView(view, R.id.bimg_logistits_back, "field 'bimgLogistitsBack'");
    // DebouncingOnClickListener ignores a click that arrives before the previous one's re-enable
    // has run on the main thread, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one step, with no shared local.
    target.tvLogistitsType = finder.castView(finder.findRequiredView(source, R.id.tv_logistits_type, "field 'tvLogistitsType'"), R.id.tv_logistits_type, "field 'tvLogistitsType'");
    target.tvLogistitsNumber = finder.castView(finder.findRequiredView(source, R.id.tv_logistits_number, "field 'tvLogistitsNumber'"), R.id.tv_logistits_number, "field 'tvLogistitsNumber'");
    view = finder.findRequiredView(source, R.id.btv_logistits_copy, "field 'btvLogistitsCopy' and method 'onViewClicked'");
    target.btvLogistitsCopy = finder.castView(view, R.id.btv_logistits_copy, "field 'btvLogistitsCopy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rcvLogistitsList = finder.castView(finder.findRequiredView(source, R.id.rcv_logistits_list, "field 'rcvLogistitsList'"), R.id.rcv_logistits_list, "field 'rcvLogistitsList'");
    // This listener lasts only until tracking data loads: LogisticActivity then calls
    // setOnClickListener on the same view, which replaces it with its expand action.
    view = finder.findRequiredView(source, R.id.bll_logistits_look, "field 'bllLogistitsLook' and method 'onViewClicked'");
    target.bllLogistitsLook = finder.castView(view, R.id.bll_logistits_look, "field 'bllLogistitsLook'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rcvLogistitsRecomme = finder.castView(finder.findRequiredView(source, R.id.rcv_logistits_recomme, "field 'rcvLogistitsRecomme'"), R.id.rcv_logistits_recomme, "field 'rcvLogistitsRecomme'");
  }

  @Override public void unbind(T target) {
    target.bimgLogistitsBack = null;
    target.tvLogistitsType = null;
    target.tvLogistitsNumber = null;
    target.btvLogistitsCopy = null;
    target.rcvLogistitsList = null;
    target.bllLogistitsLook = null;
    target.rcvLogistitsRecomme = null;
  }
}
