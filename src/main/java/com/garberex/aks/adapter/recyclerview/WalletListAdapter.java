/*
 * Binds wallet money records to rows of the item_wallet_list layout through RcvBaseAdapter. That
 * base class asks getLayoutId for the row layout and calls convert once for each record. convert
 * writes the record's note, money and creation time into three text views. A row click listener
 * can be stored through the setter, and it takes the row position as its argument.
 */
package com.garberex.aks.adapter.recyclerview;

import android.content.Context;

import com.garberex.aks.R;
import com.garberex.aks.adapter.base.BaseViewHolder;
import com.garberex.aks.adapter.base.RcvBaseAdapter;
import com.garberex.aks.models.MoneyRecordModel;

import java.util.List;

public class WalletListAdapter extends RcvBaseAdapter<MoneyRecordModel> {

    private OnItemClickListener onItemClickListener;

    public WalletListAdapter(Context context, List<MoneyRecordModel> list) {
        super(context, list);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_wallet_list;
    }

    @Override
    protected void convert(BaseViewHolder holder, final MoneyRecordModel moneyRecordModel, final int position) {
        holder.setText(R.id.itv_wallet_name,moneyRecordModel.getNote());
        holder.setText(R.id.itv_wallet_price,moneyRecordModel.getMoney());
        // Appending "" turns the creation time into a String before it goes to setText.
        holder.setText(R.id.itv_wallet_time,moneyRecordModel.getCreate_time()+"");


    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
