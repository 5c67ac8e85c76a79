/*
 * Shows the prize detail for the task id passed in the intent. The first prize image is shown
 * alone in a large view, and the remaining images go into a separate image list below it.
 */
package com.garberex.aks.activities;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.garberex.aks.R;
import com.garberex.aks.databinding.ActivityAwardGoodsBinding;
import com.garberex.aks.models.AwardGoodsModel;
import com.garberex.aks.net.API;
import com.garberex.aks.net.BaseModel;
import com.garberex.aks.net.CustomSubscriber;
import com.garberex.aks.net.NetConfig;
import com.garberex.aks.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AwardGoodsActivity extends BaseActivity {


    private ActivityAwardGoodsBinding binding;
    /**
     * This list holds the prize images after the first one. It is filled once, when the detail
     * request succeeds.
     */
    private List<String> imgs;

    private int task_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this,R.layout.activity_award_goods);
        binding.setTitle("奖品详情");
        initView();
    }

    private void initView() {
        task_id=getIntent().getExtras().getInt("taskId");
        imgs=new ArrayList<>();
        postPage();
    }

    private void postPage() {
        NetConfig.create(API.class)
                .rewardDetail(task_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<BaseModel<AwardGoodsModel>>() {
                    @Override
                    public void responseSuccess(BaseModel<AwardGoodsModel> data) {
                        if(data.isSuccess()){
                            binding.setAwardInfo(data.getData());
                            // Only the first image gets the NetConfig.IMG_BASEURL prefix here. The
                            // others are handed to the image list exactly as the server sent them.
                            GlideUtil.GlidImg(NetConfig.IMG_BASEURL+data.getData().getPrize_img().get(0),binding.imgAward);
                            imgs.addAll(data.getData().getPrize_img());
                            // The first image is already shown in imgAward, so it is dropped from
                            // the list. For example, three prize images leave two in binding.imgs.
                            imgs.remove(0);
                            binding.imgs.setPadTop(0);
                            binding.imgs.setImgData(imgs);
                        }else {
                            showToast(data.getMsg());
                        }
                    }

                    @Override
                    public void failure(int errorCode) {

                    }
                });
    }
}
