/*
 * Binds each group member (JoinListBean) to an item_pin_group row: a circular avatar, the user
 * name, and a leader marker when the member's user id equals the captain's id. An empty avatar or
 * name string counts as an empty slot. The image turns invisible while keeping its space, and the
 * name is blanked.
 */
package com.garberex.aks.adapter.recyclerview;

import android.content.Context;
import android.view.View;

import com.garberex.aks.R;
import com.garberex.aks.adapter.base.BaseViewHolder;
import com.garberex.aks.adapter.base.RcvBaseAdapter;
import com.garberex.aks.models.PingGroupDetModel;

import java.util.List;

public class PinGroupAdapter extends RcvBaseAdapter<PingGroupDetModel.DataBean.JoinListBean> {

    private OnItemClickListener onItemClickListener;

    public PinGroupAdapter(Context context, List<PingGroupDetModel.DataBean.JoinListBean> dataBeans) {
        super(context, dataBeans);
    }

    @Override
    protected void convert(BaseViewHolder holder, PingGroupDetModel.DataBean.JoinListBean s, int position) {

        // An empty avatar hides the image, so a recycled holder does not show its previous
        // picture.
        if (!s.getAvatar().equals("")) {
            holder.setVisibility(R.id.iimg_pg_icon, View.VISIBLE);
            holder.setCircleImageResource(R.id.iimg_pg_icon, s.getAvatar());
        } else {
            // INVISIBLE rather than GONE keeps the image's layout space, so an empty slot takes
            // the same room as a filled one.
            holder.setVisibility(R.id.iimg_pg_icon, View.INVISIBLE);
        }

        // As with the avatar, equals is called on the returned value. The name must be non-null,
        // since a null throws instead of counting as empty.
        if (s.getUsername().equals("")) {
            holder.setText(R.id.itv_pg_name, "");
            holder.setTextColor(R.id.itv_pg_name, "#ffffff");
        } else {
            holder.setText(R.id.itv_pg_name, "" + s.getUsername());
        }

        // Mark the group leader
        if (s.getCaptain_user_id() == s.getUser_id()) {
            holder.setVisibility(R.id.itv_pg_type, View.VISIBLE);

        } else {
            // Every non-captain row hides the marker with GONE, so a recycled row never keeps a
            // leader marker from its earlier member.
            holder.setVisibility(R.id.itv_pg_type, View.GONE);

        }

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected int getLayoutId(int position) {
        return R.layout.item_pin_group;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
