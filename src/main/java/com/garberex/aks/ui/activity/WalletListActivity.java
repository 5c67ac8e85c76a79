/*
 * Loads the signed-in user's money records with userMoneyRecord and shows them in a RecyclerView,
 * or shows an empty-state layout when there are none. Without stored user info it shows a toast
 * and opens LoginActivity instead of sending a request. The data list is created once and handed
 * to the adapter, and each successful response refills that same list.
 */
package com.garberex.aks.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garberex.aks.AksApplication;
import com.garberex.aks.R;
import com.garberex.aks.activities.LoginActivity;
import com.garberex.aks.adapter.recyclerview.WalletListAdapter;
import com.garberex.aks.base.BaseActivity;
import com.garberex.aks.models.MoneyRecordModel;
import com.garberex.aks.net.API;
import com.garberex.aks.net.BaseModel;
import com.garberex.aks.net.CustomSubscriber;
import com.garberex.aks.net.NetConfig;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 钱包列表
 */
public class WalletListActivity extends BaseActivity {


    private ImageView bimg_wallet_back;
    private RecyclerView rcv_wallet_list;
    private WalletListAdapter adapter;
    /**
     * Shared with the adapter and refilled in place on each success, so the adapter's reference
     * stays valid.
     */
    private List<MoneyRecordModel> data;
    /**
     * Empty-state layout, shown in place of the list when the server returns no records.
     */
    private LinearLayout ll_wwl_wallet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_list);
        setStatusBar();
        setStatusBarDarkTheme(this,true);
        initView();
    }

    private void initView() {
        bimg_wallet_back = findViewById(R.id.bimg_wallet_back);
        rcv_wallet_list = findViewById(R.id.rcv_wallet_list);
        ll_wwl_wallet = findViewById(R.id.ll_wwl_wallet);

        data = new ArrayList<>();
        adapter = new WalletListAdapter(mContext,data);
        rcv_wallet_list.setLayoutManager(new LinearLayoutManager(mContext));
        rcv_wallet_list.setAdapter(adapter);

        getMoneyData();

        bimg_wallet_back.setOnClickListener(view-> finish());

    }

    /**
     * 获取自己零花钱的数据
     */
    private void getMoneyData() {
        // Without user info there is no user id or token to send, so the request is skipped and
        // the login screen is opened.
        if(AksApplication.getUserInfo() == null) {
            showToast("请先登录");
            toNextPage(LoginActivity.class);
            return;
        }
        NetConfig.create(API.class).userMoneyRecord(AksApplication.getUserInfo().getUser_id(),AksApplication.getUserInfo().getToken(),2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<BaseModel<ArrayList<MoneyRecordModel>>>() {
                    @Override
                    public void responseSuccess(BaseModel<ArrayList<MoneyRecordModel>> baseModel) {
                        loadingDialog.dismiss();
                        if(baseModel.isSuccess()) {

                            // The old records are cleared before the new ones are added, so
                            // repeated calls do not duplicate entries.
                            data.clear();
                            data.addAll(baseModel.getData());
                            adapter.notifyDataSetChanged();
                            // Example: zero records hide the list and show ll_wwl_wallet; three
                            // records do the reverse.
                            if (baseModel.getData().size() == 0) {
                                rcv_wallet_list.setVisibility(View.GONE);
                                ll_wwl_wallet.setVisibility(View.VISIBLE);
                            } else {
                                ll_wwl_wallet.setVisibility(View.GONE);
                                rcv_wallet_list.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // On a non-success result, the list and both visibilities are left as
                            // they were.
                            showToast(baseModel.getMsg());
                        }
                    }

                    @Override
                    public void failure(int errorType) {
                        // A network failure only dismisses the loading dialog and shows no
                        // message.
                        loadingDialog.dismiss();
                    }
                });
    }
}
