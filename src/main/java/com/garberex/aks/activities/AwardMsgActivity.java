/*
 * Shows the system message list. A header built from two values passed in the intent sits above a
 * list whose rows come from one message request made on creation, with a loading dialog shown
 * while it waits.
 */
package com.garberex.aks.activities;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;

import com.garberex.aks.R;
import com.garberex.aks.adapters.AwardMsgAdapter;
import com.garberex.aks.adapters.BaseAdapter;
import com.garberex.aks.databinding.ActivityAwardMsgBinding;
import com.garberex.aks.databinding.HeadAwardMsgBinding;
import com.garberex.aks.models.AwardMsgModel;
import com.garberex.aks.net.API;
import com.garberex.aks.net.BaseModel;
import com.garberex.aks.net.CustomSubscriber;
import com.garberex.aks.net.NetConfig;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AwardMsgActivity extends BaseActivity {


    private ActivityAwardMsgBinding binding;

    private HeadAwardMsgBinding headBinding;

    /**
     * The adapter shares this list, so the response is copied into it in place rather than
     * replacing it.
     */
    private List<AwardMsgModel> data;
    private BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this,R.layout.activity_award_msg);
        binding.setTitle("系统消息");
        initView();
    }

    private void initView() {
        // The header has to be inflated before the list is set up, because setLoadHead attaches
        // its root view.
        initHeadView();

        data=new ArrayList<>();
        adapter=new AwardMsgAdapter(this,data,R.layout.item_award_msg,10);

        binding.list.setLayoutManager(new LinearLayoutManager(this));
        binding.list.setLoadHead(true,headBinding.getRoot());
        binding.list.setAdapter(adapter);

        loadingDialog.show(getSupportFragmentManager());
        postPage();
    }

    private void postPage() {
        NetConfig.create(API.class)
                .msgDetail()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<BaseModel<ArrayList<AwardMsgModel>>>() {
                    @Override
                    public void responseSuccess(BaseModel<ArrayList<AwardMsgModel>> data) {
                        loadingDialog.dismiss();
                        if(data.isSuccess()){
                            // The outer data field is named in full because the callback parameter
                            // is also called data. Clearing it first means a repeated response
                            // replaces the rows instead of adding to them.
                            AwardMsgActivity.this.data.clear();
                            AwardMsgActivity.this.data.addAll(data.getData());
                            // The refresh goes through the list view rather than the adapter,
                            // which keeps the attached header in place.
                            binding.list.notifyDataChanged();
                        }else {
                            showToast(data.getMsg());
                        }
                    }

                    @Override
                    public void failure(int errorCode) {
                        // A failed request only closes the dialog, leaving the list empty.
                        loadingDialog.dismiss();
                    }
                });
    }

    private void initHeadView() {
        headBinding= DataBindingUtil.inflate(LayoutInflater.from(this),R.layout.head_award_msg,null,false);
        // The "awards" and "bronds" extras are read as strings and shown with a count unit and a
        // currency unit added.
        headBinding.tvAwards.setText(getIntent().getExtras().getString("awards")+"个");
        headBinding.tvBronds.setText(getIntent().getExtras().getString("bronds")+"元");
    }
}
