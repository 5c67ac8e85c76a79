/*
 * Routes taps on the settings screen to about, change login password, set withdrawal password,
 * upgrade check and logout. Both password screens need a cached user and send the user to login
 * otherwise. The upgrade check compares against the Android version entry cached in
 * AksApplication, and fetches the version list first when nothing is cached. Logout clears the
 * in-memory and stored user and leaves LoginActivity in front.
 */
package com.garberex.aks.activities;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.garberex.aks.AksApplication;
import com.garberex.aks.R;
import com.garberex.aks.databinding.ActivitySettingBinding;
import com.garberex.aks.dialogs.UploadDialog;
import com.garberex.aks.models.UploadModel;
import com.garberex.aks.net.API;
import com.garberex.aks.net.BaseModel;
import com.garberex.aks.net.CustomSubscriber;
import com.garberex.aks.net.NetConfig;
import com.garberex.aks.ui.activity.AboutUsActivity;
import com.garberex.aks.utils.AppManager;
import com.garberex.aks.utils.PreferenceHelper;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Describe:系统设置页面
 */

public class SettingActivity extends BaseActivity implements View.OnClickListener{
    private ActivitySettingBinding binding;
    /**
     * A new instance replaces this one before every show, so each prompt uses a fresh dialog.
     */
    private UploadDialog uploadDialog;//升级提示

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting);
        binding.setTitle("设置");

        initView();
    }

    private void initView() {
        uploadDialog= new UploadDialog();
        binding.btnSetPayPwd.setOnClickListener(this);
        binding.btnAboutUs.setOnClickListener(this);
        binding.btnChangeLoginPwd.setOnClickListener(this);
        binding.btvConfirm.setOnClickListener(this);
        binding.btnUpload.setOnClickListener(this);

        // Login state is read once here and not on resume, so the logout button only appears when
        // a user was cached at creation.
        if (AksApplication.getUserInfo() == null) {
            binding.btvConfirm.setVisibility(View.GONE);
        } else {
            binding.btvConfirm.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 设置页面 点击跳转事件
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_about_us ://跳转关于我们页面
                toNextPage(AboutUsActivity.class);
                break;
            case R.id.btn_change_login_pwd ://跳转修改登录密码页面
                // Without a cached user the tap opens LoginActivity instead and returns without
                // opening the target screen.
                if (AksApplication.getUserInfo() == null) {
                    showToast("请先登录");
                    toNextPage(LoginActivity.class);
                    return;
                }
                toNextPage(ChangePwdActivity.class);
                break;
            case R.id.btn_set_pay_pwd ://跳转设置支付密码页面
                if (AksApplication.getUserInfo() == null) {
                    showToast("请先登录");
                    toNextPage(LoginActivity.class);
                    return;
                }
                toNextPage(SetPayPwdGetCodeActivity.class);
                break;
            case R.id.btn_upload ://检查APP升级
                // With no cached version info, the request's own callback decides whether to show
                // the dialog. If the versions match there, no "latest version" toast appears.
                if (AksApplication.getUploadInfo() == null) {
                    getAppVersion();
                    return;
                }
                // This is plain string inequality, not an ordering, so any differing version name,
                // older or newer, opens the upgrade prompt.
                if (!AksApplication.VersionName.equals(AksApplication.getUploadInfo().getVersion_number())) {
                    uploadDialog=new UploadDialog();
                    uploadDialog.show(getSupportFragmentManager(), "");
                }else{
                    showToast("当前已是最新版本");
                }

                break;

            case R.id.btv_confirm ://退出登录
                // The in-memory user is cleared and the "User" preference entry is cleaned before
                // LoginActivity starts, so nothing read afterwards sees the old login.
                AksApplication.setUserInfo(null);
                PreferenceHelper.clean("User");
                toNextPage(LoginActivity.class);
                AppManager.finishExcludeActivity(LoginActivity.class);
                finish();
                break;
        }
    }
    /**
     * 获取APP版本信息
     */
    private void getAppVersion() {
        // Runs only from the upgrade button, which is why its callback shows the prompt itself
        // rather than only caching the result.
        NetConfig.create(API.class).getAppVersion()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<BaseModel<ArrayList<UploadModel>>>() {
                    @Override
                    public void responseSuccess(BaseModel<ArrayList<UploadModel>> response) {
                        if (response.isSuccess()) {
                            ArrayList<UploadModel> uploadModels = response.getData();
                            for (int i=0;i<uploadModels.size();i++){
                                // Every entry whose system is "android" overwrites the cached and
                                // saved info. If several match, the last one wins and each one's
                                // version check can open a dialog.
                                if(uploadModels.get(i).getSystem().equals("android")){
                                    AksApplication.setUploadInfo(uploadModels.get(i));
                                    PreferenceHelper.saveUploadInfo(uploadModels.get(i));
                                    if (!AksApplication.VersionName.equals(AksApplication.getUploadInfo().getVersion_number())) {
                                        uploadDialog=new UploadDialog();
                                        uploadDialog.show(getSupportFragmentManager(), "");
                                    }
                                }
                            }

                        }
                    }

                    // Failures are ignored, so a failed check gives the user no feedback.
                    @Override
                    public void failure(int status) {
                    }
                });
    }
}
