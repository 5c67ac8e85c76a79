/*
 * Download page for the app. It asks the server for the version list and shows the Android entry's
 * version number. Its button opens the app market through UploadDialog.openMarket.
 */
package com.garberex.aks.activities;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.garberex.aks.R;
import com.garberex.aks.databinding.ActivityDownloadBinding;
import com.garberex.aks.dialogs.UploadDialog;
import com.garberex.aks.models.UploadModel;
import com.garberex.aks.net.API;
import com.garberex.aks.net.BaseModel;
import com.garberex.aks.net.CustomSubscriber;
import com.garberex.aks.net.NetConfig;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * App download page: shows the android version from the server; the button opens this app's page
 * in an app market, as the update dialog does.
 */
public class DownloadActivity extends BaseActivity {
    private ActivityDownloadBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_download);
        binding.setTitle("下载APP");
        initView();
        getVersionInfo();
    }

    private void initView() {
        // Passes the activity itself as the context for opening the market.
        binding.btnDownload.setOnClickListener(v -> UploadDialog.openMarket(this));
    }

    private void getVersionInfo() {
        NetConfig.create(API.class).getVersionInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<BaseModel<ArrayList<UploadModel>>>() {
                    @Override
                    public void responseSuccess(BaseModel<ArrayList<UploadModel>> response) {
                        if (response.isSuccess()) {
                            // Every entry whose system is "android" writes the label, so when
                            // there are several the last one wins; with none, the label keeps its
                            // layout text.
                            for (UploadModel model : response.getData()) {
                                if (model.getSystem().equals("android")) {
                                    binding.tvVersion.setText("最新版本：" + model.getVersion_number());
                                }
                            }
                        } else {
                            // A failed reply shows the server's message, while a network failure
                            // in the callback below stays silent.
                            showToast(response.getMsg());
                        }
                    }

                    @Override
                    public void failure(int status) {
                    }
                });
    }
}
