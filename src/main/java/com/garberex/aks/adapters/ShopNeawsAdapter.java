/*
 * Binds each store news row through BaseAdapter and fills the row's inner imgNews grid with the
 * row's image strings, three per line. The grid uses a plain BaseAdapter on item_img with binding
 * variable id 1 and does not scroll vertically. A click on any image is reported to the outer
 * listener as the news row's position.
 */
package com.garberex.aks.adapters;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

import com.garberex.aks.R;
import com.garberex.aks.databinding.ItemShopNewsBinding;
import com.garberex.aks.listeners.RecyclerViewItemClickedListener;
import com.garberex.aks.models.StoreInfoModel;
import com.garberex.aks.utils.ImgDereaction;

import java.util.ArrayList;
import java.util.List;

public class ShopNeawsAdapter extends BaseAdapter {
    private List<String> imgs;
    private BaseAdapter adapter;
    private Context context;

    public ShopNeawsAdapter(Context context, List data, int layoutId, int bindingBrId) {
        super(data, layoutId, bindingBrId);
        this.context = context;
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        imgs = new ArrayList<>();
        // On every bind the images are copied into a fresh list and a new inner adapter is built.
        // The imgs and adapter fields hold only the most recently bound row's.
        imgs.addAll(((StoreInfoModel.DynamicBean) data.get(position)).getImg());
        adapter = new BaseAdapter<String>(imgs, R.layout.item_img, 1);
        ((ItemShopNewsBinding) holder.getBinding()).imgNews.setLayoutManager(new GridLayoutManager(context, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        // a click on any image reports the news item it belongs to
        adapter.setOnItemClickedListener(new RecyclerViewItemClickedListener() {
            @Override
            public void onItemClicked(int imgPosition) {
                // This is the outer adapter's listener, read at click time, and it receives the
                // outer row position instead of imgPosition.
                if (listener != null) {
                    listener.onItemClicked(position);
                }
            }
        });
        // Holders are recycled, so the decoration is added only the first time. Adding it on every
        // bind would put another decoration on the same grid each time.
        if (((ItemShopNewsBinding) holder.getBinding()).imgNews.getItemDecorationCount() == 0) {
            ((ItemShopNewsBinding) holder.getBinding()).imgNews.addItemDecoration(new ImgDereaction());
        }
        ((ItemShopNewsBinding) holder.getBinding()).imgNews.setAdapter(adapter);
    }

    @Override
    public void setOnItemClickedListener(RecyclerViewItemClickedListener listener) {
        super.setOnItemClickedListener(listener);
    }
}
