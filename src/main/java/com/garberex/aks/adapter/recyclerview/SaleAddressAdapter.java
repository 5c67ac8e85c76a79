/*
 * Binds saved-address items (GetAddressModel.DataBean) into item_sale_address rows through
 * RcvBaseAdapter, which provides the layout via getLayoutId and calls convert for each row.
 * convert shows the contact name, a single-line address joined from four parts and the phone
 * number, and marks the default address with a checked icon. Three tap areas per row, for choosing
 * the default, deleting and editing, each pass the row's position to their own optional listener.
 */
package com.garberex.aks.adapter.recyclerview;

import android.content.Context;
import android.view.View;

import com.garberex.aks.R;
import com.garberex.aks.adapter.base.BaseViewHolder;
import com.garberex.aks.adapter.base.RcvBaseAdapter;
import com.garberex.aks.models.GetAddressModel;

import java.util.List;

public class SaleAddressAdapter extends RcvBaseAdapter<GetAddressModel.DataBean> {

    public SaleAddressAdapter(Context context, List<GetAddressModel.DataBean> mDatas) {
        super(context, mDatas);

    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_sale_address;
    }

    @Override
    protected void convert(BaseViewHolder holder, GetAddressModel.DataBean morderGoodModel, int position) {
        holder.setText(R.id.itv_search_name, morderGoodModel.getContact_name());
        // The four parts are joined with no separator, so a province "A", city "B", area "C" and
        // address "D" show as "ABCD".
        holder.setText(R.id.itv_search_address,morderGoodModel.getProvince() + morderGoodModel.getCity() + morderGoodModel.getArea() + morderGoodModel.getAddress());
        holder.setText(R.id.itv_search_tel, morderGoodModel.getMobile());
        // Only is_default equal to 1 shows the checked icon; both branches set an image so a
        // recycled row cannot keep the previous item's mark.
        if (morderGoodModel.getIs_default() == 1) {
            holder.setImageResource(R.id.iimg_search_check, R.mipmap.deposit_check);
        } else {
            holder.setImageResource(R.id.iimg_search_check, R.mipmap.deposit_uncheck);
        }
        // Each of the three handlers captures this bind's position and checks its listener for
        // null at tap time.
        holder.setViewOnClickListener(R.id.ill_check_default, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        holder.setViewOnClickListener(R.id.ill_check_del, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemDelClickListener != null) {
                    onItemDelClickListener.onItemDelClick(position);
                }
            }
        });
        holder.setViewOnClickListener(R.id.ill_check_edit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemEditClickListener != null) {
                    onItemEditClickListener.onItemEditClick(position);
                }
            }
        });
    }

    /**
     * All three listeners start null and may be set at any time, since they are read only when a
     * tap occurs.
     */
    private OnItemClickListener onItemClickListener;
    private OnItemDelClickListener onItemDelClickListener;
    private OnItemEditClickListener onItemEditClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemDelClickListener(OnItemDelClickListener onItemDelClickListener) {
        this.onItemDelClickListener = onItemDelClickListener;
    }

    public void setOnItemEditClickListener(OnItemEditClickListener onItemEditClickListener) {
        this.onItemEditClickListener = onItemEditClickListener;
    }

    /**
     * The callbacks carry just the position; the caller resolves it against its own address list.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemDelClickListener {
        void onItemDelClick(int position);
    }

    public interface OnItemEditClickListener {
        void onItemEditClick(int position);
    }
}
