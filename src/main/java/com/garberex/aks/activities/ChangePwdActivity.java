/*
 * Validates the old, new and repeated password fields one check at a time and stops at the first
 * failure with a toast. Once the checks pass and a user is cached, it sends the old and new
 * passwords with the user's token and id. On success it finishes without touching the cached user
 * info.
 */
package com.garberex.aks.activities;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.garberex.aks.AksApplication;
import com.garberex.aks.R;
import com.garberex.aks.databinding.ActivityChangePwdBinding;
import com.garberex.aks.net.API;
import com.garberex.aks.net.BaseModel;
import com.garberex.aks.net.CustomSubscriber;
import com.garberex.aks.net.NetConfig;
import com.garberex.aks.utils.StringUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChangePwdActivity extends BaseActivity {
    private ActivityChangePwdBinding binding;
    /**
     * Holds the text read at the most recent confirm; each call overwrites all three.
     */
    private String pwd_one,pwd_two,pwd_three;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this,R.layout.activity_change_pwd);
        binding.setTitle("修改密码");
        initView();
    }

    private void initView() {
    }

    /**
     * The checks run in this order: all three fields non-empty, length of the new password, both
     * new entries match, then login.
     */
    public void confirm(View view){//确认
        pwd_one=binding.pwdOne.getText().toString();
        pwd_two=binding.pwdTwo.getText().toString();
        pwd_three=binding.pwdThree.getText().toString();
        if (StringUtil.isEmpty(pwd_one)){
            showToast("请输入旧密码");
            return;
        }
        if (StringUtil.isEmpty(pwd_two)){
            showToast("请输入新密码");
            return;
        }
        if (StringUtil.isEmpty(pwd_three)){
            showToast("请再次输入新密码");
            return;
        }
        // The length message appears whenever isPasswordLengthInvalid is true for the new password.
        if (StringUtil.isPasswordLengthInvalid(pwd_two)){
            showToast("密码长度必须大于等于6位小于等于18位");
            return;
        }
        // The comparison is exact and case-sensitive, so "abc123" against "ABC123" is rejected.
        if (!pwd_two.equals(pwd_three)){
            showToast("两次密码输入不一致");
            return;
        }
        if (AksApplication.getUserInfo()==null) {
            showToast("请先登录");
            toNextPage(LoginActivity.class);
            return;
        }
        loadingDialog.show(getSupportFragmentManager());
        // This call takes the token before the user id, the reverse of the modifyUser* calls in
        // ChangeNameActivity.
        NetConfig.create(API.class).modifyPwd(AksApplication.getUserInfo().getToken(),AksApplication.getUserInfo().getUser_id(),pwd_one,pwd_two)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<BaseModel>() {
                    @Override
                    public void responseSuccess(BaseModel result) {
                        loadingDialog.dismiss();
                        if (result.isSuccess()){
                            showToast("修改成功");
                            finish();
                        }else{
                            showToast(result.getMsg());
                        }
                    }

                    @Override
                    public void failure(int errorType) {
                        // A failure only closes the dialog, so the entered fields stay for a
                        // retry.
                        loadingDialog.dismiss();
                    }
                });
    }

}
