/*
 * Connects LogisIInActivity's layout views to its fields and sends clicks on the company picker
 * and submit buttons to the activity's onViewClicked. bind looks up each view by id and casts it
 * to the field's type. It also attaches a debounced listener to each of the two buttons, and
 * unbind nulls the same four fields.
 */
package com.garberex.aks.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garberex.aks.R;

public class LogisIInActivity$$ViewBinder<T extends LogisIInActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from the current layout, so bind must run
    // after setContentView.
    view = finder.findRequiredView(source, R.id.title_logistics_title, "field 'titleLogisticsTitle'");
    target.titleLogisticsTitle = finder.castView(view, R.id.title_logistics_title, "field 'titleLogisticsTitle'");
    view = finder.findRequiredView(source, R.id.btv_logistics_title, "field 'btvLogisticsTitle' and method 'onViewClicked'");
    target.btvLogisticsTitle = finder.castView(view, R.id.btv_logistics_title, "field 'btvLogisticsTitle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etLogisticsTitle = finder.castView(finder.findRequiredView(source, R.id.et_logistics_title, "field 'etLogisticsTitle'"), R.id.et_logistics_title, "field 'etLogisticsTitle'");
    view = finder.findRequiredView(source, R.id.btv_logistics_submit, "field 'btvLogisticsSubmit' and method 'onViewClicked'");
    target.btvLogisticsSubmit = finder.castView(view, R.id.btv_logistics_submit, "field 'btvLogisticsSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.titleLogisticsTitle = null;
    target.btvLogisticsTitle = null;
    target.etLogisticsTitle = null;
    target.btvLogisticsSubmit = null;
  }
}
