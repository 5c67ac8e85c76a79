/*
 * Binds the views of PinInfoInputActivity's layout to the activity's fields by resource id, and
 * routes clicks on five of them (back, edit, WeChat row, Alipay row, pay button) to
 * target.onViewClicked. bind must run, through ButterKnife.bind, before the activity reads any of
 * these fields. Each clickable view is looked up once into the shared local view, cast into its
 * field, and given a debouncing listener. unbind sets to null every field that bind assigned, so
 * the activity no longer holds its views.
 */
package com.garberex.aks.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garberex.aks.R;

/**
 * The type parameter lets subclasses of PinInfoInputActivity reuse this binder, because each field
 * is reached through target.
 */
public class PinInfoInputActivity$$ViewBinder<T extends PinInfoInputActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each clickable view, so the same found view can be both cast into its field and
    // given a listener.
    View view;
    // findRequiredView fails with an error that includes this description when the id is missing
    // from the layout, so each id bound here must exist in the inflated view tree.
    view = finder.findRequiredView(source, R.id.bimg_pinfo_back, "field 'bimgPinfoBack' and method 'onViewClicked'");
    // castView converts the found View to the declared type of the field it is assigned to, for
    // example ImageView here, using the id and description only for its error message.
    target.bimgPinfoBack = finder.castView(view, R.id.bimg_pinfo_back, "field 'bimgPinfoBack'");
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks, so a double tap calls
    // onViewClicked only once; all five listeners forward the clicked view, and the activity
    // switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views that only display data are found and cast in one expression, with no listener.
    target.tvInfoNick = finder.castView(finder.findRequiredView(source, R.id.tv_info_nick, "field 'tvInfoNick'"), R.id.tv_info_nick, "field 'tvInfoNick'");
    target.tvPinfoTel = finder.castView(finder.findRequiredView(source, R.id.tv_pinfo_tel, "field 'tvPinfoTel'"), R.id.tv_pinfo_tel, "field 'tvPinfoTel'");
    view = finder.findRequiredView(source, R.id.bimg_pinfo_edit, "field 'bimgPinfoEdit' and method 'onViewClicked'");
    target.bimgPinfoEdit = finder.castView(view, R.id.bimg_pinfo_edit, "field 'bimgPinfoEdit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvPinfoAddress = finder.castView(finder.findRequiredView(source, R.id.tv_pinfo_address, "field 'tvPinfoAddress'"), R.id.tv_pinfo_address, "field 'tvPinfoAddress'");
    target.llInfoChange = finder.castView(finder.findRequiredView(source, R.id.ll_info_change, "field 'llInfoChange'"), R.id.ll_info_change, "field 'llInfoChange'");
    target.imgPinfoLogo = finder.castView(finder.findRequiredView(source, R.id.img_pinfo_logo, "field 'imgPinfoLogo'"), R.id.img_pinfo_logo, "field 'imgPinfoLogo'");
    target.tvPinfoName = finder.castView(finder.findRequiredView(source, R.id.tv_pinfo_name, "field 'tvPinfoName'"), R.id.tv_pinfo_name, "field 'tvPinfoName'");
    target.tvPinfoPrice = finder.castView(finder.findRequiredView(source, R.id.tv_pinfo_price, "field 'tvPinfoPrice'"), R.id.tv_pinfo_price, "field 'tvPinfoPrice'");
    target.tvPinfoNum = finder.castView(finder.findRequiredView(source, R.id.tv_pinfo_num, "field 'tvPinfoNum'"), R.id.tv_pinfo_num, "field 'tvPinfoNum'");
    target.tvPinfoType = finder.castView(finder.findRequiredView(source, R.id.tv_pinfo_type, "field 'tvPinfoType'"), R.id.tv_pinfo_type, "field 'tvPinfoType'");
    // The remark input is read by creatOrder when an order is sent.
    target.etPinfoBz = finder.castView(finder.findRequiredView(source, R.id.et_pinfo_bz, "field 'etPinfoBz'"), R.id.et_pinfo_bz, "field 'etPinfoBz'");
    target.imgPinfoWeichat = finder.castView(finder.findRequiredView(source, R.id.img_pinfo_weichat, "field 'imgPinfoWeichat'"), R.id.img_pinfo_weichat, "field 'imgPinfoWeichat'");
    view = finder.findRequiredView(source, R.id.bll_pinfo_weichat, "field 'bllPinfoWeichat' and method 'onViewClicked'");
    target.bllPinfoWeichat = finder.castView(view, R.id.bll_pinfo_weichat, "field 'bllPinfoWeichat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.imgPinfoAlipay = finder.castView(finder.findRequiredView(source, R.id.img_pinfo_alipay, "field 'imgPinfoAlipay'"), R.id.img_pinfo_alipay, "field 'imgPinfoAlipay'");
    view = finder.findRequiredView(source, R.id.bll_pinfo_alipay, "field 'bllPinfoAlipay' and method 'onViewClicked'");
    target.bllPinfoAlipay = finder.castView(view, R.id.bll_pinfo_alipay, "field 'bllPinfoAlipay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvPinfoCountPrice = finder.castView(finder.findRequiredView(source, R.id.tv_pinfo_count_price, "field 'tvPinfoCountPrice'"), R.id.tv_pinfo_count_price, "field 'tvPinfoCountPrice'");
    // The pay button starts either order creation or the join-group request, depending on the
    // intent extras the activity checks.
    view = finder.findRequiredView(source, R.id.btv_pinfo_pay, "field 'btvPinfoPay' and method 'onViewClicked'");
    target.btvPinfoPay = finder.castView(view, R.id.btv_pinfo_pay, "field 'btvPinfoPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Clears exactly the eighteen fields set in bind; the click listeners stay on the views
   * themselves.
   */
  @Override
  public void unbind(T target) {
    target.bimgPinfoBack = null;
    target.tvInfoNick = null;
    target.tvPinfoTel = null;
    target.bimgPinfoEdit = null;
    target.tvPinfoAddress = null;
    target.llInfoChange = null;
    target.imgPinfoLogo = null;
    target.tvPinfoName = null;
    target.tvPinfoPrice = null;
    target.tvPinfoNum = null;
    target.tvPinfoType = null;
    target.etPinfoBz = null;
    target.imgPinfoWeichat = null;
    target.bllPinfoWeichat = null;
    target.imgPinfoAlipay = null;
    target.bllPinfoAlipay = null;
    target.tvPinfoCountPrice = null;
    target.btvPinfoPay = null;
  }
}
