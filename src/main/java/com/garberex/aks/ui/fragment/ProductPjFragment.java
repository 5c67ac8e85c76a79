/*
 * Shows the product reviews tab: initView inflates fragment_product_pj and initPage fills its
 * RecyclerView through PinjiaAdapter in a vertical LinearLayoutManager.
 */
package com.garberex.aks.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.garberex.aks.R;
import com.garberex.aks.adapter.recyclerview.PinjiaAdapter;
import com.garberex.aks.base.BaseFragment;

import java.util.ArrayList;

//商品评价
public class ProductPjFragment extends BaseFragment {

    private RecyclerView rcy_ppj_list;
    private PinjiaAdapter adapter;
    @Override
    protected View initView() {
        View view = View.inflate(mContext, R.layout.fragment_product_pj, null);
        initPage(view);
        return view;

    }

    private void initPage(View view) {
        rcy_ppj_list = view.findViewById(R.id.rcy_ppj_list);
        // The adapter is built from a fixed two-entry list; no arguments or network data feed this
        // tab.
        ArrayList<String> strings = new ArrayList<>();
        strings.add("1");
        strings.add("2");
        adapter = new PinjiaAdapter(strings, getActivity());
        rcy_ppj_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcy_ppj_list.setAdapter(adapter);
    }
}
