/*
 * Builds the about screen and loads its content once in onCreate. The rule button is wired at once
 * and opens ShowContentActivity with PwdActivity's ready-made bundle. The about button and the
 * phone label get their listeners only inside a successful reply, so until the reply arrives, or
 * after a failed one, they do nothing from this class. A loading dialog is shown before the
 * request and closed in both callbacks.
 */
package com.garberex.aks.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;

import com.garberex.aks.R;
import com.garberex.aks.activities.PwdActivity;
import com.garberex.aks.base.BaseActivity;
import com.garberex.aks.databinding.ActivityAboutBinding;
import com.garberex.aks.models.AboutModel;
import com.garberex.aks.net.API;
import com.garberex.aks.net.BaseModel;
import com.garberex.aks.net.CustomSubscriber;
import com.garberex.aks.net.NetConfig;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * About page: shows the about text and the service phone number from about_us; tapping the number
 * opens the dialer with it. 用户协议 and 关于我们 open the agreement and the about text.
 */
public class AboutUsActivity extends BaseActivity {
    /**
     * Generated binding for activity_about; it is set in onCreate and read later by the reply
     * callback.
     */
    private ActivityAboutBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_about);
        setStatusBar();
        setStatusBarDarkTheme(this, true);
        binding.setTitle("关于我们");
        // Needs nothing from the network, so it works even when the about request fails.
        binding.btnRule.setOnClickListener(view -> toNextPage(ShowContentActivity.class, PwdActivity.ruleBundle()));
        getAboutUs();
    }

    private void getAboutUs() {
        // Shown before the request starts; both responseSuccess and failure close it, so every
        // path dismisses it exactly once.
        loadingDialog.show(getSupportFragmentManager());
        // The request runs on the io scheduler and the callbacks run on the main thread, which is
        // why the callbacks may touch views directly.
        NetConfig.create(API.class).aboutUs()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<BaseModel<AboutModel>>() {
                    @Override
                    public void responseSuccess(BaseModel<AboutModel> obj) {
                        loadingDialog.dismiss();
                        if (obj.isSuccess()) {
                            // Captured once so the label text and the dial lambda use the same
                            // number.
                            String mobile = obj.getData().getMobile();
                            binding.tvContent.setText(obj.getData().getContent());
                            // The bundle is built on each tap from the reply's content, so the
                            // next page shows the same text as tvContent.
                            binding.btnOurInfo.setOnClickListener(view -> {
                                Bundle bundle = new Bundle();
                                bundle.putString("title", "关于我们");
                                bundle.putString("content", obj.getData().getContent());
                                toNextPage(ShowContentActivity.class, bundle);
                            });
                            binding.tvPhone.setText("客服电话：" + mobile);
                            // ACTION_DIAL only opens the dialer with the number filled in.
                            binding.tvPhone.setOnClickListener(view ->
                                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile))));
                        } else {
                            // The server answered but reported an error; its message is shown and
                            // the views keep their layout defaults.
                            showToast(obj.getMsg());
                        }
                    }

                    @Override
                    public void failure(int code) {
                        // Only the dialog is closed: no message is shown and the listeners set on
                        // success stay unset.
                        loadingDialog.dismiss();
                    }
                });
    }
}
