/*
 * A RecyclerView adapter that inflates one item_product_info row for each entry of its string
 * list, so the list's size sets the row count. Each bind gives the row's inner RecyclerView a new
 * three-column GridLayoutManager and a fresh ImageAdapter over a newly built three-entry image
 * list. The Context passed to the constructor is shared by both, and the adapter field ends up
 * holding whichever ImageAdapter the latest bind created.
 */
package com.garberex.aks.adapter.recyclerview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garberex.aks.R;

import java.util.ArrayList;
import java.util.List;

public class ProductInfoAdapter extends RecyclerView.Adapter<ProductInfoAdapter.ViewHolder> {
    public ArrayList<String> datas = null;
    public Context con;
    private ItemClickCallBack clickCallBack;
    private ImageAdapter adapter;

    public void setClickCallBack(ItemClickCallBack clickCallBack) {
        this.clickCallBack = clickCallBack;
    }

    public interface ItemClickCallBack {
        void onItemClick(int position);
    }


    public ProductInfoAdapter(ArrayList<String> list, Context c) {
        datas = list;
        con = c;
    }


    /**
     * Child views are resolved once per inflated row and reused each time the holder is recycled
     * and rebound.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_pinfo_desc;
        private TextView tv_pinfo_date;
        private RecyclerView rcv_pinfo_imgs;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_pinfo_desc = itemView.findViewById(R.id.tv_pinfo_desc);
            tv_pinfo_date = itemView.findViewById(R.id.tv_pinfo_date);
            rcv_pinfo_imgs = itemView.findViewById(R.id.rcv_pinfo_imgs);
        }

    }

    @Override
    public ProductInfoAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot stays false because RecyclerView attaches the row; parent is passed so the
        // XML layout params take effect.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_info, parent, false);
        return new ViewHolder(view);
    }

    //为每个Item设置数据，视图和数据绑定
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // With three spans, the three entries added below fill exactly one full grid row.
        holder.rcv_pinfo_imgs.setLayoutManager(new GridLayoutManager(con, 3));
        ArrayList<String> list = new ArrayList<>();
        list.add("https://image.shop.example/adverts/image/20200630/a65297502ab31ed1a53d2c25252566e2.png");
        list.add("https://image.shop.example/adverts/image/20200630/a65297502ab31ed1a53d2c25252566e2.png");
        list.add("https://image.shop.example/adverts/image/20200630/a65297502ab31ed1a53d2c25252566e2.png");
        // Creating the ImageAdapter here means a recycled row never shows the images set up for
        // its earlier position.
        adapter = new ImageAdapter(list, con);
        holder.rcv_pinfo_imgs.setAdapter(adapter);

    }

    /**
     * Calling super routes payload updates to the two-argument onBindViewHolder, so they cause a
     * full rebind of the row.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    //获取数据的数量
    @Override
    public int getItemCount() {
        // The list must be non-null; an empty list gives zero rows and any other size gives that
        // many.
        return datas.size() == 0 ? 0 : datas.size();
    }
}
