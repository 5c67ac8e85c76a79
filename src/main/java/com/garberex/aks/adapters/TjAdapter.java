/*
 * Builds each row of a task list through BaseAdapter, then fills that row's nested grid with the
 * row's products. Tapping a product opens the award detail screen or the goods detail screen,
 * depending on the product's reward flag. Tapping the row's share button reports the row position
 * to an optional listener. The stored context is used both for the grid layout manager and for
 * starting activities.
 */
package com.garberex.aks.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.garberex.aks.R;
import com.garberex.aks.activities.AwardDetailActivity;
import com.garberex.aks.activities.GoodsDetailActivity;
import com.garberex.aks.databinding.ItemTaskTjBinding;
import com.garberex.aks.listeners.RecyclerViewItemClickedListener;
import com.garberex.aks.models.TjModel;

import java.util.ArrayList;
import java.util.List;

public class TjAdapter extends BaseAdapter {
    /**
     * May stay null; share taps are then ignored.
     */
    private OnShareClickedListener onShareClickedListener;

    public void setOnShareClickedListener(OnShareClickedListener onShareClickedListener) {
        this.onShareClickedListener = onShareClickedListener;
    }

    /**
     * Receives the adapter position of the row whose share button was tapped.
     */
    public interface OnShareClickedListener {
        void onShareClicked(int pos);
    }

    /**
     * Holds only the grid adapter built by the latest bind; each bind replaces it.
     */
    private BaseAdapter adapter;

    /**
     * The data, layout and binding variable id go to BaseAdapter, and the context is kept for
     * later binds.
     */
    public TjAdapter(Context context, List data, int itemRes, int elementBR) {
        super(data, itemRes, elementBR);
        this.context = context;
    }

    private Context context;

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The parent binds the row's own model before the nested grid is set up.
        super.onBindViewHolder(holder, position);
        // A new list is filled from the row's products, and both the grid adapter and the click
        // handler below read from it.
        List imgs = new ArrayList();
        imgs.addAll(((TjModel) data.get(position)).getProduct());
        adapter = new BaseAdapter(imgs, R.layout.item_img_tj, 7);
        ((ItemTaskTjBinding) holder.getBinding()).goodsImgs.setLayoutManager(new GridLayoutManager(context, 3) {
            // Turning off vertical scrolling makes the grid lay out every cell inside the row
            // instead of scrolling on its own; for example, five products show as one row of three
            // and one row of two.
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        adapter.setOnItemClickedListener(new RecyclerViewItemClickedListener() {
            @Override
            public void onItemClicked(int position1) {
                Bundle bundle = new Bundle();
                // A reward flag equal to 1 sends the product's task id as "taskId" to
                // AwardDetailActivity; any other value sends its product id as "goodsId" to
                // GoodsDetailActivity.
                if (((TjModel.ProductBean) imgs.get(position1)).getIs_reward_product() == 1) {
                    bundle.putInt("taskId", ((TjModel.ProductBean) imgs.get(position1)).getTask_id());
                    Intent intent = new Intent(context, AwardDetailActivity.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                } else {
                    bundle.putInt("goodsId", ((TjModel.ProductBean) imgs.get(position1)).getProduct_id());
                    Intent intent = new Intent(context, GoodsDetailActivity.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            }
        });
        ((ItemTaskTjBinding) holder.getBinding()).goodsImgs.setAdapter(adapter);
        ((ItemTaskTjBinding) holder.getBinding()).btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the tap does nothing.
                if (onShareClickedListener != null)
                    onShareClickedListener.onShareClicked(position);
            }
        });
    }
}
