/*
 * Shows the signed-in user's records as a pull-to-refresh, load-more list, fetched ten at a time
 * from one of two endpoints chosen by the cate_id argument. Every fetch goes through postPage. It
 * appends the page to the datas list that the adapter also holds, swaps between the list and the
 * empty-state layout, and decides from the page size whether another page may exist. onResume,
 * pull-to-refresh and load-more only set pageNum, clearing datas for a first page, before calling
 * postPage. A failed request steps pageNum back.
 */
package com.garberex.aks.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.garberex.aks.AksApplication;
import com.garberex.aks.R;
import com.garberex.aks.activities.LoginActivity;
import com.garberex.aks.adapter.recyclerview.MyLotAdapter;
import com.garberex.aks.base.BaseFragment;
import com.garberex.aks.models.RewardListModel;
import com.garberex.aks.net.API;
import com.garberex.aks.net.CustomSubscriber;
import com.garberex.aks.net.NetConfig;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LotFragment extends BaseFragment {

    private XRecyclerView rcv_m_activity_list;
    /**
     * Accumulates every page received since the last reset to page 1; the adapter is built on this
     * same list, so it is cleared in place rather than replaced.
     */
    private List<RewardListModel.DataBean> datas = new ArrayList<>();
    /**
     * 1-based page index sent with each request; advanced before a load-more request and stepped
     * back when that request fails.
     */
    private int pageNum = 1;
    /**
     * Page size sent to the server; the end-of-data check in postPage compares against the literal
     * 10, which equals this value.
     */
    private int onePageSize = 10;
    /**
     * Gates onLoadMore. Reset to true on resume; afterwards each successful response in postPage
     * updates it from the size of the page received.
     */
    private Boolean LoadMore = false;
    private MyLotAdapter adapter;
    private LinearLayout ll_wwl_m_activity;
    /**
     * Selects the endpoint: 1 requests getMyList, any other value getMyRewardList. A missing
     * "cate_id" key in the bundle reads as 0, which selects the reward list.
     */
    private  int cate_id=0;
    @Override
    protected View initView() {

        return View.inflate(mContext, R.layout.fragment_m_activity, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // initPage runs here, before onResume, so adapter is non-null by the time onResume touches
        // it.
        initPage(view);
        // Requires arguments to have been set on the fragment; getArguments() returns null
        // otherwise and this line throws.
        cate_id=getArguments().getInt("cate_id");
        return view;
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {

        super.onResume();
        Bundle bundle = getArguments();
        bundle.getString("name");
        // Every resume re-enables load-more and restarts at page 1, so coming back to the
        // fragment, for example from the login screen, reloads the list from scratch.
        LoadMore = true;
        cate_id=bundle.getInt("cate_id");
        pageNum = 1;
        // Old rows are cleared and the adapter notified before the request, so stale items are not
        // shown while the first page loads.
        if (datas.size() > 0) {
            datas.clear();
            adapter.notifyDataSetChanged();
        }
        // 更新页面
        postPage();
    }

    private void initPage(View view) {
        rcv_m_activity_list = (XRecyclerView) view.findViewById(R.id.rcv_m_activity_list);
        ll_wwl_m_activity = (LinearLayout) view.findViewById(R.id.ll_wwl_m_activity);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());

        rcv_m_activity_list.setLayoutManager(manager);

        adapter = new MyLotAdapter(mContext, datas);

        rcv_m_activity_list.setAdapter(adapter);

        adapter.setOnItemClickListener(new MyLotAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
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
        ((XRecyclerView) rcv_m_activity_list).getDefaultFootView().setNoMoreHint("已加载全部");

        rcv_m_activity_list.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The refresh runs after a one-second delay; refreshComplete is called right after
                // the request is issued, not when its response arrives.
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
                // With LoadMore false the last page was short, so the footer is switched to its
                // no-more state and no request is made.
                if (!LoadMore) {
                    rcv_m_activity_list.setNoMore(true);
                    adapter.notifyDataSetChanged();
                } else {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Example: with pageNum 2 this requests page 3; if that request fails,
                            // failure steps pageNum back to 2 so the next scroll asks for page 3
                            // again.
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

    private void postPage() {
        // Without a logged-in user no request is sent; the user is sent to LoginActivity instead,
        // and the next onResume tries again.
        if (AksApplication.getUserInfo()==null){
            Toast.makeText(getActivity(),"请先登录",Toast.LENGTH_LONG).show();
            toNextPage(LoginActivity.class);
        }else {
            if (cate_id==1){
                NetConfig.create(API.class)
                        .getMyList(AksApplication.getUserInfo().getUser_id(), pageNum, onePageSize)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new CustomSubscriber<RewardListModel>() {
                            @Override
                            public void responseSuccess(RewardListModel model) {
                                // The loading dialog is dismissed on both success and failure.
                                loadingDialog.dismiss();
                                if (model.getStatus() == 1) {
                                    List<RewardListModel.DataBean> list = model.getData();
                                    // 将数据加入到列表<<======
                                    for (int i = 0; i < list.size(); i++) {
                                        datas.add(list.get(i));
                                    }
                                    // Empty state is judged on the whole accumulated list: an
                                    // empty later page keeps the list visible if earlier pages had
                                    // rows.
                                    if (datas.size() > 0) {
                                        ll_wwl_m_activity.setVisibility(View.GONE);
                                        rcv_m_activity_list.setVisibility(View.VISIBLE);
                                    } else {
                                        rcv_m_activity_list.setVisibility(View.GONE);
                                        ll_wwl_m_activity.setVisibility(View.VISIBLE);
                                    }
                                    // A full page of 10 means more may follow; a short page, e.g.
                                    // 7 rows, turns load-more off so the next scroll shows the
                                    // no-more footer. With exactly 20 rows in total, page 3 is
                                    // still requested and comes back short.
                                    if (list.size() == 10) {
                                        LoadMore = true;
                                    } else {
                                        LoadMore = false;
                                    }

                                    adapter.updataList(datas);
                                } else {
                                    // A status other than 1 only shows the server's message; datas
                                    // and pageNum are left unchanged.
                                    showToast(model.getMsg());
                                }
                            }
                            @Override
                            public void failure(int code) {
                                loadingDialog.dismiss();
                                // pageNum never drops below 1, so a failed first page is requested
                                // again as page 1.
                                if (pageNum > 1) {
                                    pageNum--;
                                }
                            }
                        });
            }else {
                // Same handling as the cate_id 1 branch, against the reward-list endpoint.
                NetConfig.create(API.class)
                        .getMyRewardList(AksApplication.getUserInfo().getUser_id(), pageNum, onePageSize)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new CustomSubscriber<RewardListModel>() {
                            @Override
                            public void responseSuccess(RewardListModel model) {
                                loadingDialog.dismiss();
                                if (model.getStatus() == 1) {
                                    List<RewardListModel.DataBean> list = model.getData();
                                    // 将数据加入到列表<<======
                                    for (int i = 0; i < list.size(); i++) {
                                        datas.add(list.get(i));
                                    }
                                    if (datas.size() > 0) {
                                        ll_wwl_m_activity.setVisibility(View.GONE);
                                        rcv_m_activity_list.setVisibility(View.VISIBLE);
                                    } else {
                                        rcv_m_activity_list.setVisibility(View.GONE);
                                        ll_wwl_m_activity.setVisibility(View.VISIBLE);
                                    }
                                    if (list.size() == 10) {
                                        LoadMore = true;
                                    } else {
                                        LoadMore = false;
                                    }

                                    adapter.updataList(datas);
                                } else {
                                    showToast(model.getMsg());
                                }
                            }

                            @Override
                            public void failure(int code) {
                                // Rolls back the page advanced by onLoadMore, as in the other
                                // branch.
                                loadingDialog.dismiss();
                                if (pageNum > 1) {
                                    pageNum--;
                                }
                            }
                        });
            }
        }

    }

    private void getActiviList(int index) {
    }
}
