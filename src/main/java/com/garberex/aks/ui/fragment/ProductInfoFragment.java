/*
 * Shows a store block for a product: initView inflates fragment_product_info and initPage binds
 * the views and fills them from the fragment arguments. The logo URL goes to
 * GlideUtil.GlidRoundImg for loading into the image view, name and address are set as text, and
 * the list below uses ProductInfoAdapter in a vertical linear layout.
 */
package com.garberex.aks.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garberex.aks.R;
import com.garberex.aks.adapter.recyclerview.ProductInfoAdapter;
import com.garberex.aks.base.BaseFragment;
import com.garberex.aks.utils.GlideUtil;

import java.util.ArrayList;

//商品信息
public class ProductInfoFragment extends BaseFragment {
    private ImageView img_pinfo_logo;
    private TextView tv_pinfo_name;
    private TextView tv_pinfo_address;
    private TextView tv_pinfo_dt_num;
    private TextView tv_pinfo_dt_more;
    private RecyclerView rcv_pinfo_dt;
    private ProductInfoAdapter adapter;

    @Override
    protected View initView() {
        View view = View.inflate(mContext, R.layout.fragment_product_info, null);
        // initPage runs inside initView and reads getArguments, so the arguments must already be
        // set when the view is created.
        initPage(view);
        return view;
    }

    private void initPage(View view) {
        img_pinfo_logo = view.findViewById(R.id.img_pinfo_logo);
        tv_pinfo_name = view.findViewById(R.id.tv_pinfo_name);
        tv_pinfo_address = view.findViewById(R.id.tv_pinfo_address);
        tv_pinfo_dt_num = view.findViewById(R.id.tv_pinfo_dt_num);
        tv_pinfo_dt_more = view.findViewById(R.id.tv_pinfo_dt_more);

        rcv_pinfo_dt = view.findViewById(R.id.rcv_pinfo_dt);

        Bundle data = getArguments();
        String address = data.getString("address");
        String store_name = data.getString("store_name");
        String logo = data.getString("logo");
        GlideUtil.GlidRoundImg(logo, img_pinfo_logo);
        tv_pinfo_name.setText(store_name);
        tv_pinfo_address.setText(address);

        // The adapter receives a fixed two-entry list, independent of the arguments read above.
        ArrayList<String> strings = new ArrayList<>();
        strings.add("1");
        strings.add("2");
        adapter = new ProductInfoAdapter(strings, getActivity());
        rcv_pinfo_dt.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcv_pinfo_dt.setAdapter(adapter);
    }
}
