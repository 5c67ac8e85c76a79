/*
 * Shows the logged-in user's wallet balance, with buttons that open the withdrawal screen and the
 * transaction list. The balance is refreshed on every onResume by requesting user info with the
 * token and user id held in AksApplication. A successful response replaces the app-wide user, is
 * persisted through PreferenceHelper and then fills the balance text. initView must run before
 * initListener, because the listeners are attached to the views it looks up.
 */
package com.garberex.aks.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.garberex.aks.AksApplication;
import com.garberex.aks.R;
import com.garberex.aks.base.BaseActivity;
import com.garberex.aks.models.UserInfo;
import com.garberex.aks.net.API;
import com.garberex.aks.net.BaseModel;
import com.garberex.aks.net.CustomSubscriber;
import com.garberex.aks.net.NetConfig;
import com.garberex.aks.utils.PreferenceHelper;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyWalletActivity extends BaseActivity {

    private ImageView bimg_wallet_back;
    private TextView tv_wallet_money, btv_wallet_withdraw, btv_wallet_list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallet);
        setStatusBar();
        setStatusBarDarkTheme(this,true);
        initView();
        initListener();
    }

    /**
     * Back closes the screen; the other two buttons only open the next page, and the balance there
     * is refreshed when this screen resumes.
     */
    private void initListener() {
        bimg_wallet_back.setOnClickListener((v -> {
            finish();
        }));
        btv_wallet_withdraw.setOnClickListener((v -> {
            toNextPage(DepositActivity.class);
        }));
        btv_wallet_list.setOnClickListener((v -> {
            toNextPage(WalletListActivity.class);
        }));

    }

    private void initView() {
        bimg_wallet_back = findViewById(R.id.bimg_wallet_back);
        tv_wallet_money = findViewById(R.id.tv_wallet_money);
        btv_wallet_withdraw = findViewById(R.id.btv_wallet_withdraw);
        btv_wallet_list = findViewById(R.id.btv_wallet_list);

    }

    /**
     * Fetching here, not in onCreate, means the balance is requested again each time the user
     * comes back from the withdrawal or list screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getMuserInfo();
    }

    //获取登录用户信息
    private void getMuserInfo() {
        // Requires a user already stored in AksApplication, because its token and id are read
        // without a check. The request runs on the io scheduler and the result is delivered on the
        // main thread, so the text view can be updated directly.
        NetConfig.create(API.class).getUserInfo(AksApplication.getUserInfo().getToken(),
                AksApplication.getUserInfo().getUser_id())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<BaseModel<UserInfo>>() {
                    @Override
                    public void responseSuccess(BaseModel<UserInfo> data) {
                        // On an unsuccessful response the server message is shown as a toast and
                        // the balance keeps its previous text.
                        if (data.isSuccess()) {
                            AksApplication.setUserInfo(data.getData());
                            //存储登陆用户
                            PreferenceHelper.saveUserInfo(data.getData());
                            // The balance is read back from AksApplication, which was just
                            // replaced, so it shows the money value of the response that just
                            // arrived.
                            tv_wallet_money.setText(AksApplication.getUserInfo().getMoney());
                        } else {
                            showToast(data.getMsg());
                        }
                    }

                    // Network failures are ignored; the screen keeps whatever balance it showed
                    // before.
                    @Override
                    public void failure(int errorCode) {

                    }
                });
    }
}
