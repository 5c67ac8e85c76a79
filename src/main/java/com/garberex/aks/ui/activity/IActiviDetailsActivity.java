/*
 * Loads one activity's details from the server, using the "id" intent extra and the logged-in
 * user, and fills a screen with a banner, an end-time countdown, draw codes, store info, an
 * optional group QR code section and a draw or share button. postPage stores the response in the
 * shared field data and calls setView, and nearly every click handler reads that field afterwards.
 * Two timers run from setView: a self-rescheduling Handler refreshes the hours, minutes and
 * seconds each second, and for reward activities a four-second CountDownTimer ends in a red-packet
 * dialog, a reward request and a share prompt. Sharing sends a WeChat mini-program message and
 * then reports the share to the server, while drawing calls the join endpoint and reloads the page
 * on success.
 */
package com.garberex.aks.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.garberex.aks.AksApplication;
import com.garberex.aks.R;
import com.garberex.aks.activities.LoginActivity;
import com.garberex.aks.activities.MapActivity;
import com.garberex.aks.adapter.recyclerview.LotCodeAdapter;
import com.garberex.aks.base.BaseActivity;
import com.garberex.aks.imgloader.GlideImageLoader;
import com.garberex.aks.models.DrawModel;
import com.garberex.aks.models.JoinModel;
import com.garberex.aks.models.RewardModel;
import com.garberex.aks.net.API;
import com.garberex.aks.net.BaseModel;
import com.garberex.aks.net.CustomSubscriber;
import com.garberex.aks.net.NetConfig;
import com.garberex.aks.ui.dialog.HintDialog;
import com.garberex.aks.ui.dialog.RedPacketDialog;
import com.garberex.aks.ui.dialog.SaveQrCodeDialog;
import com.garberex.aks.ui.dialog.ShareDialog;
import com.garberex.aks.utils.DateUtils;
import com.garberex.aks.utils.FormatTools;
import com.garberex.aks.utils.GlideUtil;
import com.garberex.aks.utils.StringUtil;
import com.garberex.aks.utils.ToastUtils;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class IActiviDetailsActivity extends BaseActivity {

    /**
     * Message codes for mHandler, posted from the image-saving thread so the toasts are shown on
     * the thread that owns mHandler.
     */
    private static final int SAVE_BEGIN = 2;
    private static final int SAVE_SUCCESS = 0;
    private static final int SAVE_FAILURE = 1;
    /**
     * Null until the first successful postPage response, which is why the location and share
     * handlers return early while it is null.
     */
    DrawModel.DataBean data;
    private Intent callIntent;
    /**
     * Created with the no-argument constructor during activity construction, so it runs on the
     * main looper and may touch views. Each message redraws the countdown and queues the next one
     * a second later, so the loop runs until onDestroy removes what-0 messages.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            timer();
            handler.sendEmptyMessageDelayed(0, 1000);
        }
    };
    private ImageView img_iactivityD_back, img_iactivityD_qrcode, img_iactivityD_logo, img_product_logo, img_iactivityD_location;
    private Banner img_iactivityD_banner;
    private TextView tv_iactivityD_hour, tv_iactivityD_minute, tv_iactivityD_second, tv_iactivityD_num, tv_iactivityD_name, tv_iactivityD_date, btv_iactivityD_share,
            tv_iactivityD_sname, tv_iactivityD_address, tv_iactivityD_0, tv_iactivityD_desc, tv_iactivityD_c_desc, btv_i_activity_more,
            btv_i_activity_ljcj, btv_iactivityD_invite, btv_iactivityD_share1, tv_iactivityD_code_desc,
            btv_iactivityD_code_save, tv_iactivityD_djs, tv_details_djs;
    private LinearLayout ll_iactivityD_lot_code, ll_iactivityD_group, bll_i_activity_tel, ll_iactivityD_djs, ll_details_djs;
    private RecyclerView rcv_iactivityD_lot_codes;
    private LotCodeAdapter adapter;
    /**
     * The same list instance is handed to LotCodeAdapter in initView and refilled in setView.
     */
    private ArrayList<String> codeList = new ArrayList<>();
    private String logo;
    private int activity_id;
    /**
     * Store phone number copied from the response in setView. It stays null until then, which the
     * phone click handler treats as empty.
     */
    private String tel;
    /**
     * Also built on the main thread, so the saving thread in setView can report progress here and
     * have the toasts shown on the UI thread.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SAVE_SUCCESS://保存成功
                    showToast("图片保存成功,请到相册查找");
                    break;
                case SAVE_FAILURE://保存失败
                    showToast("图片保存失败,请稍后再试...");
                    break;
                case SAVE_BEGIN:
                    showToast("开始保存图片...");
                    break;
            }
        }
    };
    private IWXAPI api;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_i_activi_details);
        // The WeChat API object must be registered before shareWx calls sendReq on it.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        api.registerApp("YOUR_WX_APP_ID");
        setStatusBar();
        initView();
        initListener();

        // Called last, because setView writes into the views that initView looks up.
        postPage();
    }

    private void initListener() {
        img_iactivityD_back.setOnClickListener(v -> finish());
        btv_iactivityD_share.setOnClickListener(v -> {

            shareWx();
        });

        img_iactivityD_location.setOnClickListener(v -> {
            if (data == null) {
                return;
            }
            DrawModel.DataBean.StoreInfoBean storeInfo = data.getStoreInfo();
            Bundle bundle = new Bundle();
            // Double.parseDouble throws when the store's lat or lng is null or not numeric, so the
            // map opens only for stores with usable coordinates.
            bundle.putParcelable("latLng", new LatLng(Double.parseDouble(storeInfo.getLat()), Double.parseDouble(storeInfo.getLng())));
            bundle.putString("shopName", storeInfo.getStore_name());
            bundle.putString("shopAddr", storeInfo.getAddress());
            bundle.putString("img", storeInfo.getAvatar());
            toNextPage(MapActivity.class, bundle);
        });
        bll_i_activity_tel.setOnClickListener(v -> {
            if (StringUtil.isEmpty(tel)) {
                showToast("商家未留联系电话");
                return;
            }
            // The call only starts after the user confirms in this dialog, through callPhone.
            new HintDialog(mContext).setTitle("提示")
                    .setContent("确认拨打电话：" + tel)
                    .setGoonText("拨打")
                    .setOnOkClickListener(dialog -> callPhone(tel))
                    .setCanselShow().show();
        });
        btv_i_activity_more.setOnClickListener(v -> {
            finish();
        });
        btv_iactivityD_invite.setOnClickListener(v -> {
            shareWx();
        });
        btv_iactivityD_share1.setOnClickListener(v -> {

            shareWx();

        });

    }

    /**
     * Guards against a second share starting while one is being sent. It is cleared at the end of
     * addShareNum; shareWx checks for a logged-in user before setting it, so the early return
     * there (no logged-in user) never leaves it set.
     */
    boolean isfx = false;

    private void shareWx() {
        if (isfx || data == null) {
            return;
        }
        if (AksApplication.getUserInfo() == null) {
            showToast("请先登录");
            toNextPage(LoginActivity.class);
            return;
        }
        isfx = true;
        WXMiniProgramObject miniProgramObj1 = new WXMiniProgramObject();
        miniProgramObj1.webpageUrl = "http://www.qq.com";
        miniProgramObj1.miniprogramType = 0;// 正式版:0，测试版:1，体验版:2
        miniProgramObj1.userName = "YOUR_MINIPROGRAM_ORIGINAL_ID";      // 小程序原始id
        // The mini-program page path carries the activity id, the item id from data and the
        // sharer's user id as query parameters.
        miniProgramObj1.path = "/pages/coupon_detail/coupon_detail?id="+activity_id+"&good_id="+data.getId()+"&share_id="+AksApplication.getUserInfo().getUser_id();            //小程序页面路径
        WXMediaMessage msg1 = new WXMediaMessage(miniProgramObj1);
        msg1.title = shareTitle;                    // 小程序消息title
        // The thumbnail bytes come from whatever drawable img_product_logo holds at this moment,
        // which setView loads from the first banner image.
        msg1.thumbData = getThumb();                      // 小程序消息thumbData
        SendMessageToWX.Req req1 = new SendMessageToWX.Req();

        // The millisecond timestamp makes the transaction string differ between shares.
        req1.transaction = System.currentTimeMillis() + "miniProgram";
        req1.message = msg1;
        // WXSceneSession sends the message to a chat session rather than another WeChat scene.
        req1.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req1);

        Log.e("000000000","shareWx: --"+"/pages/coupon_detail/coupon_detail?id="+activity_id+"&good_id="+data.getId()+"&share_id="+AksApplication.getUserInfo().getUser_id());
        // The share is counted right after the request is handed to WeChat, without waiting for
        // any result from WeChat.
        addShareNum(activity_id);
    }

    private byte[] getThumb() {

        byte[] datas = FormatTools.getInstance()
                .Drawable2Bytes(img_product_logo.getDrawable());
        return datas;
    }

    /**
     * Reports one share of the given activity for the current user. Both server callbacks are
     * empty, so the outcome is ignored.
     */
    private void addShareNum(int id) {
        if (AksApplication.getUserInfo() == null) {
            showToast("请先登录");
            toNextPage(LoginActivity.class);
            return;
        }
        NetConfig.create(API.class).addShare(id, AksApplication.getUserInfo().getUser_id())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<BaseModel>() {
                    @Override
                    public void failure(int errCode) {

                    }

                    @Override
                    public void responseSuccess(BaseModel model) {

                    }
                });
        // Runs as soon as the request is subscribed, not when the response arrives, so isfx only
        // blocks a repeat share during the synchronous part of shareWx.
        isfx =false;
    }

    private void callPhone(String mobile) {
        //用intent启动拨打电话
        callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mobile));
        // A runtime permission is requested from API 23 up. Below that the call starts
        // straight away, since the permission is granted at install time.
        if (Build.VERSION.SDK_INT >= 23) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE)
                    != PackageManager.PERMISSION_GRANTED) {
                // Request code 1001 must match the case in onRequestPermissionsResult, or the call
                // is never started after the grant.
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.CALL_PHONE},
                        1001);
            } else {
                this.startActivity(callIntent);
            }
        } else {
            this.startActivity(callIntent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1001: {
                // If the permission is denied nothing happens, and no message is shown.
                if (verifyPermissions(grantResults)) {
                    this.startActivity(callIntent);
                }
            }
        }
    }

    /**
     * Returns false as soon as any result is not granted, and false for an empty array. Any value
     * above 1 ends the loop early and counts as granted.
     */
    private boolean verifyPermissions(int[] grantResults) {
        if (grantResults.length < 1) {
            return false;
        }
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
        // Defaults to 0 when the extra is missing; postPage and getJoin read the extra again
        // themselves rather than using this field.
        activity_id = getIntent().getIntExtra("id", 0);
        img_iactivityD_back = findViewById(R.id.img_iactivityD_back);
        img_iactivityD_banner = findViewById(R.id.img_iactivityD_banner);
        tv_iactivityD_hour = findViewById(R.id.tv_iactivityD_hour);
        tv_iactivityD_minute = findViewById(R.id.tv_iactivityD_minute);
        tv_iactivityD_second = findViewById(R.id.tv_iactivityD_second);
        tv_iactivityD_num = findViewById(R.id.tv_iactivityD_num);
        tv_iactivityD_name = findViewById(R.id.tv_iactivityD_name);
        tv_iactivityD_date = findViewById(R.id.tv_iactivityD_date);
        btv_iactivityD_share = findViewById(R.id.btv_iactivityD_share);
        img_iactivityD_logo = findViewById(R.id.img_iactivityD_logo);
        tv_iactivityD_sname = findViewById(R.id.tv_iactivityD_sname);
        tv_iactivityD_address = findViewById(R.id.tv_iactivityD_address);
        img_iactivityD_location = findViewById(R.id.img_iactivityD_location);
        tv_iactivityD_0 = findViewById(R.id.tv_iactivityD_0);
        tv_iactivityD_desc = findViewById(R.id.tv_iactivityD_desc);
        tv_iactivityD_c_desc = findViewById(R.id.tv_iactivityD_c_desc);
        bll_i_activity_tel = findViewById(R.id.bll_i_activity_tel);
        btv_i_activity_more = findViewById(R.id.btv_i_activity_more);
        btv_i_activity_ljcj = findViewById(R.id.btv_i_activity_ljcj);
        img_product_logo = findViewById(R.id.img_product_logo);
        ll_iactivityD_lot_code = findViewById(R.id.ll_iactivityD_lot_code);
        rcv_iactivityD_lot_codes = findViewById(R.id.rcv_iactivityD_lot_codes);
        btv_iactivityD_invite = findViewById(R.id.btv_iactivityD_invite);
        btv_iactivityD_share1 = findViewById(R.id.btv_iactivityD_share1);
        ll_iactivityD_group = findViewById(R.id.ll_iactivityD_group);
        img_iactivityD_qrcode = findViewById(R.id.img_iactivityD_qrcode);
        tv_iactivityD_code_desc = findViewById(R.id.tv_iactivityD_code_desc);
        btv_iactivityD_code_save = findViewById(R.id.btv_iactivityD_code_save);

        ll_iactivityD_djs = findViewById(R.id.ll_iactivityD_djs);
        tv_iactivityD_djs = findViewById(R.id.tv_iactivityD_djs);

        ll_details_djs = findViewById(R.id.ll_details_djs);
        tv_details_djs = findViewById(R.id.tv_details_djs);

        // The draw codes are laid out in three vertical columns.
        StaggeredGridLayoutManager mStaggeredGridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        rcv_iactivityD_lot_codes.setLayoutManager(mStaggeredGridLayoutManager);

        adapter = new LotCodeAdapter(this, codeList);
        rcv_iactivityD_lot_codes.setAdapter(adapter);
    }


    /**
     * Shows the images with a number indicator on the right and a DepthPage transition, advancing
     * automatically every 4000 ms.
     */
    private void initBanner(ArrayList<String> imgs) {
        img_iactivityD_banner.setImages(imgs);
        img_iactivityD_banner.setBannerStyle(BannerConfig.NUM_INDICATOR);
        img_iactivityD_banner.setImageLoader(new GlideImageLoader());
        img_iactivityD_banner.setBannerAnimation(Transformer.DepthPage);
        img_iactivityD_banner.isAutoPlay(true);
        img_iactivityD_banner.setDelayTime(4000);
        img_iactivityD_banner.setViewPagerIsScroll(true);
        img_iactivityD_banner.setIndicatorGravity(BannerConfig.RIGHT);
        img_iactivityD_banner.start();
    }

    private void postPage() {
        // The dialog is dismissed in both callbacks, so it closes on success, on a non-1 status
        // and on failure.
        loadingDialog.show(getSupportFragmentManager());


        int id = getIntent().getIntExtra("id", 0);
        NetConfig.create(API.class)
                .getActiviDetail(id, AksApplication.getUserInfo().getUser_id())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<DrawModel>() {
                    @Override
                    public void responseSuccess(DrawModel model) {
                        loadingDialog.dismiss();
                        // Only status 1 updates data and the views. Any other status shows the
                        // server's message and leaves the previous data on screen.
                        if (model.getStatus() == 1) {
                            data = model.getData();
                            setView();
                        } else {
                            showToast(model.getMsg());
                        }
                    }

                    @Override
                    public void failure(int errCode) {
                        loadingDialog.dismiss();
                    }
                });
    }

    private void setView() {
        // The banner list is copied into a new ArrayList because initBanner takes an ArrayList.
        ArrayList<String> imgs = new ArrayList<>();
        for (int i = 0; i < data.getBanner_img().size(); i++) {
            imgs.add(data.getBanner_img().get(i));
        }
        initBanner(imgs);
        List<String> di = data.getBanner_img();
        // With no banner images, logo keeps its previous value, which is null the first time.
        if (di.size() > 0) logo = di.get(0);
        GlideUtil.GlidImg(logo, img_product_logo);

        List<DrawModel.DataBean.CodeInfoBean> code = data.getCodeInfo();
        if (code != null && code.size() > 0) {
            ll_iactivityD_lot_code.setVisibility(View.VISIBLE);
            if (code.size() > 0) {
                // The shared list is cleared before refilling, so a reload after a draw replaces
                // the codes instead of appending to them.
                codeList.clear();
                for (int i = 0; i < code.size(); i++) {
                    codeList.add(code.get(i).getCode());
                }
            }
            adapter.updataList(codeList);
        } else {
            ll_iactivityD_lot_code.setVisibility(View.GONE);
        }

        if (data.isIs_reward()) {
            // Starts the four-second pre-reward countdown. Non-reward activities hide that section
            // and never reach the red-packet dialog.
            timer.start();
        } else {
            ll_details_djs.setVisibility(View.GONE);
        }

        long end_at = data.getEnd_at();
        // The check stops a second one-second loop from starting when setView runs again after a
        // reload.
        if (!handler.hasMessages(0)) handler.sendEmptyMessage(0);
        int pnum = data.getReward_num();
        tv_iactivityD_num.setText(pnum + "");
        String name = data.getName();
        // Kept for shareWx, which uses it as the message title.
        shareTitle = name;
        tv_iactivityD_name.setText(name);
        int start_at = data.getStart_at();
        // Both timestamps are converted to strings before formatting; start_at is an int and
        // end_at a long.
        tv_iactivityD_date.setText("活动时间：" + DateUtils.onMillToMDHM("" + start_at) + " - " + DateUtils.onMillToMDHM("" + end_at));
        DrawModel.DataBean.StoreInfoBean storeInfo = data.getStoreInfo();
        String shop_img = storeInfo.getAvatar();
        String shop_name = storeInfo.getStore_name();

        GlideUtil.GlidRoundImg(shop_img, img_iactivityD_logo);
        tv_iactivityD_sname.setText(shop_name);
        String province = storeInfo.getProvince() == null ? "" : storeInfo.getProvince();
        String city = storeInfo.getCity() == null ? "" : storeInfo.getCity();
        String area = storeInfo.getArea() == null ? "" : storeInfo.getArea();
        String address = storeInfo.getAddress() == null ? "" : storeInfo.getAddress();
        tel = storeInfo.getTel();
        // Missing province, city, area or address parts become empty strings, so a null never
        // appears in the text.
        tv_iactivityD_address.setText(province + city + area + "\n" + address);
        int group_type = data.getGroup_type();
        // Group type 0 hides the QR section. Type 1 opens a save dialog, type 2 downloads and
        // saves the image directly, and any other value shows the section but the save button does
        // nothing.
        if (group_type == 0) {
            ll_iactivityD_group.setVisibility(View.GONE);
        } else {
            ll_iactivityD_group.setVisibility(View.VISIBLE);
            GlideUtil.GlidImg(data.getGroup_code_url(), img_iactivityD_qrcode);
            tv_iactivityD_code_desc.setText(data.getGroup_desc());
            btv_iactivityD_code_save.setOnClickListener(v -> {
                if (group_type == 1) {
                    new SaveQrCodeDialog(mContext)
                            .setData(data.getGroup_code_name(), data.getGroup_code_url())
                            .show();
                } else if (group_type == 2) {
                    // The download runs on its own thread because returnBitMap does blocking
                    // network I/O, which Android does not allow on the main thread.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {

                            mHandler.obtainMessage(SAVE_BEGIN).sendToTarget();//开始保存图片

                            Bitmap bitmap = returnBitMap(data.getGroup_code_url());
                            saveImageToPhotos(mContext, bitmap);

                        }
                    }).start();
                }
            });
        }

        tv_iactivityD_0.setText(data.getDesc());
        tv_iactivityD_desc.setText(data.getDesc());
        //抽奖次数
        int times = data.getTimes();
        if (times == 0) {
            btv_i_activity_ljcj.setText("分享给好友");
            btv_i_activity_ljcj.setOnClickListener(view -> shareWx());
        } else {
            btv_i_activity_ljcj.setText("立即抽奖(" + times + ")");
            btv_i_activity_ljcj.setOnClickListener(view -> getJoin());
        }
    }

    /**
     * 保存图片到图库
     */
    final void saveImageToPhotos(Context context, Bitmap bmp) {
        // A null bitmap, from a failed download or decode in returnBitMap, is reported as a
        // failure before any file is created.
        if (bmp == null) {
            mHandler.obtainMessage(SAVE_FAILURE).sendToTarget();
            return;
        }
        //首先保存图片
        File appDir = new File(Environment.getExternalStorageDirectory(), "Boohee");
        if (!appDir.exists()) {
            // mkdir creates only this one directory level under external storage.
            appDir.mkdir();
        }
        // Naming the file with the current millisecond time keeps saves made at different moments
        // from overwriting each other.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);

            // Saved as JPEG at quality 100. Success is reported whenever no IOException occurs,
            // whatever compress returns.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);

            fos.flush();

            fos.close();

        } catch (FileNotFoundException e) {

            e.printStackTrace();
            mHandler.obtainMessage(SAVE_FAILURE).sendToTarget();
            return;

        } catch (IOException e) {

            e.printStackTrace();
            mHandler.obtainMessage(SAVE_FAILURE).sendToTarget();
            return;

        }

        //保存图片后发送广播通知更新数据库
        Uri uri = Uri.fromFile(file);

        // The media-scanner broadcast is what makes the new file show up in the gallery.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));

        mHandler.obtainMessage(SAVE_SUCCESS).sendToTarget();

    }

    /**
     * 将string转为Bitmap
     *
     * @param url 图片路径
     */
    public static final Bitmap returnBitMap(String url) {
        URL myFileUrl = null;
        Bitmap bitmap = null;
        try {
            myFileUrl = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) myFileUrl.openConnection();
            conn.setDoInput(true);
            conn.connect();
            InputStream is = conn.getInputStream();
            bitmap = BitmapFactory.decodeStream(is);

        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * 保存图片
     */
    public void saveImageToGallery(Context context, Bitmap bmp) {
        String savePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "ymf";
        File dir = new File(savePath);
        if (!dir.exists()) {
            dir.mkdir();
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        File filePic = new File(dir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(filePic);
            boolean compress = bmp.compress(Bitmap.CompressFormat.JPEG, 60, fos);
            fos.flush();
            fos.close();
            Uri uri = Uri.fromFile(filePic);
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
            context.sendBroadcast(intent);
            if (compress) {
                ToastUtils.showToast("二维码图片已保存在手机相册");
            } else {
                ToastUtils.showToast("保存失败");
            }
        } catch (IOException e) {
            ToastUtils.showToast("保存失败");
            e.printStackTrace();
        }
    }

    private String shareTitle;

    private void timer() {

        // end_at is multiplied by 1000L so the product is computed in long arithmetic, and 1000 is
        // taken off the current-time value, which adds one second to the time left. For example, t
        // = 3,725,000 gives hour 1, minute 2 and second 5, shown as "01", "02" and "05".
        long t = data.getEnd_at() * 1000L - (DateUtils.getTimeSpanTolong() - 1000);
        // Once t reaches zero or less the views keep their last values. Hours are not wrapped at
        // 24, so 100 hours shows "100".
        if (t > 0) {
            long hour = t / (60 * 60 * 1000);
            long minute = (t - hour * 60 * 60 * 1000) / (60 * 1000);
            long second = (t - hour * 60 * 60 * 1000 - minute * 60 * 1000) / 1000;
            if (hour < 10) {
                tv_iactivityD_hour.setText("0" + hour);
            } else {
                tv_iactivityD_hour.setText(hour + "");
            }
            if (minute < 10) {
                tv_iactivityD_minute.setText("0" + minute);
            } else {
                tv_iactivityD_minute.setText(minute + "");
            }
            if (second < 10) {
                tv_iactivityD_second.setText("0" + second);
            } else {
                tv_iactivityD_second.setText(second + "");
            }
        }

    }


    /**
     * Runs for 4000 ms with a tick each second. Integer division truncates, so a tick at 3999 ms
     * left shows 3.
     */
    private CountDownTimer timer = new CountDownTimer(4000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

            tv_details_djs.setText((millisUntilFinished / 1000) + "");
        }

        @Override
        public void onFinish() {
            ll_details_djs.setVisibility(View.GONE);
            new RedPacketDialog(mContext)
                    .setOnOkClickListener(d -> {
                        // The reward is requested only when the user confirms the red-packet
                        // dialog.
                        getReward();
                    })
                    .show();
        }
    };

    private void getReward() {

        // Integer.parseInt throws NumberFormatException if view_log_id is null or not a decimal
        // integer.
        int vl = Integer.parseInt(data.getView_log_id());
        NetConfig.create(API.class).getReward(AksApplication.getUserInfo().getUser_id(), activity_id, vl, 2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<RewardModel>() {
                    @Override
                    public void responseSuccess(RewardModel model) {
                        // A successful reward leads straight to a share prompt that goes through
                        // shareWx.
                        if (model.getStatus() == 1) {
                            new ShareDialog(mContext)
                                    .setOnOkClickListener(d -> shareWx())
                                    .show();
                        }
                    }

                    @Override
                    public void failure(int errCode) {
                        loadingDialog.dismiss();
                    }
                });
    }

    /**
     * Like addShareNum, but it also sends the user's token, and it ignores the server response.
     */
    private void addShareNumber() {
        if (AksApplication.getUserInfo() == null) {
            showToast("请先登录");
            toNextPage(LoginActivity.class);
            return;
        }
        NetConfig.create(API.class)
                .addShareNumber(activity_id, AksApplication.getUserInfo().getUser_id(), AksApplication.getUserInfo().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<BaseModel>() {
                    @Override
                    public void responseSuccess(BaseModel model) {

                    }

                    @Override
                    public void failure(int errCode) {
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping both timers keeps them from touching the views or opening a dialog after the
        // activity is destroyed.
        timer.cancel();
        handler.removeMessages(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Spends one draw for the current user, which needs a logged-in user because getUserInfo() is
     * dereferenced directly.
     */
    private void getJoin() {
        loadingDialog.show(getSupportFragmentManager());

        int id = getIntent().getIntExtra("id", 0);

        NetConfig.create(API.class)
                .getJoin(id, AksApplication.getUserInfo().getUser_id())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<JoinModel>() {
                    @Override
                    public void responseSuccess(JoinModel model) {
                        loadingDialog.dismiss();
                        if (model.getStatus() == 1) {
                            new HintDialog(mContext).setTitle("提示")
                                    .setContent("抽奖成功！")
                                    .setGoonText("确定")
                                    .setOnOkClickListener(dialog -> postPage())
                                    .show();
                        } else {
                            showToast(model.getMsg());
                        }
                    }

                    @Override
                    public void failure(int errCode) {
                        loadingDialog.dismiss();
                    }
                });
    }

}
