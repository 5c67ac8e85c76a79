/*
 * Shows the cached user's balance, then refreshes the user from the server on every onResume, so
 * the amount updates when returning from withdrawal or other screens. A successful refresh
 * replaces the cached user in both AksApplication and preferences before the balance is redrawn.
 */
package com.garberex.aks.activities;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.garberex.aks.AksApplication;
import com.garberex.aks.R;
import com.garberex.aks.databinding.ActivityWalletBinding;
import com.garberex.aks.models.UserInfo;
import com.garberex.aks.net.API;
import com.garberex.aks.net.BaseModel;
import com.garberex.aks.net.CustomSubscriber;
import com.garberex.aks.net.NetConfig;
import com.garberex.aks.utils.PreferenceHelper;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * desc:  钱包余额
 */
public class WalletActivity extends BaseActivity{
    private ActivityWalletBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=DataBindingUtil.setContentView(this, R.layout.activity_wallet);
        binding.setTitle("钱包余额");
        initView();
    }

    private void initView() {

        // Assumes a logged-in user: with no cached user, this line and the refresh request throw.
        binding.tvMoney.setText(AksApplication.getUserInfo().getMoney());
        binding.btnWalletDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toNextPage(WalletDetailActivity.class);
            }
        });

        binding.btnWithdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toNextPage(WithDrawActivity.class);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs on first display, so the balance is set from cache in onCreate and then again
        // from the server right after.
        getMuserInfo();
    }

    /**
     * 获取用户信息
     */
    private void getMuserInfo() {
        NetConfig.create(API.class).getUserInfo(AksApplication.getUserInfo().getToken(),AksApplication.getUserInfo().getUser_id())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<BaseModel<UserInfo>>() {

                               @Override
                               public void responseSuccess(BaseModel<UserInfo> model) {
                                   if (model.isSuccess()) {
                                       AksApplication.setUserInfo(model.getData());
                                       PreferenceHelper.saveUserInfo(model.getData());
                                       // The balance is read back from AksApplication after the
                                       // cache update, so the screen and the cache agree.
                                       binding.tvMoney.setText(AksApplication.getUserInfo().getMoney());
                                   } else {
                                       // A rejected request leaves both the cached user and the
                                       // shown balance unchanged.
                                       showToast(model.getMsg());
                                   }
                               }

                               // Network failures are ignored, and the cached balance stays on
                               // screen.
                               @Override
                               public void failure(int status) {
                               }

                           }

                );
    }
}
