/*
 * Runs a balance-withdrawal screen: the user enters an amount, which is checked against the cached
 * balance and the minimum-withdrawal threshold held in AksApplication, fetching app settings first
 * when the threshold is missing. A valid amount opens a pay-password dialog, and onFinish sends
 * the password for server verification. On success a WeChat authorisation is launched, onResume
 * exchanges the returned code, and onWxLoginedSuccess passes the openid to txWx, which submits the
 * withdrawal. The loading dialog shown in onFinish stays up across this chain until a request
 * fails or the final response arrives.
 */
package com.garberex.aks.activities;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.garberex.aks.AksApplication;
import com.garberex.aks.R;
import com.garberex.aks.databinding.ActivityWithDrawBinding;
import com.garberex.aks.dialogs.PayDialog;
import com.garberex.aks.models.AppsetModel;
import com.garberex.aks.net.API;
import com.garberex.aks.net.BaseModel;
import com.garberex.aks.net.CustomSubscriber;
import com.garberex.aks.net.NetConfig;
import com.garberex.aks.otherslogin.LoginUtil;
import com.garberex.aks.otherslogin.listeners.LoginCallBack;
import com.garberex.aks.otherslogin.models.WxUserInfoModel;
import com.garberex.aks.utils.StringUtil;
import com.garberex.aks.widegtes.PayPwdEditText;
import com.garberex.aks.wxapi.WXEntryActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WithDrawActivity extends BaseActivity implements View.OnClickListener, PayPwdEditText.OnTextFinishListener, LoginCallBack.OnWxlLoginedListener {

    private PayDialog payDialog;                    //支付密码
    private ActivityWithDrawBinding binding;
    /**
     * Balance string read once in initView; it fills the field for "withdraw all" and is the upper
     * bound for the amount.
     */
    private String mMoney;
    private LoginUtil loginUtil;
    /**
     * Captured when confirm is clicked and reused by txWx after the WeChat round trip, so later
     * edits to the field do not change the amount sent.
     */
    private String withdrawMoney;
    /**
     * True while a txWx request is in flight; reset on error or rejection, left set on success
     * because the activity finishes.
     */
    private boolean isTx = false;
    /**
     * Account text captured at confirm time, alongside withdrawMoney.
     */
    private String alipayNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_with_draw);
        binding.setTitle("余额提现");
        loginUtil = new LoginUtil(this);
        loginUtil.initWx("YOUR_WX_APP_ID");
        loginUtil.setWxlLoginedListener(this);
        initView();
    }

    private void initView() {
        StringUtil.setPoint(binding.money, 2);
        mMoney = AksApplication.getUserInfo().getMoney();
        binding.tvMyMoney.setText(mMoney);
        payDialog = new PayDialog(this, this);
        payDialog.setType(0);
        binding.btvConfirm.setOnClickListener(this);
        binding.tvAlipayNum.setText(AksApplication.getUserInfo().getAlipay_account());
        binding.btnAllWithdrawMoney.setOnClickListener(this);
        binding.txIntro.setText("余额满" + AksApplication.minTxMoney + "元即可提现");
        binding.btnTx.setOnClickListener(this);
        // An empty or zero threshold means the settings have not been loaded, so they are fetched
        // with the loading dialog blocking input.
        if (StringUtil.isEmpty(AksApplication.minTxMoney) || Float.parseFloat(AksApplication.minTxMoney) == 0) {
            loadingDialog.show(getSupportFragmentManager());
            getAppsetInfo();
        }
    }

    private void getAppsetInfo() {
        NetConfig.create(API.class)
                .appSet()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<BaseModel<AppsetModel>>() {
                    @Override
                    public void responseSuccess(BaseModel<AppsetModel> appsetModelBaseModel) {
                        // The loading dialog is dismissed whatever the outcome of the request.
                        loadingDialog.dismiss();
                        if (appsetModelBaseModel.isSuccess()) {
                            // Both values go into application-wide static fields, so other screens
                            // see them without refetching.
                            AksApplication.minTxMoney = appsetModelBaseModel.getData().getMin_tixian_money();
                            AksApplication.registerMoney = appsetModelBaseModel.getData().getUser_register_money();
                        } else {
                            showToast(appsetModelBaseModel.getMsg());
                        }
                    }

                    @Override
                    public void failure(int errorCode) {
                        loadingDialog.dismiss();
                    }
                });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_all_withdraw_money:
                binding.money.setText(mMoney);
                break;
            // Checks run in order: empty amount, amount not positive, amount above balance,
            // threshold unknown, balance below threshold, no pay password; only then does the
            // dialog open. E.g. balance 50, threshold 100, amount 20 passes the first three and
            // stops at the threshold check, because the balance, not the amount, is compared.
            case R.id.btv_confirm:
                withdrawMoney = binding.money.getText().toString();
                alipayNum = binding.tvAlipayNum.getText().toString();
                if (StringUtil.isEmpty(withdrawMoney)) {
                    showToast("请输入提现金额");
                } else if (Float.parseFloat(withdrawMoney) <= 0) {
                    showToast("提现金额不能小于O");
                } else if (Float.parseFloat(withdrawMoney) > Float.parseFloat(mMoney)) {
                    showToast("提现金额不能大于余额");
                } else if (StringUtil.isEmpty(AksApplication.minTxMoney)) {
                    loadingDialog.show(getSupportFragmentManager());
                    getAppsetInfo();
                } else if (Float.parseFloat(mMoney) < Float.parseFloat(AksApplication.minTxMoney)) {
                    showToast("余额大于" + AksApplication.minTxMoney + "元，即可提现");
                } else if (StringUtil.isEmpty(AksApplication.getUserInfo().getPay_password())) {
                    showToast("请先设置提现密码");
                    toNextPage(SetPayPwdGetCodeActivity.class);
                } else {
                    payDialog.setMoney(withdrawMoney);
                    payDialog.show();
                }
                break;
        }
    }

    @Override
    public void onFinish(String payPassword) {
        payDialog.dismiss();
        loadingDialog.show(getSupportFragmentManager());
        verifyPayPwd(payPassword);
    }

    private void verifyPayPwd(String payPwd) {
        if (AksApplication.getUserInfo() == null) {
            showToast("请先登录");
            toNextPage(LoginActivity.class);
            return;
        }
        NetConfig.create(API.class)
                .payPwdVerify(AksApplication.getUserInfo().getUser_id(), AksApplication.getUserInfo().getToken(), payPwd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<BaseModel>() {
                    @Override
                    public void responseSuccess(BaseModel baseModel) {
                        // On success the loading dialog stays open because the flow continues into
                        // WeChat authorisation; only a rejection or a failure dismisses it.
                        if (baseModel.isSuccess()) {
                            WXEntryActivity.isAuth = 1;
                            loginUtil.loginWX();
                        } else {
                            showToast(baseModel.getMsg());
                            loadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void failure(int errorCode) {
                        loadingDialog.dismiss();
                    }
                });
    }

    private void withdrawMoney() {
        if (AksApplication.getUserInfo() == null) {
            showToast("请先登录");
            toNextPage(LoginActivity.class);
            return;
        }
        NetConfig.create(API.class)
                .withdraw(AksApplication.getUserInfo().getUser_id(), AksApplication.getUserInfo().getToken(), withdrawMoney, alipayNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<BaseModel>() {
                    @Override
                    public void responseSuccess(BaseModel baseModel) {
                        loadingDialog.dismiss();
                        if (baseModel.isSuccess()) {
                            showToast("提现成功");
                            finish();
                        } else {
                            showToast(baseModel.getMsg());
                        }
                    }

                    @Override
                    public void failure(int errorCode) {
                        loadingDialog.dismiss();
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after creation, so any stored code
        // triggers the exchange; a successful exchange leads to onWxLoginedSuccess with the
        // openid.
        if (!StringUtil.isEmpty(WXEntryActivity.WX_CODE)) {
            loginUtil.postWxInfo("YOUR_WX_APP_ID", "YOUR_WX_APP_SECRET", WXEntryActivity.WX_CODE, false);
        }
    }

    @Override
    public void onWxLoginedSuccess(String openid) {    //微信登录成功
        // The openid identifies the WeChat account that receives the withdrawal.
        txWx(openid);
    }

    @Override
    public void onWxLoginedFailured() {

    }

    @Override
    public void onWxLoginedUserInfo(WxUserInfoModel userInfo) {

    }

    private void txWx(String openid) {
        if (AksApplication.getUserInfo() == null) {
            showToast("请先登录");
            toNextPage(LoginActivity.class);
            return;
        }
        // Guards against submitting twice if the openid arrives again, for example from a later
        // resume, while a request is still pending.
        if (isTx) {
            return;
        }
        isTx = true;
        // The same amount is sent both as the original string and as this parsed float.
        float txMoney = Float.parseFloat(withdrawMoney);
        NetConfig.create(API.class)
                .txWx(AksApplication.getUserInfo().getUser_id(), AksApplication.getUserInfo().getToken(), this.withdrawMoney, openid, 1, 0f, 0f, txMoney)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<BaseModel>() {
                    @Override
                    public void responseSuccess(BaseModel baseModel) {
                        loadingDialog.dismiss();
                        if (baseModel.isSuccess()) {
                            showToast("提现成功");
                            finish();
                        } else {
                            // Cleared so that the user can retry after a rejection; on success it
                            // stays set because the activity closes.
                            isTx = false;
                            showToast(baseModel.getMsg());
                        }
                    }

                    @Override
                    public void failure(int errorCode) {
                        loadingDialog.dismiss();
                        isTx = false;
                    }
                });
    }
}
