/*
 * Shows the outcome of one award task: initView reads "type" and "taskId" from the launching
 * intent, sets the state label, prepares two lists that do not scroll by themselves, and starts
 * postPage. postPage fetches the award detail for task_id. Its success callback stores the
 * response in awardInfo, binds it to the layout and calls setUpView, which fills the lists and
 * shows or hides optional sections. Type 1 marks a finished task, and only then are the winner
 * list and its adapter created. The video and location click handlers read awardInfo when clicked,
 * so their data comes from the last successful fetch.
 */
package com.garberex.aks.activities;

import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.amap.api.maps.model.LatLng;
import com.garberex.aks.R;
import com.garberex.aks.adapters.BaseAdapter;
import com.garberex.aks.adapters.TaskResultAdapter;
import com.garberex.aks.databinding.ActivityAwardResultBinding;
import com.garberex.aks.models.AwardDetailModel;
import com.garberex.aks.net.API;
import com.garberex.aks.net.BaseModel;
import com.garberex.aks.net.CustomSubscriber;
import com.garberex.aks.net.NetConfig;
import com.garberex.aks.utils.GlideUtil;
import com.garberex.aks.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AwardResultActivity extends BaseActivity {
    private ActivityAwardResultBinding binding;
    private TaskResultAdapter adapter;
    private BaseAdapter logoAdapter;
    /**
     * Winner rows that back adapter; created only when type is 1.
     */
    private List<AwardDetailModel.ZhongjiangUserBean> data;
    /**
     * Tag strings that back logoAdapter; setUpView clears and refills this same list instance, so
     * the adapter keeps its reference.
     */
    private List<String> logos;
    /**
     * Null until postPage gets a successful response.
     */
    private AwardDetailModel awardInfo;
    /**
     * type starts at 1 but initView overwrites it from the intent; task_id is both the detail
     * request key and the id passed on to RankActivity.
     */
    private int type=1,task_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this,R.layout.activity_award_result);
        binding.tvScPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG| Paint.ANTI_ALIAS_FLAG);//删除线
        initView();
    }

    private void initView() {
        // getInt returns 0 for a missing key, so an absent "type" falls to the unfinished branch
        // below.
        type=getIntent().getExtras().getInt("type");
        task_id=getIntent().getExtras().getInt("taskId");
        if (type==1){
            binding.tvState.setText("完成");
            binding.tvState.setTextColor(getResources().getColor(R.color.text_color_f4485d));
            binding.tvNotFinish.setVisibility(View.GONE);
            binding.lyFinishRank.setVisibility(View.VISIBLE);
            // data and adapter exist only in this branch; setUpView touches them only under the
            // same type == 1 check.
            data=new ArrayList<>();
            adapter=new TaskResultAdapter(data,R.layout.item_task_result_rank,14);
            binding.list.setLayoutManager(new LinearLayoutManager(this){
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            binding.list.setAdapter(adapter);
        }else{
            binding.tvState.setText("未完成");
            binding.tvState.setTextColor(getResources().getColor(R.color.text_color_4077f3));
            binding.tvNotFinish.setVisibility(View.VISIBLE);
            binding.lyFinishRank.setVisibility(View.GONE);
        }
        logos=new ArrayList<>();
        logoAdapter=new BaseAdapter(logos,R.layout.item_logo,8);
        // Three columns, so for example 7 tags lay out as rows of 3, 3 and 1.
        binding.logos.setLayoutManager(new GridLayoutManager(this,3){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        binding.logos.setAdapter(logoAdapter);
        binding.btnRank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle=new Bundle();
                bundle.putInt("taskId",task_id);
                toNextPage(RankActivity.class,bundle);
            }
        });

        binding.start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle=new Bundle();
                // setUpView shows this button only when the video field is non-empty, so a click
                // normally forwards a real path.
                bundle.putString("video_path",awardInfo.getVideo());
                toNextPage(VideoPreActivity.class,bundle);
            }
        });

        binding.btnLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle=new Bundle();
                // The server sends lat and lng as strings, and they are parsed here when the
                // button is clicked.
                bundle.putParcelable("latLng",new LatLng(Double.parseDouble(awardInfo.getLat()),Double.parseDouble(awardInfo.getLng())));
                bundle.putString("shopName",awardInfo.getStore_name());
                // The parts are joined with no separator, in the order province, city, area,
                // street address.
                bundle.putString("shopAddr",awardInfo.getProvince()+awardInfo.getCity()+awardInfo.getArea()+awardInfo.getAddress());
                // Only the first product image is passed to the map screen.
                bundle.putString("img",awardInfo.getProduct_img().get(0));
                toNextPage(MapActivity.class,bundle);
            }
        });
        // Both callbacks in postPage dismiss this dialog, so it closes whether the request
        // succeeds or fails.
        loadingDialog.show(getSupportFragmentManager());
        postPage();
    }

    private void postPage() {
        // The request runs on the io scheduler, and results are delivered on the main thread
        // because the callbacks update views.
        NetConfig.create(API.class).awradDetail(task_id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new CustomSubscriber<BaseModel<AwardDetailModel>>() {
            @Override
            public void responseSuccess(BaseModel<AwardDetailModel> result) {
                loadingDialog.dismiss();
                // lyContent is made visible only on this branch; a server-side error only shows
                // the returned message.
                if (result.isSuccess()){
                    binding.lyContent.setVisibility(View.VISIBLE);
                    awardInfo=result.getData();
                    binding.setAwardInfo(awardInfo);
                    binding.setTitle(awardInfo.getStore_name());
                    setUpView();
                }else{
                    showToast(result.getMsg());
                }
            }

            @Override
            public void failure(int errorType) {
                // A transport failure only closes the dialog, with no message and no retry.
                loadingDialog.dismiss();
            }
        });
    }

    private void setUpView() {
        if (StringUtil.isEmpty(awardInfo.getVideo())){
            binding.start.setVisibility(View.GONE);
        }else{
            binding.start.setVisibility(View.VISIBLE);
        }
        GlideUtil.GlidCacheImg(awardInfo.getProduct_img().get(0),binding.productImg);
        // Clearing first keeps a repeated call from showing the tags twice.
        logos.clear();
        logos.addAll(awardInfo.getProduct_tag());
        // With no tags, the whole service section is hidden instead of showing an empty grid.
        if (logos.size()<=0){
            binding.lyShopService.setVisibility(View.GONE);
        }else{
            logoAdapter.notifyDataSetChanged();
        }
        if (type==1){//完成
            // The winners are appended to the list the adapter already holds, and then the adapter
            // is told to redraw.
            data.addAll(awardInfo.getZhongjiang_user());
            adapter.notifyDataSetChanged();
        }
        // The location button is shown only for service mode 2; every other value hides it.
        if (awardInfo.getService_mode()==2){
            binding.btnLocation.setVisibility(View.VISIBLE);
        }else{
            binding.btnLocation.setVisibility(View.GONE);
        }

    }
}
