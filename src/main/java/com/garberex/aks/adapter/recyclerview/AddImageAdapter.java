/*
 * Shows picked images plus an add tile. The string "tj" marks the add tile, and any other string
 * is an image handed to the holder's publish loader. Taps on the image or on the delete button go
 * to the two listeners, along with the row position.
 */
package com.garberex.aks.adapter.recyclerview;

import android.content.Context;
import android.view.View;

import com.garberex.aks.R;
import com.garberex.aks.adapter.base.BaseViewHolder;
import com.garberex.aks.adapter.base.RcvBaseAdapter;

import java.util.List;

public class AddImageAdapter extends RcvBaseAdapter<String> {

    private OnDeletedListener onDeletedListener;
    private OnItemClickListener onItemClickListener;

    public AddImageAdapter(Context context, List<String> datalist) {
        super(context, datalist);

    }

    public AddImageAdapter(Context context) {
        super(context, null);
    }


    @Override
    protected void convert(final BaseViewHolder viewHolder, final String item, final int position) {
        // Calling equals on the item means a null entry throws. The add tile gets the fixed add
        // icon and no delete button, so it can never be removed from the row.
        if (item.equals("tj")) {
            viewHolder.setImageResource(R.id.iimg_content, R.mipmap.publish_img_add);
            viewHolder.setVisibility(R.id.irl_delete, View.GONE);
        } else {
            viewHolder.setImageResourcePublish(R.id.iimg_content, item);
            viewHolder.setVisibility(R.id.irl_delete, View.VISIBLE);
        }
        // The listener fields are read at click time, so a listener set after binding still gets
        // the event. The position passed on is the one captured when this row was bound.
        viewHolder.setViewOnClickListener(R.id.irl_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDeletedListener != null) {
                    onDeletedListener.onDeleted(position);
                }
            }
        });
        viewHolder.setViewOnClickListener(R.id.iimg_content, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    public void setOnDeletedListener(OnDeletedListener onDeletedListener) {
        this.onDeletedListener = onDeletedListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }


    public interface OnDeletedListener {
        void onDeleted(int pos);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_add_image;
    }
}
