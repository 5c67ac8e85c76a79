/*
 * Shows activities of one service type in a two-column staggered grid with pull-to-refresh and
 * load-more, ten per page. The service type comes from the cate_id argument and is sent as
 * service_id, together with page and limit, in a reused request map. postPage appends each page to
 * the datas list shared with the adapter, toggles the empty-state layout and uses the page size to
 * decide whether more may follow. onResume, refresh and load-more only reset or advance pageNum
 * before calling it. Tapping an item opens a detail screen picked by that item's service_id.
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
import com.garberex.aks.adapter.recyclerview.IActivityAdapter;
import com.garberex.aks.base.BaseFragment;
import com.garberex.aks.models.IActivityModel;
import com.garberex.aks.net.API;
import com.garberex.aks.net.CustomSubscriber;
import com.garberex.aks.net.NetConfig;
import com.garberex.aks.ui.activity.IActiviDetailsActivity;
import com.garberex.aks.ui.activity.IActiviHamActivity;
import com.garberex.aks.ui.activity.IActiviLucklyActivity;
import com.garberex.aks.ui.activity.IActiviRedDetailsActivity;
import com.garberex.aks.ui.activity.IActiviTableDetailsActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MactiviFragment extends BaseFragment {

    private XRecyclerView rcv_m_activity_list;
    /**
     * Holds every page received since the last reset; the adapter is built on this same list, so
     * it is cleared in place.
     */
    private List<IActivityModel.DataBean> datas = new ArrayList<>();
    private int pageNum = 1;
    private int onePageSize = 10;
    /**
     * Gates onLoadMore: set true on resume, then recomputed from each successful page's size.
     */
    private Boolean LoadMore = false;
    private IActivityAdapter adapter;
    private LinearLayout ll_wwl_m_activity;
    /**
     * Service type to list, sent as service_id on every request; a missing bundle key reads as 0.
     */
    private int cate_id = 0;

    @Override
    protected View initView() {

        return View.inflate(mContext, R.layout.fragment_m_activity, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        initPage(view);
        // Requires arguments on the fragment; onResume re-reads this value each time.
        cate_id = getArguments().getInt("cate_id");
        return view;
    }


    @Override
    public void onPause() {
        super.onPause();


    }

    @Override
    public void onDestroyView() {
        // Stops the adapter's timers before the view is torn down.
        adapter.cancelTimers();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        Bundle bundle = getArguments();
        bundle.getString("name");
        LoadMore = true;
        cate_id = bundle.getInt("cate_id");
        // Each resume restarts from page 1 with an empty list, reloading the grid.
        pageNum = 1;
        if (datas.size() > 0) {
            datas.clear();
        }
        // 更新页面
        postPage();
    }

    private void initPage(View view) {
        rcv_m_activity_list = (XRecyclerView) view.findViewById(R.id.rcv_m_activity_list);
        ll_wwl_m_activity = (LinearLayout) view.findViewById(R.id.ll_wwl_m_activity);

        // Two columns, scrolling vertically.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

        rcv_m_activity_list.setLayoutManager(manager);

        adapter = new IActivityAdapter(mContext, datas);

        rcv_m_activity_list.setAdapter(adapter);

        adapter.setOnItemClickListener(new IActivityAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                //跳转页面
                Bundle data = new Bundle();
                // Reads the tapped item's id and service_id from datas at the reported position.
                int activi_id=datas.get(position).getId();
                int service_id = datas.get(position).getService_id();

                data.putInt("id",activi_id);
                // Example: an item with service_id 18 opens IActiviRedDetailsActivity with its id
                // under "id"; a service_id other than 16, 17, 18, 23 or 24 opens nothing.
                if (service_id==16) {
                    toNextPage(IActiviDetailsActivity.class,data);
                }else if (service_id==17){
                    toNextPage(IActiviTableDetailsActivity.class,data);
                }else if (service_id==18){
                    toNextPage(IActiviRedDetailsActivity.class,data);
                }else if (service_id==23){
                    toNextPage(IActiviLucklyActivity.class,data);
                }else if (service_id==24){
                    toNextPage(IActiviHamActivity.class,data);
                }

            }
        });

        //设置刷新样式
        rcv_m_activity_list.setRefreshProgressStyle(22);
        //设置加载更多样式
        rcv_m_activity_list.setLoadingMoreProgressStyle(7);
        //设置刷新时间
        rcv_m_activity_list.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        //设置loading文字
        rcv_m_activity_list.getDefaultFootView().setLoadingHint("正在加载..");
        //设置加载完事后文字
        ((XRecyclerView) rcv_m_activity_list).getDefaultFootView().setNoMoreHint("\n" +
                "已加载全部");

        rcv_m_activity_list.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // After a one-second delay, restarts from page 1; refreshComplete follows right
                // after the request is issued rather than after its response.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 更新页面
                        pageNum = 1;
                        if (datas.size() > 0) {
                            datas.clear();
                        }
                        postPage();

                        adapter.notifyDataSetChanged();
                        if (rcv_m_activity_list != null) {
                            rcv_m_activity_list.refreshComplete();
                        }
                    }
                }, 1000);            //refresh data here
            }

            @Override
            public void onLoadMore() {
                // A short last page turned LoadMore off, so only the no-more footer is shown and
                // no request is made.
                if (!LoadMore) {
                    rcv_m_activity_list.setNoMore(true);
                    adapter.notifyDataSetChanged();
                } else {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The next page is requested after a one-second delay; unlike
                            // LotFragment, failure here does not step pageNum back.
                            pageNum++;
                            postPage();
                            if (rcv_m_activity_list != null) {
                                rcv_m_activity_list.loadMoreComplete();
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }, 1000);
                }

            }
        });

        adapter.notifyDataSetChanged();
    }

    /**
     * Request parameters reused across calls; postPage overwrites all three keys each time, so no
     * value from an earlier call survives.
     */
    HashMap<String, Object> map = new HashMap<>();
    private void postPage() {
        map.put("page",pageNum);
        map.put("limit",onePageSize);
        map.put("service_id",cate_id);

        NetConfig.create(API.class)
                .getActiviList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<IActivityModel>() {
                    @Override
                    public void responseSuccess(IActivityModel model) {
                        loadingDialog.dismiss();
                        if (model.getStatus() == 1) {
                            List<IActivityModel.DataBean> list = model.getData();
                            // 将数据加入到列表<<======
                            for (int i = 0; i < list.size(); i++) {
                                datas.add(list.get(i));
                            }
                            // Empty state depends on the whole accumulated list, not just this
                            // page.
                            if (datas.size() > 0) {
                                ll_wwl_m_activity.setVisibility(View.GONE);
                                rcv_m_activity_list.setVisibility(View.VISIBLE);
                            } else {
                                rcv_m_activity_list.setVisibility(View.GONE);
                                ll_wwl_m_activity.setVisibility(View.VISIBLE);
                            }

                            // Exactly 10 rows means another page may exist; e.g. 4 rows turns
                            // load-more off.
                            if (list.size() == 10) {
                                LoadMore = true;
                            } else {
                                LoadMore = false;
                            }

                            adapter.updataList(datas);
                        } else {
                            // A status other than 1 shows the server's message and leaves datas
                            // untouched.
                            showToast(model.getMsg());
                        }
                    }

                    @Override
                    public void failure(int code) {
                        // Only the loading dialog is dismissed; pageNum keeps its advanced value.
                        loadingDialog.dismiss();
                    }
                });
    }

    private void getActiviList(int index) {
    }

}
