/*
 * Lists saved addresses. Each row shows the contact, the joined address, the phone number and a
 * default badge, and wires two actions. A tap on the row reports its position to the listener. The
 * edit button opens AddAddressActivity with the whole address bean.
 */
package com.garberex.aks.adapter.recyclerview;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.garberex.aks.R;
import com.garberex.aks.adapter.base.BaseViewHolder;
import com.garberex.aks.adapter.base.RcvBaseAdapter;
import com.garberex.aks.models.GetAddressModel;
import com.garberex.aks.ui.activity.AddAddressActivity;

import java.util.List;

public class AddressListAdapter extends RcvBaseAdapter<GetAddressModel.DataBean> {


    private OnItemClickListener onItemClickListener;

    public AddressListAdapter(Context context, List<GetAddressModel.DataBean> list) {
        super(context, list);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, final GetAddressModel.DataBean item, final int position) {
        viewHolder.setText(R.id.itv_search_name, item.getContact_name());
        // The four parts are joined with no separator, e.g. province "A", city "B", area "C" and
        // address "D" give "ABCD".
        viewHolder.setText(R.id.itv_search_address, item.getProvince() +
                item.getCity()
                + item.getArea() + item.getAddress());
        viewHolder.setText(R.id.itv_search_tel, item.getMobile());
        // Only the value 1 shows the badge. Any other value hides it, which also resets a recycled
        // row that showed the badge before.
        if (item.getIs_default() == 1) {
            viewHolder.setVisibility(R.id.itv_search_default, View.VISIBLE);
        } else {
            viewHolder.setVisibility(R.id.itv_search_default, View.GONE);
        }

        viewHolder.setViewOnClickListener(R.id.ill_search_store, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });

        viewHolder.setViewOnClickListener(R.id.btv_address_edit, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, AddAddressActivity.class);
                // The bean travels as an Intent extra, so its type is one Intent can carry,
                // Serializable or Parcelable. The edit screen reads it under the key "data".
                intent.putExtra("data", item);
                mContext.startActivity(intent);
            }
        });


    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public interface OnItemClickListener {
        void onItemClick(int pos);

    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_list_address;
    }
}
