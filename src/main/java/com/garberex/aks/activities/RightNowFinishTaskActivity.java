/*
 * Shows a paged list of tasks for the current city from kaijiangTaskList, ten per page, and adds
 * pages as the user scrolls to the end. pageNum and totalPage track progress. postPage records the
 * requested page, the response sets totalPage from max_page, and loadMore asks for a page only
 * while pageNum is below totalPage. Tapping a row opens one of three detail screens based on the
 * row's tag and status fields. Leaving the screen cancels the adapter's timers.
 */
package com.garberex.aks.activities;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.garberex.aks.AksApplication;
import com.garberex.aks.R;
import com.garberex.aks.adapters.MyTaskAdapter;
import com.garberex.aks.databinding.ActivityRightNowFinishTaskBinding;
import com.garberex.aks.listeners.ListDataListener;
import com.garberex.aks.listeners.RecyclerViewItemClickedListener;
import com.garberex.aks.models.AwardModel;
import com.garberex.aks.models.ListAwardModel;
import com.garberex.aks.net.API;
import com.garberex.aks.net.BaseModel;
import com.garberex.aks.net.CustomSubscriber;
import com.garberex.aks.net.NetConfig;
import com.garberex.aks.widegtes.LinearLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RightNowFinishTaskActivity extends BaseActivity implements ListDataListener {
    private ActivityRightNowFinishTaskBinding binding;
    private MyTaskAdapter adapter;
    private List<AwardModel> data;
    private int onePageSize = 10;
    private int pageNum;
    /**
     * Zero until the first response, so a loadMore before then reports MAX at once.
     */
    private int totalPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_right_now_finish_task);
        initView();
    }

    private void initView() {
        data = new ArrayList<>();
        // 1 is the data binding variable id for the item layout
        adapter = new MyTaskAdapter(data, R.layout.item_my_task, 1);
        binding.list.setLayoutManager(new LinearLayoutManager(this));
        binding.list.setLoadMoreListener(this);
        binding.list.setAdapter(adapter);

        //条目点击事件
        adapter.setOnItemClickedListener(new RecyclerViewItemClickedListener() {
            @Override
            public void onItemClicked(int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("taskId", data.get(position).getId());
                // Routing works as follows. Tag 2 goes to DMdetailActivity. Otherwise status1 of 1
                // goes to AwardDetailActivity, and any other status1 goes to AwardResultActivity
                // with type 0 when status2 is 2 and type 1 when it is not. Every screen receives
                // the row's id as taskId.
                if (data.get(position).getTag() != 2) {
                    if (data.get(position).getStatus1() == 1)
                        toNextPage(AwardDetailActivity.class, bundle);
                    else {
                        if (data.get(position).getStatus2() == 2) {
                            bundle.putInt("type", 0);
                            toNextPage(AwardResultActivity.class, bundle);
                        } else {
                            bundle.putInt("type", 1);
                            toNextPage(AwardResultActivity.class, bundle);
                        }
                    }
                } else
                    toNextPage(DMdetailActivity.class, bundle);
            }
        });
        loadingDialog.show(getSupportFragmentManager());
        postPage(1);
    }

    private void postPage(int page) {
        // Stored before the call so the callbacks know which page they are handling.
        this.pageNum = page;
        NetConfig.create(API.class)
                .kaijiangTaskList(pageNum, onePageSize, AksApplication.getmCity())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<BaseModel<ListAwardModel<AwardModel>>>() {
                    @Override
                    public void responseSuccess(BaseModel<ListAwardModel<AwardModel>> result) {
                        // The list's loading state is reset to Finish on every outcome, before the
                        // result is checked.
                        binding.list.setType(LinearLoadMoreRecyclerView.LodaType.Finish);
                        loadingDialog.dismiss();
                        if (result.isSuccess()) {
                            // Page 1 replaces the rows; later pages append.
                            if (pageNum == 1)
                                data.clear();
                            data.addAll(result.getData().getList());
                            totalPage = result.getData().getMax_page();
                            binding.list.notifyDataChanged();
                        } else {
                            // A rejected page is rolled back. For example, if page 3 fails,
                            // pageNum returns to 2 so the next loadMore asks for page 3 again.
                            // Page 1 is never rolled back below 1.
                            if (pageNum > 1)
                                pageNum -= 1;
                            showToast(result.getMsg());
                        }
                    }

                    @Override
                    public void failure(int code) {
                        if (pageNum > 1)
                            pageNum -= 1;
                        binding.list.setType(LinearLoadMoreRecyclerView.LodaType.Finish);
                        loadingDialog.dismiss();
                    }
                });
    }

    @Override
    public void loadMore() {
        // For example, with totalPage 3 and pageNum 3 no request is made and the list shows MAX.
        if (pageNum < totalPage) {
            pageNum += 1;
            binding.list.setType(LinearLoadMoreRecyclerView.LodaType.LOADING);
            postPage(pageNum);
        } else {
            binding.list.setType(LinearLoadMoreRecyclerView.LodaType.MAX);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //释放定时器
        adapter.cancelAllTimers();
    }
}
