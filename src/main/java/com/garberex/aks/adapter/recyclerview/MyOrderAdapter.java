/*
 * Binds each MyOrderInfoModel.DataBean to an item_my_order row. The status number picks the status
 * text and which of four action buttons (cancel, back, again, pay) appear, with what labels. Then
 * the store, goods name, image, price and quantity are filled in. Five optional listeners, one per
 * tap target, are stored through setters and read when a click happens; each receives only the
 * bound row position. For an unpaid order, the pay button is greyed out and disabled once thirty
 * minutes have passed since creation, judged at bind time.
 */
package com.garberex.aks.adapter.recyclerview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garberex.aks.R;
import com.garberex.aks.adapter.base.BaseViewHolder;
import com.garberex.aks.adapter.base.RcvBaseAdapter;
import com.garberex.aks.models.MyOrderInfoModel;
import com.garberex.aks.utils.DateUtils;

import java.util.List;

public class MyOrderAdapter extends RcvBaseAdapter<MyOrderInfoModel.DataBean> {

    /**
     * Any of these may stay null. Each click handler checks before calling, so an unset listener
     * makes that tap do nothing.
     */
    private OnItemClickListener onItemClickListener;
    private OnCancelClickListener onCancelClickListener;
    private OnPayClickListener onPayClickListener;
    private OnBackClickListener onBackClickListener;
    private OnAgainClickListener onAgainClickListener;

    public MyOrderAdapter(Context context, List<MyOrderInfoModel.DataBean> dataBeans) {
        super(context, dataBeans);
    }

    @Override
    protected void convert(BaseViewHolder holder, MyOrderInfoModel.DataBean data, int position) {
        holder.setText(R.id.itv_myorder_name, data.getStore_name());
        // Each case sets the visibility of every button it uses, so a recycled row does not keep
        // an earlier order's layout. A status outside 1 to 6 changes neither the status text nor
        // any button.
        switch (data.getStatus()) {
            case 1://待支付
                holder.setText(R.id.itv_myorder_status, "待支付");
                holder.setVisibility(R.id.ill_bottom, View.VISIBLE);
                holder.setVisibility(R.id.itv_myorder_cancel, View.VISIBLE);
                holder.setVisibility(R.id.itv_myorder_back, View.GONE);
                holder.setVisibility(R.id.itv_myorder_again, View.GONE);
                holder.setVisibility(R.id.itv_myorder_pay, View.VISIBLE);
                // The check below treats create_at as seconds (it is multiplied by 1000) and the
                // DateUtils value as milliseconds.
                long create_at = data.getCreate_at();
                long date = DateUtils.getTimeSpanTolong();

                TextView itv_myorder_pay = (TextView) holder.findView(R.id.itv_myorder_pay);

                // Payment is disabled 30 minutes after the order was created
                if (create_at*1000 + 30 * 60 * 1000 <= date) {
                    // Reached when the cutoff is at or before now. For example, create_at 1000
                    // gives 1,000,000 + 1,800,000 = 2,800,000 ms, so at a current time of exactly
                    // 2,800,000 ms the button is already disabled, because the test uses <=.
                    itv_myorder_pay.setEnabled(false);
                    itv_myorder_pay.setClickable(false);
                    holder.setBackground(R.id.itv_myorder_pay, mContext.getDrawable(R.drawable.graye7e9ef_bg_cercle_4));
                    holder.setTextColor(R.id.itv_myorder_pay, "#B5B8BE");

                } else {
                    // This branch undoes everything the disabled branch changes (enabled,
                    // clickable, background, text colour). That way, a recycled row greyed out for
                    // an old order is payable again when it shows a fresh one.
                    itv_myorder_pay.setEnabled(true);
                    itv_myorder_pay.setClickable(true);
                    holder.setBackground(R.id.itv_myorder_pay, mContext.getDrawable(R.drawable.red_bg_coner_5_solid));
                    holder.setTextColor(R.id.itv_myorder_pay, mContext.getResources().getColor(R.color.white));
                }

                break;
            // Statuses 2, 3, 4 and 6 reuse the back and again buttons with different labels. The
            // listeners receive only the position, so a handler must check that order's status to
            // know which action the tap meant.
            case 2://待成单
                holder.setText(R.id.itv_myorder_status, "待成单");
                holder.setVisibility(R.id.ill_bottom, View.VISIBLE);
                holder.setVisibility(R.id.itv_myorder_cancel, View.GONE);
                holder.setVisibility(R.id.itv_myorder_back, View.VISIBLE);
                holder.setVisibility(R.id.itv_myorder_again, View.VISIBLE);
                holder.setVisibility(R.id.itv_myorder_pay, View.GONE);
                holder.setText(R.id.itv_myorder_back, "申请退款");
                holder.setText(R.id.itv_myorder_again, "邀请拼单");
                break;
            case 3://待发货
                holder.setText(R.id.itv_myorder_status, "待发货");
                holder.setVisibility(R.id.ill_bottom, View.VISIBLE);
                holder.setVisibility(R.id.itv_myorder_cancel, View.GONE);
                holder.setVisibility(R.id.itv_myorder_back, View.VISIBLE);
                holder.setVisibility(R.id.itv_myorder_again, View.GONE);
                holder.setVisibility(R.id.itv_myorder_pay, View.GONE);
                holder.setText(R.id.itv_myorder_back, "申请退款");
                break;
            case 4://待收货
                holder.setText(R.id.itv_myorder_status, "待收货");
                holder.setVisibility(R.id.ill_bottom, View.VISIBLE);
                holder.setVisibility(R.id.itv_myorder_cancel, View.GONE);
                holder.setVisibility(R.id.itv_myorder_back, View.VISIBLE);
                holder.setVisibility(R.id.itv_myorder_again, View.VISIBLE);
                holder.setVisibility(R.id.itv_myorder_pay, View.GONE);
                holder.setText(R.id.itv_myorder_back, "确认收货");
                holder.setText(R.id.itv_myorder_again, "查看物流");
                break;
            // Hides only the bottom bar. The buttons inside keep whatever text and visibility they
            // had, which does not show while the bar is gone, and the other cases reset them when
            // the row is reused.
            case 5://待使用
                holder.setText(R.id.itv_myorder_status, "待使用");
                holder.setVisibility(R.id.ill_bottom, View.GONE);
                break;
            // The only case that relabels the cancel button, so a cancel tap on a completed order
            // means something different from one on an unpaid order.
            case 6://已完成
                holder.setText(R.id.itv_myorder_status, "已完成");
                holder.setVisibility(R.id.ill_bottom, View.VISIBLE);
                holder.setVisibility(R.id.itv_myorder_cancel, View.VISIBLE);
                holder.setVisibility(R.id.itv_myorder_back, View.VISIBLE);
                holder.setVisibility(R.id.itv_myorder_again, View.VISIBLE);
                holder.setVisibility(R.id.itv_myorder_pay, View.GONE);
                holder.setText(R.id.itv_myorder_cancel, "删除订单");
                holder.setText(R.id.itv_myorder_back, "申请退货");
                holder.setText(R.id.itv_myorder_again, "再次购买");
                break;
        }

        // These fields are filled for every status, including unknown ones, after the switch.
        holder.setRoundImageResource(R.id.iimg_myorder_logo, data.getBanner_img());
        holder.setText(R.id.itv_myorder_desc, data.getGoods_name());
        // Price and quantity are joined to their prefixes in the getters' string form, with no
        // rounding or padding added here.
        holder.setText(R.id.itv_myorder_price, "￥" + data.getTotal_price());
        holder.setText(R.id.itv_myorder_num, "x" + data.getNumber());

        // A new handler is made on each bind with that bind's position. The listener field is read
        // only when the tap happens.
        holder.setViewOnClickListener(R.id.ill_my_order, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });

