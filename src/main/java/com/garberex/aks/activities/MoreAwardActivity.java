/*
 * Lists award tasks in a paged, load-more list and opens a task's detail page on tap. postPage
 * fetches one page of ten on an IO thread and handles the result on the main thread. Page 1
 * replaces the list and later pages append to it. Because the server gives no page count,
 * totalPage is guessed from whether the last page came back full. loadMore compares pageNum with
 * that guess to request the next page or mark the end.
 */
package com.garberex.aks.activities;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.garberex.aks.R;
import com.garberex.aks.adapters.MoreTaskAdapter;
import com.garberex.aks.databinding.ActivityMoreAwardBinding;
import com.garberex.aks.listeners.ListDataListener;
import com.garberex.aks.listeners.RecyclerViewItemClickedListener;
import com.garberex.aks.models.AwardmInfo;
import com.garberex.aks.net.API;
import com.garberex.aks.net.CustomSubscriber;
import com.garberex.aks.net.NetConfig;
import com.garberex.aks.widegtes.LinearLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MoreAwardActivity extends BaseActivity implements ListDataListener {
    private ActivityMoreAwardBinding binding;
    private MoreTaskAdapter adapter;
    /**
     * pageNum is the page last requested; totalPage is the highest page worth asking for, which
     * stays 0 until the first success, so a loadMore before then reports the end.
     */
    private int pageNum, totalPage;
    private int onePageSize = 10;
    private List<AwardmInfo.DataBean> data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_more_award);
        initView();
    }

    private void initView() {
        data = new ArrayList<>();
        // The adapter is given this same list, so the changes postPage makes show up after
        // notifyDataChanged.
        adapter = new MoreTaskAdapter((ArrayList<AwardmInfo.DataBean>) data, R.layout.item_more_task, 2);
        binding.list.setLayoutManager(new LinearLayoutManager(this));
        binding.list.setLoadMoreListener(this);
        binding.list.setAdapter(adapter);

        adapter.setOnItemClickedListener(new RecyclerViewItemClickedListener() {
            @Override
            public void onItemClicked(int index) {
                Bundle bundle = new Bundle();
                // The tapped position indexes into data, and the task's id is passed to the detail
                // page as "taskId".
                bundle.putInt("taskId", data.get(index).getId());
                toNextPage(DMdetailActivity.class, bundle);
            }
        });

        // loadingDialog is dismissed in both callbacks of postPage.
        loadingDialog.show(getSupportFragmentManager());
        postPage(1);
    }

    private void postPage(int pageNum) {
        this.pageNum = pageNum;
        NetConfig.create(API.class)
                .awardTaskList(this.pageNum, onePageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<AwardmInfo>() {
                    @Override
                    public void responseSuccess(AwardmInfo model) {
                        loadingDialog.dismiss();
                        binding.list.setType(LinearLoadMoreRecyclerView.LodaType.Finish);
                        // A status of 1 means success; any other value only shows the server
                        // message and leaves the list as it was.
                        if (model.getStatus() == 1) {
                            if (MoreAwardActivity.this.pageNum == 1)
                                data.clear();
                            data.addAll(model.getData());
                            // A full page means another page may follow.
                            totalPage = model.getData().size() < onePageSize
                                    ? MoreAwardActivity.this.pageNum : MoreAwardActivity.this.pageNum + 1;
                            binding.list.notifyDataChanged();
                        } else {
                            showToast(model.getMsg());
                        }
                    }

                    @Override
                    public void failure(int errorCode) {
                        if (MoreAwardActivity.this.pageNum > 1) {
                            // Steps back so the next loadMore asks again for the page that failed;
                            // page 1 is never decremented.
                            MoreAwardActivity.this.pageNum--;
                        }
                        loadingDialog.dismiss();
                        binding.list.setType(LinearLoadMoreRecyclerView.LodaType.Finish);
                    }
                });
    }

    @Override
    public void loadMore() {
        // If page 2 returned a full 10 items, totalPage is 3 and this requests page 3. If it
        // returned 4 items, totalPage is 2 and the list is marked as having reached its end.
        if (pageNum < totalPage) {
            pageNum++;
            binding.list.setType(LinearLoadMoreRecyclerView.LodaType.LOADING);
            postPage(pageNum);
        } else {
            binding.list.setType(LinearLoadMoreRecyclerView.LodaType.MAX);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any timers the adapter started, so they do not keep running after the activity is
        // gone.
        adapter.cancelAllTimers();
    }
}
