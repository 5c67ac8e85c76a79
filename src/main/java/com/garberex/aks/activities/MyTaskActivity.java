/*
 * Lists the tasks the signed-in user has joined, ten per page, in a vertical list that loads more
 * at the end. initView sets up the list and row routing and requests page 1. postPage stops and
 * opens LoginActivity when no user is signed in, and otherwise sends the user id and token. A
 * page-1 response replaces the list, and later pages are appended. pageNum and totalPage are
 * shared with loadMore, which decides whether another page exists.
 */
package com.garberex.aks.activities;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.garberex.aks.AksApplication;
import com.garberex.aks.R;
import com.garberex.aks.adapters.MyTaskAdapter;
import com.garberex.aks.databinding.ActivityMyTaskBinding;
import com.garberex.aks.listeners.ListDataListener;
import com.garberex.aks.listeners.RecyclerViewItemClickedListener;
import com.garberex.aks.models.AwardModel;
import com.garberex.aks.net.API;
import com.garberex.aks.net.BaseModel;
import com.garberex.aks.net.CustomSubscriber;
import com.garberex.aks.net.ListModel;
import com.garberex.aks.net.NetConfig;
import com.garberex.aks.widegtes.LinearLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The tasks the logged-in user has joined, paged; rows open the same detail screens as the other
 * task lists.
 */
public class MyTaskActivity extends BaseActivity implements ListDataListener {
    private ActivityMyTaskBinding binding;
    private MyTaskAdapter adapter;
    private List<AwardModel> data;
    private int pageNum;
    private int totalPage;
    private int onePageSize = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_task);
        binding.setTitle("我的任务");
        initView();
    }

    private void initView() {
        data = new ArrayList<>();
        adapter = new MyTaskAdapter(data, R.layout.item_my_task, 1);
        binding.list.setLayoutManager(new LinearLayoutManager(this));
        binding.list.setLoadMoreListener(this);
        binding.list.setAdapter(adapter);

        adapter.setOnItemClickedListener(new RecyclerViewItemClickedListener() {
            @Override
            public void onItemClicked(int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("taskId", data.get(position).getId());
                // Rows with tag 2 open DMdetailActivity. Other rows open AwardDetailActivity while
                // status1 is 1, and otherwise AwardResultActivity with type 0 when status2 is 2
                // and type 1 for any other value. Every target receives the row's id as taskId.
                if (data.get(position).getTag() != 2) {
                    if (data.get(position).getStatus1() == 1) {
                        toNextPage(AwardDetailActivity.class, bundle);
                    } else {
                        bundle.putInt("type", data.get(position).getStatus2() == 2 ? 0 : 1);
                        toNextPage(AwardResultActivity.class, bundle);
                    }
                } else {
                    toNextPage(DMdetailActivity.class, bundle);
                }
            }
        });

        // postPage dismisses this dialog on every path, including the not-signed-in branch.
        loadingDialog.show(getSupportFragmentManager());
        postPage(1);
    }

    private void postPage(int page) {
        // Checked before every page request, so a user who signed out is sent to LoginActivity and
        // no request is sent.
        if (AksApplication.getUserInfo() == null) {
            loadingDialog.dismiss();
            showToast("请先登录");
            toNextPage(LoginActivity.class);
            return;
        }
        this.pageNum = page;
        // The user info is read again here, after the null check above.
        NetConfig.create(API.class)
                .myTaskList(AksApplication.getUserInfo().getUser_id(), AksApplication.getUserInfo().getToken(), pageNum, onePageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<BaseModel<ListModel<AwardModel>>>() {
                    @Override
                    public void responseSuccess(BaseModel<ListModel<AwardModel>> obj) {
                        loadingDialog.dismiss();
                        // The footer is reset before the success check, so it stops spinning on
                        // both outcomes.
                        binding.list.setType(LinearLoadMoreRecyclerView.LodaType.Finish);
                        if (obj.isSuccess()) {
                            if (pageNum == 1) {
                                data.clear();
                            }
                            data.addAll(obj.getData().getList());
                            // Only a successful response updates totalPage, and loadMore stops
                            // once pageNum reaches it.
                            totalPage = obj.getData().getMax_page();
                            binding.list.notifyDataChanged();
                        } else {
                            showToast(obj.getMsg());
                        }
                    }

                    @Override
                    public void failure(int code) {
                        // Undoes loadMore's increment so that the next scroll asks for the failed
                        // page again. For example, if page 2 fails, pageNum drops to 1 and the
                        // next loadMore requests 2. Page 1 stays 1.
                        if (pageNum > 1) {
                            --pageNum;
                        }
                        loadingDialog.dismiss();
                        binding.list.setType(LinearLoadMoreRecyclerView.LodaType.Finish);
                    }
                });
    }

    @Override
    public void loadMore() {
        if (pageNum < totalPage) {
            // Raised here and set again to the same value inside postPage.
            ++pageNum;
            binding.list.setType(LinearLoadMoreRecyclerView.LodaType.LOADING);
            postPage(pageNum);
        } else {
            binding.list.setType(LinearLoadMoreRecyclerView.LodaType.MAX);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timers held by the adapter's rows when the screen is destroyed.
        adapter.cancelAllTimers();
    }
}
