/*
 * Shows the goods of one trade as a two-column, paged grid that a row of sub-category tabs
 * filters. onCreate reads the trade id and title from the intent. initView wires up the grid, item
 * clicks and pull-to-refresh, shows the loading dialog and asks for the sub-categories. Their
 * callback always ends in postPage(1). Tab changes, refresh and loadMore also all load through
 * postPage, and they share pageNum, totalPage, cateId and the data list with it. A page-1 response
 * replaces the list, and later pages are appended.
 */
package com.garberex.aks.activities;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;

import com.garberex.aks.AksApplication;
import com.garberex.aks.R;
import com.garberex.aks.adapters.GoodsAdapter;
import com.garberex.aks.databinding.ActivityGoodsKindsBinding;
import com.garberex.aks.listeners.ListDataListener;
import com.garberex.aks.listeners.RecyclerViewItemClickedListener;
import com.garberex.aks.models.GoodsModel;
import com.garberex.aks.models.TradeModel;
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
 * Goods of one trade ("trade_id", titled "tradeName"): one tab per sub-category from getCateInfo,
 * and a paged two-column grid of the selected tab's goods in the current city.
 */
public class GoodsKindsActivity extends BaseActivity implements ListDataListener {
    private ActivityGoodsKindsBinding binding;
    private GoodsAdapter adapter;
    /**
     * Backing list handed to the adapter. It is changed in place and never replaced, so the
     * adapter always sees the current rows.
     */
    private List<GoodsModel> data;
    private List<TradeModel> cates;
    private int tradeId;
    /**
     * Sub-category sent with every goods request. It stays 0 until initTab takes the first tab's
     * id or a tab is selected.
     */
    private int cateId;
    /**
     * Last page requested. loadMore compares it with totalPage, which only a successful response
     * sets, so before the first success loadMore reports MAX.
     */
    private int pageNum;
    private int totalPage;
    private int onePageSize = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_goods_kinds);
        // getExtras() is used directly, so the starting intent must carry extras. A missing
        // "trade_id" reads as 0.
        tradeId = getIntent().getExtras().getInt("trade_id");
        binding.setTitle(getIntent().getExtras().getString("tradeName"));
        initView();
    }

    private void initView() {
        data = new ArrayList<>();
        cates = new ArrayList<>();
        adapter = new GoodsAdapter(data, R.layout.item_goods, 5);
        binding.list.setLayoutManager(new GridLayoutManager(this, 2));
        binding.list.setLoadMoreListener(this);
        binding.list.setAdapter(adapter);
        adapter.setOnItemClickedListener(new RecyclerViewItemClickedListener() {
            @Override
            public void onItemClicked(int position) {
                Bundle bundle = new Bundle();
                // Reward products open the award detail by task id, and all other goods open the
                // goods detail by goods id.
                if (data.get(position).getIs_reward_product() == 0) {
                    bundle.putInt("goodsId", data.get(position).getId());
                    toNextPage(GoodsDetailActivity.class, bundle);
                } else {
                    bundle.putInt("taskId", data.get(position).getTask_id());
                    toNextPage(AwardDetailActivity.class, bundle);
                }
            }
        });
        binding.refresh.setColorSchemeResources(R.color.color_f46060, R.color.color_f46060);
        binding.refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh always restarts at page 1, and the list is cleared only when that
                // response arrives.
                postPage(1);
            }
        });
        // Dismissed in postPage's callbacks, because getCateInfo ends in postPage(1) on every
        // outcome.
        loadingDialog.show(getSupportFragmentManager());
        getCateInfo();
    }

    /**
     * The first tab's goods load once the tabs are there; without sub-categories the whole trade
     * loads (cate_id 0).
     */
    private void getCateInfo() {
        NetConfig.create(API.class).getCateInfo(tradeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<BaseModel<ArrayList<TradeModel>>>() {
                    @Override
                    public void responseSuccess(BaseModel<ArrayList<TradeModel>> model) {
                        if (model.isSuccess()) {
                            cates.addAll(model.getData());
                            initTab();
                        } else {
                            showToast(model.getMsg());
                        }
                        // Runs after both a success and a server error, so the grid loads even
                        // without tabs, and then cateId stays 0.
                        postPage(1);
                    }

                    @Override
                    public void failure(int errorCode) {
                        postPage(1);
                    }
                });
    }

    private void initTab() {
        for (TradeModel cate : cates) {
            binding.taskTab.addTab(binding.taskTab.newTab().setText(cate.getTrade_name()));
        }
        // With no sub-categories, cateId is left as it was.
        if (cates.size() > 0) {
            cateId = cates.get(0).getId();
        }
        // The listener is attached after the tabs are added, so adding them fires no load.
        // getCateInfo's own postPage(1) loads the first tab.
        binding.taskTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab positions match indices in cates because the tabs were added in list order.
                cateId = cates.get(tab.getPosition()).getId();
                loadingDialog.show(getSupportFragmentManager());
                postPage(1);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void postPage(final int page) {
        // Set before the request so that the callback's page-1 check and loadMore see the page
        // that was asked for.
        this.pageNum = page;
        NetConfig.create(API.class)
                .goodsList(tradeId, cateId, pageNum, onePageSize, AksApplication.getmCity())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<BaseModel<ListModel<GoodsModel>>>() {
                    @Override
                    public void responseSuccess(BaseModel<ListModel<GoodsModel>> response) {
                        loadingDialog.dismiss();
                        // The footer and the refresh spinner are reset before the success check,
                        // so they stop on both outcomes.
                        binding.list.setType(LinearLoadMoreRecyclerView.LodaType.Finish);
                        binding.refresh.setRefreshing(false);
                        if (response.isSuccess()) {
                            if (pageNum == 1) {
                                data.clear();
                            }
                            data.addAll(response.getData().getData());
                            // For example, max_page 3 with pageNum 3 makes the next loadMore show
                            // MAX instead of sending a request.
                            totalPage = response.getData().getMax_page();
                            binding.list.notifyDataChanged();
                        } else {
                            showToast(response.getMsg());
                        }
                    }

                    @Override
                    public void failure(int status) {
                        // Undoes loadMore's increment only while no newer postPage has changed
                        // pageNum. For example, if page 3 fails while pageNum is still 3, it
                        // becomes 2 and the next loadMore asks for 3 again. Page 1 is never rolled
                        // back.
                        if (page > 1 && pageNum == page) {
                            pageNum = page - 1;
                        }
                        loadingDialog.dismiss();
                        binding.list.setType(LinearLoadMoreRecyclerView.LodaType.Finish);
                        binding.refresh.setRefreshing(false);
                    }
                });
    }

    @Override
    public void loadMore() {
        if (pageNum < totalPage) {
            // Raised here and then set to the same value again inside postPage.
            ++pageNum;
            binding.list.setType(LinearLoadMoreRecyclerView.LodaType.LOADING);
            postPage(pageNum);
        } else {
            binding.list.setType(LinearLoadMoreRecyclerView.LodaType.MAX);
        }
    }
}
