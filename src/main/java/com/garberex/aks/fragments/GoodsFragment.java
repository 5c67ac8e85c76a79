/*
 * Shows a two-column paged grid of goods for the trade given in the "tradeId" argument, filtered
 * by the app-wide city. Tapping an item opens either the goods detail screen or the reward-task
 * detail screen, depending on the item. postPage and loadMore share pageNum and totalPage.
 * initView and pull-to-refresh request page 1, loadMore requests the next page up to the server's
 * max_page, and a failed later page rolls pageNum back.
 */
package com.garberex.aks.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garberex.aks.AksApplication;
import com.garberex.aks.R;
import com.garberex.aks.activities.AwardDetailActivity;
import com.garberex.aks.activities.GoodsDetailActivity;
import com.garberex.aks.adapters.GoodsAdapter;
import com.garberex.aks.databinding.FragmentGoodsBinding;
import com.garberex.aks.listeners.ListDataListener;
import com.garberex.aks.listeners.RecyclerViewItemClickedListener;
import com.garberex.aks.models.GoodsModel;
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

public class GoodsFragment extends BaseFragment implements ListDataListener {

    private FragmentGoodsBinding binding;
    private GoodsAdapter adapter;
    private List<GoodsModel> data;
    private int tradeId;
    private int pageNum;
    private int totalPage;
    private int onePageSize = 10;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_goods, container, false);
        initView();
        return binding.getRoot();
    }

    private void initView() {
        tradeId = getArguments().getInt("tradeId");
        data = new ArrayList<>();
        adapter = new GoodsAdapter((ArrayList) data, R.layout.item_goods, 5);
        binding.list.setLayoutManager(new GridLayoutManager(getContext(), 2));
        binding.list.setLoadMoreListener(this);
        binding.list.setAdapter(adapter);
        adapter.setOnItemClickedListener(new RecyclerViewItemClickedListener() {
            @Override
            public void onItemClicked(int position) {
                Bundle bundle = new Bundle();
                // Items with is_reward_product 0 open GoodsDetailActivity with "goodsId"; any
                // other value opens AwardDetailActivity with the item's task id as "taskId".
                if (data.get(position).getIs_reward_product() == 0) {
                    bundle.putInt("goodsId", data.get(position).getId());
                    toNextPage(GoodsDetailActivity.class, bundle);
                } else {
                    bundle.putInt("taskId", data.get(position).getTask_id());
                    toNextPage(AwardDetailActivity.class, bundle);
                }

            }
        });
        binding.refresh.setColorSchemeResources(R.color.color_f46060,
                R.color.color_f46060);
        binding.refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                postPage(1);
            }
        });
        // The first load is requested only after the adapter and listeners are attached, so the
        // callback can fill the list.
        postPage(1);
    }

    private void postPage(final int pageNum) {
        this.pageNum = pageNum;
        // The city is read at request time, so a city change takes effect on the next request.
        NetConfig.create(API.class)
                .goodsList(0, tradeId, this.pageNum, onePageSize, AksApplication.getmCity())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<BaseModel<ListModel<GoodsModel>>>() {
                    @Override
                    public void responseSuccess(BaseModel<ListModel<GoodsModel>> response) {
                        binding.list.setType(LinearLoadMoreRecyclerView.LodaType.Finish);
                        binding.refresh.setRefreshing(false);
                        if (response.isSuccess()) {
                            // Page 1 replaces the rows and later pages append; totalPage is the
                            // server's max_page, so loadMore stops once pageNum reaches it.
                            if (GoodsFragment.this.pageNum == 1) {
                                data.clear();
                            }
                            data.addAll(response.getData().getData());
                            totalPage = response.getData().getMax_page();
                            binding.list.notifyDataChanged();
                        } else {
                            showToast(response.getMsg());
                        }
                    }

                    @Override
                    public void failure(int status) {
                        binding.list.setType(LinearLoadMoreRecyclerView.LodaType.Finish);
                        binding.refresh.setRefreshing(false);
                        // Rolls back only while pageNum still names this request. A failed page 2
                        // returns it to 1, so loadMore retries page 2. A pull-to-refresh that has
                        // already set it to 1 is left alone.
                        if (pageNum > 1 && GoodsFragment.this.pageNum == pageNum) {
                            GoodsFragment.this.pageNum = pageNum - 1;
                        }
                    }
                });

    }

    /**
     * Called by the list at its end; totalPage is 0 before the first successful page, so no
     * further page is requested. LOADING is set after postPage returns, but the callbacks run on
     * the main thread and so cannot run before this method finishes; Finish therefore always comes
     * after LOADING.
     */
    @Override
    public void loadMore() {
        if (pageNum < totalPage) {
            pageNum = pageNum + 1;
            postPage(pageNum);
            binding.list.setType(LinearLoadMoreRecyclerView.LodaType.LOADING);
        } else {
            binding.list.setType(LinearLoadMoreRecyclerView.LodaType.MAX);
        }
    }
}
