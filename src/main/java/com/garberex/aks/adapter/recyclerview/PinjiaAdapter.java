/*
 * A RecyclerView adapter that inflates one item_pin_jia row for each entry of the string list it
 * is given, with the list's size setting the row count. Each row holds a nested grid of images
 * driven by ImageAdapter. Every bind builds a fresh two-entry image list, a fresh ImageAdapter and
 * a new three-column GridLayoutManager for that row's inner RecyclerView. The Context passed to
 * the constructor is reused for both, and the adapter field holds only the ImageAdapter created by
 * the latest bind.
 */
package com.garberex.aks.adapter.recyclerview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garberex.aks.R;

import java.util.ArrayList;
import java.util.List;

public class PinjiaAdapter extends RecyclerView.Adapter<PinjiaAdapter.ViewHolder> {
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


    public PinjiaAdapter(ArrayList<String> list, Context c) {
        datas = list;
        con = c;
    }


    /**
     * Looks up the row's child views once per inflated row, so later rebinds of a recycled holder
     * reuse the same references instead of searching the view tree again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView img_pj_logo;
        private TextView tv_pj_name;
        private TextView tv_pj_date;
        private TextView tv_pj_desc;
        private RecyclerView rcv_pj_imgs;

        public ViewHolder(View itemView) {
            super(itemView);
            img_pj_logo = (ImageView) itemView.findViewById(R.id.img_pj_logo);
            tv_pj_name = itemView.findViewById(R.id.tv_pj_name);
            tv_pj_date = itemView.findViewById(R.id.tv_pj_date);
            tv_pj_desc = itemView.findViewById(R.id.tv_pj_desc);
            rcv_pj_imgs = itemView.findViewById(R.id.rcv_pj_imgs);
        }

    }

    @Override
    public PinjiaAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // lets the layout params from the XML apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pin_jia, parent, false);
        return new ViewHolder(view);
    }

    //为每个Item设置数据，视图和数据绑定
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        // The span count of 3 means the two image entries below fill the first two cells of a
        // single grid row.
        holder.rcv_pj_imgs.setLayoutManager(new GridLayoutManager(con, 3));
        ArrayList<String> list = new ArrayList<>();
        list.add("https://image.shop.example/adverts/image/20200630/a65297502ab31ed1a53d2c25252566e2.png");
        list.add("https://image.shop.example/adverts/image/20200630/a65297502ab31ed1a53d2c25252566e2.png");
        // A new ImageAdapter per bind means a recycled row never keeps the image list from its
        // previous position.
        adapter = new ImageAdapter(list, con);
        holder.rcv_pj_imgs.setAdapter(adapter);

    }

    /**
     * Delegating to super makes the base class call the two-argument onBindViewHolder, so
     * payload-based partial updates are handled as a full rebind.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    //获取数据的数量
    @Override
    public int getItemCount() {
        // The list must be non-null; an empty list yields zero rows, and any other size yields
        // that many rows.
        return datas.size() == 0 ? 0 : datas.size();
    }
}
