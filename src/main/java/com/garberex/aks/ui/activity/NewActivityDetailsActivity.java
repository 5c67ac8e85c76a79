/*
 * Shows one ad activity: a video player, an image pager, share and view counts, and actions to
 * call the merchant, open a WeChat mini program, open a map or share. Everything comes from intent
 * extras. The ids and video URL are read in onCreate, and when "status" is 1 a serialized DataBean
 * fills the views; otherwise a "msg" extra is shown. If the bean grants a reward, a four-second
 * countdown ends in a red packet dialog whose OK claims the reward. A claim answered with status 1
 * offers sharing, and each share sends a mini-program message through WeChat and reports a share
 * to the server. The shared video manager is resumed, paused and released with the activity
 * lifecycle.
 */
package com.garberex.aks.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.garberex.aks.AksApplication;
import com.garberex.aks.R;
import com.garberex.aks.activities.LoginActivity;
import com.garberex.aks.activities.MapActivity;
import com.garberex.aks.adapter.recyclerview.ImageSubVPAdapter;
import com.garberex.aks.base.BaseActivity;
import com.garberex.aks.models.DmDetailsModel;
import com.garberex.aks.models.RewardModel;
import com.garberex.aks.net.API;
import com.garberex.aks.net.BaseModel;
import com.garberex.aks.net.CustomSubscriber;
import com.garberex.aks.net.NetConfig;
import com.garberex.aks.ui.dialog.HintDialog;
import com.garberex.aks.ui.dialog.RedPacketDialog;
import com.garberex.aks.ui.dialog.ShareDialog;
import com.garberex.aks.ui.viewpager.LazyViewPager;
import com.garberex.aks.utils.FormatTools;
import com.garberex.aks.utils.GlideUtil;
import com.garberex.aks.utils.StringUtil;
import com.garberex.aks.widegtes.SampleCoverVideo;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewActivityDetailsActivity extends BaseActivity{

    private LinearLayout ll_details_djs;
    private TextView tv_details_djs;
    private TextView tv_activity_d_fx, tv_activity_d_ck, tv_activity_d_name,
                     tv_activity_d_address, tv_activity_d_goon, tv_activity_d_tel, tv_activity_address;
    private ImageView img_activity_d_share;
    private ImageView img_d_banner;
    /**
     * Filled only from the "dataBean" extra in getDmDetail.
     */
    private DmDetailsModel.DataBean dmInfo;
    private SampleCoverVideo scv_video_player;
    /**
     * Taken from the intent and given to the player in initPlayear, so the video starts whether or
     * not detail data arrives.
     */
    private String video = "";
    /**
     * Detail image URLs for the pager; setDmView appends to it.
     */
    private List<String> list = new ArrayList<>();
    private LazyViewPager mViewPager;
    /**
     * Both default to 0 when the extra is missing; activity_id is sent with the reward claim, the
     * share count and the shared mini-program path.
     */
    private int activity_id, cate_id;
    /**
     * Registered once in onCreate and used by shareWx to send share requests.
     */
    private IWXAPI api;
    private FrameLayout fl_activity_content;
    /**
     * Runs 4000 ms in 1000 ms steps; each tick shows whole seconds left by integer division, so
     * 2500 ms left shows "2". It is started only from setDmView and is cancelled in onDestroy, so
     * onFinish cannot open a dialog after the activity is gone.
     */
    private CountDownTimer timer = new CountDownTimer(4000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tv_details_djs.setText(millisUntilFinished / 1000 + "");
        }

        @Override
        public void onFinish() {
            // Leaves the screen in the same state as a non-reward activity (countdown hidden,
            // share icon shown) before offering the reward.
            ll_details_djs.setVisibility(View.GONE);
            img_activity_d_share.setVisibility(View.VISIBLE);
            new RedPacketDialog(NewActivityDetailsActivity.this)
                    .setOnOkClickListener(context -> getReward())
                    .show();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_details);
        setStatusBar();
        // The app must be registered with WeChat before shareWx calls sendReq on this instance.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        api.registerApp("YOUR_WX_APP_ID");
        // Extras are read before initPlayear, which needs video, and before getDmDetail.
        activity_id = getIntent().getIntExtra("activity_id", 0);
        cate_id = getIntent().getIntExtra("cate_id", 0);
        video = getIntent().getStringExtra("video");
        initView();
        initListener();
        initPlayear();
        getDmDetail();
    }

    /**
     * Turns whatever drawable the banner currently holds into bytes for the share thumbnail; the
     * banner is loaded asynchronously in setDmView, so the thumbnail depends on whether that load
     * has finished.
     */
    private byte[] getThumb() {
        return FormatTools.getInstance().Drawable2Bytes(img_d_banner.getDrawable());
    }

    private void initListener() {

        tv_activity_d_tel.setOnClickListener((v -> {
            // dmInfo is only set when the "status" extra is 1, so these handlers do nothing until
            // that branch has run.
            if (dmInfo == null) return;
            // An empty contact number shows a toast instead of dialling.
            if (StringUtil.isEmpty(dmInfo.getDetail().getContact_mobile())) {
                showToast("商家未留联系电话");
            } else {
                callPhone(dmInfo.getDetail().getContact_mobile());
            }

        }));

        // Opens the mini program whose original id comes from dmInfo, using a fresh IWXAPI rather
        // than the registered field.
        tv_activity_d_goon.setOnClickListener(v -> {
            if (dmInfo == null) return;
            if (cate_id == 3){
                IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = dmInfo.getOriginal_id();
                req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
                api.sendReq(req);
            } else {
                IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = dmInfo.getOriginal_id();
                req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
                api.sendReq(req);
            }

        });

        // The lat and lng strings must be numeric, since Double.parseDouble throws otherwise;
        // title, address and banner image go with the coordinates to MapActivity.
        tv_activity_address.setOnClickListener(v -> {
            Bundle mapBd = new Bundle();
            mapBd.putParcelable("latLng", new LatLng(Double.parseDouble(dmInfo.getDetail().getLat()),
                    Double.parseDouble(dmInfo.getDetail().getLng())));
            mapBd.putString("shopName", dmInfo.getTitle());
            mapBd.putString("shopAddr", dmInfo.getAddress());
            mapBd.putString("img", dmInfo.getDetail().getBanner_img());
            toNextPage(MapActivity.class, mapBd);
        });

        img_activity_d_share.setOnClickListener((v -> {
            shareWx();
        }));

    }

    /**
     * Must run before initListener and initPlayear, which use the views looked up here.
     */
    private void initView() {
        mViewPager = (LazyViewPager) findViewById(R.id.lvp_activity_details);
        scv_video_player = (SampleCoverVideo) findViewById(R.id.scv_video_player);
        fl_activity_content = findViewById(R.id.fl_activity_content);
        findViewById(R.id.img_newd_back).setOnClickListener(v -> {
            finish();
        });
        tv_activity_d_fx = findViewById(R.id.tv_activity_d_fx);
        tv_activity_d_ck = findViewById(R.id.tv_activity_d_ck);
        tv_activity_d_name = findViewById(R.id.tv_activity_d_name);
        tv_activity_d_address = findViewById(R.id.tv_activity_d_address);
        tv_activity_d_goon = findViewById(R.id.tv_activity_d_goon);
        tv_activity_d_tel = findViewById(R.id.tv_activity_d_tel);
        tv_activity_address = findViewById(R.id.tv_activity_address);
        img_d_banner = findViewById(R.id.img_d_banner);
        img_activity_d_share = findViewById(R.id.img_activity_d_share);
        ll_details_djs = findViewById(R.id.ll_details_djs);
        tv_details_djs = findViewById(R.id.tv_details_djs);
    }

    /**
     * Hides the player's back and fullscreen buttons and starts playback at once, before any
     * detail data has been applied.
     */
    private void initPlayear() {
        scv_video_player.setUp(video, false, "");
        scv_video_player.getBackButton().setVisibility(View.GONE);
        scv_video_player.getFullscreenButton().setVisibility(View.GONE);
        scv_video_player.startPlayLogic();
    }

    /**
     * Base share text; getDmDetail appends the activity title once, and the result is used as both
     * the share title and the description.
     */
    private String  shareTitle = "看广告得现金！";
    private void getDmDetail() {

        // Only status 1 loads the detail bean; any other value, including a missing extra, falls
        // to the message branch.
        int status = getIntent().getIntExtra("status",0 );
        if (status == 1){
            DmDetailsModel.DataBean dataBean = (DmDetailsModel.DataBean) getIntent().getSerializableExtra("dataBean");
            dmInfo = dataBean;
            if (dmInfo.getTitle() != null){
                shareTitle = shareTitle + dataBean.getTitle();
            }

            setDmView();
        }else {

            // With no message nothing is shown. The take-down message gets a modal dialog whose OK
            // finishes the activity; any other message is only a toast.
            String msg = getIntent().getStringExtra("msg");
            if (msg == null){
                return;
            }else {
                if (msg.equals("该活动已下架")){
                    new HintDialog(mContext)
                            .setTitle("提示")
                            .setContent("该活动已下架")
                            .setGoonText("确定")
                            .setOnOkClickListener((context -> {
                                finish();
                    })).show();
                }else {
                    showToast(msg);
                }
            }
        }
    }
    //领取奖金
    private void getReward(){
        // Without a logged-in user, the claim is replaced by a login prompt and a jump to
        // LoginActivity.
        if (AksApplication.getUserInfo() == null){
            showToast("请先登录");
            toNextPage(LoginActivity.class);
            return;
        }
        // The view log id arrives as a string and must parse as an int.
        int view_log_id = Integer.parseInt(dmInfo.getView_log_id());
        NetConfig.create(API.class).getReward(AksApplication.getUserInfo().getUser_id(),
                activity_id, view_log_id,1
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<RewardModel>() {
                    @Override
                    public void responseSuccess(RewardModel data) {
                        // Only status 1 leads to the share offer; other statuses are silently
                        // ignored.
                        if (data.getStatus() == 1){
                            new ShareDialog(NewActivityDetailsActivity.this)
                                    .setOnOkClickListener((context -> {
                                        shareWx();
                                    })).show();
                        }
                    }

                    @Override
                    public void failure(int errorCode) {
                        loadingDialog.dismiss();
                    }
                });
    }

    /**
     * Needs a logged-in user, because the user id goes into the shared path.
     */
    private void shareWx() {
        if (AksApplication.getUserInfo() == null){
            showToast("请先登录");
            toNextPage(LoginActivity.class);
            return;
        }
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        String webpageUrl = "http://www.qq.com";
        miniProgramObj.webpageUrl = webpageUrl;
        miniProgramObj.miniprogramType = 0;
        miniProgramObj.userName = "YOUR_MINIPROGRAM_ID";
        // The query carries the activity and the sharer, so activity_id 12 with user id 5 gives
        // ad_id=12&share_id=5.
        miniProgramObj.path = "/pages/ad_details/ad_details?ad_id=" + activity_id + "&share_id=" + AksApplication.getUserInfo().getUser_id();
        WXMediaMessage mediaMessage = new WXMediaMessage(miniProgramObj);
        mediaMessage.title = shareTitle;
        mediaMessage.description = shareTitle;
        mediaMessage.thumbData = getThumb();

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Current time in milliseconds plus a suffix gives each send request a distinct
        // transaction string.
        req.transaction = System.currentTimeMillis() + "miniProgram";
        req.message = mediaMessage;
        req.scene = 0;
        api.sendReq(req);
        // The share count is reported as soon as the request is handed to WeChat, whether or not
        // the user finishes sharing.
        addShareNum();
    }

    //增加广告分享次数
    private void addShareNum() {
        if (AksApplication.getUserInfo() == null){
            showToast("请先登录");
            toNextPage(LoginActivity.class);
            return;
        }
        NetConfig.create(API.class).addShareNumber(
                activity_id, AksApplication.getUserInfo().getUser_id(), AksApplication.getUserInfo().getToken()
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<BaseModel>() {
                    @Override
                    public void responseSuccess(BaseModel data) {

                    }

                    @Override
                    public void failure(int errorCode) {

                    }
                });
    }

    /**
     * Category from the detail bean: 1 shows the address button and hides the mini-program button,
     * 2 does the reverse, and any other value leaves both as the layout set them.
     */
    int mcate_id = 0;
    private void setDmView(){
        tv_activity_d_fx.setText(dmInfo.getShare_times() + "");
        tv_activity_d_ck.setText(dmInfo.getView_times() + "");
        tv_activity_d_name.setText(dmInfo.getTitle());
        tv_activity_d_address.setText(dmInfo.getStore_name());
        List<String> detail_img = dmInfo.getDetail().getDetail_img();
        GlideUtil.GlidImg(dmInfo.getDetail().getBanner_img(), img_d_banner);
        // Appends every detail image URL to the list before the pager adapter is built from it.
        for (int i = 0; i < detail_img.size(); i++) {
            list.add(detail_img.get(i));
        }

        FragmentManager supportFragmentManager = getSupportFragmentManager();

        ImageSubVPAdapter imageSubVPAdapter = new ImageSubVPAdapter(supportFragmentManager, list);
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setAdapter(imageSubVPAdapter);
        mcate_id = dmInfo.getCate_id();
        if (mcate_id == 1){
            tv_activity_d_goon.setVisibility(View.GONE);
            tv_activity_address.setVisibility(View.VISIBLE);
        }else if (mcate_id == 2){
            tv_activity_d_goon.setVisibility(View.VISIBLE);
            tv_activity_address.setVisibility(View.GONE);
        }

        // A non-empty detail video swaps the content frame for the player; with an empty one the
        // frame is shown and the video manager is resumed.
        if (!dmInfo.getDetail().getVideo().equals("")){
            fl_activity_content.setVisibility(View.GONE);
            scv_video_player.setVisibility(View.VISIBLE);
        }else {
            scv_video_player.setVisibility(View.GONE);
            fl_activity_content.setVisibility(View.VISIBLE);
            GSYVideoManager.onResume();
        }
        // A reward activity waits for the countdown before showing the share icon; otherwise the
        // icon is shown at once.
        if (dmInfo.isIs_reward()){//判断是否显示奖金，开始倒计时
            timer.start();
        }else {//如果不显示
            ll_details_djs.setVisibility(View.GONE);
            img_activity_d_share.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }

    /**
     * While the player is full screen, back only leaves full screen; otherwise all videos are
     * released before the normal back handling.
     */
    @Override
    public void onBackPressed() {
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        GSYVideoManager.releaseAllVideos();
        super.onBackPressed();
    }


    @Override
    public void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }

    /**
     * Cancelling the timer stops a pending red packet dialog, and all videos are released with the
     * screen.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        timer.cancel();
        GSYVideoManager.releaseAllVideos();
    }

    /**
     * Kept as a field so onRequestPermissionsResult can start the same intent after the permission
     * prompt.
     */
    private Intent callIntent;
    //调用拨号
    private void callPhone(String tel){
        callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
        //支持版本
        if (Build.VERSION.SDK_INT >= 24) {
            //判断权限
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE)
                    != PackageManager.PERMISSION_GRANTED) {
                //申请权限
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE},
                        1001);
                return;
            }
            startActivity(callIntent);
        }else {
            startActivity(callIntent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 1001:
                // ACTION_DIAL needs no permission, so the dialer opens whatever the result.
                startActivity(callIntent);
                break;
        }
    }

    private boolean verifyPermissions(int[] grantResults) {
        for (int result : grantResults) {
            if (result > 1) {
                break;
            }
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

}
