/*
 * Displays one shop news item entirely from its intent extras; it makes no network request.
 */
package com.garberex.aks.activities;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;

import com.garberex.aks.R;
import com.garberex.aks.adapters.BaseAdapter;
import com.garberex.aks.databinding.ActivityDtDetailBinding;
import com.garberex.aks.utils.ImgDereaction;

import java.util.List;

/**
 * One shop news item: its time, text and images, all from the extras ShopInfoFragment puts
 * ("time", "content", "imgs").
 */
public class DtDetailActivity extends BaseActivity {
    private ActivityDtDetailBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_dt_detail);
        binding.setTitle("动态详情");
        initView();
    }

    private void initView() {
        Bundle bundle = getIntent().getExtras();
        binding.tvTime.setText(bundle.getString("time"));
        binding.tvContent.setText(bundle.getString("content"));
        // Three columns, and the grid does not scroll on its own, so the images scroll with the
        // page.
        binding.imgList.setLayoutManager(new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        binding.imgList.addItemDecoration(new ImgDereaction());
        // The unchecked cast needs "imgs" to have been stored as a serializable list of image
        // URLs.
        binding.imgList.setAdapter(new BaseAdapter<>((List<String>) bundle.getSerializable("imgs"), R.layout.item_img, 1));
    }
}
