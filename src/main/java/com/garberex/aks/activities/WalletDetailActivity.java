/*
 * Lists balance records filtered by the selected tab: position 0, 1 or 2 (all, income, expense) is
 * sent as type to userMoneyRecord. Records go into the list handed to the adapter, which is
 * cleared and refilled on each load so only the current tab's records show. A loading dialog is
 * shown before each load and dismissed on every outcome, including the not-logged-in path.
 */
package com.garberex.aks.activities;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;

import com.garberex.aks.AksApplication;
import com.garberex.aks.R;
import com.garberex.aks.adapters.BaseAdapter;
import com.garberex.aks.databinding.ActivityWalletDetailBinding;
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
 * desc:  钱包详情
 */


public class WalletDetailActivity extends BaseActivity{

    private ActivityWalletDetailBinding binding;
    private List<MoneyRecordModel> data;
    private BaseAdapter adapter;
    /**
     * Starts at 0 to match the first tab, which becomes selected when it is added.
     */
    private int type=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=DataBindingUtil.setContentView(this, R.layout.activity_wallet_detail);
        binding.setTitle("余额明细");
        initView();
    }

    private void initView() {
        // initTab runs before data and adapter exist. This works only because its listener is
        // added after the tabs, so the automatic selection of the first tab never calls
        // onTabSelected.
        initTab();
        data=new ArrayList<>();
        // 9 为列表项布局中数据绑定变量的 BR id
        adapter=new BaseAdapter<>(data, R.layout.item_wallet_detail, 9);
        binding.moneyList.setLayoutManager(new LinearLayoutManager(this));
        binding.moneyList.setAdapter(adapter);
        // getMoneyData dismisses the dialog shown here on every path.
        loadingDialog.show(getSupportFragmentManager());
        getMoneyData();
    }

    private void getMoneyData(){
        // No callback will run without a user, so the dialog is dismissed here before sending the
        // user to login. This screen is not finished.
        if(AksApplication.getUserInfo()==null){
            loadingDialog.dismiss();
            showToast("请先登录");
            toNextPage(LoginActivity.class);
            return;
        }
        NetConfig.create(API.class)
                .userMoneyRecord(AksApplication.getUserInfo().getUser_id(),AksApplication.getUserInfo().getToken(),type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<BaseModel<ArrayList<MoneyRecordModel>>>() {

                               @Override
                               public void responseSuccess(BaseModel<ArrayList<MoneyRecordModel>> model) {
                                   loadingDialog.dismiss();
                                   if (model.isSuccess()) {
                                       // Clearing before adding replaces the previous tab's
                                       // records instead of appending to them.
                                       data.clear();
                                       data.addAll(model.getData());
                                       adapter.notifyDataSetChanged();
                                   } else {
                                       // On a rejected request the list keeps what it held, which
                                       // after a tab switch is nothing.
                                       showToast(model.getMsg());
                                   }
                               }

                               @Override
                               public void failure(int status) {
                                   loadingDialog.dismiss();
                               }

                           }

                );
    }
    private void initTab(){
        binding.walletDetailKinds.addTab(binding.walletDetailKinds.newTab().setText("全部"));
        binding.walletDetailKinds.addTab(binding.walletDetailKinds.newTab().setText("收入"));
        binding.walletDetailKinds.addTab(binding.walletDetailKinds.newTab().setText("支出"));
        binding.walletDetailKinds.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Positions follow the order of the addTab calls above, so reordering the tabs
                // changes which filter each one sends.
                type=tab.getPosition();
                // Emptying the list before the request keeps the old tab's records from showing
                // while the new ones load.
                data.clear();
                adapter.notifyDataSetChanged();
                loadingDialog.show(getSupportFragmentManager());
                getMoneyData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }
}
