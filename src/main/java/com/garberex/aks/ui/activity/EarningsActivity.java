/*
 * Shows the user's total activity earnings and a list of earnings records. onCreate calls
 * getActivityIncome, which shows the sum and then, on success, error status or network failure
 * alike, calls getincomeLog. That request appends the returned records to mList and switches
 * between the list and the empty-state view. Both requests send the user to LoginActivity when no
 * user is stored.
 */
package com.garberex.aks.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garberex.aks.AksApplication;
import com.garberex.aks.R;
import com.garberex.aks.activities.LoginActivity;
import com.garberex.aks.adapter.recyclerview.EarningAdapter;
import com.garberex.aks.base.BaseActivity;
import com.garberex.aks.models.ActivityIncomeModel;
import com.garberex.aks.models.EarningModel;
import com.garberex.aks.net.API;
import com.garberex.aks.net.CustomSubscriber;
import com.garberex.aks.net.NetConfig;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EarningsActivity extends BaseActivity {

    private TextView tv_earnings_sum;
    private TextView tv_earning_back;
    private RecyclerView rcv_my_list;
    /**
     * Holds the records appended by getincomeLog; nothing here clears it.
     */
    private ArrayList<EarningModel.DataBean> mList = new ArrayList<>();
    private EarningAdapter adapter;
    /**
     * True when the last batch held exactly 10 records, false otherwise.
     */
    private Boolean loadMore = true;
    private LinearLayout ll_wwl_earning;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_earnings);
        setStatusBar();
        initView();
        getActivityIncome();
    }

    private void initView() {
        tv_earnings_sum = findViewById(R.id.tv_earnings_sum);
        tv_earning_back = findViewById(R.id.tv_earning_back);
        rcv_my_list = findViewById(R.id.rcv_my_list);
        ll_wwl_earning = findViewById(R.id.ll_wwl_earning);
        tv_earning_back.setOnClickListener(view -> finish());
        // The adapter gets mList, and getincomeLog later appends to that list and calls
        // notifyDataSetChanged.
        adapter = new EarningAdapter(mContext, mList);
        rcv_my_list.setLayoutManager(new LinearLayoutManager(mContext));
        rcv_my_list.setAdapter(adapter);
    }

    private void getActivityIncome() {
        if (AksApplication.getUserInfo() == null) {
            showToast("请先登录");
            toNextPage(LoginActivity.class);
            return;
        }
        NetConfig.create(API.class)
                .getActivityIncome(AksApplication.getUserInfo().getUser_id())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<ActivityIncomeModel>() {
                    @Override
                    public void responseSuccess(ActivityIncomeModel model) {
                        loadingDialog.dismiss();
                        if (model.getStatus() == 1) {
                            // The double is turned into text directly, so 12.5 shows "12.5" and
                            // zero shows "0.0".
                            double sum = model.getData().getSum();
                            tv_earnings_sum.setText(sum + "");
                            // The log loads whatever the status; a network failure also goes on
                            // to the log.
                            getincomeLog();
                        } else {
                            showToast(model.getMsg());
                            getincomeLog();
                        }
                    }

                    @Override
                    public void failure(int code) {
                        loadingDialog.dismiss();
                        getincomeLog();
                    }
                });
    }

    private void getincomeLog() {
        if (AksApplication.getUserInfo() == null) {
            showToast("请先登录");
            toNextPage(LoginActivity.class);
            return;
        }
        NetConfig.create(API.class)
                .getIncomeLog(AksApplication.getUserInfo().getUser_id())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<EarningModel>() {
                    @Override
                    public void responseSuccess(EarningModel model) {
                        loadingDialog.dismiss();
                        if (model.getStatus() == 1) {
                            // A null data list skips appending, but the list or empty view is
                            // still chosen from what mList already holds.
                            if (model.getData() != null) {
                                List<EarningModel.DataBean> data = model.getData();
                                for (int i = 0; i < data.size(); i++) {
                                    mList.add(data.get(i));
                                }
                                // A batch of 10 sets loadMore to true; a batch of 7 or 0 sets it
                                // to false.
                                if (data.size() == 10) {
                                    loadMore = true;
                                } else {
                                    loadMore = false;
                                }
                            }

                            // With no records at all, the empty-state layout replaces the list.
                            if (mList.size() > 0) {
                                ll_wwl_earning.setVisibility(View.GONE);
                                rcv_my_list.setVisibility(View.VISIBLE);
                            } else {
                                rcv_my_list.setVisibility(View.GONE);
                                ll_wwl_earning.setVisibility(View.VISIBLE);
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            showToast(model.getMsg());
                        }
                    }

                    @Override
                    public void failure(int code) {
                        // A network failure leaves both views as they were.
                        loadingDialog.dismiss();
                    }
                });
    }
}
