/*
 * Customer-service screen with three actions: dial a phone number fetched from the server, open
 * the help center, or open feedback, which needs a logged-in user. getPhone fetches the number,
 * and callPhone builds an ACTION_CALL intent that it either starts or holds while it requests
 * CALL_PHONE. onRequestPermissionsResult then starts that same stored intent once permission is
 * granted, so callIntent carries the call across the permission round trip.
 */
package com.garberex.aks.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import com.garberex.aks.AksApplication;
import com.garberex.aks.R;
import com.garberex.aks.databinding.ActivityKfBinding;
import com.garberex.aks.models.AboutModel;
import com.garberex.aks.net.API;
import com.garberex.aks.net.BaseModel;
import com.garberex.aks.net.CustomSubscriber;
import com.garberex.aks.net.NetConfig;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class KfActivity extends BaseActivity implements View.OnClickListener {
    private ActivityKfBinding binding;
    /**
     * Kept as a field because the permission result arrives later, in a separate callback that has
     * to start the same intent.
     */
    private Intent callIntent;
    /**
     * True while a number request is in flight; extra taps are ignored, and both callbacks reset
     * it.
     */
    private boolean isPost=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this, R.layout.activity_kf);
        binding.setTitle("千麦客服");
        initView();
    }
    private void initView(){
        binding.btnPhone.setOnClickListener(this);
        binding.btnHelpCenter.setOnClickListener(this);
        binding.feedBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_phone:
                getPhone();
                break;
            case R.id.btn_help_center:
                toNextPage(HelpCenterActivity.class);
                break;
            case R.id.feed_back:
                // Null user info means nobody is logged in, so the user is sent to login instead
                // of feedback.
                if(AksApplication.getUserInfo()==null){
                    showToast("请先登录");
                    toNextPage(LoginActivity.class);
                    return;
                }
                toNextPage(FeedBackActivity.class);
                break;
        }
    }
    private void getPhone(){
        if (isPost){
            return;
        }
        // Always turns false into true here, because the check above has already returned when it
        // was true.
        isPost=!isPost;
        NetConfig.create(API.class).aboutUs()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<BaseModel<AboutModel>>() {
                    @Override
                    public void responseSuccess(BaseModel<AboutModel> obj) {
                        isPost=false;
                        if(obj.isSuccess()){
                            // The fetched number is dialed straight away.
                            callPhone(obj.getData().getMobile());
                        }else{
                            showToast(obj.getMsg());
                        }
                    }

                    @Override
                    public void failure(int code) {
                        isPost=false;

                    }
                });
    }
    private void callPhone(String phone){
        callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+phone));
        // The runtime CALL_PHONE check is only made on M and later; older versions start the call
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                // The request code 1001 must match the check in onRequestPermissionsResult, or the
                // call is never started after the grant.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 1001);
            }else{
                startActivity(callIntent);
            }
        }else{
            startActivity(callIntent);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode==1001){
            // The result array is empty when the request is cancelled, and then no call is made.
            if(grantResults.length>0&&verifyPermissions(grantResults)){
                startActivity(callIntent);
            }
        }
    }
    /**
     * Returns false at the first denied result that is checked; for example, [GRANTED] gives true
     * and [DENIED] gives false.
     */
    private boolean verifyPermissions(int[] grantResults){
        for (int result :grantResults){
            // results above 1 end the check early
            if(result>1){
                break;
            }
            if(result!=PackageManager.PERMISSION_GRANTED){
                return false;
            }
        }
        return true;
    }
}
