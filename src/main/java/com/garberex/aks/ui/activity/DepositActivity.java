/*
 * Lets a logged-in user withdraw part of their balance to WeChat or Alipay. Setup fetches the
 * withdrawal limits and preselects WeChat. Each edit of the amount re-requests the fee and shows
 * it, and the withdraw button checks the amount against the balance before opening PayDialog. Once
 * a payment password is entered, onFinish has the server verify it. It then either starts WeChat
 * authorization, whose LoginUtil callback hands a code to wechatTransfer, or calls aliTransfer
 * directly. Both transfers send the shared map, so the fee values stored by the latest fee request
 * go along with them.
 */
package com.garberex.aks.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garberex.aks.AksApplication;
import com.garberex.aks.R;
import com.garberex.aks.activities.LoginActivity;
import com.garberex.aks.base.BaseActivity;
import com.garberex.aks.dialogs.PayDialog;
import com.garberex.aks.models.AliTransferModel;
import com.garberex.aks.models.DeposiModel;
import com.garberex.aks.models.DepositModel;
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

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Receives the finished payment password through PayPwdEditText.OnTextFinishListener and WeChat
 * authorization results through LoginCallBack.OnWxlLoginedListener.
 */
public class DepositActivity extends BaseActivity implements PayPwdEditText.OnTextFinishListener, LoginCallBack.OnWxlLoginedListener {

