/*
 * Sign-in screen offering phone and password, register and password reset through PwdActivity, and
 * QQ and WeChat sign-in. Sign-ins completed here go through loginSucceed, which stores the user in
 * preferences and in AksApplication, opens NewMainActivity and finishes. Third-party sign-in runs
 * LoginUtil's flow, and its callbacks hand the open id to otherLogin. An account without a bound
 * phone is sent to PwdActivity with type 3. onActivityResult then either fills in the form after
 * register or reset, or moves on if binding left a user signed in. The agreement checkbox
 * (imgRule) must be selected before any sign-in request.
 */
package com.garberex.aks.activities;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.garberex.aks.AksApplication;
import com.garberex.aks.R;
import com.garberex.aks.databinding.ActivityLoginBinding;
import com.garberex.aks.models.OtherLoginModel;
import com.garberex.aks.models.UserInfo;
import com.garberex.aks.net.API;
import com.garberex.aks.net.BaseModel;
import com.garberex.aks.net.CustomSubscriber;
import com.garberex.aks.net.NetConfig;
import com.garberex.aks.otherslogin.LoginUtil;
import com.garberex.aks.otherslogin.listeners.LoginCallBack;
import com.garberex.aks.otherslogin.models.WxUserInfoModel;
import com.garberex.aks.ui.activity.NewMainActivity;
import com.garberex.aks.ui.activity.ShowContentActivity;
import com.garberex.aks.utils.PreferenceHelper;
import com.garberex.aks.utils.StringUtil;
import com.garberex.aks.wxapi.WXEntryActivity;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 登录页：手机号密码登录，注册/找回密码（PwdActivity），QQ/微信登录（未绑定手机号时去绑定）
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener,
        LoginCallBack.OnQQLoginedListener, LoginCallBack.OnWxlLoginedListener {

    /**
     * One request code covers register, reset and binding, so onActivityResult handles all three
     * results in one place.
     */
    private static final int REQUEST_PWD = 1001;
    private ActivityLoginBinding binding;
    private LoginUtil loginUtil;
    /**
     * Name and avatar from the last QQ or WeChat profile callback, passed to PwdActivity when the
     * account must be bound.
     */
    private String nickName;
    private String imgUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        // The agreement starts out accepted. bll_rule toggles it and checkRule reads it.
        binding.imgRule.setSelected(true);
        binding.btnLogin.setOnClickListener(this);
        binding.btnRegister.setOnClickListener(this);
        binding.btnForgetPwd.setOnClickListener(this);
        binding.btnQq.setOnClickListener(this);
        binding.btnWx.setOnClickListener(this);
        binding.bllRule.setOnClickListener(this);
        binding.btvRule.setOnClickListener(this);
        loginUtil = new LoginUtil(this);
        loginUtil.initQQ("YOUR_QQ_APP_ID");
        loginUtil.setQQLoginedListener(this);
        loginUtil.initWx("YOUR_WX_APP_ID");
        loginUtil.setWxlLoginedListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                login();
                break;
            case R.id.btn_register:
                // PwdActivity gets type 0 from the register button and type 1 from the
                // forgot-password button. otherLogin uses type 3 for binding.
                toPwdPage(0);
                break;
            case R.id.btn_forget_pwd:
                toPwdPage(1);
                break;
            case R.id.btn_qq:
                if (checkRule()) {
                    loginUtil.loginQQ();
                }
                break;
            case R.id.btn_wx:
                if (checkRule()) {
                    WXEntryActivity.isAuth = 0; // the code WeChat sends back is a sign-in's
                    loginUtil.loginWX();
                }
                break;
            case R.id.bll_rule:
                binding.imgRule.setSelected(!binding.imgRule.isSelected());
                break;
            case R.id.btv_rule:
                toNextPage(ShowContentActivity.class, PwdActivity.ruleBundle());
                break;
        }
    }

    private boolean checkRule() {
        if (!binding.imgRule.isSelected()) {
            showToast("请先同意用户协议");
            return false;
        }
        return true;
    }

    private void toPwdPage(int type) {
        Intent intent = new Intent(this, PwdActivity.class);
        intent.putExtra("type", type);
        startActivityForResult(intent, REQUEST_PWD);
    }

    private void login() {
        String phone = binding.tvAccount.getText().toString();
        String pwd = binding.tvPwd.getText().toString();
        // Checked in order: phone, password, then agreement. The first check that fails shows a
        // toast, and no request is sent.
        if (StringUtil.isEmpty(phone)) {
            showToast("手机号码不能为空");
            return;
        }
        if (StringUtil.isEmpty(pwd)) {
            showToast("请输入密码");
            return;
        }
        if (!checkRule()) {
            return;
        }
        loadingDialog.show(getSupportFragmentManager());
        // The loading dialog shown above is dismissed in both callbacks.
        NetConfig.create(API.class).login(phone, pwd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<BaseModel<UserInfo>>() {
                    @Override
                    public void responseSuccess(BaseModel<UserInfo> model) {
                        loadingDialog.dismiss();
                        if (model.isSuccess()) {
                            loginSucceed(model.getData());
                        } else {
                            showToast(model.getMsg());
                        }
                    }

                    @Override
                    public void failure(int code) {
                        loadingDialog.dismiss();
                        showToast("网络异常，请稍后再试");
                    }
                });
    }

    private void loginSucceed(UserInfo userInfo) {
        // Kept both in preferences and in memory. Other screens read the in-memory copy through
        // AksApplication.getUserInfo(), for example MyTaskActivity's login check.
        PreferenceHelper.saveUserInfo(userInfo);
        AksApplication.setUserInfo(userInfo);
        showToast("登录成功");
        startActivity(new Intent(this, NewMainActivity.class));
        // Finishing removes the sign-in screen, so Back from the main screen does not return here.
        finish();
    }

    /**
     * 第三方登录：已绑定手机号的账号直接登录，否则去绑定手机号（PwdActivity type 3）
     */
    private void otherLogin(Observable<BaseModel<OtherLoginModel>> call, final int accountType, final String uuid) {
        loadingDialog.show(getSupportFragmentManager());
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<BaseModel<OtherLoginModel>>() {
                    @Override
                    public void responseSuccess(BaseModel<OtherLoginModel> model) {
                        // Success means the account is already bound. The token and user id then
                        // fetch the full profile, and the dialog stays up until getUserInfo's
                        // callback closes it.
                        if (model.isSuccess()) {
                            getUserInfo(model.getData().getToken(), model.getData().getUser_id());
                            return;
                        }
                        // Any non-success response is treated as an unbound account and opens the
                        // binding form.
                        loadingDialog.dismiss();
                        Intent intent = new Intent(LoginActivity.this, PwdActivity.class);
                        intent.putExtra("type", 3);
                        intent.putExtra("account_type", accountType);
                        // accountType 1 is QQ (qq_uuid, qq_name), and any other value is WeChat
                        // (wx_uuid, wx_num). nickName and imgUrl are whatever the last profile
                        // callback stored, and may be null.
                        intent.putExtra(accountType == 1 ? "qq_uuid" : "wx_uuid", uuid);
                        intent.putExtra(accountType == 1 ? "qq_name" : "wx_num", nickName);
                        intent.putExtra("imgUrl", imgUrl);
                        startActivityForResult(intent, REQUEST_PWD);
                    }

                    @Override
                    public void failure(int code) {
                        loadingDialog.dismiss();
                    }
                });
    }

    /**
     * Second step of a third-party sign-in. It closes the dialog that otherLogin left open and
     * signs in with the returned profile.
     */
    private void getUserInfo(String token, int userId) {
        NetConfig.create(API.class).getUserInfo(token, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<BaseModel<UserInfo>>() {
                    @Override
                    public void responseSuccess(BaseModel<UserInfo> model) {
                        loadingDialog.dismiss();
                        if (model.isSuccess()) {
                            loginSucceed(model.getData());
                        } else {
                            showToast(model.getMsg());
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
        // 微信授权回来后，WXEntryActivity 留下 code
        if (!StringUtil.isEmpty(WXEntryActivity.WX_CODE) && WXEntryActivity.isAuth == 0) {
            // WX_CODE is a static field filled in by WXEntryActivity. isAuth 0, set before
            // loginWX, marks the code as this screen's sign-in, and it is handed to
            // LoginUtil.postWxInfo.
            loginUtil.postWxInfo("YOUR_WX_APP_ID", "YOUR_WX_APP_SECRET", WXEntryActivity.WX_CODE, true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded before the request-code check, so LoginUtil receives results for requests it
        // started itself.
        loginUtil.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PWD || resultCode != RESULT_OK) {
            return;
        }
        // A "phone" extra marks a register or reset result. Without it, the result is taken as a
        // binding that may have signed the user in.
        if (data != null && data.getStringExtra("phone") != null) {
            // 注册或重置密码后回填登录表单
            binding.tvAccount.setText(data.getStringExtra("phone"));
            binding.tvPwd.setText(data.getStringExtra("pwd"));
        } else if (AksApplication.getUserInfo() != null) {
            // 绑定手机号后已登录
            startActivity(new Intent(this, NewMainActivity.class));
            finish();
        }
    }

    @Override
    public void onQQloginedUserInfo(String nickName, String gender, String imgUrl) {
        // Only stored here. QQ sign-in itself starts in onQQloginedSuccess with the open id.
        this.nickName = nickName;
        this.imgUrl = imgUrl;
    }

    @Override
    public void onQQloginedSuccess(String openId) {
        // accountType 1, and the QQ open id is also the uuid passed on for binding.
        otherLogin(NetConfig.create(API.class).qqLogin(openId), 1, openId);
    }

    @Override
    public void onQQloginedCancel() {
        showToast("已取消QQ登录");
    }

    @Override
    public void onQQloginedFailured() {
        showToast("QQ登录失败");
    }

    @Override
    public void onWxLoginedUserInfo(WxUserInfoModel userInfo) {
        nickName = userInfo.getNickname();
        imgUrl = userInfo.getHeadimgurl();
        // The name and avatar are stored before otherLogin runs, so a binding form opened from it
        // receives them. accountType 2 is WeChat.
        otherLogin(NetConfig.create(API.class).wxLogin(userInfo.getOpenid()), 2, userInfo.getOpenid());
    }

    @Override
    public void onWxLoginedSuccess(String openId) {
        // the profile follows; onWxLoginedUserInfo signs in with it, so binding gets name and avatar
    }

    @Override
    public void onWxLoginedFailured() {
        showToast("微信登录失败");
    }
}
