/*
 * Collects a withdrawal password twice through two PayPwdEditText fields, checks that the two
 * entries match, and sends the password to the setPayPwd API along with the logged-in user's id,
 * token and the "code" intent extra. Each field's finish callback stores its text in a field that
 * confirm later reads. The request runs on an IO thread and its result is handled on the main
 * thread, where success updates the cached user info and returns RESULT_OK to the caller.
 */
package com.garberex.aks.activities;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.garberex.aks.AksApplication;
import com.garberex.aks.R;
import com.garberex.aks.databinding.ActivitySetPayPwdBinding;
import com.garberex.aks.net.API;
import com.garberex.aks.net.BaseModel;
import com.garberex.aks.net.CustomSubscriber;
import com.garberex.aks.net.NetConfig;
import com.garberex.aks.utils.StringUtil;
import com.garberex.aks.widegtes.PayPwdEditText;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SetPayPwdActivity extends BaseActivity {
    private ActivitySetPayPwdBinding binding;
    /**
     * Each holds the completed text of one input and stays null until that field's finish callback
     * fires, so confirm treats null as not yet entered.
     */
    private String firstPwd,secPwd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this,R.layout.activity_set_pay_pwd);
        binding.setTitle("设置提现密码");
        initView();
    }

    private void initView(){
        binding.inputPwd.initStyle(R.drawable.bg_stroke_cdcdcd_coner_3_solid__white, 6, R.color.text_color, 20);
        binding.inputPwd.setOnTextFinishListener(new PayPwdEditText.OnTextFinishListener() {
            @Override
            public void onFinish(String str) {
                firstPwd=str;
                binding.inputPwd.hideKeyBord();
            }
        });
        binding.affirmPwd.initStyle(R.drawable.bg_stroke_cdcdcd_coner_3_solid__white, 6, R.color.text_color, 20);
        binding.affirmPwd.setOnTextFinishListener(new PayPwdEditText.OnTextFinishListener() {
            @Override
            public void onFinish(String str) {
                secPwd=str;
                binding.inputPwd.hideKeyBord();
            }
        });
    }

    /**
     * Checks run in order: first entry present, second entry present, both equal, user logged in.
     * The first failing check shows a toast and stops, and a missing login also opens
     * LoginActivity.
     */
    public void confirm(View view) {
        if (StringUtil.isEmpty(firstPwd)) {
            showToast("请输入提现密码");
            return;
        }
        if (StringUtil.isEmpty(secPwd)) {
            showToast("请再次输入提现密码");
            return;
        }
        if (!firstPwd.equals(secPwd)) {
            showToast("两次输入的密码不一致");
            return;
        }
        if (AksApplication.getUserInfo() == null) {
            showToast("请先登录");
            toNextPage(LoginActivity.class);
            return;
        }
        // The dialog is dismissed in both the success and the failure callbacks, so it never
        // outlives the request.
        loadingDialog.show(getSupportFragmentManager());
        NetConfig.create(API.class)
                .setPayPwd(AksApplication.getUserInfo().getUser_id(),
                        AksApplication.getUserInfo().getToken(),firstPwd,getIntent().getStringExtra("code"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<BaseModel>() {
                    @Override
                    public void responseSuccess(BaseModel result) {
                        loadingDialog.dismiss();
                        // The new password is written into the cached user info only after the
                        // server accepts it, so a rejected request leaves local state unchanged.
                        if (result.isSuccess()) {
                            showToast("设置成功");
                            setResult(RESULT_OK);
                            AksApplication.getUserInfo().setPay_password(firstPwd);
                            finish();
                        } else
                            showToast(result.getMsg());
                    }

                    // A failure only dismisses the dialog; no message is shown and the activity
                    // stays open for another attempt.
                    @Override
                    public void failure(int code) {
                        loadingDialog.dismiss();
                    }
                });
    }
}
