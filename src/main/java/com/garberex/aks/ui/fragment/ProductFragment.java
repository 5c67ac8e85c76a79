/*
 * Lists products of one first-level category in a two-column staggered grid with pull-to-refresh
 * and paged load-more. The category comes from the cate_id argument; postPage sends page, limit
 * and category to API.getList, appends each successful page to the shared datas list and pushes it
 * to ProductAdapter. pageNum and LoadMore are the state shared by onResume, the refresh and
 * load-more listeners and the response callback: a full page of 10 items allows another load, a
 * shorter page ends paging. Tapping an item opens one of three detail activities chosen by the
 * item's service_id.
 */
package com.garberex.aks.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.garberex.aks.R;
import com.garberex.aks.adapter.recyclerview.ProductAdapter;
import com.garberex.aks.base.BaseFragment;
import com.garberex.aks.models.ProductModel;
import com.garberex.aks.net.API;
import com.garberex.aks.net.CustomSubscriber;
import com.garberex.aks.net.NetConfig;
import com.garberex.aks.ui.activity.PinDetailsActivity;
import com.garberex.aks.ui.activity.ProductDetailsActivity;
import com.garberex.aks.ui.activity.PromotionDetailsActivity;

import java.util.ArrayList;
import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

//商品
public class ProductFragment extends BaseFragment {

    /**
     * Empty-state container, shown instead of the list when a successful load leaves datas empty.
     */
    private LinearLayout ll_wwl_m_activity;
    private XRecyclerView rcv_m_activity_list;
    private ProductAdapter adapter;
    /**
     * 1-based page number sent as the page parameter; reset to 1 on resume and refresh, raised by
     * load-more and lowered again on failure.
     */
    private int pageNum = 1;
    private int onePageSize = 10;
    /**
     * Whether another page may exist; it starts false, so a load-more before any response only
     * shows the no-more footer.
     */
    private Boolean LoadMore = false;
    /**
     * Request parameters reused by every postPage call; the same three keys are overwritten each
     * time.
     */
    HashMap<String, Object> map = new HashMap<>();
    /**
     * Backing list shared with the adapter; items are appended per page and cleared only on resume
     * and refresh.
     */
    private ArrayList<ProductModel.DataBean> datas = new ArrayList<>();
    private int cate_id;
    private int cate = 0;

    @Override
    protected View initView() {
        View view = View.inflate(mContext, R.layout.fragment_m_activity, null);
        return view;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        initPage(view);
        Bundle extras = getArguments();
        cate = extras.getInt("cate_id");
        return view;
    }