        holder.setViewOnClickListener(R.id.itv_myorder_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCancelClickListener != null) {
                    onCancelClickListener.onCancelClick(position);
                }
            }
        });

        // The pay handler is attached for every status. Whether a tap reaches it depends on the
        // button being visible and on the enabled state set above.
        holder.setViewOnClickListener(R.id.itv_myorder_pay, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPayClickListener != null) {
                    onPayClickListener.onPayClick(position);
                }
            }
        });

        holder.setViewOnClickListener(R.id.itv_myorder_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBackClickListener != null) {
                    onBackClickListener.onBackClick(position);
                }
            }
        });

        holder.setViewOnClickListener(R.id.itv_myorder_again, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onAgainClickListener != null) {
                    onAgainClickListener.onAgainClick(position);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnCancelClickListener(OnCancelClickListener onCancelClickListener) {
        this.onCancelClickListener = onCancelClickListener;
    }

    public void setOnPayClickListener(OnPayClickListener onPayClickListener) {
        this.onPayClickListener = onPayClickListener;
    }

    public void setOnBackClickListener(OnBackClickListener onBackClickListener) {
        this.onBackClickListener = onBackClickListener;
    }

    public void setOnAgainClickListener(OnAgainClickListener onAgainClickListener) {
        this.onAgainClickListener = onAgainClickListener;
    }

    @Override
    protected int getLayoutId(int position) {
        return R.layout.item_my_order;
    }

    /**
     * All five callbacks pass only the row position, not the order, so the receiver resolves the
     * order from the same list the adapter was given.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnCancelClickListener {
        void onCancelClick(int position);
    }

    public interface OnPayClickListener {
        void onPayClick(int position);
    }

    public interface OnBackClickListener {
        void onBackClick(int position);
    }

    public interface OnAgainClickListener {
        void onAgainClick(int position);
    }

}
