/*
 * Lists the user's bargains in a paged XRecyclerView with pull-to-refresh and two tabs: in
 * progress (status 1) and done (status 3). The fields status, pageno, loadMore and dataList are
 * shared state. Tab clicks and refresh reset them to page 1 and clear the list, and load-more
 * increments pageno. getMyBargainList appends each page of up to 10 items and decides whether more
 * pages exist. ButterKnife.bind must run before any view field is used, and onDestroy stops the
 * adapter's timers.
 */
package com.garberex.aks.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.garberex.aks.AksApplication;
import com.garberex.aks.R;
import com.garberex.aks.adapter.recyclerview.BargainListAdapter;
import com.garberex.aks.base.BaseActivity;
import com.garberex.aks.models.MyBargainModel;
import com.garberex.aks.net.API;
import com.garberex.aks.net.CustomSubscriber;
import com.garberex.aks.net.NetConfig;
import com.garberex.aks.ui.title.TitleBar;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 我的砍价页
 */
public class MyBargainActivity extends BaseActivity {
    TitleBar tbAddressTitle;
    TextView tvBargainIng;
    View vBargainIng;
    LinearLayout bllBargainIng;
    TextView tvBargainDone;
    View vBargainDone;
    LinearLayout bllBargainDone;
    XRecyclerView rcvBargainList;
    /**
     * One-based page number sent with each request; it is reset to 1 by refresh and by tab
     * switches.
     */
    private int pageno = 1;
    /**
     * Holds every loaded page for the current tab; the same list is given to the adapter.
     */
    ArrayList<MyBargainModel.DataBean> dataList = new ArrayList<>();
    BargainListAdapter adapter;
    /**
     * Server filter for the selected tab: 1 for the in-progress tab, 3 for the done tab.
     */
    private int status = 1;
    /**
     * Becomes false once a page comes back with fewer than 10 items; onLoadMore checks it before
     * requesting.
     */
    private Boolean loadMore=true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_bargain);
        ButterKnife.bind(this);
        setStatusBar();
        setStatusBarDarkTheme(this, true);
        tbAddressTitle.setLeftTitle("我的砍价");
        adapter = new BargainListAdapter(mContext, dataList);
        rcvBargainList.setLayoutManager(new LinearLayoutManager(mContext));
        // 刷新样式
        rcvBargainList.setRefreshProgressStyle(22);
        // 加载样式
        rcvBargainList.setLoadingMoreProgressStyle(7);
        // 下拉刷新
        rcvBargainList.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        rcvBargainList.getDefaultFootView().setLoadingHint("正在加载..");
        rcvBargainList.getDefaultFootView().setNoMoreHint("已加载全部");
        rcvBargainList.setAdapter(adapter);
        rcvBargainList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The refresh runs after an 800 ms delay. refreshComplete is called right after
                // the request starts, so the header closes before the data arrives.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //刷新页面需要将page重置
                        pageno = 1;
                        loadMore = true;
                        if (dataList.size() > 0) {
                            dataList.clear();
                        }

                        getMyBargainList(status);
                        if (rcvBargainList != null) {
                            rcvBargainList.refreshComplete();
                        }

                    }
                }, 800);

            }

            @Override
            public void onLoadMore() {
                // With no more pages, setNoMore shows the "已加载全部" footer and no request is sent.
                if (!loadMore) {
                    //没有更多数据了
                    if (rcvBargainList != null) {
                        rcvBargainList.setNoMore(true);
                        adapter.notifyDataSetChanged();
                    }
                    return;
                }
                if (loadMore) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            //获取更多数据
                            pageno++;
                            getMyBargainList(status);
                            //判断数量
                            if (rcvBargainList != null) {
                                rcvBargainList.loadMoreComplete();
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }, 800);


                }

            }
        });
        // initAllView sets both tabs to 12sp with hidden underlines, then the in-progress tab is
        // raised to 13sp with its underline shown, matching the initial status of 1.
        initAllView();
        tvBargainIng.setTextSize(13);
        vBargainIng.setVisibility(View.VISIBLE);
        getMyBargainList(1);

    }

    private void initAllView() {
        tvBargainIng.setTextSize(12);
        vBargainIng.setVisibility(View.INVISIBLE);
        tvBargainDone.setTextSize(12);
        vBargainDone.setVisibility(View.INVISIBLE);

    }

    /**
     * Both branches do the same reset and differ only in the highlighted tab and the status value.
     * setNoMore(false) turns the "no more" footer off again, so paging works on the new tab even
     * if the previous one had run out.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bll_bargain_ing:

                initAllView();
                tvBargainIng.setTextSize(13);
                vBargainIng.setVisibility(View.VISIBLE);
                status = 1;
                pageno = 1;
                loadMore = true;
                rcvBargainList.setNoMore(false);
                if (dataList.size() > 0) {
                    dataList.clear();
                }
               rcvBargainList.removeAllViews();
                getMyBargainList(status);
                break;
            case R.id.bll_bargain_done:
                initAllView();
                tvBargainDone.setTextSize(13);
                vBargainDone.setVisibility(View.VISIBLE);
                status = 3;
                pageno = 1;
                loadMore = true;
                rcvBargainList.setNoMore(false);
                if (dataList.size() > 0) {
                    dataList.clear();
                }
                rcvBargainList.removeAllViews();
                getMyBargainList(status);
                break;
            default:
                break;
        }
    }

    /**
     * 获取我的砍价列表
     *
     * @param status 砍价状态
     */
    private void getMyBargainList(final int status) {
        API api=NetConfig.create(API.class );
        api.getMyBargainList(AksApplication.getUserInfo().getUser_id(),status,pageno,10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<MyBargainModel>() {
            @Override
            public void responseSuccess(MyBargainModel body) {
                // The status captured when the request was sent is compared with the current
                // field, and replies for a tab that is no longer selected are dropped. For
                // example, switching from 1 to 3 while page 1 of status 1 is loading discards that
                // reply, so the two tabs' items never mix.
                if (status != MyBargainActivity.this.status) {
                    return;
                }
                if (body.getStatus() == 1) {
                    List<MyBargainModel.DataBean> lists = body.getData();
                    for (int i = 0; i < lists.size(); i++) {
                        dataList.add(lists.get(i));
                    }
                    // The page size of 10 matches the request. With 23 items, pages of 10, 10 and
                    // 3 arrive, and the third sets loadMore to false. If the total is a multiple
                    // of 10, one more request returns 0 items and then paging stops.
                    if (lists.size() == 10) {
                        //还可以继续加载更多
                        loadMore = true;
                    } else {
                        loadMore = false;
                    }
                    adapter.updataList(dataList);
                } else {
                    showToast(body.getMsg());

                }
            }

            @Override
            public void failure(int errorCode) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        // Timers are cancelled before super.onDestroy, so the adapter's timers stop when the
        // screen is destroyed.
        adapter.cancelTimers();
        super.onDestroy();
    }
}
