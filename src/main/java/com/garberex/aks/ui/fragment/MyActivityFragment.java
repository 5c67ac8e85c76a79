/*
 * Shows a paged, two-column list of the signed-in user's activities for one category and opens a
 * detail screen when an item is tapped. The category comes from the fragment arguments. onResume
 * and pull-to-refresh reset pageNum to 1 and clear data, and load-more increments pageNum; each
 * then calls postPage, which appends the returned page to data and updates the adapter, the empty
 * view and the LoadMore flag. Item clicks choose a target screen by cate_id and service_id, and
 * category 1 first fetches details through getDmDetail. Both network calls need a logged-in user
 * and otherwise send the user to LoginActivity.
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
import com.garberex.aks.ui.activity.IActiviDetailsActivity;
import com.garberex.aks.ui.activity.IActiviHamActivity;
import com.garberex.aks.ui.activity.IActiviLucklyActivity;
import com.garberex.aks.ui.activity.IActiviRedDetailsActivity;
import com.garberex.aks.ui.activity.IActiviTableDetailsActivity;
import com.garberex.aks.ui.activity.NewActivityDetailsActivity;
import com.garberex.aks.ui.activity.PinDetailsActivity;
import com.garberex.aks.ui.activity.ProductDetailsActivity;
import com.garberex.aks.ui.activity.PromotionDetailsActivity;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyActivityFragment  extends BaseFragment {


    private MActivityAdapter adapter;
    private LinearLayout ll_wwl_m_activity;
    private XRecyclerView rcv_m_activity_list;

    /**
     * Holds every loaded page in order; it is cleared on resume and refresh and appended to by
     * postPage, with notifyDataSetChanged called after each change.
     */
    private List<AwardmInfo.DataBean> data = new ArrayList<>();
    /**
     * Page index sent to the server, starting at 1; a failed request for a later page rolls it
     * back by one.
     */
    private int pageNum = 1;
    private int onePageSize = 10;
    private  Boolean LoadMore = false;//是否有下一页
    /**
     * Selects both the list requested from the server and how item clicks are routed; only the
     * values 1, 2 and 3 lead anywhere on tap.
     */
    private int cate_id = 0;
    @Override
    protected View initView() {
        View inflate = View.inflate(mContext, R.layout.fragment_m_activity, null);
        return inflate;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        initPage(view);
        // Read after initPage has installed the click listener, which reads this field at click
        // time, so the value set here is the one used.
        cate_id = getArguments().getInt("cate_id");
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        Bundle b = getArguments();
        String name = b.getString("name");
        // Load-more is allowed again until the first response says the page was short.
        LoadMore = true;
         cate_id = b.getInt("cate_id");
        pageNum = 1;
         // Resuming always restarts from page 1: the list is emptied and redrawn before the fresh
         // first page arrives, so coming back from a detail screen reloads the list instead of
         // appending duplicates.
         if(data.size()>0){
             data.clear();
         }
        adapter.notifyDataSetChanged();
        postPage(cate_id);

    }

    private void initPage(View view) {
        rcv_m_activity_list = (XRecyclerView) view.findViewById(R.id.rcv_m_activity_list);
        ll_wwl_m_activity = (LinearLayout) view.findViewById(R.id.ll_wwl_m_activity);
        // Two columns laid out vertically.
        StaggeredGridLayoutManager layoutManager
                = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rcv_m_activity_list.setLayoutManager(layoutManager);
        adapter = new MActivityAdapter(mContext, data);
        adapter.setViewvisible();
        rcv_m_activity_list.setAdapter(adapter);
        adapter.setOnItemClickListener(new MActivityAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                // open the detail page matching the category and service type
                if(cate_id==1){
                    getDmDetail(data.get(position).getId());
                }else if(cate_id==2){
                    Bundle bundle = new Bundle();
                    int id = data.get(position).getId();
                    int service_id = data.get(position).getService_id();
                    bundle.putInt("id", id);
                    // Each listed service_id opens its own screen with the item id under "id"; any
                    // other service_id makes the tap do nothing.
                    if (service_id == 16) {
                        toNextPage(IActiviDetailsActivity.class, bundle);
                    } else if (service_id == 17) {
                        toNextPage(IActiviTableDetailsActivity.class, bundle);
                    } else if (service_id == 18) {
                        toNextPage(IActiviRedDetailsActivity.class, bundle);
                    } else if (service_id == 23) {
                        toNextPage(IActiviLucklyActivity.class, bundle);
                    } else if (service_id == 24) {
                        toNextPage(IActiviHamActivity.class, bundle);
                    }
                }else if(cate_id==3){
                    int service_id = data.get(position).getService_id();
                    int activity_id = data.get(position).getActivity_id();
                    int goods_id = data.get(position).getGoods_id();
                    Bundle bundle = new Bundle();
                    bundle.putInt("goods_id", goods_id);
                    bundle.putInt("activity_id", activity_id);
                    // Here the bundle carries goods_id and activity_id rather than id; service_id
                    // 25 and 26 have dedicated screens and every other value falls back to
                    // ProductDetailsActivity.
                    if (service_id == 25) {
                        toNextPage(PromotionDetailsActivity.class, bundle);
                    } else if (service_id == 26) {
                        toNextPage(PinDetailsActivity.class, bundle);
                    } else {
                        toNextPage(ProductDetailsActivity.class, bundle);
                    }
                }
            }
        });
        rcv_m_activity_list.setRefreshProgressStyle(22);
        rcv_m_activity_list.setLoadingMoreProgressStyle(7);
        rcv_m_activity_list.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        rcv_m_activity_list.getDefaultFootView().setLoadingHint("正在加载..");
        rcv_m_activity_list.getDefaultFootView().setNoMoreHint("已加载全部");

        rcv_m_activity_list.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The reload runs after a one-second delay. refreshComplete is called as soon as
                // postPage has started the request, so the header closes before the response; the
                // new rows appear when responseSuccess calls notifyDataSetChanged.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        pageNum = 1;
                        if(data.size()>0){
                            data.clear();
                        }
                        postPage(cate_id);
                        adapter.notifyDataSetChanged();
                        if(rcv_m_activity_list != null) {
                            rcv_m_activity_list.refreshComplete();
                        }
                    }

                }, 1000);

            }

            @Override
            public void onLoadMore() {
                // When the last response held fewer than ten items, the footer switches to its
                // no-more hint and no request is made.
                if(!LoadMore){
                    rcv_m_activity_list.setNoMore(true);
                    adapter.notifyDataSetChanged();
                }else{
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            // Example: after a full first page LoadMore is true, so this asks for
                            // page 2; if page 2 fails, failure() sets pageNum back to 1 and the
                            // next pull asks for page 2 again.
                            pageNum++;
                            postPage(cate_id);
                            if(rcv_m_activity_list != null) {
                                rcv_m_activity_list.loadMoreComplete();
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }, 1000);
                }
            }});

        adapter.notifyDataSetChanged();
    }

    /**
     * Requests the full record of one activity and always ends by opening
     * NewActivityDetailsActivity, varying only the extras passed: with status 1 and data it passes
     * cate_id, status 1, the video and the data; without data only the id and an empty video; on
     * other statuses status 0, the server message and cate_id when data is present. On failure it
     * only dismisses the loading dialog and opens nothing.
     */
    private void getDmDetail(final int activity_id) {
        if(AksApplication.getUserInfo()==null){
            showToast("请先登录");
            toNextPage(LoginActivity.class);
            return;
        }
        NetConfig.create(API.class).activityDetail(
                activity_id, 0, AksApplication.getUserInfo().getUser_id() ,AksApplication.getUserInfo().getToken()
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CustomSubscriber<DmDetailsModel>() {
            @Override
            public void responseSuccess(DmDetailsModel model) {
                loadingDialog.dismiss();
                if (model.getStatus() == 1) {
                    if (model.getData() != null ) {
                        // The "video" extra is the detail video when it is non-empty and an empty
                        // string otherwise, so the next screen always receives a non-null value.
                        if (!model.getData().getDetail().getVideo().equals("")){
                            Intent intent = new Intent(mContext, NewActivityDetailsActivity.class);
                            intent.putExtra("activity_id", activity_id);
                            intent.putExtra("cate_id", model.getData().getCate_id());
                            intent.putExtra("status", 1);
                            intent.putExtra("video", model.getData().getDetail().getVideo()+"");
                            intent.putExtra("dataBean",model.getData());
                            startActivity(intent);
                        }else {
                            Intent intent = new Intent(mContext, NewActivityDetailsActivity.class);
                            intent.putExtra("activity_id", activity_id);
                            intent.putExtra("cate_id", model.getData().getCate_id());
                            intent.putExtra("video","");
                            intent.putExtra("status", 1);
                            intent.putExtra("dataBean",model.getData());
                            startActivity(intent);
                        }
                    }else {
                        // Status 1 without data still opens the screen, but with no cate_id,
                        // status or dataBean extras.
                        Intent intent=new Intent(mContext, NewActivityDetailsActivity.class);
                        intent.putExtra("activity_id", activity_id);
                        intent.putExtra("video","");
                        startActivity(intent);
                    }

                }else {
                    // Any other status still navigates, passing status 0 and the server message so
                    // the detail screen can show why.
                    Intent intent=new Intent(mContext, NewActivityDetailsActivity.class);
                    intent.putExtra("activity_id", activity_id);
                    if (model.getData() != null) {
                        intent.putExtra("cate_id", model.getData().getCate_id());
                    }
                    intent.putExtra("video","");
                    intent.putExtra("status", 0);
                    intent.putExtra("msg", model.getMsg());
                    intent.putExtra("dataBean",model.getData());
                    startActivity(intent);
                }

            }
            @Override
            public void failure(int code) {
                loadingDialog.dismiss();

            }
        });
    }
    //请求我的活动列表
    private void postPage(int cate_id) {
        // Without a logged-in user nothing is requested and pageNum keeps the value the caller
        // set.
        if(AksApplication.getUserInfo()==null){
            showToast("请先登录");
            toNextPage(LoginActivity.class);
            return;
        }
        NetConfig.create(API.class).getShareActivityList(pageNum, onePageSize,cate_id, AksApplication.getUserInfo().getUser_id())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<AwardmInfo>() {

                    @Override
                    public void responseSuccess(AwardmInfo awardmInfo) {
                        // A status other than 1 only shows the server message; data, the empty
                        // view and the flag stay as they were.
                        if(awardmInfo.getStatus()==1) {
                            if(awardmInfo.getData()!=null){
                                // Pages are appended, so callers must clear data and reset pageNum
                                // before asking for page 1.
                                data.addAll(awardmInfo.getData());
                                // The empty view depends on the whole accumulated list, not on
                                // this page, so an empty later page keeps the list visible.
                                if(data.size()>0){
                                    ll_wwl_m_activity.setVisibility(View.GONE);
                                    rcv_m_activity_list.setVisibility(View.VISIBLE);
                                }else {
                                    rcv_m_activity_list.setVisibility(View.GONE);
                                    ll_wwl_m_activity.setVisibility(View.VISIBLE);
                                }

                                // Compares against a full page of ten: a page of 10 items allows
                                // another load-more, while a page of 7 ends paging until the next
                                // refresh or resume.
                                if (awardmInfo.getData().size() == 10) {
                                    LoadMore = true;
                                } else {
                                    LoadMore = false;
                                }
                            }

                            adapter.notifyDataSetChanged();
                        }else {
                            showToast(awardmInfo.getMsg());
                        }
                    }


                    @Override
                    public void failure(int code) {
                        // Rolls back the increment made by onLoadMore so the same page is retried;
                        // page 1 is never lowered below 1.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                    }
                });

    }

}
