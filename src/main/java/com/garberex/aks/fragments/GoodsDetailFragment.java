/*
 * Shows a product's description and an image gallery from the "des" and "imgs" arguments, leaving
 * out the first image. The images are copied into showImg first, so removing that image leaves the
 * list from the arguments unchanged.
 */
package com.garberex.aks.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garberex.aks.R;
import com.garberex.aks.databinding.FragmentGoodsDetailBinding;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailFragment extends BaseFragment {

    private FragmentGoodsDetailBinding binding;
    private List<String> imgs;
    private List<String> showImg;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_goods_detail, container, false);
        initView();
        return binding.getRoot();
    }

    private void initView() {
        String des = getArguments().getString("des");
        binding.tvDes.setText(des);
        imgs = (List<String>) getArguments().getSerializable("imgs");
        showImg = new ArrayList<>();
        showImg.addAll(imgs);
        // An empty list returns before remove(0), which would throw on it, and the gallery is left
        // unset.
        if (showImg.size() <= 0) return;
        showImg.remove(0);
        binding.imgs.setPadTop(0);
        binding.imgs.setImgData(showImg);
    }

}
