/*
 * Fills the three view fields of an AddressListActivity from its layout and clears them again.
 * bind looks up each id through the finder, which requires the view to exist, and casts it to the
 * field's type. unbind sets the same three fields back to null so the activity stops holding those
 * views.
 */
package com.garberex.aks.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garberex.aks.R;
import com.garberex.aks.ui.title.TitleBar;

public class AddressListActivity$$ViewBinder<T extends AddressListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup passes a field description, which names the field in the error raised when the id
   * is absent or the view has the wrong type.
   */
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.tbAddressTitle = (TitleBar) finder.castView((View) finder.findRequiredView(source, R.id.tb_address_title, "field 'tbAddressTitle'"), R.id.tb_address_title, "field 'tbAddressTitle'");
    target.rcvAddressList = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rcv_address_list, "field 'rcvAddressList'"), R.id.rcv_address_list, "field 'rcvAddressList'");
    target.btvStoAdd = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.btv_sto_add, "field 'btvStoAdd'"), R.id.btv_sto_add, "field 'btvStoAdd'");
  }

  @Override
  public void unbind(T target) {
    target.tbAddressTitle = null;
    target.rcvAddressList = null;
    target.btvStoAdd = null;
  }
}
