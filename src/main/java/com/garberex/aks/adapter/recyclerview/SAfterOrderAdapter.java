/*
 * Binds after-sale order items (SaleAfterModel.DataBean) into item_s_after_order rows through
 * RcvBaseAdapter, which supplies the layout through getLayoutId and calls convert for each row.
 * convert maps the item's status code to a status label and a set of visible action buttons, then
 * fills the store name, banner image, goods name and refund amount. Each of the row container and
 * the four action buttons forwards its tap, with the row's position, to its own optional listener.
 * The five listeners are set independently through their setters and can each stay null.
 */
package com.garberex.aks.adapter.recyclerview;

import android.content.Context;
import android.view.View;

import com.garberex.aks.R;
import com.garberex.aks.adapter.base.BaseViewHolder;
import com.garberex.aks.adapter.base.RcvBaseAdapter;
import com.garberex.aks.models.SaleAfterModel;

import java.util.List;

public class SAfterOrderAdapter extends RcvBaseAdapter<SaleAfterModel.DataBean> {

    public SAfterOrderAdapter(Context context, List<SaleAfterModel.DataBean> mDatas) {
        super(context, mDatas);

    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_s_after_order;
    }

    @Override
    protected void convert(BaseViewHolder holder, SaleAfterModel.DataBean morderGoodModel, int position) {
        // Text fields are set on every bind, so a recycled row never keeps another order's store
        // name.
        holder.setText(R.id.itv_asorder_name, morderGoodModel.getStore_name());
        // Each case sets all four buttons, because a recycled row may still carry the visibility
        // from another status. Status 3 shares status 4; other unlisted values clear the label and
        // hide all buttons.
        switch (morderGoodModel.getStatus()) {
            case 1:
                holder.setText(R.id.itv_asorder_status, "待商家确认");
                holder.setVisibility(R.id.itv_asorder_cancel, View.VISIBLE);
                holder.setVisibility(R.id.itv_asorder_del, View.GONE);
                holder.setVisibility(R.id.itv_asorder_again, View.GONE);
                holder.setVisibility(R.id.itv_asorder_loag, View.GONE);
                break;
            case 2:
                holder.setText(R.id.itv_asorder_status, "待退货");
                holder.setVisibility(R.id.itv_asorder_cancel, View.GONE);
                holder.setVisibility(R.id.itv_asorder_del, View.GONE);
                holder.setVisibility(R.id.itv_asorder_again, View.VISIBLE);
                holder.setVisibility(R.id.itv_asorder_loag, View.VISIBLE);
                break;
            case 3:
            case 4:
                holder.setText(R.id.itv_asorder_status, "待商户确认商品");
                holder.setVisibility(R.id.itv_asorder_cancel, View.GONE);
                holder.setVisibility(R.id.itv_asorder_del, View.GONE);
                holder.setVisibility(R.id.itv_asorder_again, View.GONE);
                holder.setVisibility(R.id.itv_asorder_loag, View.GONE);
                break;
            case 5:
                holder.setText(R.id.itv_asorder_status, "已退款");
                holder.setVisibility(R.id.itv_asorder_cancel, View.GONE);
                holder.setVisibility(R.id.itv_asorder_del, View.VISIBLE);
                holder.setVisibility(R.id.itv_asorder_again, View.GONE);
                holder.setVisibility(R.id.itv_asorder_loag, View.GONE);
                break;
            case 6:
                holder.setText(R.id.itv_asorder_status, "退款失败");
                holder.setVisibility(R.id.itv_asorder_cancel, View.GONE);
                holder.setVisibility(R.id.itv_asorder_del, View.VISIBLE);
                holder.setVisibility(R.id.itv_asorder_again, View.VISIBLE);
                // Only status 6 sets this button's label; the other cases change its visibility
                // alone.
                holder.setText(R.id.itv_asorder_again, "再次申请");
                holder.setVisibility(R.id.itv_asorder_loag, View.GONE);
                break;
            default:
                holder.setText(R.id.itv_asorder_status, "");
                holder.setVisibility(R.id.itv_asorder_cancel, View.GONE);
                holder.setVisibility(R.id.itv_asorder_del, View.GONE);
                holder.setVisibility(R.id.itv_asorder_again, View.GONE);
                holder.setVisibility(R.id.itv_asorder_loag, View.GONE);
                break;
        }
        // Here the banner image is passed as a single value, unlike adapters that take the first
        // entry of a list.
        holder.setRoundImageResource(R.id.iimg_asorder_logo, morderGoodModel.getBanner_img());
        holder.setText(R.id.itv_asorder_desc, morderGoodModel.getGoods_name());
        // A refund value of 12.5 is shown as "退款￥12.5", the prefix followed by the value's string
        // form.
        holder.setText(R.id.itv_asorder_price, "退款￥" + morderGoodModel.getRefund_money());

        // Every listener below captures the position passed to this bind and checks its field for
        // null only at tap time, so a tap before a listener is set does nothing.
        holder.setViewOnClickListener(R.id.ill_asorder, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        // Bound on every row even while the button is hidden; it only receives taps in status 1,
        // the only case that shows it.
        holder.setViewOnClickListener(R.id.itv_asorder_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCancelClickListener != null) {
                    onCancelClickListener.onCancelClick(position);
                }
            }
        });
        holder.setViewOnClickListener(R.id.itv_asorder_del, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDelClickListener != null) {
                    onDelClickListener.onDelClick(position);
                }
            }
        });
        holder.setViewOnClickListener(R.id.itv_asorder_again, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onAgainClickListener != null) {
                    onAgainClickListener.onAgainClick(position);
                }
            }
        });
        // This button is made visible only in status 2, so only rows in that status reach
        // onLogisClick.
        holder.setViewOnClickListener(R.id.itv_asorder_loag, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onLogisClickListener != null) {
                    onLogisClickListener.onLogisClick(position);
                }
            }
        });
    }

    /**
     * All five fields start null and are read only inside the click handlers, so they may be set
     * before or after the list is bound.
     */
    private OnItemClickListener onItemClickListener;
    private OnCancelClickListener onCancelClickListener;
    private OnDelClickListener onDelClickListener;
    private OnAgainClickListener onAgainClickListener;
    private OnLogisClickListener onLogisClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnCancelClickListener(OnCancelClickListener onCancelClickListener) {
        this.onCancelClickListener = onCancelClickListener;
    }

    public void setOnDelClickListener(OnDelClickListener onDelClickListener) {
        this.onDelClickListener = onDelClickListener;
    }

    public void setOnAgainClickListener(OnAgainClickListener onAgainClickListener) {
        this.onAgainClickListener = onAgainClickListener;
    }

    public void setOnLogisClickListener(OnLogisClickListener onLogisClickListener) {
        this.onLogisClickListener = onLogisClickListener;
    }

    /**
     * Each interface carries only the adapter position; callers look the item up in their own copy
     * of the list.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnCancelClickListener {
        void onCancelClick(int position);
    }

    public interface OnDelClickListener {
        void onDelClick(int position);
    }

    public interface OnAgainClickListener {
        void onAgainClick(int position);
    }

    public interface OnLogisClickListener {
        void onLogisClick(int position);
    }
}
