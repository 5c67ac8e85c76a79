/*
 * Fills the three view fields of an AddressManageActivity from its layout and clears them again.
 * bind looks up each id through the finder, which requires the view to be present, and casts it to
 * the declared type. unbind nulls the same three fields so the activity no longer references those
 * views.
 */
package com.garberex.aks.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garberex.aks.R;
import com.garberex.aks.ui.title.TitleBar;

public class AddressManageActivity$$ViewBinder<T extends AddressManageActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The description string in each lookup names the field in the error raised when the id is
   * missing or has the wrong view type.
   */
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.tbSaddressTitle = (TitleBar) finder.castView((View) finder.findRequiredView(source, R.id.tb_saddress_title, "field 'tbSaddressTitle'"), R.id.tb_saddress_title, "field 'tbSaddressTitle'");
    target.rcvSaddressList = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rcv_saddress_list, "field 'rcvSaddressList'"), R.id.rcv_saddress_list, "field 'rcvSaddressList'");
    target.btvSaddressTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.btv_saddress_title, "field 'btvSaddressTitle'"), R.id.btv_saddress_title, "field 'btvSaddressTitle'");
  }

  @Override
  public void unbind(T target) {
    target.tbSaddressTitle = null;
    target.rcvSaddressList = null;
    target.btvSaddressTitle = null;
  }
}
