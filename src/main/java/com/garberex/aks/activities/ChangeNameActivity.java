/*
 * One screen edits either the logged-in user's nickname (type 1) or shipping address (type 2),
 * chosen by the "type" intent extra. onCreate labels the screen and prefills tvContent from the
 * cached user info in AksApplication. The change handler validates the text and dispatches to
 * changeName or changeAddr, which send it along with the user id and token. On success, the cached
 * user info is updated with the text that was sent, so other screens read the new value without a
 * refetch, and the activity finishes.
 */
package com.garberex.aks.activities;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.garberex.aks.AksApplication;
import com.garberex.aks.R;
import com.garberex.aks.databinding.ActivityChangeNameBinding;
import com.garberex.aks.net.API;
import com.garberex.aks.net.BaseModel;
import com.garberex.aks.net.CustomSubscriber;
import com.garberex.aks.net.NetConfig;
import com.garberex.aks.utils.StringUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChangeNameActivity extends BaseActivity {
    private ActivityChangeNameBinding binding;
    /**
     * In change, every value other than 1 takes the address path.
     */
    private int type=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this,R.layout.activity_change_name);
        // A type other than 1 or 2 leaves the labels and prefill unset.
        type=getIntent().getExtras().getInt("type");
        if (type==1){//修改用户名
            binding.setTitle("修改昵称");
            binding.tvIntro.setText("用户名：");
            binding.tvContent.setText(AksApplication.getUserInfo().getUsername());
        }else if (type==2){//修改收货地址
            binding.setTitle("修改地址");
            binding.tvIntro.setText("收货地址：");
            binding.tvNameIntro.setVisibility(View.GONE);
            binding.tvContent.setText(AksApplication.getUserInfo().getShouhuo_address());
        }
        initView();
    }

    private void initView() {
    }

    /**
     * Its public signature taking a View fits a layout onClick handler.
     */
    public void change(View view){
        if (StringUtil.isEmpty(binding.tvContent.getText().toString())){
            showToast("请输入");
            return;
        }
        // Only nicknames are length-checked: 8 characters pass and 9 are rejected; length counts
        // UTF-16 chars.
        if (type==1 && binding.tvContent.getText().toString().length()>8){
            showToast("昵称不能超过8个字符");
            return;
        }
        // The dialog is shown before dispatch and dismissed in the request callbacks.
        loadingDialog.show(getSupportFragmentManager());
        if (type==1){
            changeName();
        }else{
            changeAddr();
        }

    }

    private void changeAddr() {
        // Without a cached user, this goes to LoginActivity instead of sending the request.
        if (AksApplication.getUserInfo()==null) {
            showToast("请先登录");
            toNextPage(LoginActivity.class);
            return;
        }
        // Arguments are sent in the order user id, token, then the new address text.
        NetConfig.create(API.class).modifyUserAddr(AksApplication.getUserInfo().getUser_id(),AksApplication.getUserInfo().getToken(),binding.tvContent.getText().toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<BaseModel>() {
                    @Override
                    public void responseSuccess(BaseModel result) {
                        loadingDialog.dismiss();
                        if (result.isSuccess()){
                            showToast("修改成功");
                            // The cache is written with the field's current text, which matches
                            // what was sent unless edited meanwhile.
                            AksApplication.getUserInfo().setShouhuo_address(binding.tvContent.getText().toString());
                            finish();
                        }else{
                            showToast(result.getMsg());
                        }
                    }

                    @Override
                    public void failure(int errorType) {
                        // A failure only closes the dialog; the activity stays open for another
                        // attempt.
                        loadingDialog.dismiss();
                    }
                });
    }

    private void changeName() {
        if (AksApplication.getUserInfo()==null) {
            showToast("请先登录");
            toNextPage(LoginActivity.class);
            return;
        }
        // Same argument order as changeAddr: user id, token, new name.
        NetConfig.create(API.class).modifyUserName(AksApplication.getUserInfo().getUser_id(),AksApplication.getUserInfo().getToken(),binding.tvContent.getText().toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<BaseModel>() {
                    @Override
                    public void responseSuccess(BaseModel result) {
                        loadingDialog.dismiss();
                        if (result.isSuccess()){
                            showToast("修改成功");
                            // The cached username is updated so later reads reflect the change
                            // without reloading.
                            AksApplication.getUserInfo().setUsername(binding.tvContent.getText().toString());
                            finish();
                        }else{
                            showToast(result.getMsg());
                        }
                    }

                    @Override
                    public void failure(int errorType) {
                        loadingDialog.dismiss();
                    }
                });
    }
}
