/*
 * Sends feedback and closes the screen. The button checks that text was entered, then posts it
 * with the current user's id and token while a loading dialog is shown. The screen closes only
 * when the server reports success.
 */
package com.garberex.aks.activities;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.garberex.aks.AksApplication;
import com.garberex.aks.R;
import com.garberex.aks.databinding.ActivityFeedBackBinding;
import com.garberex.aks.net.API;
import com.garberex.aks.net.BaseModel;
import com.garberex.aks.net.CustomSubscriber;
import com.garberex.aks.net.NetConfig;
import com.garberex.aks.utils.StringUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Sends the typed feedback text for the logged-in user, then closes.
 */
public class FeedBackActivity extends BaseActivity {
    private ActivityFeedBackBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_feed_back);
        binding.setTitle("意见反馈");
        binding.btnConfirm.setOnClickListener(v -> feedBack());
    }

    private void feedBack() {
        String content = binding.tvContent.getText().toString();
        // Blank input stops here with a prompt, before the dialog appears or any request is sent.
        if (StringUtil.isEmpty(content)) {
            showToast("请输入反馈内容");
            return;
        }
        loadingDialog.show(getSupportFragmentManager());
        // Reads the id and token from the signed-in user held by AksApplication.
        NetConfig.create(API.class).feedBack(AksApplication.getUserInfo().getUser_id(),
                AksApplication.getUserInfo().getToken(), content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<BaseModel>() {
                    @Override
                    public void responseSuccess(BaseModel result) {
                        loadingDialog.dismiss();
                        // The server's message is shown either way; on failure the screen stays
                        // open with the text kept, so the user can retry.
                        showToast(result.getMsg());
                        if (result.isSuccess()) {
                            finish();
                        }
                    }

                    @Override
                    public void failure(int errorType) {
                        // A network failure only dismisses the dialog and shows no message.
                        loadingDialog.dismiss();
                    }
                });
    }
}
