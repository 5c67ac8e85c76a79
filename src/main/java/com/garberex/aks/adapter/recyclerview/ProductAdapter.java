/*
 * Binds ProductModel.DataBean items into item_product rows through RcvBaseAdapter, which asks
 * getLayoutId for the row layout and calls convert with the holder, item and position for each
 * row. convert fills the name, activity price, first banner image and sold count, toggles a share
 * badge and a sale-price badge, and forwards taps on the row container to an optional
 * OnItemClickListener by position.
 */
package com.garberex.aks.adapter.recyclerview;

import android.content.Context;
import android.view.View;

import com.garberex.aks.R;
import com.garberex.aks.adapter.base.BaseViewHolder;
import com.garberex.aks.adapter.base.RcvBaseAdapter;
import com.garberex.aks.models.ProductModel;

import java.util.List;

public class ProductAdapter extends RcvBaseAdapter<ProductModel.DataBean> {

    public ProductAdapter(Context context, List<ProductModel.DataBean> mDatas) {
        super(context, mDatas);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_product;
    }

    @Override
    protected void convert(BaseViewHolder holder, ProductModel.DataBean morderGoodModel, int position) {
        holder.setText(R.id.iimg_name, morderGoodModel.getName());
        // Concatenating an empty string turns the numeric price into the text setText needs.
        holder.setText(R.id.iimg_sale_price, morderGoodModel.getActivity_price() + "");
        holder.setRoundImageResource(R.id.iimg_product, morderGoodModel.getBanner_img().get(0));
        holder.setViewOnClickListener(R.id.ill_product, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        // Both branches set visibility because a recycled holder may still show the badge from a
        // previous item; only is_spread equal to 1 shows it.
        if (morderGoodModel.getIs_spread() == 1) {
            holder.setVisibility(R.id.itv_product_share, View.VISIBLE);
        } else {
            holder.setVisibility(R.id.itv_product_share, View.GONE);
        }
        // The comparison is strict: a sale price of "1.5" shows the badge, while "1" or "0.99"
        // hides it.
        if (Double.parseDouble(morderGoodModel.getSale_price()) > 1) {
            holder.setVisibility(R.id.iimg_sale_gmfx, View.VISIBLE);
        } else {
            holder.setVisibility(R.id.iimg_sale_gmfx, View.GONE);
        }
        morderGoodModel.getType();
        holder.setText(R.id.itv_original_sale, "已售" + morderGoodModel.getSaleNum());

    }

    /**
     * Stays null until the setter runs; the click handler checks it at tap time, so a listener set
     * after binding still receives taps on rows already on screen.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
