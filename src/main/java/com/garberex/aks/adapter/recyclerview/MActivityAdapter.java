/*
 * Binds each AwardmInfo.DataBean to an item_m_activity row: banner, title, share and view counts,
 * a spread marker and an earnings line. Taps on the row go to an optional listener along with the
 * row position. One show flag, set by setViewvisible, switches every row from the share area to
 * the earnings line. It affects only rows bound after it is set, so callers must refresh the list
 * to see the change.
 */
package com.garberex.aks.adapter.recyclerview;

import android.content.Context;
import android.view.View;

import com.garberex.aks.R;
import com.garberex.aks.adapter.base.BaseViewHolder;
import com.garberex.aks.adapter.base.RcvBaseAdapter;
import com.garberex.aks.models.AwardmInfo;

import java.util.List;

public class MActivityAdapter extends RcvBaseAdapter<AwardmInfo.DataBean> {

    private OnItemClickListener onItemClickListener;
    /**
     * Starts false. Once setViewvisible sets it, nothing in this adapter sets it back.
     */
    private Boolean show = false;

    public MActivityAdapter(Context context, List<AwardmInfo.DataBean> dataBeans) {
        super(context, dataBeans);
    }

    @Override
    protected void convert(BaseViewHolder holder, AwardmInfo.DataBean s, int position) {

        holder.setRoundTopImageResource(R.id.iimg_m_activity, s.getBanner_img());
        holder.setText(R.id.itv_m_activity, s.getTitle());
        // Counts show as plain decimal text, e.g. 12 as "12" and 0 as "0".
        holder.setText(R.id.itv_m_activity_fx, s.getShare_times() == 0 ? "0" : "" + s.getShare_times());
        holder.setText(R.id.itv_m_activity_ck, s.getView_times() == 0 ? "0" : "" + s.getView_times());
        // Only an is_spread of 1 shows the marker. Any other value hides it with GONE, so a
        // recycled row drops a marker left from an earlier item.
        if (s.getIs_spread() == 1) {
            holder.setVisibility(R.id.itv_activity_share, View.VISIBLE);
        } else {
            holder.setVisibility(R.id.itv_activity_share, View.GONE);
        }
        holder.setText(R.id.tv_activity_sy, "当前收益￥" + s.getShare_money());

        // Both branches set both views, so every row shows exactly one of the share area or the
        // earnings line.
        if (show){
            holder.setVisibility(R.id.ll_activity_share, View.GONE);
            holder.setVisibility(R.id.tv_activity_sy,View.VISIBLE);
        }else{
            holder.setVisibility(R.id.ll_activity_share, View.VISIBLE);
            holder.setVisibility(R.id.tv_activity_sy,View.GONE);
        }
        // The listener field is read at click time, so a listener set after binding still gets
        // clicks. The position is the one captured when this row was bound.
        holder.setViewOnClickListener(R.id.ill_m_activity, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });


    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected int getLayoutId(int position) {
        return R.layout.item_m_activity;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setViewvisible(){
        show = true;
    }
}
