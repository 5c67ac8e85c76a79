/*
 * Launch screen that checks location permission, then starts LocationUtil and queues a message
 * that opens NewMainActivity two seconds later. In parallel it fetches the app version list and
 * caches the Android entry. If a user is cached, it also posts that user's id and token. When the
 * intent only brings an existing task to the front, it finishes at once without doing any of this.
 */
package com.garberex.aks.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;

import com.garberex.aks.AksApplication;
import com.garberex.aks.R;
import com.garberex.aks.databinding.ActivitySplashBinding;
import com.garberex.aks.models.UploadModel;
import com.garberex.aks.net.API;
import com.garberex.aks.net.BaseModel;
import com.garberex.aks.net.CustomSubscriber;
import com.garberex.aks.net.NetConfig;
import com.garberex.aks.ui.activity.NewMainActivity;
import com.garberex.aks.utils.LocationUtil;
import com.garberex.aks.utils.PreferenceHelper;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * desc:  启动页
 */
public class SplashActivity extends BaseActivity {

    /**
     * 定时器停留时间
     */
    private int WaiteTime=2000;
    private ActivitySplashBinding binding;
    //定时器，2s后自动跳到NewMainActivity
    @SuppressLint("HandlerLeak")
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Only what == 1, queued by start(), is handled. The splash finishes right after
            // starting NewMainActivity, so back does not return to it.
            switch (msg.what){
                    case 1:
                        startActivity(new Intent(SplashActivity.this,NewMainActivity.class));
                        finish();
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent mainIntent = getIntent();
        // 通过Intent标志判断是否是被带到前台的已有任务
        if ((mainIntent.getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) > 0) {
            // 跳出本启动程序
            finish();
            return;
        }
        // The layout is inflated only after the brought-to-front check, so a relaunch into a
        // running task never builds the splash UI.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash);
        checkLocatePermission();
        getAppVersion();
        if(AksApplication.getUserInfo()!=null){
            // Runs only when a user is already cached in AksApplication at launch.
            AksApplication.postUserInfo(AksApplication.getUserInfo().getUser_id(),AksApplication.getUserInfo().getToken());
        }

    }

    /**
     * 获取APP版本信息
     */
    private void getAppVersion() {
        // Only caches the result, and no upgrade prompt is shown from here.
        NetConfig.create(API.class).getAppVersion()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<BaseModel<ArrayList<UploadModel>>>() {
                    @Override
                    public void responseSuccess(BaseModel<ArrayList<UploadModel>> response) {
                        if (response.isSuccess()) {
                            ArrayList<UploadModel> uploadModels = response.getData();
                            for (int i=0;i<uploadModels.size();i++){
                                // Every "android" entry overwrites the cached and saved info, so
                                // the last match wins.
                                if(uploadModels.get(i).getSystem().equals("android")){
                                    AksApplication.setUploadInfo(uploadModels.get(i));
                                    PreferenceHelper.saveUploadInfo(uploadModels.get(i));
                                }
                            }
                        }
                    }
                    @Override
                    public void failure(int status) {
                    }
                });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Removing queued messages stops a pending jump from opening NewMainActivity after the
        // splash is gone, for example when the user leaves during the two-second wait.
        handler.removeCallbacksAndMessages(null);
    }


    /**
     * Only coarse location is checked, but on API 23+ both coarse location and external storage
     * are requested with code 111, and navigation then waits for onRequestPermissionsResult. Below
     * API 23 there is no runtime request, so start() runs at once.
     */
    private void checkLocatePermission() {

            // 检查是否获得了权限
            if (ContextCompat.checkSelfPermission(getBaseContext(),
                    Manifest.permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                // 没有权限，申请权限。

                if(Build.VERSION.SDK_INT>=23){
                    requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 111);
                }else{
                    start();
                }




            } else {
                // 有权限了，直接开始
                start();

            }
    }
    private void start(){
        new LocationUtil().start(this);
        // This delayed message is the only path to NewMainActivity, so every branch that should
        // leave the splash has to reach here.
        handler.sendEmptyMessageDelayed(1,WaiteTime);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 111:
                // When Android delivers empty results, as it does for an interrupted request, this
                // returns without calling start(). Nothing is then queued, and the splash stays on
                // screen.
                if (grantResults == null || grantResults.length <= 0) {
                    return;
                }
                int grantResult = grantResults[0];
                // start() runs whatever the user chose, because the grant value is not consulted.
                start();
                break;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
