/*
 * Searches products by the text in the search box and pages the results into a two-column
 * staggered grid. A text change, or a delayed pull-to-refresh, restarts at page 1 with an empty
 * list; load-more asks for the next page only after a full page of 10. postPage appends each
 * accepted response to the list the adapter was built on. Only the newest request's callbacks may
 * change the list or the page, and tapping an item opens one of three detail screens depending on
 * its service id.
 */
package com.garberex.aks.ui.activity;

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
import com.garberex.aks.R;
import com.garberex.aks.adapter.recyclerview.ProductAdapter;
import com.garberex.aks.base.BaseActivity;
import com.garberex.aks.models.ProductModel;
import com.garberex.aks.net.API;
import com.garberex.aks.net.CustomSubscriber;
import com.garberex.aks.net.NetConfig;
import com.garberex.aks.ui.title.TitleBar;

import java.util.ArrayList;
import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

//搜索商品
public class SearchProductActivity extends BaseActivity {

    private int cate_id;
    /**
     * 1-based page sent by postPage; set to 1 for a new search or refresh, raised by load-more,
     * and lowered again when a load-more fails.
     */
    private int pageNum = 1;
    private int onePageSize = 10;
    /**
     * Counter raised by each postPage call; callbacks compare their captured value with it so they
     * can ignore replies to superseded requests.
     */
    private int requestSeq = 0;
    /**
     * True only when the latest accepted page held exactly 10 items; this is what lets onLoadMore
     * request another page.
     */
    private Boolean LoadMore = false;
    TitleBar tbActivityTitle;
    EditText rtMActivitySearch;
    XRecyclerView rcvMActivityList;
    LinearLayout llWwlMActivity;
    HashMap<String, Object> map = new HashMap<>();
    private ArrayList<ProductModel.DataBean> datas = new ArrayList<>();
    private ProductAdapter adapter;
    private int cate = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_product);
        ButterKnife.bind(this);
        setStatusBar();
        setStatusBarDarkTheme(this, true);
        tbActivityTitle.setLeftTitle("搜索商品");
        rtMActivitySearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The adapter is notified only when rows were actually removed; setNoMore(false)
                // reopens paging that an earlier, exhausted search may have closed.
                pageNum = 1;
                if (datas.size() > 0) {
                    datas.clear();
                    adapter.notifyDataSetChanged();
                }
                rcvMActivityList.setNoMore(false);
                postPage();

            }
        });
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rcvMActivityList.setLayoutManager(layoutManager);
        adapter = new ProductAdapter(mContext, datas);
        rcvMActivityList.setAdapter(adapter);
        adapter.setOnItemClickListener(new ProductAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                int type = datas.get(position).getService_id();
                int activity_id = datas.get(position).getActivity_id();
                int id = datas.get(position).getId();
                Bundle bundle = new Bundle();
                bundle.putInt("goods_id", id);
                bundle.putInt("activity_id", activity_id);

                // Service ids 25 and 26 open their own detail screens, and every other id falls
                // back to ProductDetailsActivity; each screen receives goods_id and activity_id.
                if (type == 25) {
                    toNextPage(PromotionDetailsActivity.class, bundle);
                } else if (type == 26) {
                    toNextPage(PinDetailsActivity.class, bundle);
                } else {
                    toNextPage(ProductDetailsActivity.class, bundle);
                }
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
                // After the one-second delay the list is emptied and the header is closed straight
                // away; the rows come back when the response is handled.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        pageNum = 1;
                        if (datas.size() > 0) {
                            datas.clear();
                        }
                        postPage();
                        adapter.notifyDataSetChanged();
                        if (rcvMActivityList != null) {
                            rcvMActivityList.refreshComplete();
                        }
                    }

                }, 1000);

            }

            @Override
            public void onLoadMore() {
                // A short last page means no further request is made; the footer shows its no-more
                // hint instead.
                if (!LoadMore) {
                    rcvMActivityList.setNoMore(true);
                    adapter.notifyDataSetChanged();
                } else {
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            pageNum++;
                            postPage();
                            if (rcvMActivityList != null) {
                                rcvMActivityList.loadMoreComplete();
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
        final int seq = ++requestSeq;
        map.put("page", pageNum);
        // The page size is written as the literal 10, which matches both onePageSize and the
        // full-page test below.
        map.put("limit", 10);
        map.put("name", rtMActivitySearch.getText().toString());
        NetConfig.create(API.class)
                .getList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<ProductModel>() {
                    @Override
                    public void responseSuccess(ProductModel model) {
                        // Example: after typing "ab", requests 1 and 2 are both in flight; a late
                        // reply to request 1 finds requestSeq at 2 and returns without touching
                        // the list.
                        if (seq != requestSeq) {
                            return;
                        }
                        if (model.getStatus() == 1) {
                            // Appending fits both cases: a new search or refresh emptied the list
                            // first, and load-more extends it.
                            datas.addAll(model.getData());
                            if (datas.size() > 0) {
                                llWwlMActivity.setVisibility(View.GONE);
                                rcvMActivityList.setVisibility(View.VISIBLE);
                            } else {
                                rcvMActivityList.setVisibility(View.GONE);
                                llWwlMActivity.setVisibility(View.VISIBLE);
                            }
                            // Example: 10 items sets LoadMore, so a further pull asks for the next
                            // page; 7 items clears it, so the next pull only shows the no-more
                            // hint.
                            if (model.getData().size() == 10) {
                                LoadMore = true;
                            } else {
                                LoadMore = false;
                            }
                            adapter.updataList(datas);
                        } else {
                            showToast(model.getMsg());
                        }
                    }

                    // Failures leave the list and visibility unchanged and show nothing to the
                    // user; a failed load-more steps the page back so it is retried.
                    @Override
                    public void failure(int errorCode) {
                        // A failure from a superseded request is ignored, and page 1 is never
                        // lowered below 1.
                        if (seq == requestSeq && pageNum > 1) {
                            pageNum--;
                        }
                    }
                });
    }
}
