/*
 * Shows the detail page for one activity. onCreate reads activity_id, cate_id and a video URL from
 * the intent, starts the player on that URL, then requests the detail for the logged-in user. A
 * reply with status 1 is kept in dmInfo, fills the views and extends the share title. The
 * continue, phone and map handlers all wait on dmInfo. Sharing sends a WeChat mini-program card
 * with the banner as thumbnail, then reports the share to the server, and playback follows the
 * activity lifecycle through GSYVideoManager.
 */
package com.garberex.aks.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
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
import com.garberex.aks.base.BaseActivity;
import com.garberex.aks.models.DmDetailsModel;
import com.garberex.aks.net.API;
import com.garberex.aks.net.BaseModel;
import com.garberex.aks.net.CustomSubscriber;
import com.garberex.aks.net.NetConfig;
import com.garberex.aks.ui.dialog.HintDialog;
import com.garberex.aks.utils.AppManager;
import com.garberex.aks.utils.FormatTools;
import com.garberex.aks.utils.GlideUtil;
import com.garberex.aks.utils.StringUtil;
import com.garberex.aks.widegtes.LinearImgLayout;
import com.garberex.aks.widegtes.SampleCoverVideo;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 活动详情
 */
public class ActivityDetailsActivity extends BaseActivity {

    private ImageView img_activity_d_back, img_activity_d_share;
    private TextView
            tv_activity_d_fx,//分享
            tv_activity_d_ck,//查看
            tv_activity_d_name,//活动名称
            tv_activity_d_address,//活动地址
            tv_activity_d_goon;//继续合作
    private ImageView
            img_d_banner;//活动banner
    /**
     * Both come from the intent with a default of 0. cate_id 3 relabels the continue button and
     * sends its tap to the product page. setDmView reads its own category from the server reply
     * instead.
     */
    private int activity_id, cate_id;
    private LinearLayout
            ll_activity_d_home,//首页
            ll_activity_d_tel,//电话
            ll_activity_d_address;//地址
    private LinearImgLayout limg_activity_imgs;//图片
    private NestedScrollView nsl_activity_d;
    private SampleCoverVideo scv_video_player;
    /**
     * Null until a detail request returns status 1; the continue, phone and map handlers check
     * this before using it.
     */
    private DmDetailsModel.DataBean dmInfo;
    /**
     * On success the detail title is appended to this prefix, e.g. a title "Spring Sale" gives
     * "看广告得现金！Spring Sale". A share made before then uses the bare prefix.
     */
    private String shareTitle = "看广告得现金！";

    /**
     * Registered once in onCreate and used by shareWx; the continue button builds its own instance
     * on each tap.
     */
    private IWXAPI api;

    /**
     * Comes from the intent and goes to the player unchanged; getStringExtra yields null when the
     * extra is absent.
     */
    private String video = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        setStatusBar();

        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        api.registerApp("YOUR_WX_APP_ID");

        // A missing extra leaves 0, which getDmDetail then sends to the server as the activity id.
        activity_id = getIntent().getIntExtra("activity_id", 0);

        cate_id = getIntent().getIntExtra("cate_id", 0);

        video = getIntent().getStringExtra("video");

