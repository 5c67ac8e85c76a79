/*
 * Lists the consumption codes of an order, each with its code text and a state label. Used codes
 * are shown struck through.
 */
package com.garberex.aks.adapter.recyclerview;

import android.content.Context;
import android.graphics.Paint;
import android.widget.TextView;

import com.garberex.aks.R;
import com.garberex.aks.adapter.base.BaseViewHolder;
import com.garberex.aks.adapter.base.RcvBaseAdapter;
import com.garberex.aks.models.CouponOrderModel;

import java.util.List;

public class ConsumeAdapter extends RcvBaseAdapter<CouponOrderModel.DataBean.CodeListBean> {


    private OnItemClickListener onItemClickListener;

    public ConsumeAdapter(Context context, List<CouponOrderModel.DataBean.CodeListBean> mData) {
        super(context, mData);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, CouponOrderModel.DataBean.CodeListBean item, int position) {
        // Two spaces separate the label from the code, e.g. code 123 reads "消费码  123".
        viewHolder.setText(R.id.itv_consume_code, "消费码  " + item.getCode());
        int status = item.getStatus();
        // Only states 1 and 2 are handled. The unused branch clears the strike line, so a recycled
        // row does not keep the "used" styling.
        switch (status) {
            case 1:
                viewHolder.setText(R.id.itv_consume_state, "未使用");
                TextView codeView = viewHolder.itemView.findViewById(R.id.itv_consume_code);
                // Only the strike-through bit is cleared, using & ~, so every other paint flag on
                // the text view stays as it was.
                codeView.setPaintFlags(codeView.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                break;
            case 2:
                viewHolder.setText(R.id.itv_consume_state, "已使用");
                viewHolder.setLine(R.id.itv_consume_code);
                break;
        }


    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_consume;
    }
}
