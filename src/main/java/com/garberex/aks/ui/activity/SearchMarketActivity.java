/*
 * Searches activities by the text in the search box and shows the results as a paged, two-column
 * staggered grid. A text change, or a pull-to-refresh after a one-second delay, resets to page 1,
 * clears the shared list and calls postPage; load-more asks for the next page only when the last
 * response was full. postPage reads pageNum and the search text, and its callbacks append rows to
 * datas, the list the adapter was built on. A sequence number lets only the newest request change
 * the list, and tapping an item opens a detail screen chosen by its service id.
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
import com.garberex.aks.adapter.recyclerview.IActivityAdapter;
import com.garberex.aks.base.BaseActivity;
import com.garberex.aks.models.IActivityModel;
import com.garberex.aks.net.API;
import com.garberex.aks.net.CustomSubscriber;
import com.garberex.aks.net.NetConfig;
import com.garberex.aks.ui.title.TitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

//搜索活动
public class SearchMarketActivity extends BaseActivity {

    /**
     * 1-based page number that postPage sends; set to 1 for a new search or refresh, raised by
     * load-more, and stepped back when a later page fails.
     */
    private int pageNum = 1;
    private int onePageSize = 10;
    /**
     * Set by each successful response: true only when that response held exactly 10 items, which
     * is taken to mean another page may exist.
     */
    private Boolean LoadMore = false;
    private int cate_id = 0;
    /**
     * Raised by every postPage call; a callback whose captured copy no longer matches belongs to a
     * superseded request and changes nothing.
     */
    private int requestSeq = 0;
    TitleBar tbActivityTitle;
    EditText rtMActivitySearch;
    XRecyclerView rcvMActivityList;
    LinearLayout llWwlMActivity;
    /**
     * Request parameters, reused across calls; each postPage overwrites page, limit and name
     * before sending.
     */
    HashMap<String, Object> map = new HashMap<>();
    private List<IActivityModel.DataBean> datas = new ArrayList<>();
    private IActivityAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_market);
        ButterKnife.bind(this);
        setStatusBar();
        setStatusBarDarkTheme(this, true);
        tbActivityTitle.setLeftTitle("搜索活动");
        rtMActivitySearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A new query must start from page 1 with an empty list, and setNoMore(false)
                // reopens the footer that an earlier, exhausted search may have closed.
                pageNum = 1;
                if (datas.size() > 0) {
                    datas.clear();
                }
                adapter.notifyDataSetChanged();
                rcvMActivityList.setNoMore(false);
                postPage();

            }
        });
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rcvMActivityList.setLayoutManager(layoutManager);
        adapter = new IActivityAdapter(mContext, datas);
        rcvMActivityList.setAdapter(adapter);
        adapter.setOnItemClickListener(new IActivityAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Bundle bundle = new Bundle();
                int id = datas.get(position).getId();
                int type = datas.get(position).getService_id();
                bundle.putInt("id", id);
                // Service ids 16, 17, 18, 23 and 24 each pick a detail screen, and every one
                // receives the item's id under "id"; any other service id makes the tap do
                // nothing.
                if (type == 16) {
                    toNextPage(IActiviDetailsActivity.class, bundle);
                } else if (type == 17) {
                    toNextPage(IActiviTableDetailsActivity.class, bundle);
                } else if (type == 18) {
                    toNextPage(IActiviRedDetailsActivity.class, bundle);
                } else if (type == 23) {
                    toNextPage(IActiviLucklyActivity.class, bundle);
                } else if (type == 24) {
                    toNextPage(IActiviHamActivity.class, bundle);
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
                // The list is cleared and the refresh header is closed as soon as the request is
                // sent; the new rows appear later, when the response reaches updataList.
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
                // When the last page came back short, no request is made and the footer switches
                // to its no-more hint instead.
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
        // Captured so that a failure can step pageNum back relative to the page this request asked
        // for.
        final int page = pageNum;
        final int seq = ++requestSeq;
        map.put("page", pageNum);
        map.put("limit", onePageSize);
        map.put("name", rtMActivitySearch.getText().toString());
        NetConfig.create(API.class)
                .getActiviList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<IActivityModel>() {
                    @Override
                    public void responseSuccess(IActivityModel model) {
                        loadingDialog.dismiss();
                        // Example: typing "ab" sends request 1 for "a" and request 2 for "ab"; if
                        // the reply to request 1 arrives last, seq is 1 while requestSeq is 2, so
                        // it is dropped and cannot mix "a" results into the "ab" list.
                        if (seq != requestSeq) {
                            return;
                        }
                        if (model.getStatus() == 1) {
                            List<IActivityModel.DataBean> data = model.getData();
                            // Rows are appended, not replaced: page 1 starts from a list the
                            // caller has already emptied, while later pages extend it.
                            for (int i = 0; i < data.size(); i++) {
                                datas.add(data.get(i));
                            }
                            // The empty-state layout replaces the grid only when nothing at all
                            // has loaded.
                            if (datas.size() > 0) {
                                llWwlMActivity.setVisibility(View.GONE);
                                rcvMActivityList.setVisibility(View.VISIBLE);
                            } else {
                                rcvMActivityList.setVisibility(View.GONE);
                                llWwlMActivity.setVisibility(View.VISIBLE);
                            }

                            if (data.size() == 10) {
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
                    public void failure(int errorCode) {
                        loadingDialog.dismiss();
                        if (seq != requestSeq) {
                            return;
                        }
                        // Example: if page 3 fails, pageNum returns to 2, so the next load-more
                        // asks for page 3 again; a failed page 1 stays at 1.
                        if (page > 1) {
                            pageNum = page - 1;
                        }
                        showToast("加载失败");
                    }
                });
    }

    @Override
    protected void onDestroy() {
        adapter.cancelTimers();
        super.onDestroy();
    }
}
