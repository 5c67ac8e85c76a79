/*
 * Shows a logistics page with a placeholder step list and a grid of recommended activities.
 * initView finds the views, attaches the recommendation adapter and starts postPage, which loads
 * recommendations into data behind a loading dialog. initData then fills the step list with two
 * placeholder rows, and tapping the look row replaces them with six. Tapping a recommendation runs
 * getDmDetail, which sends a logged-out user to LoginActivity and otherwise fetches the activity,
 * opening NewActivityDetailsActivity on any response.
 */
package com.garberex.aks.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garberex.aks.AksApplication;
import com.garberex.aks.R;
import com.garberex.aks.activities.LoginActivity;
import com.garberex.aks.adapter.recyclerview.HomeRecommendAdapter;
import com.garberex.aks.adapter.recyclerview.LogisticsAdapter;
import com.garberex.aks.base.BaseActivity;
import com.garberex.aks.models.DmDetailsModel;
import com.garberex.aks.models.RecommendListModel;
import com.garberex.aks.net.API;
import com.garberex.aks.net.CustomSubscriber;
import com.garberex.aks.net.NetConfig;
import com.garberex.aks.ui.recyclerview.NestRecyclerView;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LogisticsInfoActivity extends BaseActivity {

    private ImageView img_logistits_back;
    private TextView tv_logistits_type;
    private TextView tv_logistits_number;
    private TextView tv_logistits_copy;
    private RecyclerView rcv_logistits_list;
    private NestRecyclerView rcv_logistits_recomme;
    private LinearLayout ll_logistits_look;
    private LogisticsAdapter adapter;
    private HomeRecommendAdapter madapter;
    /**
     * Placeholder rows for the step list: "1" and "2" after initData, "1" to "6" after the look
     * row is tapped.
     */
    private ArrayList<String> list = new ArrayList<>();
    /**
     * Shared with madapter; postPage appends to it and item clicks index into it.
     */
    private List<RecommendListModel.DataBean> data = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistics_info);
        setStatusBar();
        setStatusBarDarkTheme(this, true);
        // initView must run first because the other two use the views it finds. The look listener
        // it sets uses adapter, which is only created in initData, but that listener runs only on
        // a later tap.
        initView();
        initListener();
        initData();
    }

    private void initData() {
        // i runs 1 and 2, giving two rows.
        for (int i = 1; i < 3; i++) {
            list.add("" + i);
        }
        adapter = new LogisticsAdapter(list, mContext);
        rcv_logistits_list.setLayoutManager(new LinearLayoutManager(mContext));
        rcv_logistits_list.setAdapter(adapter);
    }

    private void initListener() {
        img_logistits_back.setOnClickListener((view) -> {
            finish();
        });

        tv_logistits_copy.setOnClickListener((view) -> {
            showToast("复制");
        });
    }

    private void initView() {
        img_logistits_back = findViewById(R.id.img_logistits_back);
        tv_logistits_type = findViewById(R.id.tv_logistits_type);
        tv_logistits_number = findViewById(R.id.tv_logistits_number);
        tv_logistits_copy = findViewById(R.id.tv_logistits_copy);
        rcv_logistits_list = findViewById(R.id.rcv_logistits_list);
        rcv_logistits_recomme = findViewById(R.id.rcv_logistits_recomme);
        ll_logistits_look = findViewById(R.id.ll_logistits_look);
        // The adapter is built on the empty data list; rows appear once postPage fills it and
        // calls notifyDataSetChanged.
        madapter = new HomeRecommendAdapter(mContext, data);
        rcv_logistits_recomme.setLayoutManager(new GridLayoutManager(mContext, 2));
        rcv_logistits_recomme.setAdapter(madapter);
        madapter.setOnItemClickListener(new HomeRecommendAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // position is taken as an index into data, so it relies on the grid showing data
                // in order.
                int activity_id = data.get(position).getId();
                getDmDetail(activity_id);
            }
        });
        postPage();
        // Swaps the two placeholder rows for six and hides the look row, so the expansion happens
        // once.
        ll_logistits_look.setOnClickListener((view) -> {
            if (list.size() > 0) {
                list.clear();
            }
            // i runs 1 to 6, giving rows "1" to "6".
            for (int i = 1; i < 7; i++) {
                list.add("" + i);
            }
            adapter.notifyDataSetChanged();
            ll_logistits_look.setVisibility(View.GONE);
        });
    }

    private void getDmDetail(int activity_id) {
        // A logged-out user is sent to the login screen and no request is made.
        if (AksApplication.getUserInfo() == null) {
            showToast("请先登录");
            toNextPage(LoginActivity.class);
            return;
        }
        // The request uses the stored user id and token, which is why getUserInfo is checked for
        // null first.
        NetConfig.create(API.class)
                .activityDetail(activity_id, 0, AksApplication.getUserInfo().getUser_id(), AksApplication.getUserInfo().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<DmDetailsModel>() {

                    @Override
                    public void failure(int errorMsg) {
                        // Dismisses the loading dialog; no page opens on failure.
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void responseSuccess(DmDetailsModel dmDetailsModel) {
                        loadingDialog.dismiss();
                        // Every response opens the details page, but the bundle differs. With data
                        // it carries the video (empty when none), status 1 and the data; without
                        // data it carries only the id and an empty video.
                        if (dmDetailsModel.getStatus() == 1) {
                            if (dmDetailsModel.getData() != null) {
                                // Only a non-empty video string is passed on as is; an empty one
                                // is sent as "" in the other branch, so both branches fill the
                                // same keys.
                                if (!dmDetailsModel.getData().getDetail().getVideo().equals("")) {
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("activity_id", activity_id);
                                    bundle.putString("video", "" + dmDetailsModel.getData().getDetail().getVideo());
                                    bundle.putInt("status", 1);
                                    bundle.putSerializable("dataBean", dmDetailsModel.getData());
                                    toNextPage(NewActivityDetailsActivity.class, bundle);
                                } else {
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("activity_id", activity_id);
                                    bundle.putString("video", "");
                                    bundle.putInt("status", 1);
                                    bundle.putSerializable("dataBean", dmDetailsModel.getData());
                                    toNextPage(NewActivityDetailsActivity.class, bundle);
                                }
                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putInt("activity_id", activity_id);
                                bundle.putString("video", "");
                                toNextPage(NewActivityDetailsActivity.class, bundle);
                            }
                        } else {
                            // The details page shows the server's message (status 0 is its default).
                            Bundle bundle = new Bundle();
                            bundle.putInt("activity_id", activity_id);
                            bundle.putString("video", "");
                            bundle.putString("msg", dmDetailsModel.getMsg());
                            toNextPage(NewActivityDetailsActivity.class, bundle);
                        }
                    }
                });
    }

    private void postPage() {
        // The dialog shown here is dismissed by both callbacks, so it closes whether the request
        // succeeds or fails.
        loadingDialog.show(getSupportFragmentManager());
        NetConfig.create(API.class)
                .recommendList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<RecommendListModel>() {

                    @Override
                    public void failure(int errorMsg) {
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void responseSuccess(RecommendListModel recommendListModel) {
                        loadingDialog.dismiss();
                        if (recommendListModel.getStatus() == 1) {
                            // Appends to data; postPage is called once from initView, so the list
                            // is not loaded twice.
                            data.addAll(recommendListModel.getData());
                            madapter.notifyDataSetChanged();
                        } else {
                            showToast(recommendListModel.getMsg());
                        }
                    }
                });
    }
}
