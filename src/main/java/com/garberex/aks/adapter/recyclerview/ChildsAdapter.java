/*
 * Shows a list of category titles, one text row each, and reports taps by position to an optional
 * listener. updataList swaps in a new list by replacing the reference, then redraws every row.
 */
package com.garberex.aks.adapter.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garberex.aks.R;
import com.garberex.aks.models.ActivityNameBean;

import java.util.List;

public class ChildsAdapter extends RecyclerView.Adapter<ChildsAdapter.ViewHolder> {
    private int selectPosition = -1;//默认为-1
    private Context mContext;
    private List<ActivityNameBean> mList;
    private OnItemClickLisenter mOnItemClickLisenter;

    public void setOnItemClickLisenter(OnItemClickLisenter mOnItemClickLisenter) {
        this.mOnItemClickLisenter = mOnItemClickLisenter;
    }

    public ChildsAdapter(Context context, List<ActivityNameBean> list) {
        mContext = context;
        mList = list;
    }

    public void updataList(List<ActivityNameBean> list) {
        mList = list;
        // notifyDataSetChanged rebinds all visible rows, so no per-item change tracking is needed
        // after the swap.
        notifyDataSetChanged();
    }

    @Override
    public ChildsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        //创建并返回ViewHolder
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_child, parent, false);
        ChildsAdapter.ViewHolder viewHolder = new ChildsAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ChildsAdapter.ViewHolder holder, final int position) {
        String title = mList.get(position).getTitle();
        holder.itv_title.setText(title);
        Log.e("999999", "onBindViewHolder: " + title);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickLisenter != null) {
                    // The listener receives the position captured at bind time, unchanged.
                    mOnItemClickLisenter.onItemClick(position);//传出去的参数position
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(ChildsAdapter.ViewHolder holder, int position, List<Object> payloads) {
        // Delegating to super makes payload updates fall back to the two-argument bind, so a
        // partial update rebinds the whole row.
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public int getItemCount() {
        // Both branches return the list size. A null list throws here.
        return mList.size() == 0 ? 0 : mList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView itv_title;

        public ViewHolder(View itemView) {
            super(itemView);
            // The title view is looked up once per inflated row and reused on each bind.
            itv_title = (TextView) itemView.findViewById(R.id.itv_title);
        }
    }

    public interface ItemCheckCallBack {
        void onItemClick(int position);
    }


    public interface OnItemClickLisenter {
        void onItemClick(int position);
    }
}
