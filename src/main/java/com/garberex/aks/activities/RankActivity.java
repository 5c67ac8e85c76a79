/*
 * Loads the ranking for one task, named by the taskId extra, and shows it. On success the title
 * becomes the returned period number (qihao) followed by 期, the whole RankModel is bound to the
 * layout, and its ranking_list fills a RecyclerView. The fixed title set in onCreate shows only
 * until that response arrives.
 */
package com.garberex.aks.activities;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.garberex.aks.R;
import com.garberex.aks.adapters.RankAdapter;
import com.garberex.aks.databinding.ActivityRankBinding;
import com.garberex.aks.models.RankModel;
import com.garberex.aks.net.API;
import com.garberex.aks.net.BaseModel;
import com.garberex.aks.net.CustomSubscriber;
import com.garberex.aks.net.NetConfig;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RankActivity extends BaseActivity {
    private ActivityRankBinding binding;
    private RankAdapter adapter;
    /**
     * Rows shown by the adapter, filled only from the server response.
     */
    private List<RankModel.RankingListBean> data;
    private int task_id;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_rank);
        binding.setTitle("20181001001期");
        initView();
    }

    private void initView() {
        task_id = getIntent().getExtras().getInt("taskId");
        data = new ArrayList<>();
        // 13 is the data binding variable id for the item layout
        adapter = new RankAdapter((ArrayList) data, R.layout.item_rank, 13);
        // The layout manager refuses vertical scrolling, so the RecyclerView never scrolls by
        // itself.
        binding.rankList.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        binding.rankList.setAdapter(adapter);
        // The dialog opened before the request is closed in both callbacks.
        loadingDialog.show(getSupportFragmentManager());
        postPage();
    }

    private void postPage() {
        NetConfig.create(API.class)
                .rankList(task_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<BaseModel<RankModel>>() {
                    @Override
                    public void responseSuccess(BaseModel<RankModel> result) {
                        loadingDialog.dismiss();
                        if (result.isSuccess()) {
                            binding.setTitle(result.getData().getQihao() + "期");
                            binding.setRankInfo(result.getData());
                            // The list is cleared before adding, so a repeated request replaces
                            // the rows instead of appending duplicates.
                            data.clear();
                            data.addAll(result.getData().getRanking_list());
                            adapter.notifyDataSetChanged();
                        } else
                            showToast(result.getMsg());
                    }

                    @Override
                    public void failure(int code) {
                        // A failure only closes the dialog; the list stays empty and the title
                        // keeps its initial text.
                        loadingDialog.dismiss();
                    }
                });
    }
}