    private void initPage(View view) {
        rcv_m_activity_list = view.findViewById(R.id.rcv_m_activity_list);
        ll_wwl_m_activity = view.findViewById(R.id.ll_wwl_m_activity);
        //布局管理
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rcv_m_activity_list.setLayoutManager(layoutManager);
        adapter = new ProductAdapter(mContext, datas);
        rcv_m_activity_list.setAdapter(adapter);
        adapter.setOnItemClickListener(new ProductAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                //点击某一项查看详情
                int service_id = datas.get(position).getService_id();
                int activity_id = datas.get(position).getActivity_id();
                int id = datas.get(position).getId();
                // The tapped item's id travels as goods_id together with its activity_id, and all
                // three targets receive the same bundle.
                Bundle bundle = new Bundle();
                bundle.putInt("goods_id", id);
                bundle.putInt("activity_id", activity_id);
                // service_id 25 opens PromotionDetailsActivity, 26 opens PinDetailsActivity and
                // any other value ProductDetailsActivity.
                if(service_id == 25){
                    //促销
                    toNextPage(PromotionDetailsActivity.class,bundle);
                }else if(service_id == 26){
                    //拼购
                    toNextPage(PinDetailsActivity.class,bundle);
                }else{
                    //其他
                    toNextPage(ProductDetailsActivity.class,bundle);
                }
            }
        });

        rcv_m_activity_list.setRefreshProgressStyle(22);
        rcv_m_activity_list.setLoadingMoreProgressStyle(7);
        rcv_m_activity_list.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        rcv_m_activity_list.getDefaultFootView().setLoadingHint("正在加载..");
        rcv_m_activity_list.getDefaultFootView().setNoMoreHint("\n已加载全部");
        rcv_m_activity_list.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The work is delayed by 1000 ms; the request itself runs asynchronously, so
                // refreshComplete and the notify below happen before the new page arrives, and the
                // list is refilled later in responseSuccess.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageNum = 1;
                        if(datas.size()>0){
                            datas.clear();
                        }
                        postPage(cate);
                        adapter.notifyDataSetChanged();
                        if (rcv_m_activity_list != null) {
                            rcv_m_activity_list.refreshComplete();
                        }
                    }
                }, 1000);
            }

            @Override
            public void onLoadMore() {
                // Without LoadMore the footer switches to its no-more hint and no request is made,
                // for example after the last page returned 7 items.
                if (!LoadMore) {
                    rcv_m_activity_list.setNoMore(true);
                    adapter.notifyDataSetChanged();
                    return;
                }
                // Example: page 1 returned 10 items, so LoadMore is true; the runnable advances
                // pageNum to 2 and requests page 2.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Page is advanced before the request; a failed request rolls it
                        // back, so the next load-more retries the same page.
                        pageNum++;
                        postPage(cate);
                        if (rcv_m_activity_list != null) {
                            rcv_m_activity_list.loadMoreComplete();
                            adapter.notifyDataSetChanged();
                        }
                    }
                }, 1000);
            }
        });
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        Bundle extras = getArguments();
        // The category is read again because onResume reloads the list from page 1 every time the
        // fragment resumes, such as on return from a detail activity.
        cate = extras.getInt("cate_id");
        pageNum = 1;
        if(datas.size()>0){
            datas.clear();
            adapter.notifyDataSetChanged();
            // LoadMore is set true only when an earlier list existed; the response then overwrites
            // it from the new page size.
            LoadMore = true;
        }
        postPage(cate);
    }

    private void postPage(int cate_id) {
        map.put("page", pageNum);
        // The limit is fixed at 10, matching the full-page test in responseSuccess.
        map.put("limit", 10);
        map.put("first_cate_id", cate_id);
        // The request runs on the io scheduler and its callbacks on the main thread, so views and
        // datas are only touched from the UI thread.
        NetConfig.create(API.class).getList(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<ProductModel>() {
                    @Override
                    public void responseSuccess(ProductModel model) {
                        // Only status 1 counts as success; any other status shows the server
                        // message and leaves datas and LoadMore unchanged.
                        if (model.getStatus() == 1) {
                            datas.addAll(model.getData());
                            // The empty-state view is shown only when no items are loaded at all.
                            if(datas.size()>0){
                                ll_wwl_m_activity.setVisibility(View.GONE);
                                rcv_m_activity_list.setVisibility(View.VISIBLE);
                            }else{
                                rcv_m_activity_list.setVisibility(View.GONE);
                                ll_wwl_m_activity.setVisibility(View.VISIBLE);
                            }
                            // A page of exactly 10 items means a next page may exist; 9 or fewer,
                            // including 0, ends paging, so a category holding exactly 10 items
                            // needs one more empty request before the footer shows no more.
                            if (model.getData().size() == 10) {
                                //有下一页
                                LoadMore = true;
                            }else{
                                LoadMore = false;
                            }
                            // The whole accumulated list, not just the new page, is handed to the
                            // adapter.
                            adapter.updataList(datas);
                        } else {
                            showToast(model.getMsg());
                        }
                    }

                    // Failures show no toast; an advanced page number is rolled back.
                    @Override
                    public void failure(int code) {
                        // On page 1 nothing is decremented, so pageNum never drops below 1; a
                        // failed page 3 goes back to 2.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                    }
                });
    }
}
