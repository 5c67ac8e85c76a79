/*
 * Shows a paged, two-column list of activities for one first-level category, taken from the
 * fragment arguments, and opens an activity's detail screen when an item is tapped. Each onResume
 * starts again from page 1. The pull-to-refresh and load-more callbacks change pageNum and call
 * postPage, which appends each page's items to the data list that the adapter shares. The LoadMore
 * flag, set from the size of the last page, decides whether scrolling to the bottom fetches
 * another page or shows the no-more footer. Tapping an item requires a logged-in user and fetches
 * the detail before navigating.
 */
package com.garberex.aks.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.garberex.aks.AksApplication;
import com.garberex.aks.R;
import com.garberex.aks.activities.LoginActivity;
import com.garberex.aks.adapter.recyclerview.MActivityAdapter;
import com.garberex.aks.base.BaseFragment;
import com.garberex.aks.models.AwardmInfo;
import com.garberex.aks.models.DmDetailsModel;
import com.garberex.aks.net.API;
import com.garberex.aks.net.CustomSubscriber;
import com.garberex.aks.net.NetConfig;
import com.garberex.aks.ui.activity.NewActivityDetailsActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MactivityFragment extends BaseFragment {
    /**
     * The adapter is given this same list instance, so changes here only appear on screen after
     * notifyDataSetChanged.
     */
    private List<AwardmInfo.DataBean> data = new ArrayList<>();
    /**
     * 1-based page index sent as "page"; reset to 1 on resume and refresh, advanced by load-more.
     */
    private int pageNum = 1;
    private int onePageSize = 10;
    private MActivityAdapter adapter;
    private XRecyclerView rcv_m_activity_list;
    private LinearLayout ll_wwl_m_activity;

    /**
     * Gates onLoadMore: true lets it fetch the next page, false makes it show the no-more footer
     * instead.
     */
    private Boolean LoadMore = false;
    // 一级分类Id
    private int cate_id = 0;
    @Override
    protected View initView() {
        return View.inflate(mContext, R.layout.fragment_m_activity,null);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initPage works on the view returned here, so it runs only after the base class has
        // produced it.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        initPage(view);
        // The fragment must be created with an arguments Bundle; getInt returns 0 when "cate_id"
        // is absent.
        Bundle intentExtras = getArguments();
        cate_id = intentExtras.getInt("cate_id");
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The category is re-read on every resume, so the list always matches the current
        // arguments.
        Bundle intentExtras = getArguments();
        intentExtras.getString("name");
        // Set to true before page 1 is requested so load-more works until a response says
        // otherwise.
        LoadMore = true;
        cate_id = intentExtras.getInt("cate_id");
        pageNum = 1;
        // Clearing and notifying before the request keeps the adapter from showing stale rows from
        // the previous visit.
        if (data.size() > 0) {
            data.clear();
            adapter.notifyDataSetChanged();
        }
        postPage();
    }
    /**
     * A single map reused by every postPage call, whose three keys are overwritten each time.
     */
    HashMap<String,Object> map = new HashMap<>();
    private void initPage(View view) {
        rcv_m_activity_list = view.findViewById(R.id.rcv_m_activity_list);
        ll_wwl_m_activity = view.findViewById(R.id.ll_wwl_m_activity);
        // Two columns in a vertical staggered grid.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL);
        rcv_m_activity_list.setLayoutManager(staggeredGridLayoutManager);
        adapter = new MActivityAdapter(mContext,data);
        rcv_m_activity_list.setAdapter(adapter);

        adapter.setOnItemClickListener(new MActivityAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The clicked position indexes into data, the same list the adapter renders.
                int activity_id = data.get(position).getId();
                getDmDetail(activity_id);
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
                // The one-second delay runs before anything is reset, so the refresh spinner shows
                // for at least that long.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        pageNum = 1;
                        if (data.size() > 0) {
                            data.clear();
                        }
                        // The request is asynchronous: notifyDataSetChanged below shows the now
                        // empty list, and the response appends page 1 later.
                        postPage();
                        adapter.notifyDataSetChanged();//对adapter进行更新
                        if (rcv_m_activity_list != null) {
                            // Ends the refresh animation as soon as the request is sent, not when
                            // its response arrives.
                            rcv_m_activity_list.refreshComplete();
                        }
                    }
                }, 1000);
            }

            @Override
            public void onLoadMore() {
                // When the last page held fewer than 10 items, no request is made and the footer
                // switches to the no-more hint.
                if (!LoadMore) {
                    rcv_m_activity_list.setNoMore(true);
                    adapter.notifyDataSetChanged();
                } else {
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            // For example, with pages 1 and 2 loaded, this asks for page 3; if
                            // that request fails, postPage's failure handler moves pageNum back to
                            // 2.
                            pageNum += 1;
                            postPage();
                            if (rcv_m_activity_list != null) {
                                // Called right after the request is sent, so the footer stops
                                // loading before the new items arrive.
                                rcv_m_activity_list.loadMoreComplete();
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }, 1000);
                }
            }
        });
        adapter.notifyDataSetChanged();//对adapter进行更新

    }



    /**
     * A null user info means no login: the user gets a toast and the login screen, and no request
     * is sent.
     */
    private void getDmDetail(int activity_id) {
        if (AksApplication.getUserInfo() == null) {
            showToast("请先登录");
            toNextPage(LoginActivity.class);
            return;
        }
        NetConfig.create(API.class)
                .activityDetail(activity_id,0,AksApplication.getUserInfo().getUser_id(), AksApplication.getUserInfo().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<DmDetailsModel>() {

                    @Override
                    public void responseSuccess(DmDetailsModel dmDetailsModel) {
                        loadingDialog.dismiss();
                        // Status 1 with data passes status 1 and the detail data (without data,
                        // only the id); any other status passes status 0 plus the server message,
                        // so the detail screen decides what to show.
                        if (dmDetailsModel.getStatus() == 1) {
                            if(dmDetailsModel.getData()!=null){
                                // A non-empty video string is passed on as the "video" extra;
                                // otherwise an empty string is sent.
                                if(!dmDetailsModel.getData().getDetail().getVideo().equals("")){
                                    Intent intentTemp = new Intent(mContext, NewActivityDetailsActivity.class);
                                    intentTemp.putExtra("activity_id", activity_id);
                                    intentTemp.putExtra("cate_id", cate_id);
                                    intentTemp.putExtra("status",1);

                                    intentTemp.putExtra("video",dmDetailsModel.getData().getDetail().getVideo()+"");
                                    intentTemp.putExtra("dataBean",dmDetailsModel.getData());
                                    startActivity(intentTemp);
                                }else{
                                    Intent intentTemp = new Intent(mContext, NewActivityDetailsActivity.class);
                                    intentTemp.putExtra("activity_id", activity_id);
                                    intentTemp.putExtra("cate_id", cate_id);
                                    intentTemp.putExtra("video", "");
                                    intentTemp.putExtra("status",1);
                                    intentTemp.putExtra("dataBean", dmDetailsModel.getData());

                                    startActivity(intentTemp);
                                }
                            }else {
                                Intent intentTemp = new Intent(mContext, NewActivityDetailsActivity.class);
                                intentTemp.putExtra("activity_id", activity_id);
                                intentTemp.putExtra("video", "");

                                startActivity(intentTemp);
                            }
                        } else {
                            Intent intentTemp = new Intent(mContext, NewActivityDetailsActivity.class);
                            intentTemp.putExtra("activity_id", activity_id);
                            intentTemp.putExtra("cate_id", cate_id);
                            intentTemp.putExtra("video", "");
                            intentTemp.putExtra("status",0);
                            intentTemp.putExtra("msg",dmDetailsModel.getMsg());
                            intentTemp.putExtra("dataBean", dmDetailsModel.getData());

                            startActivity(intentTemp);
                        }
                    }

                    @Override
                    public void failure(int i) {
                        // A failed request only dismisses the dialog; no detail screen is opened.
                        loadingDialog.dismiss();
                    }
                });
    }

    private void postPage() {
        // Captures the page this call asks for, so the failure handler can tell whether pageNum
        // has changed since.
        final int requestedPage = pageNum;
        map.put("page", pageNum);
        map.put("limit", onePageSize);
        map.put("first_cate_id", cate_id);
        NetConfig.create(API.class).getMoreList(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<AwardmInfo>() {

                    @Override
                    public void responseSuccess(AwardmInfo awardmInfo) {
                        loadingDialog.dismiss();
                        if (awardmInfo.getStatus() == 1) {
                            if(awardmInfo.getData()!=null){
                                List<AwardmInfo.DataBean> tempData = awardmInfo.getData();
                                // Appends to data, so pages add up until a resume or refresh
                                // clears the list.
                                for (int i = 0; i < tempData.size(); i++) {
                                    data.add(tempData.get(i));
                                }
                                // Shows the list when it holds any item, otherwise the
                                // ll_wwl_m_activity placeholder; this toggle runs only on a
                                // status-1 response with non-null data.
                                if (data.size() > 0) {
                                    ll_wwl_m_activity.setVisibility(View.GONE);
                                    rcv_m_activity_list.setVisibility(View.VISIBLE);
                                } else {
                                    rcv_m_activity_list.setVisibility(View.GONE);
                                    ll_wwl_m_activity.setVisibility(View.VISIBLE);
                                }
                                // LoadMore stays true only when this page returned exactly 10
                                // items. A page of 7 marks the end; a final page of exactly 10
                                // allows one more request, which comes back smaller.
                                if (awardmInfo.getData().size() == 10) {
                                    LoadMore = true;
                                } else {
                                    LoadMore = false;
                                }
                            }
                            adapter.notifyDataSetChanged();

                        }else{
                            // Any status other than 1 shows the server message and leaves data and
                            // LoadMore unchanged.
                            showToast(awardmInfo.getMsg());
                        }
                    }

                    @Override
                    public void failure(int i) {
                        loadingDialog.dismiss();
                        // Rolls back only a failed load-more page that is still current. If a
                        // refresh reset pageNum to 1 in the meantime, the check fails and pageNum
                        // is kept.
                        if (requestedPage > 1 && pageNum == requestedPage) {
                            pageNum = requestedPage - 1;
                        }
                    }
                });
    }

}