    private ImageView bimg_deposit_back;
    private EditText et_deposit_sum;
    private TextView tv_deposit_charge;
    private LinearLayout bll_deposit_wx;
    private LinearLayout bll_deposit_zfb;
    private TextView tv_deposit_wx;
    private TextView tv_deposit_zfb;
    private ImageView img_deposit_wx;
    private ImageView img_deposit_zfb;
    private TextView btv_deposit_deposit;
    private TextView tv_deposit_ketixian;
    private TextView btv_deposit_alltx;
    private PayDialog payDialog;
    private EditText et_deposit_zfb;
    /**
     * Upper withdrawal limit as text from getWithdrawalPrice; it is parsed again on every amount
     * edit.
     */
    private String sys_max_price;
    private TextView btv_deposit_tx;
    private LoginUtil loginUtil;
    /**
     * Read by getMuserInfo for the fee request and by verifyPayPwd to choose the transfer path;
     * the two channel row listeners are its only writers.
     */
    private int type = 1;//1微信 2支付宝
    /**
     * Request body shared by getMuserInfo, aliTransfer and wechatTransfer. It is never cleared, so
     * each put overwrites its key and keys from earlier calls stay in the map.
     */
    HashMap<String, Object> map = new HashMap<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deposit);
        setStatusBar();
        setStatusBarDarkTheme(this, true);
        initView();
        initListener();


    }

    /**
     * Wires the back button, the two channel rows, the fill-all button, the withdraw button and
     * the amount watcher.
     */
    private void initListener() {
        bimg_deposit_back.setOnClickListener(view -> finish());
        bll_deposit_wx.setOnClickListener(view -> {
            // Both rows are reset first so that only the tapped channel ends up shown as checked.
            initAllView();
            tv_deposit_wx.setVisibility(View.VISIBLE);
            img_deposit_wx.setImageResource(R.mipmap.deposit_check);
            type = 1;
            // The Alipay account field is needed only for type 2, so it is hidden while WeChat is
            // chosen.
            et_deposit_zfb.setVisibility(View.GONE);
        });
        bll_deposit_zfb.setOnClickListener(view -> {
            initAllView();
            tv_deposit_zfb.setVisibility(View.VISIBLE);
            img_deposit_zfb.setImageResource(R.mipmap.deposit_check);
            type = 2;
            et_deposit_zfb.setVisibility(View.VISIBLE);
        });
        btv_deposit_alltx.setOnClickListener(view -> {
            // Setting the text fires afterTextChanged, so the fee is re-requested for the full
            // balance.
            et_deposit_sum.setText("" + AksApplication.getUserInfo().getMoney());

        });
        btv_deposit_deposit.setOnClickListener(view -> {
            //如果输入的体现金额小于等于用户的余额时，才能弹出支付密码弹窗
            if (TextUtils.isEmpty(et_deposit_sum.getText())) {
                showToast("请输入提现金额");
                return;
            }
            String seeUserMoneyStr = AksApplication.getUserInfo().getMoney();
            String etMoneyStr = et_deposit_sum.getText().toString();
            // An input or stored balance that is not a number, for example a lone ".", is
            // rejected with a toast.
            double seeUserMoney;
            double etMoney;
            try {
                seeUserMoney = Double.parseDouble(seeUserMoneyStr);
                etMoney = Double.parseDouble(etMoneyStr);
            } catch (NumberFormatException e) {
                showToast("请输入正确的提现金额");
                return;
            }
            // Equal amounts pass, for example balance "100.00" with input "100". Input "150" is
            // rejected.
            if (etMoney > seeUserMoney) {
                showToast("提现金额不能大于可提现金额");
                return;
            }
            // Both channels open the same dialog with the amount text; only Alipay also needs an
            // account first.
            if (type == 2) {
                if (TextUtils.isEmpty(et_deposit_zfb.getText())) {
                    showToast("请输入支付宝账号");
                    return;
                }
                payDialog.setMoney(et_deposit_sum.getText().toString());
                payDialog.show();
            }
            if (type == 1) {
                payDialog.setMoney(et_deposit_sum.getText().toString());
                payDialog.show();
            }
        });


        et_deposit_sum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An emptied field sends no fee request, so the last charge shown stays on screen.
                if (TextUtils.isEmpty(et_deposit_sum.getText())) {
                    return;
                }
                double et_sum;
                try {
                    et_sum = Double.parseDouble(et_deposit_sum.getText().toString());
                } catch (NumberFormatException e) {
                    return;
                }
                // sys_max_price stays null until getWithdrawalPrice succeeds; until then the
                // maximum is not checked.
                if (sys_max_price == null) {
                    getMuserInfo(et_deposit_sum.getText().toString());
                    return;
                }
                double sys_max_price_s = Double.parseDouble(sys_max_price);
                // With sys_max_price "5000", input 6000 only shows a toast and no fee request is
                // sent, while 300 sends a fee request for "300".
                if (et_sum > sys_max_price_s) {
                    showToast("最大可提现" + sys_max_price_s);
                    return;
                } else {
                    getMuserInfo(et_deposit_sum.getText().toString());
                }
            }
        });

    }


    private void initView() {
        bimg_deposit_back = findViewById(R.id.bimg_deposit_back);
        et_deposit_sum = findViewById(R.id.et_deposit_sum);
        tv_deposit_charge = findViewById(R.id.tv_deposit_charge);
        bll_deposit_wx = findViewById(R.id.bll_deposit_wx);
        bll_deposit_zfb = findViewById(R.id.bll_deposit_zfb);

        tv_deposit_wx = findViewById(R.id.tv_deposit_wx);
        tv_deposit_zfb = findViewById(R.id.tv_deposit_zfb);
        img_deposit_wx = findViewById(R.id.img_deposit_wx);
        img_deposit_zfb = findViewById(R.id.img_deposit_zfb);
        btv_deposit_deposit = findViewById(R.id.btv_deposit_deposit);
        tv_deposit_ketixian = findViewById(R.id.tv_deposit_ketixian);
        btv_deposit_alltx = findViewById(R.id.btv_deposit_alltx);
        et_deposit_zfb = findViewById(R.id.et_deposit_zfb);
        btv_deposit_tx = findViewById(R.id.btv_deposit_tx);

        // Built once here and reused by every withdraw tap; setMoney updates its amount before
        // each show.
        payDialog = new PayDialog(this, this);
        payDialog.setType(0);

        // This activity is registered as the WeChat listener, which is how onWxLoginedSuccess is
        // reached after loginWX.
        loginUtil = new LoginUtil(this);
        loginUtil.initWx("YOUR_WX_APP_ID");
        loginUtil.setWxlLoginedListener(this);
        // The balance label is written once here from the stored user info.
        tv_deposit_ketixian.setText("可提现金额￥" + AksApplication.getUserInfo().getMoney());
        // Shows WeChat as checked, matching the initial type of 1.
        initAllView();
        tv_deposit_wx.setVisibility(View.VISIBLE);
        img_deposit_wx.setImageResource(R.mipmap.deposit_check);
        // Starts the limits request; its minimum goes into the btv_deposit_tx hint.
        getWithdrawalPrice();
    }

    private void initAllView() {
        tv_deposit_wx.setVisibility(View.INVISIBLE);
        img_deposit_wx.setImageResource(R.mipmap.deposit_uncheck);
        tv_deposit_zfb.setVisibility(View.INVISIBLE);
        img_deposit_zfb.setImageResource(R.mipmap.deposit_uncheck);

    }


    /**
     * Asks the server for the fee on amount deta with the channel selected at the time of the
     * edit. For example, process_money "2.0" and tax_money "0.5" sum as floats to 2.5 and show
     * "-￥2.5".
     */
    private void getMuserInfo(String deta) {
        NetConfig.create(API.class)
                .getRate(1,type,deta)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<DepositModel>() {
                    @Override
                    public void responseSuccess(DepositModel model) {
                        if (model.getStatus() == 1) {
                            float process_money = (float) Double.parseDouble(model.getData().getProcess_money());
                            String tax_money = model.getData().getTax_money();
                            float tax_moneyi = (float) Double.parseDouble(tax_money);
                            float v = process_money + tax_moneyi;

                            // process_money is stored as a float, but tax_money as the server's
                            // string.
                            map.put("process_money",process_money);
                            map.put("tax_money",tax_money);
                            tv_deposit_charge.setText("-￥" + v);
                        } else {
                            showToast(model.getMsg());
                        }
                    }

                    @Override
                    public void failure(int code) {
                        showToast("获取数据失败");
                    }
                });
    }

    /**
     * On failure nothing is shown and sys_max_price stays null, so amounts are never checked
     * against the maximum.
     */
    private void getWithdrawalPrice() {
        NetConfig.create(API.class)
                .getWithdrawalPrice(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<DeposiModel>() {
                    @Override
                    public void responseSuccess(DeposiModel model) {
                        if (model.getStatus() == 1) {
                            String sys_min_price = model.getData().getSys_min_price();
                            sys_max_price = model.getData().getSys_max_price();
                            btv_deposit_tx.setText("余额大于" + sys_min_price + "元，即可提现");
                        } else {
                            showToast(model.getMsg());
                        }
                    }

                    @Override
                    public void failure(int code) {
                    }
                });

    }

    /**
     * Called with the full password. The dialog closes and a loading indicator covers the
     * verification.
     */
    @Override
    public void onFinish(String payPwd) {
        payDialog.dismiss();
        loadingDialog.show(getSupportFragmentManager());
        verifyPayPwd(payPwd);
    }

    /**
     * Without a stored user it goes to LoginActivity instead of sending anything. Every response
     * path dismisses the loading indicator.
     */
    private void verifyPayPwd(String payPwd) {
        if (AksApplication.getUserInfo() == null) {
            showToast("请先登录");
            toNextPage(LoginActivity.class);
            return;
        }
        NetConfig.create(API.class)
                .payPwdVerify(AksApplication.getUserInfo().getUser_id(),//用户ID
                        AksApplication.getUserInfo().getToken(), payPwd)//支付密码

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<BaseModel>() {
                    @Override
                    public void responseSuccess(BaseModel model) {
                        loadingDialog.dismiss();
                        if (model.isSuccess()) {
                            if (type == 1) {
                                // The flag on WXEntryActivity is set before loginWX starts WeChat.
                                WXEntryActivity.isAuth = 1;
                                loginUtil.loginWX();
                            } else {//支付宝
                                aliTransfer();
                            }
                        } else {
                            showToast(model.getMsg());
                            loadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void failure(int code) {
                        loadingDialog.dismiss();
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one, whenever a WX_CODE is left over;
        // LoginUtil.postWxInfo clears it, so each code is posted once.
        if (!StringUtil.isEmpty(WXEntryActivity.WX_CODE)) {
            loginUtil.postWxInfo("YOUR_WX_APP_ID", "YOUR_WX_APP_SECRET", WXEntryActivity.WX_CODE, false);
        }
    }

    /*
     * 支付宝
     * */
    private void aliTransfer() {
        // money and withdrawal_money both hold the amount parsed again from the field; for example
        // "200" becomes 200.0f in each.
        map.put("user_id",AksApplication.getUserInfo().getUser_id());
        map.put("token",AksApplication.getUserInfo().getToken());
        float deposit_sum = (float) Double.parseDouble(et_deposit_sum.getText().toString()) ;
        map.put("money",deposit_sum);
        map.put("alipay_account",""+et_deposit_zfb.getText().toString());
        float deposit_suma = (float) Double.parseDouble(et_deposit_sum.getText().toString()) ;

        map.put("withdrawal_money",deposit_suma);
        NetConfig.create(API.class)
                .aliTransfer(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<AliTransferModel>() {
                    @Override
                    public void responseSuccess(AliTransferModel model) {
                        if (model.getStatus() == 1) {
                            showToast(model.getMsg());
                            // Only status 1 closes the screen. Any other status leaves it open
                            // with the server message.
                            finish();
                        } else {
                            showToast(model.getMsg());
                        }
                    }

                    @Override
                    public void failure(int code) {

                    }
                });
    }

    @Override
    public void onWxLoginedSuccess(String code) {
        // The code from LoginUtil is passed on unchanged and sent as the openid.
        wechatTransfer(code);
    }

    @Override
    public void onWxLoginedFailured() {

    }

    @Override
    public void onWxLoginedUserInfo(WxUserInfoModel wxUserInfoModel) {

    }

    /**
     * Builds the same money fields as aliTransfer, plus openid from the WeChat code and type 1,
     * then closes the screen on status 1.
     */
    private void wechatTransfer(String code) {

        map.put("user_id",AksApplication.getUserInfo().getUser_id());
        map.put("token",AksApplication.getUserInfo().getToken());
        float deposit_sum = (float) Double.parseDouble(et_deposit_sum.getText().toString());
        map.put("money",deposit_sum);
        map.put("openid",code);
        map.put("type",1);
        float deposit_suma = (float) Double.parseDouble(et_deposit_sum.getText().toString());
        map.put("withdrawal_money",deposit_suma);
        Log.e("000000", "wechatTransfer");
        NetConfig.create(API.class)
                .wechatTransfer(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<BaseModel>() {
                    @Override
                    public void responseSuccess(BaseModel model) {
                        if (model.getStatus() == 1) {
                            showToast(model.getMsg());
                            finish();
                        } else {
                            showToast(model.getMsg());
                        }
                    }

                    @Override
                    public void failure(int code) {

                    }
                });
    }
}
