/*
 * Binds the views of the promotion detail layout into PromDetailActivity's package-private fields
 * and sends clicks from three of those views to its onViewClicked handler. ButterKnife.bind(this)
 * in the activity runs bind, so setContentView must come first or the ids will not be found.
 * unbind clears the same twenty fields. The binder assigns the target's fields directly, so they
 * must stay non-private and keep their declared view types for the casts to succeed.
 */
package com.garberex.aks.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garberex.aks.R;
import com.garberex.aks.ui.recyclerview.NestRecyclerView;

/**
 * T may be PromDetailActivity or a subclass of it; only fields declared on PromDetailActivity are
 * touched.
 */
public class PromDetailActivity$$ViewBinder<T extends PromDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up with findRequiredView, which throws with the quoted description if the
   * id is absent from source. castView then converts it to the field's type and throws with that
   * description if the view is of another class.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused as scratch for every lookup; right after a cast it still holds the view that
    // gets the click listener.
    View view;
    view = finder.findRequiredView(source, R.id.tv_promD_kprice, "field 'tvPromDKprice'");
    target.tvPromDKprice = finder.castView(view, R.id.tv_promD_kprice, "field 'tvPromDKprice'");
    view = finder.findRequiredView(source, R.id.img_promD_icon, "field 'imgPromDIcon'");
    target.imgPromDIcon = finder.castView(view, R.id.img_promD_icon, "field 'imgPromDIcon'");
    view = finder.findRequiredView(source, R.id.tv_promD_name, "field 'tvPromDName'");
    target.tvPromDName = finder.castView(view, R.id.tv_promD_name, "field 'tvPromDName'");
    view = finder.findRequiredView(source, R.id.tv_promD_ykprice, "field 'tvPromDYkprice'");
    target.tvPromDYkprice = finder.castView(view, R.id.tv_promD_ykprice, "field 'tvPromDYkprice'");
    view = finder.findRequiredView(source, R.id.tv_promD_jxprice, "field 'tvPromDJxprice'");
    target.tvPromDJxprice = finder.castView(view, R.id.tv_promD_jxprice, "field 'tvPromDJxprice'");
    view = finder.findRequiredView(source, R.id.tv_promD_ktime, "field 'tvPromDKtime'");
    target.tvPromDKtime = finder.castView(view, R.id.tv_promD_ktime, "field 'tvPromDKtime'");
    view = finder.findRequiredView(source, R.id.tv_promD_time, "field 'tvPromDTime'");
    target.tvPromDTime = finder.castView(view, R.id.tv_promD_time, "field 'tvPromDTime'");
    view = finder.findRequiredView(source, R.id.pb_promD_progress, "field 'pbPromDProgress'");
    target.pbPromDProgress = finder.castView(view, R.id.pb_promD_progress, "field 'pbPromDProgress'");
    view = finder.findRequiredView(source, R.id.tv_promD_price, "field 'tvPromDPrice'");
    target.tvPromDPrice = finder.castView(view, R.id.tv_promD_price, "field 'tvPromDPrice'");
    view = finder.findRequiredView(source, R.id.tv_promD_minprice, "field 'tvPromDMinprice'");
    target.tvPromDMinprice = finder.castView(view, R.id.tv_promD_minprice, "field 'tvPromDMinprice'");
    view = finder.findRequiredView(source, R.id.tv_promD_present_price, "field 'tvPromDPresentPrice'");
    target.tvPromDPresentPrice = finder.castView(view, R.id.tv_promD_present_price, "field 'tvPromDPresentPrice'");
    // The description names both the field and the click method, so a missing view reports both
    // bindings in the error.
    view = finder.findRequiredView(source, R.id.bll_promD_buy, "field 'bllPromDBuy' and method 'onViewClicked'");
    target.bllPromDBuy = finder.castView(view, R.id.bll_promD_buy, "field 'bllPromDBuy'");
    // The listener captures the final target and forwards the clicked view, and onViewClicked
    // switches on its id to choose back, buy or share. The debouncing base class drops a repeat
    // click that arrives before the previous one is re-enabled, so a fast double tap runs the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btv_promD_kshare, "field 'btvPromDKshare' and method 'onViewClicked'");
    target.btvPromDKshare = finder.castView(view, R.id.btv_promD_kshare, "field 'btvPromDKshare'");
    // Share uses the same handler as buy and back; the view id, not the listener, decides the
    // action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_promD_djsday, "field 'tvPromDDjsday'");
    target.tvPromDDjsday = finder.castView(view, R.id.tv_promD_djsday, "field 'tvPromDDjsday'");
    view = finder.findRequiredView(source, R.id.tv_promD_hour, "field 'tvPromDHour'");
    target.tvPromDHour = finder.castView(view, R.id.tv_promD_hour, "field 'tvPromDHour'");
    view = finder.findRequiredView(source, R.id.tv_promD_minute, "field 'tvPromDMinute'");
    target.tvPromDMinute = finder.castView(view, R.id.tv_promD_minute, "field 'tvPromDMinute'");
    view = finder.findRequiredView(source, R.id.tv_promD_second, "field 'tvPromDSecond'");
    target.tvPromDSecond = finder.castView(view, R.id.tv_promD_second, "field 'tvPromDSecond'");
    view = finder.findRequiredView(source, R.id.rcv_promD_klist, "field 'rcvPromDKlist'");
    target.rcvPromDKlist = finder.castView(view, R.id.rcv_promD_klist, "field 'rcvPromDKlist'");
    view = finder.findRequiredView(source, R.id.bimg_promD_back, "field 'bimgPromDBack' and method 'onViewClicked'");
    target.bimgPromDBack = finder.castView(view, R.id.bimg_promD_back, "field 'bimgPromDBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The logo is a separate ImageView from imgPromDIcon. The activity reads its drawable as the
    // share thumbnail, so it is bound even though it has no click handler.
    view = finder.findRequiredView(source, R.id.img_proD_logo, "field 'imgProDLogo'");
    target.imgProDLogo = finder.castView(view, R.id.img_proD_logo, "field 'imgProDLogo'");
  }

  /**
   * Nulls every field that bind assigned, so the activity no longer references its views. The
   * click listeners set in bind stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.tvPromDKprice = null;
    target.imgPromDIcon = null;
    target.tvPromDName = null;
    target.tvPromDYkprice = null;
    target.tvPromDJxprice = null;
    target.tvPromDKtime = null;
    target.tvPromDTime = null;
    target.pbPromDProgress = null;
    target.tvPromDPrice = null;
    target.tvPromDMinprice = null;
    target.tvPromDPresentPrice = null;
    target.bllPromDBuy = null;
    target.btvPromDKshare = null;
    target.tvPromDDjsday = null;
    target.tvPromDHour = null;
    target.tvPromDMinute = null;
    target.tvPromDSecond = null;
    target.rcvPromDKlist = null;
    target.bimgPromDBack = null;
    target.imgProDLogo = null;
  }
}
