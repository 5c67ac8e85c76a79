/*
 * Searches activities by name and lists them in a two-column staggered grid that pages ten at a
 * time. Each edit of the search text, and each pull-to-refresh, restarts at page 1, while
 * load-more advances pageNum. postPage sends the request and tags it with searchSeq, so a response
 * for an older search is dropped rather than mixed into data. Tapping an item fetches that
 * activity's details and opens NewActivityDetailsActivity with extras that depend on the response
 * status.
 */
package com.garberex.aks.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.garberex.aks.AksApplication;
import com.garberex.aks.R;
import com.garberex.aks.activities.LoginActivity;
import com.garberex.aks.adapter.recyclerview.MActivityAdapter;
import com.garberex.aks.base.BaseActivity;
import com.garberex.aks.models.AwardmInfo;
import com.garberex.aks.models.DmDetailsModel;
import com.garberex.aks.net.API;
import com.garberex.aks.net.CustomSubscriber;
import com.garberex.aks.net.NetConfig;
import com.garberex.aks.ui.title.TitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchActivity extends BaseActivity {


    TitleBar tbActivityTitle;
    EditText rtMActivitySearch;
    XRecyclerView rcvMActivityList;
    LinearLayout llWwlMActivity;

    private MActivityAdapter adapter;
    private int pageNum=1;
    /**
     * Sent as limit; the response handler compares the page size against the literal 10, not this
     * field.
     */
    private int onePageSize=10;
    /**
     * Request parameters reused by every postPage call; page, limit and name are overwritten each
     * time.
     */
    HashMap<String,Object> map=new HashMap<>();
    /**
     * Set from the last accepted page: true only when it held exactly 10 items.
     */
    private Boolean LoadMore=false;
    /**
     * The list the adapter was built over; postPage appends accepted pages to it.
     */
    private List<AwardmInfo.DataBean> data=new ArrayList<>();
    /**
     * Incremented for each page-1 request; a response is kept only if its captured value still
     * equals this.
     */
    private int searchSeq=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(SearchActivity.this);
        setStatusBar();
        setStatusBarDarkTheme(this,true);
        tbActivityTitle.setLeftTitle("搜索活动");
        rtMActivitySearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Each edit resets to page 1 and clears the results before querying. Fast typing can
            // send several requests; only responses for the latest search are appended to data.
            @Override
            public void afterTextChanged(Editable s) {
                pageNum=1;
                if (data.size()>0){
                    data.clear();
                    adapter.notifyDataSetChanged();
                }
                // Clears the no-more footer so a new search can page again after an earlier one
                // reached its end.
                rcvMActivityList.setNoMore(false);
                postPage();
            }
        });
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rcvMActivityList.setLayoutManager(manager);
        adapter = new MActivityAdapter(mContext, data);
        rcvMActivityList.setAdapter(adapter);
        adapter.setOnItemClickListener(new MActivityAdapter.OnItemClickListener() {
            // pos indexes data, which is the list the adapter shows.
            @Override
            public void onItemClick(int pos) {
                int activity_id= data.get(pos).getId();
                getDmDetail(activity_id);
            }
        });
        rcvMActivityList.setRefreshProgressStyle(22);
        rcvMActivityList.setLoadingMoreProgressStyle(7);
        rcvMActivityList.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        rcvMActivityList.getDefaultFootView().setLoadingHint("正在加载..");
        rcvMActivityList.getDefaultFootView().setNoMoreHint("\n已加载全部");
        rcvMActivityList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // After a 1000 ms delay, restarts from page 1 with an empty list and sends a new
                // request; the rows arrive in postPage's response.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageNum=1;
                        if (data.size()>0){
                            data.clear();
                        }
                        postPage();
                        adapter.notifyDataSetChanged();
                        if (rcvMActivityList!=null){
                            rcvMActivityList.refreshComplete();
                        }
                    }
                },1000);
            }

            @Override
            public void onLoadMore() {
                // When the last page was short, the footer shows the no-more hint and nothing is
                // requested. For example, after a page of 7 items LoadMore is false and scrolling
                // down only shows the hint; after 10 items pageNum goes from 1 to 2 and page 2 is
                // requested.
                if (!LoadMore){
                    rcvMActivityList.setNoMore(true);
                    adapter.notifyDataSetChanged();
                }else {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            pageNum++;
                            postPage();
                            if (rcvMActivityList!=null){
                                rcvMActivityList.loadMoreComplete();
                                adapter.notifyDataSetChanged();
                            }
                        }
                    },1000);
                }

            }
        });
        // No request is sent in onCreate; the list stays empty until the first text edit or
        // pull-to-refresh calls postPage.
        adapter.notifyDataSetChanged();
    }

    /**
     * Requests page pageNum for the current search text. A page-1 request starts a new search by
     * bumping searchSeq, and later pages reuse that value, so page 2 of the current search is
     * accepted. For example, typing a then ab sends requests tagged 1 and 2; if the reply for 1
     * arrives last it is dropped because searchSeq is 2.
     */
    private void postPage() {
        if (pageNum==1){
            searchSeq++;
        }
        final int seq=searchSeq;
        map.put("page",pageNum);
        map.put("limit",onePageSize);
        map.put("name",rtMActivitySearch.getText().toString());
        NetConfig.create(API.class)
                .getMoreList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<AwardmInfo>() {
                    @Override
                    public void responseSuccess(AwardmInfo model) {
                        // The loading dialog is closed before the stale-response check, so even a
                        // dropped reply closes it.
                        loadingDialog.dismiss();
                        if (seq!=searchSeq){
                            return;
                        }
                        if (model.getStatus()==1){
                            if (model.getData()!=null){
                                List<AwardmInfo.DataBean> list = model.getData();
                                for (int i = 0; i < list.size(); i++) {
                                    data.add(list.get(i));
                                }
                                // Shows the grid when data has rows and llWwlMActivity when it is
                                // empty; a null data field changes neither view nor LoadMore.
                                if (data.size()>0){
                                    llWwlMActivity.setVisibility(View.GONE);
                                    rcvMActivityList.setVisibility(View.VISIBLE);
                                }else {
                                    rcvMActivityList.setVisibility(View.GONE);
                                    llWwlMActivity.setVisibility(View.VISIBLE);
                                }
                                if (model.getData().size()==10){
                                    LoadMore=true;
                                }else {
                                    LoadMore=false;
                                }
                            }
                            adapter.notifyDataSetChanged();
                        }else {
                            showToast(model.getMsg());
                        }

                    }

                    @Override
                    public void failure(int code) {
                        loadingDialog.dismiss();
                        if (seq==searchSeq&&pageNum>1){
                            pageNum--;
                        }
                    }
                });
    }
    /**
     * Fetches details for the tapped activity and opens NewActivityDetailsActivity. Without stored
     * user info it shows a toast and opens LoginActivity instead, since the request needs the user
     * id and token.
     */
    private void getDmDetail(int activity_id) {
        if (AksApplication.getUserInfo()==null){
            showToast("请先登录");
            toNextPage(LoginActivity.class);
            return;
        }
        NetConfig.create(API.class)
                .activityDetail(activity_id, 0, AksApplication.getUserInfo().getUser_id(), AksApplication.getUserInfo().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<DmDetailsModel>() {
                    @Override
                    public void responseSuccess(DmDetailsModel model) {
                        loadingDialog.dismiss();
                        if (model.getStatus()==1){
                            if (model.getData()!=null){
                                // Both branches pass status 1, cate_id and the data object; they
                                // differ only in the video extra, which is the detail's video when
                                // it is not empty and an empty string otherwise.
                                if (!model.getData().getDetail().getVideo().equals("")){
                                    Intent intent=new Intent(mContext,NewActivityDetailsActivity.class);
                                    intent.putExtra("activity_id",activity_id);
                                    intent.putExtra("cate_id",model.getData().getCate_id());
                                    intent.putExtra("status",1);
                                    intent.putExtra("video",model.getData().getDetail().getVideo()+"");
                                    intent.putExtra("dataBean",model.getData());
                                    startActivity(intent);
                                }else {
                                    Intent intent=new Intent(mContext,NewActivityDetailsActivity.class);
                                    intent.putExtra("activity_id",activity_id);
                                    intent.putExtra("cate_id",model.getData().getCate_id());
                                    intent.putExtra("video","");
                                    intent.putExtra("status",1);
                                    intent.putExtra("dataBean",model.getData());
                                    startActivity(intent);
                                }
                            }else {
                                // No data: pass only the id and an empty video (no status 1,
                                // which needs dataBean). The non-1 branch below reads
                                // getData().getCate_id() only when data is present.
                                Intent intent=new Intent(mContext,NewActivityDetailsActivity.class);
                                intent.putExtra("activity_id",activity_id);
                                intent.putExtra("video","");
                                startActivity(intent);
                            }
                        }else {
                            // Any status other than 1 opens the same screen with status 0 and the
                            // server message, so that screen can show why; dataBean may be null
                            // here.
                            Intent intent=new Intent(mContext,NewActivityDetailsActivity.class);
                            intent.putExtra("activity_id",activity_id);
                            if (model.getData()!=null){
                                intent.putExtra("cate_id",model.getData().getCate_id());
                            }
                            intent.putExtra("video","");
                            intent.putExtra("status",0);
                            intent.putExtra("msg",model.getMsg());
                            intent.putExtra("dataBean",model.getData());
                            startActivity(intent);
                        }
                    }

                    // Failure only closes the loading dialog; nothing is opened.
                    @Override
                    public void failure(int code) {
                        loadingDialog.dismiss();
                    }
                });
    }
}
