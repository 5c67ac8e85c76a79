/*
 * Pages through past tasks for the current city, 10 at a time, and sends a tapped task to one of
 * three detail screens based on its tag and status fields. initView sets up the adapter and the
 * click routing, then loads page 1. loadMore requests the next page while pageNum is below the
 * server's max_page. Responses are handled on the main thread, where page 1 replaces the list and
 * later pages append to it. onDestroy asks the adapter to cancel its timers.
 */
package com.garberex.aks.activities;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.garberex.aks.AksApplication;
import com.garberex.aks.R;
import com.garberex.aks.adapters.MyTaskAdapter;
import com.garberex.aks.databinding.ActivityLastAwardBinding;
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

public class LastAwardActivity extends BaseActivity implements ListDataListener{
    private ActivityLastAwardBinding binding;
    /**
     * Shares the data list instance, so the list is only ever cleared or appended to, never
     * replaced.
     */
    private MyTaskAdapter adapter;
    private List<AwardModel> data;
    private int pageNum;//当前页码
    private int totalPage;//总页码
    private int onePageSize=10;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this, R.layout.activity_last_award);
        binding.setTitle("往期任务");
        initView();
    }
    private void initView(){
        data=new ArrayList<>();
        adapter=new MyTaskAdapter(data,R.layout.item_my_task, 1);
        binding.list.setLayoutManager(new LinearLayoutManager(this));
        binding.list.setLoadMoreListener(this);
        binding.list.setAdapter(adapter);

        adapter.setOnItemClickedListener(new RecyclerViewItemClickedListener() {
            @Override
            public void onItemClicked(int position) {
                Bundle bundle=new Bundle();
                // The task id is passed to every destination.
                bundle.putInt("taskId",data.get(position).getId());
                // Routing: tag 2 opens DMdetailActivity. Otherwise status1 of 1 opens
                // AwardDetailActivity, and any other value opens AwardResultActivity with type 0
                // when status2 is 2 and type 1 when it is not. For example, tag 1, status1 0 and
                // status2 2 give AwardResultActivity with type 0.
                if (data.get(position).getTag()!=2){
                    if (data.get(position).getStatus1()==1){
                        toNextPage(AwardDetailActivity.class,bundle);
                    }else{
                        if (data.get(position).getStatus2()==2){
                            bundle.putInt("type",0);
                            toNextPage(AwardResultActivity.class,bundle);
                        }else{
                            bundle.putInt("type",1);
                            toNextPage(AwardResultActivity.class,bundle);
                        }

                    }
                }else{
                    toNextPage(DMdetailActivity.class,bundle);
                }

            }
        });

        loadingDialog.show(getSupportFragmentManager());
        postPage(1);
    }
    private void postPage(final int page){
        this.pageNum=page;
        // The city is read on every request, so pages requested after the city changes use the new
        // value.
        NetConfig.create(API.class).wqTaskList(this.pageNum,onePageSize,AksApplication.getmCity())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<BaseModel<ListModel<AwardModel>>>() {
                    @Override
                    public void responseSuccess(BaseModel<ListModel<AwardModel>> obj) {
                        loadingDialog.dismiss();
                        binding.list.setType(LinearLoadMoreRecyclerView.LodaType.Finish);
                        if(obj.isSuccess()){
                            if (pageNum==1){
                                data.clear();
                            }
                            data.addAll(obj.getData().getList());
                            totalPage=obj.getData().getMax_page();
                            binding.list.notifyDataChanged();
                        }else {
                            showToast(obj.getMsg());
                        }
                    }

                    @Override
                    public void failure(int code) {
                        loadingDialog.dismiss();
                        // Rolls back on every failure; page 3 failing leaves 2, so the next
                        // loadMore retries 3. A failed first load leaves pageNum 0 with totalPage
                        // still 0, so loadMore shows MAX.
                        pageNum=page-1;
                        binding.list.setType(LinearLoadMoreRecyclerView.LodaType.Finish);

                    }
                });
    }

    @Override
    public void loadMore() {
        if (pageNum<totalPage){
            ++pageNum;
            binding.list.setType(LinearLoadMoreRecyclerView.LodaType.LOADING);
            postPage(pageNum);
        }else{
            binding.list.setType(LinearLoadMoreRecyclerView.LodaType.MAX);
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the adapter's timers so they do not outlive the screen.
        adapter.cancelAllTimers();
    }
}
