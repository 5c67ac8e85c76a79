/*
 * Shows a list of plain strings, one per item_lot_code row, setting each string as that row's
 * text.
 */
package com.garberex.aks.adapter.recyclerview;

import android.content.Context;

import com.garberex.aks.R;
import com.garberex.aks.adapter.base.BaseViewHolder;
import com.garberex.aks.adapter.base.RcvBaseAdapter;

import java.util.List;

public class LotCodeAdapter extends RcvBaseAdapter<String> {
    private OnItemClickListener onItemClickListener;

    public LotCodeAdapter(Context context, List<String> datas) {
        super(context, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, String data, int position) {
        // The string is set as it is. The base adapter supplies the holder and the item for each
        // position.
        holder.setText(R.id.itv_lot_code, data);
    }

    public void setOnItemClickListener(LotCodeAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_lot_code;
    }
}