        // cate_id must be read before initView, which relabels the button from it. initView must
        // run before the listener and player setup, which use the views it finds.
        initView();
        initListener();
        initPlayear();
        //请求活动详情
        getDmDetail();
    }

    private void initListener() {
        img_activity_d_back.setOnClickListener(v -> {
            finish();
        });
        //继续合作
        tv_activity_d_goon.setOnClickListener(v -> {
            // Category 3 opens the in-app product page. Every other category launches the WeChat
            // mini program. Both paths read dmInfo, which stays null until the detail request
            // succeeds, so a tap before that is ignored.
            if (dmInfo == null) {
                return;
            }
            if(cate_id==3) {
                int goods_id=dmInfo.getGoods_id();
                String address=dmInfo.getAddress();
                String store_name=dmInfo.getStore_name();
                Bundle bundle=new Bundle();
                bundle.putInt("goods_id",goods_id);
                bundle.putInt("activity_id",activity_id);
                bundle.putString("address",address);
                bundle.putString("store_name",store_name);
                bundle.putString("phone",dmInfo.getDetail().getContact_mobile());
                toNextPage(ProductDetailsActivity.class,bundle);
            }else {
                // A new IWXAPI is made on each tap, and the target mini program is the one named
                // by the reply's original id.
                IWXAPI iwxapi=WXAPIFactory.createWXAPI(this,"YOUR_WX_APP_ID");
                WXLaunchMiniProgram.Req req=new WXLaunchMiniProgram.Req();
                //填写微信小程序ID
                req.userName=dmInfo.getOriginal_id();
                //0 正式 1测试 2预览
                req.miniprogramType=0;
                //打开小程序
                iwxapi.sendReq(req);
            }
        });
        //分享
        img_activity_d_share.setOnClickListener(v -> {
            shareWx();
        });
        //首页
        ll_activity_d_home.setOnClickListener(v -> {
            AppManager.getAppManager().finishAllActivity();
            toNextPage(NewMainActivity.class);
        });
        //电话
        ll_activity_d_tel.setOnClickListener(v -> {
            if (dmInfo == null) {
                return;
            }
            // An empty contact number shows a toast instead of opening the dialer.
            if (StringUtil.isEmpty(dmInfo.getDetail().getContact_mobile())) {
                showToast("商家未留联系电话");
                return;
            }
            callPhone(dmInfo.getDetail().getContact_mobile());
        });
        //图标查看地图
        ll_activity_d_address.setOnClickListener(v -> {
            if (dmInfo == null) {
                return;
            }
            Bundle bundle = new Bundle();
            // parseDouble throws on an empty or non-numeric string. setDmView hides this row when
            // lat is empty, so that case cannot be tapped.
            bundle.putParcelable("latLng", new LatLng(Double.parseDouble(dmInfo.getDetail().getLat()), Double.parseDouble(dmInfo.getDetail().getLng())));
            bundle.putString("shopName", dmInfo.getTitle());
            bundle.putString("shopAddr", dmInfo.getAddress());
            bundle.putString("img", dmInfo.getDetail().getBanner_img());
            toNextPage(MapActivity.class, bundle);
        });
    }

    /*跳转拨号界面*/
    private Intent callIntent;

    private void callPhone(String phoneNum) {
        callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNum));
        // Below Android N the dialer starts straight away. From N on, CALL_PHONE is requested
        // first when not granted, and the dialer starts from the request result.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE)
                    != PackageManager.PERMISSION_GRANTED) {
                // This request code, 1001, is the one onRequestPermissionsResult matches.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 1001);
                return;
            }
            startActivity(callIntent);
        } else {
            startActivity(callIntent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1001) {
            // The dial intent needs no permission, so the dialer opens whatever the result.
            startActivity(callIntent);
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

    private void initView() {
        img_activity_d_back = findViewById(R.id.img_activity_d_back);//后退
        img_activity_d_share = findViewById(R.id.img_activity_d_share);//分享
        img_d_banner = findViewById(R.id.img_d_banner);//活动banner

        tv_activity_d_fx = findViewById(R.id.tv_activity_d_fx);//分享
        tv_activity_d_ck = findViewById(R.id.tv_activity_d_ck);//查看
        tv_activity_d_name = findViewById(R.id.tv_activity_d_name);//活动名称
        tv_activity_d_address = findViewById(R.id.tv_activity_d_address);//活动地址

        tv_activity_d_goon = findViewById(R.id.tv_activity_d_goon);


        ll_activity_d_home = findViewById(R.id.ll_activity_d_home);//首页
        ll_activity_d_tel = findViewById(R.id.ll_activity_d_tel);//电话
        ll_activity_d_address = findViewById(R.id.ll_activity_d_address);//地址
        limg_activity_imgs = findViewById(R.id.limg_activity_imgs);//图片

        nsl_activity_d = findViewById(R.id.nsl_activity_d);//图片所在layout
        scv_video_player = findViewById(R.id.scv_video_player);//播放器

        // The label becomes 立即购买 (buy now) for category 3, which matches the product-page path in
        // the continue handler.
        if (cate_id==3){
            tv_activity_d_goon.setText("立即购买");
        }
    }

    private void getDmDetail() {
        // Without a logged-in user the page opens the login screen and sends no request, so dmInfo
        // stays null.
        if (AksApplication.getUserInfo() == null) {
            showToast("请先登录");
            toNextPage(LoginActivity.class);
            return;
        }
        loadingDialog.show(getSupportFragmentManager());
        NetConfig.create(API.class).activityDetail(
                activity_id,
                0,
                AksApplication.getUserInfo().getUser_id(),
                AksApplication.getUserInfo().getToken()
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<DmDetailsModel>() {
                    @Override
                    public void responseSuccess(DmDetailsModel dmDetailsModel) {
                        loadingDialog.dismiss();
                        // Status 1 means success; any other status leaves dmInfo null.
                        if (dmDetailsModel.getStatus() == 1) {
                            dmInfo = dmDetailsModel.getData();
                            shareTitle = "看广告得现金！" + dmDetailsModel.getData().getTitle();
                            setDmView();
                        } else {
                            // Only the exact delisted message opens a dialog whose OK button
                            // closes the page. Any other message shows as a toast and the page
                            // stays open.
                            if (dmDetailsModel.getMsg().equals("该活动已下架")) {
                                new HintDialog(mContext)
                                        .setTitle("提示")
                                        .setContent("该活动已下架")
                                        .setGoonText("确定")
                                        .setOnOkClickListener(context -> {
                                            finish();
                                        })
                                        .show();
                            } else {
                                showToast(dmDetailsModel.getMsg());
                            }

                        }
                    }

                    @Override
                    public void failure(int errorType) {
                        // A transport failure only closes the loading dialog; nothing else is
                        // shown here.
                        loadingDialog.dismiss();
                    }
                });
    }

    private void setDmView() {
        tv_activity_d_fx.setText(String.valueOf(dmInfo.getShare_times()));
        tv_activity_d_ck.setText(String.valueOf(dmInfo.getView_times()));
        tv_activity_d_name.setText(dmInfo.getTitle());
        tv_activity_d_address.setText(dmInfo.getStore_name());
        GlideUtil.GlidImg(dmInfo.getDetail().getBanner_img(), img_d_banner);
        // A non-empty video in the reply swaps the image scroll view for the player. The player
        // itself plays the intent's video, set in initPlayear, not this one.
        if (!dmInfo.getDetail().getVideo().equals("")) {
            nsl_activity_d.setVisibility(View.GONE);
            scv_video_player.setVisibility(View.VISIBLE);
        } else {
            scv_video_player.setVisibility(View.GONE);
            nsl_activity_d.setVisibility(View.VISIBLE);
            limg_activity_imgs.setImgData(dmInfo.getDetail().getDetail_img());
            GSYVideoManager.onResume();
        }
        if (dmInfo.getDetail().getLat().equals("")) {
            ll_activity_d_address.setVisibility(View.GONE);
        }
        // This local shadows the field. A server category of 1 hides the continue button and 2
        // shows it, while other values keep its current state. The field from the intent still
        // decides what a tap does.
        int cate_id = dmInfo.getCate_id();
        if (cate_id == 1) {
            tv_activity_d_goon.setVisibility(View.GONE);
        } else if (cate_id == 2) {
            tv_activity_d_goon.setVisibility(View.VISIBLE);
        }
    }

    private void initPlayear() {
        // Playback starts on the intent's URL right away, before the detail request returns.
        scv_video_player.setUp(video,
                false, "");
        //隐藏返回按钮
        scv_video_player.getBackButton().setVisibility(View.GONE);
        //隐藏全屏按钮
        scv_video_player.getFullscreenButton().setVisibility(View.GONE);
        //开始播放
        scv_video_player.startPlayLogic();
    }

    private void shareWx() {
        // The mini-program path needs the user id, so sharing while logged out goes to the login
        // screen instead.
        if (AksApplication.getUserInfo() == null) {
            showToast("请先登录");
            toNextPage(LoginActivity.class);
            return;
        }
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        //兼容低版本的网页链接
        miniProgramObj.webpageUrl = "http://www.qq.com";
        miniProgramObj.miniprogramType = 0;
        // 小程序原始id
        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";
        //小程序页面路径
        miniProgramObj.path = "/pages/ad_details/ad_details?ad_id=" + activity_id + "&share_id=" + AksApplication.getUserInfo().getUser_id();
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        // 小程序消息title
        msg.title = shareTitle;
        // 小程序消息desc
        msg.description = shareTitle;
        // The thumbnail is whatever the banner view shows at tap time, so it depends on the banner
        // load started in setDmView.
        msg.thumbData = getThumb();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // A millisecond timestamp plus a fixed suffix tags each request with its send time.
        req.transaction = System.currentTimeMillis() + "miniProgram";
        req.message = msg;
        // 分享到会话
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
        // The count is reported right after sendReq, without waiting for WeChat's result, so it
        // counts share attempts.
        addShareNum();
    }

    /*获取缩略图*/
    private byte[] getThumb() {
        return FormatTools.getInstance().Drawable2Bytes(img_d_banner.getDrawable());
    }

    /*分享追加次数*/
    private void addShareNum() {
        if (AksApplication.getUserInfo() == null) {
            showToast("请先登录");
            toNextPage(LoginActivity.class);
            return;
        }
        // Both the reply and any failure are ignored, so a failed count leaves no trace on screen.
        NetConfig.create(API.class).addShareNumber(activity_id,
                AksApplication.getUserInfo().getUser_id(),
                AksApplication.getUserInfo().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<BaseModel>() {
                    @Override
                    public void responseSuccess(BaseModel baseModel) {

                    }

                    @Override
                    public void failure(int errorType) {

                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The video manager is resumed here and paused in onPause, so playback follows whether the
        // page is in front.
        GSYVideoManager.onResume();
    }

    @Override
    public void onBackPressed() {
        //先返回正常状态
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        //释放所有
        GSYVideoManager.releaseAllVideos();
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Players are released again on destroy, which also covers leaving through finish() rather
        // than back.
        GSYVideoManager.releaseAllVideos();
    }


}
