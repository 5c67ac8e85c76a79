/*
 * Binds the views of the ping-details layout to the matching fields of PingDetailsActivity and
 * sends invite-button clicks to its onViewClicked method. ButterKnife.bind in the activity's
 * onCreate runs bind once, after setContentView, so every id looked up here must already exist in
 * the inflated layout. unbind clears the same ten fields that bind fills.
 */
package com.garberex.aks.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garberex.aks.R;
import com.garberex.aks.ui.title.TitleBar;

/**
 * Typed on T so the same binder also works for subclasses of PingDetailsActivity, whose
 * package-visible fields it writes directly.
 */
public class PingDetailsActivity$$ViewBinder<T extends PingDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup finds the view by id under source and then casts it to the field's type;
    // findRequiredView throws if the id is absent, and the quoted text names the field in that
    // error.
    view = finder.findRequiredView(source, R.id.tb_pingD_title, "field 'tbPingDTitle'");
    target.tbPingDTitle = finder.castView(view, R.id.tb_pingD_title, "field 'tbPingDTitle'");
    view = finder.findRequiredView(source, R.id.img_pingD_logo, "field 'imgPingDLogo'");
    target.imgPingDLogo = finder.castView(view, R.id.img_pingD_logo, "field 'imgPingDLogo'");
    view = finder.findRequiredView(source, R.id.tv_pingD_name, "field 'tvPingDName'");
    target.tvPingDName = finder.castView(view, R.id.tv_pingD_name, "field 'tvPingDName'");
    view = finder.findRequiredView(source, R.id.tv_pingD_price, "field 'tvPingDPrice'");
    target.tvPingDPrice = finder.castView(view, R.id.tv_pingD_price, "field 'tvPingDPrice'");
    view = finder.findRequiredView(source, R.id.tv_pingD_times, "field 'tvPingDTimes'");
    target.tvPingDTimes = finder.castView(view, R.id.tv_pingD_times, "field 'tvPingDTimes'");
    view = finder.findRequiredView(source, R.id.rcv_pingD_list, "field 'rcvPingDList'");
    target.rcvPingDList = finder.castView(view, R.id.rcv_pingD_list, "field 'rcvPingDList'");
    // The invite button is both stored in a field and given a click handler, so its lookup
    // description names both.
    view = finder.findRequiredView(source, R.id.btv_pingD_invite, "field 'btvPingDInvite' and method 'onViewClicked'");
    target.btvPingDInvite = finder.castView(view, R.id.btv_pingD_invite, "field 'btvPingDInvite'");
    // The debouncing listener drops a repeat click that arrives before the first one has been
    // handled, so a quick double tap on invite starts one share.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pingD_hour, "field 'tvPingDHour'");
    target.tvPingDHour = finder.castView(view, R.id.tv_pingD_hour, "field 'tvPingDHour'");
    view = finder.findRequiredView(source, R.id.tv_pingD_minute, "field 'tvPingDMinute'");
    target.tvPingDMinute = finder.castView(view, R.id.tv_pingD_minute, "field 'tvPingDMinute'");
    view = finder.findRequiredView(source, R.id.tv_pingD_second, "field 'tvPingDSecond'");
    target.tvPingDSecond = finder.castView(view, R.id.tv_pingD_second, "field 'tvPingDSecond'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every bound field lets the views be released once the activity is done with them.
    target.tbPingDTitle = null;
    target.imgPingDLogo = null;
    target.tvPingDName = null;
    target.tvPingDPrice = null;
    target.tvPingDTimes = null;
    target.rcvPingDList = null;
    target.btvPingDInvite = null;
    target.tvPingDHour = null;
    target.tvPingDMinute = null;
    target.tvPingDSecond = null;
  }
}
