/*
 * Binds order rows through BaseTypeAdapter, so each row also receives the type value. It wires the
 * row's delete, comment, confirm and pay buttons to one optional listener. Each button reports the
 * position captured when the row was bound. While no listener is set, the buttons do nothing.
 */
package com.garberex.aks.adapters;

import android.view.View;

import com.garberex.aks.databinding.ItemOrderBinding;

import java.util.List;

public class OrderAdapter extends BaseTypeAdapter {
    private OnOrderBtnClickedListener onOrderBtnClickedListener;

    public OrderAdapter(List data, int layoutId, int bindingBrId) {
        super(data, layoutId, bindingBrId);

    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        ((ItemOrderBinding) holder.getBinding()).btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read at click time, so a listener set after binding still
                // gets the clicks.
                if (onOrderBtnClickedListener != null) {
                    onOrderBtnClickedListener.onDeleteClicked(position);
                }
            }
        });

        ((ItemOrderBinding) holder.getBinding()).btnComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onOrderBtnClickedListener != null) {
                    onOrderBtnClickedListener.onCommentClicked(position);
                }
            }
        });

        ((ItemOrderBinding) holder.getBinding()).btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onOrderBtnClickedListener != null) {
                    onOrderBtnClickedListener.onConfirmClicked(position);
                }
            }
        });

        ((ItemOrderBinding) holder.getBinding()).btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onOrderBtnClickedListener != null) {
                    onOrderBtnClickedListener.onPayClicked(position);
                }
            }
        });
    }

    /**
     * Replaces any earlier listener; passing null silences all four buttons.
     */
    public void setOnOrderBtnClickedListener(OnOrderBtnClickedListener onOrderBtnClickedListener) {
        this.onOrderBtnClickedListener = onOrderBtnClickedListener;
    }

    /**
     * Each of the four callbacks matches one order button and receives the bound row position.
     */
    public interface OnOrderBtnClickedListener {
        void onConfirmClicked(int position);

        void onPayClicked(int position);

        void onDeleteClicked(int position);

        void onCommentClicked(int position);
    }
}
