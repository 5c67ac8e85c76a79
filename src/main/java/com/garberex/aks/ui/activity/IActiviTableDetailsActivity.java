/*
 * Shows the details of one prize-wheel activity, picked by the int extra "id", and runs its draw,
 * sharing, reward claim and QR-code saving. postPage fetches the activity and setView fills the
 * screen from the stored data. Draw taps go through getTableJoin, whose level picks the spin in
 * rotateAnim and, after a background wait, the result dialog, which reloads the page when closed.
 * When a reward is due, a four-second countdown ends in a red-packet dialog that claims it through
 * getReward and then offers a share. Shares send a mini-program message through the WeChat SDK,
 * and image saves run on worker threads that report back through mHandler.
 */
package com.garberex.aks.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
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
import com.garberex.aks.base.BaseActivity;
import com.garberex.aks.models.DrawModel;
import com.garberex.aks.models.RewardModel;
import com.garberex.aks.models.TablejModel;
import com.garberex.aks.net.API;
import com.garberex.aks.net.BaseModel;
import com.garberex.aks.net.CustomSubscriber;
import com.garberex.aks.net.NetConfig;
import com.garberex.aks.ui.dialog.HintDialog;
import com.garberex.aks.ui.dialog.RedPacketDialog;
import com.garberex.aks.ui.dialog.SaveQrCodeDialog;
import com.garberex.aks.ui.dialog.ShareDialog;
import com.garberex.aks.ui.dialog.TableUDialog;
import com.garberex.aks.ui.dialog.TableUnDialog;
import com.garberex.aks.utils.DateUtils;
import com.garberex.aks.utils.FormatTools;
import com.garberex.aks.utils.GlideUtil;
import com.garberex.aks.utils.StringUtil;
import com.garberex.aks.utils.ToastUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Field state is shared between click listeners, network callbacks and worker threads. The workers
 * never touch views themselves; they return to the main thread through runOnUiThread or mHandler.
 */
public class IActiviTableDetailsActivity extends BaseActivity {
    /**
     * The three SAVE_ codes are the what values that the image-saving thread posts to mHandler,
     * and each one maps to a single toast.
     */
    private static final int SAVE_SUCCESS = 0;//保存图片成功
    private static final int SAVE_FAILURE = 1;//保存图片失败
    private static final int SAVE_BEGIN = 2;//开始保存
    /**
     * Activity id taken from the launching intent's "id" extra, or 0 when the extra is absent; it
     * goes into the share path and the share and reward requests.
     */
    private int activity_id;
    private ImageView bimg_table_back, img_product_logo;
    private TextView tv_table_name;
    private ImageView img_table_bg, bimg_table_zz;
    private TextView tv_table_times, tv_table_date, tv_table_hour, tv_table_minute, tv_table_second;
    private TextView btv_table_invite, btv_table_share;
    private ImageView img_table_1;
    private TextView tv_table_num1, tv_table_name1;
    private ImageView img_table_2;
    private TextView tv_table_num2, tv_table_name2;
    private ImageView img_table_3;
    private TextView tv_table_num3, tv_table_name3;
    private ImageView img_table_logo;
    private TextView tv_table_sname, tv_table_address;
    private ImageView img_table_location;
    private TextView tv_table_0, tv_table_desc;
    private LinearLayout bll_table_tel;
    private TextView btv_table_more, btv_table_ljcj;
    private LinearLayout ll_table_group;
    private ImageView img_table_qrcode;
    private TextView tv_table_codedesc, btv_table_save;
    /**
     * Created with the no-argument constructor while the activity is built on the main thread, so
     * it is bound to the main looper and handleMessage runs there. That is why the background save
     * thread posts codes here instead of showing toasts itself.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int imgWhat = msg.what;
            // A what value other than the three codes falls through the switch and shows nothing.
            switch (imgWhat) {
                case SAVE_SUCCESS:
                    showToast("图片保存成功,请到相册查找");
                    break;
                case SAVE_FAILURE:
                    showToast("图片保存失败,请稍后再试...");
                    break;
                case SAVE_BEGIN:
                    showToast("开始保存图片...");
                    break;
            }
        }
    };

    /**
     * WeChat SDK handle, created and registered in onCreate before any share can call sendReq.
     */
    private IWXAPI api;
    private TextView tv_table_jpyl, tv_table_daydesc, tv_table_day;
    private TextView tv_table_showday;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_i_activi_table_details);
        // The app must be registered before shareWx can send requests through this handle.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        api.registerApp("YOUR_WX_APP_ID");
        setStatusBar();
        // The order matters: initView must find the views before initListener attaches handlers,
        // and postPage comes last because its response fills those views through setView.
        initView();
        initListener();
        postPage();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initView() {
        // postPage and getTableJoin read this same extra again instead of using the field.
        activity_id = getIntent().getIntExtra("id", 0);
        bimg_table_back = findViewById(R.id.bimg_table_back);
        img_product_logo = findViewById(R.id.img_product_logo);
        tv_table_name = findViewById(R.id.tv_table_name);
        img_table_bg = findViewById(R.id.img_table_bg);
        bimg_table_zz = findViewById(R.id.bimg_table_zz);
        tv_table_times = findViewById(R.id.tv_table_times);
        tv_table_date = findViewById(R.id.tv_table_date);
        tv_table_hour = findViewById(R.id.tv_table_hour);
        tv_table_minute = findViewById(R.id.tv_table_minute);
        tv_table_second = findViewById(R.id.tv_table_second);
        btv_table_invite = findViewById(R.id.btv_table_invite);
        btv_table_share = findViewById(R.id.btv_table_share);
        img_table_1 = findViewById(R.id.img_table_1);
        tv_table_num1 = findViewById(R.id.tv_table_num1);
        tv_table_name1 = findViewById(R.id.tv_table_name1);
        img_table_2 = findViewById(R.id.img_table_2);
        tv_table_num2 = findViewById(R.id.tv_table_num2);
        tv_table_name2 = findViewById(R.id.tv_table_name2);
        img_table_3 = findViewById(R.id.img_table_3);
        tv_table_num3 = findViewById(R.id.tv_table_num3);
        tv_table_name3 = findViewById(R.id.tv_table_name3);
        img_table_logo = findViewById(R.id.img_table_logo);
        tv_table_sname = findViewById(R.id.tv_table_sname);
        tv_table_address = findViewById(R.id.tv_table_address);
        img_table_location = findViewById(R.id.img_table_location);
        tv_table_0 = findViewById(R.id.tv_table_0);
        tv_table_desc = findViewById(R.id.tv_table_desc);
        bll_table_tel = findViewById(R.id.bll_table_tel);
        btv_table_more = findViewById(R.id.btv_table_more);
        btv_table_ljcj = findViewById(R.id.btv_table_ljcj);
        ll_table_group = findViewById(R.id.ll_table_group);
        img_table_qrcode = findViewById(R.id.img_table_qrcode);
        tv_table_codedesc = findViewById(R.id.tv_table_codedesc);
        btv_table_save = findViewById(R.id.btv_table_save);
        tv_table_jpyl = findViewById(R.id.tv_table_jpyl);
        tv_table_daydesc = findViewById(R.id.tv_table_daydesc);
        tv_table_day = findViewById(R.id.tv_table_day);
        tv_table_showday = findViewById(R.id.tv_table_showday);

        // These three views make up the reward countdown. ll_details_djs is hidden either by
        // setView or when the timer finishes, and tv_details_djs shows the seconds left.
        ll_iactivityD_djs = findViewById(R.id.ll_iactivityD_djs);
        ll_details_djs = findViewById(R.id.ll_details_djs);
        tv_details_djs = findViewById(R.id.tv_details_djs);
    }

    private void initListener() {
        // The back button and btv_table_more both just close the screen.
        bimg_table_back.setOnClickListener(view -> finish());
        bimg_table_zz.setOnClickListener(view -> {
            // This flag blocks a second draw request while one is in flight or the wheel is still
            // turning. It is cleared when a result dialog is closed or the draw request is refused
            // or fails.
            if (!cjOn) {
                cjOn = true;
                getTableJoin();

            }
        });
        // Invite, share and btv_table_ljcj all call shareWx, which ignores taps until the page
        // data has loaded.
        btv_table_invite.setOnClickListener(v -> {
            shareWx();
        });
        btv_table_share.setOnClickListener(v -> {
            shareWx();
        });
        img_table_location.setOnClickListener(v -> {
            // There is no store data before the first successful postPage, so the tap is ignored.
            if (data == null) {
                return;
            }

            DrawModel.DataBean.StoreInfoBean storeInfo = data.getStoreInfo();
            Bundle bundle = new Bundle();
            // lat and lng arrive as strings and must parse as decimal numbers, such as "31.23";
            // any other value makes parseDouble throw.
            bundle.putParcelable("latLng", new LatLng(Double.parseDouble(storeInfo.getLat()),
                    Double.parseDouble(storeInfo.getLng())));
            bundle.putString("shopName", storeInfo.getStore_name());
            bundle.putString("shopAddr", storeInfo.getAddress());
            bundle.putString("img", storeInfo.getAvatar());
            toNextPage(MapActivity.class, bundle);
        });
        bll_table_tel.setOnClickListener(v -> {
            // tel is set by setView from the store info; an empty or missing number shows a toast
            // instead of the dialog.
            if (StringUtil.isEmpty(tel)) {
                showToast("商家未留联系电话");
                return;
            }
            new HintDialog(mContext)
                    .setTitle("提示")
                    .setContent("确认拨打电话：" + tel)
                    .setGoonText("拨打")
                    .setOnOkClickListener(view -> {
                        // Dialling goes through callPhone, which may first ask for the CALL_PHONE
                        // permission.
                        callPhone(tel);
                    })
                    .setCanselShow()
                    .show();
        });
        btv_table_more.setOnClickListener(v -> {
            finish();
        });
        btv_table_ljcj.setOnClickListener(v -> {
            shareWx();
        });
        tv_table_jpyl.setOnClickListener(v -> {
            // Each tap flips jd and moves focus between two views. jd starts true, so the first
            // tap focuses img_table_3, the second tv_table_num3, and so on. Each view is made
            // focusable in touch mode first so that requestFocus can take effect on a touch
            // screen.
            if (jd) {
                jd = !jd;
                img_table_3.setFocusable(true);
                img_table_3.setFocusableInTouchMode(true);
                img_table_3.requestFocus();
            } else {
                jd = !jd;
                tv_table_num3.setFocusable(true);
                tv_table_num3.setFocusableInTouchMode(true);
                tv_table_num3.requestFocus();
            }
        });
    }

    /**
     * Boxed Boolean compared after auto-unboxing. It starts false, so the first tap on the wheel
     * can draw.
     */
    private Boolean cjOn = false;


    /**
     * level is the server's draw result from getTableJoin. Each known level maps to four full
     * turns (1440 degrees) plus an offset: level 1 stops at 1440, level 3 at 1500 (+60), level 0
     * at 1530 (+90) and level 2 at 1560 (+120). Any other level leaves mAngle at 0, so the wheel
     * does not turn and no dialog opens.
     */
    public void rotateAnim(int level) {
        float mAngle = 0;
        switch (level) {
            case 0:
                mAngle = 1530;
                break;
            case 1:
                mAngle = 1440;
                break;
            case 2:
                mAngle = 1560;
                break;
            case 3:
                mAngle = 1500;
                break;
        }
        // The pivot is at half of the view's own width and height, so the background image spins
        // around its centre.
        Animation anim = new RotateAnimation(0.0F, mAngle,
                Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF,
                0.5F);
        // Keeping the final angle after the 5000 ms run leaves the wheel on the drawn segment
        // instead of snapping back to 0 degrees.
        anim.setFillAfter(true);
        anim.setDuration(5000);
        anim.setInterpolator(new AccelerateDecelerateInterpolator());// 开始快然后慢
        anim.setFillAfter(true);// 停止在结束的位置
        img_table_bg.startAnimation(anim);
        int finalLevel = level;
        // The worker only waits; the dialog itself is built on the main thread through
        // runOnUiThread.
        drawThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // 等动画转完后再显示抽奖结果
                try {
                    // 5500 ms is the 5000 ms animation plus half a second, so the result appears
                    // only after the wheel has stopped.
                    Thread.sleep(5500);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Level 0 shows the no-prize dialog, and levels 1 to 3 show the prize
                            // dialog with the matching tier text. Every OK button clears cjOn and
                            // calls postPage, so data such as the count shown from getTimes is
                            // fetched again.
                            switch (finalLevel) {
                                case 0:
                                    new TableUnDialog(mContext)
                                            .setOnOkClickListener(view -> {
                                                cjOn = false;
                                                postPage();
                                            })
                                            .show();
                                    break;
                                case 1:

                                    new TableUDialog(mContext)
                                            .setContent("一等奖")
                                            .setOnOkClickListener(view -> {
                                                cjOn = false;
                                                postPage();
                                            })
                                            .show();
                                    break;
                                case 2:
                                    new TableUDialog(mContext)
                                            .setContent("二等奖")
                                            .setOnOkClickListener(view -> {
                                                cjOn = false;
                                                postPage();
                                            })
                                            .show();
                                    break;
                                case 3:
                                    new TableUDialog(mContext)
                                            .setContent("三等奖")
                                            .setOnOkClickListener(view -> {
                                                cjOn = false;
                                                postPage();
                                            })
                                            .show();
                                    break;
                            }
                        }
                    });
                } catch (InterruptedException e) {
                    // onDestroy interrupts the sleep, which lands here and skips the dialog.
                    e.printStackTrace();
                }
            }
        });
        drawThread.start();
    }

    /**
     * Waits for the wheel to stop before the result shows; interrupted when the screen goes.
     */
    private Thread drawThread;
    /**
     * Chooses which view the next tap on tv_table_jpyl focuses; true means img_table_3.
     */
    boolean jd = true;
    /**
     * Set while shareWx builds and sends a message; a share call that finds it true returns at
     * once.
     */
    boolean isfx = false;

    //分享到微信
    private void shareWx() {
        // There is nothing to share before the first successful postPage fills data.
        if (isfx || data == null) {
            return;
        }
        isfx = true;
        WXMiniProgramObject miniProgramObject = new WXMiniProgramObject();
        // webpageUrl is the fallback link, while userName and path tell the mini-program which
        // page to open.
        miniProgramObject.webpageUrl = "http://www.qq.com"; // 兼容低版本的网页链接
        miniProgramObject.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2
        miniProgramObject.userName = "YOUR_MINI_PROGRAM_ID";     // 小程序原始id
        // The path carries the activity id, the item id from data and the sharing user's id; with
        // those values at 12, 34 and 56 the query reads id=12&good_id=34&share_id=56.
        miniProgramObject.path = "/pages/coupon_detail/coupon_detail?id=" + activity_id
                + "&good_id=" + data.getId()
                + "&share_id=" + AksApplication.getUserInfo().getUser_id();            //小程序页面路径
        WXMediaMessage msg = new WXMediaMessage(miniProgramObject);
        // shareTitle is the activity name stored by setView.
        msg.title = shareTitle;                    // 小程序消息title
        msg.thumbData =

                getThumb();// 小程序消息thumbData
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds plus a fixed suffix gives each request its own
        // transaction string.
        req.transaction = System.currentTimeMillis() + "miniProgram";
        req.message = msg;
        req.scene = 0;
        api.sendReq(req);
        Log.e("000000000",
                  "shareWx: --/pages/coupon_detail/coupon_detail?id=" + activity_id
                        + "&good_id=" + data.getId()
                        + "&share_id=" + AksApplication.getUserInfo().getUser_id());
        // Reporting the share is also the step that clears isfx.
        addShareNum(activity_id);
    }

    /**
     * The thumbnail is whatever drawable img_product_logo shows at that moment, which setView
     * loads from the first banner image. FormatTools turns it into bytes.
     */
    private byte[] getThumb() {
        Drawable drawable = img_product_logo.getDrawable();
        byte[] bytes = FormatTools.getInstance().Drawable2Bytes(drawable);
        return bytes;
    }

    private void addShareNum(int activity_id) {
        // Without a logged-in user the share is not counted, and the login screen opens instead.
        if (AksApplication.getUserInfo() == null) {
            showToast("请先登录");
            toNextPage(LoginActivity.class);
            return;
        }
        // The server's reply is ignored on both success and failure.
        NetConfig.create(API.class)
                .addShare(activity_id, AksApplication.getUserInfo().getUser_id())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<BaseModel>() {
                    @Override
                    public void responseSuccess(BaseModel bean) {
                    }

                    @Override
                    public void failure(int type) {
                    }
                });
        // subscribe returns before the request completes, so isfx is cleared right away rather
        // than when the server answers.
        isfx = false;
    }

    /**
     * Holds the last dial intent so that onRequestPermissionsResult can start it once the
     * permission is granted.
     */
    private Intent callIntent;

    private void callPhone(String tel) {
        callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + tel));
        // On API level M and above the CALL_PHONE permission is checked before dialling. If it is
        // missing, the intent is kept in a field and started later from
        // onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int checkCallPhonePermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE);
            if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{
                        Manifest.permission.CALL_PHONE}, 1001);
                return;
            } else {
                startActivity(callIntent);
            }
        } else {
            startActivity(callIntent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // 1001 is the request code callPhone uses for CALL_PHONE. Other codes are ignored, and a
        // denial does nothing.
        switch (requestCode) {
            case 1001:
                if (verifyPermissions(grantResults)) {
                    startActivity(callIntent);
                }
                break;
        }
    }

    /**
     * This returns true only if every entry equals PERMISSION_GRANTED. An empty result array
     * returns false, and a value greater than 1 stops the check with true.
     */
    private boolean verifyPermissions(@NonNull int[] grantResults) {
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

    /**
     * Called from onCreate and after each draw result dialog closes. A reply with status 1
     * replaces data and redraws the screen; any other status shows the server's message. A network
     * failure only hides the loading dialog and leaves the previous data in place.
     */
    private void postPage() {
        loadingDialog.show(getSupportFragmentManager());
        int id = getIntent().getIntExtra("id", 0);
        NetConfig.create(API.class)
                .getActiviDetail(id, AksApplication.getUserInfo().getUser_id())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<DrawModel>() {
                    @Override
                    public void responseSuccess(DrawModel bean) {
                        loadingDialog.dismiss();
                        if (bean.getStatus() == 1) {
                            data = bean.getData();
                            setView();

                        } else {
                            showToast(bean.getMsg());
                        }
                    }

                    @Override
                    public void failure(int type) {
                        loadingDialog.dismiss();
                    }
                });
    }

    private LinearLayout ll_iactivityD_djs, ll_details_djs;
    private TextView tv_details_djs;
    /**
     * Stays null until the first status-1 reply in postPage. Handlers that read it either check
     * for null or can only be reached after setView has run.
     */
    DrawModel.DataBean data;
    private String shareTitle, tel;

    /**
     * Requires data to be set. It also expects at least one banner image and at least three table
     * entries, because it reads banner 0 and table entries 0 to 2 directly.
     */
    private void setView() {
        shareTitle = data.getName();
        tv_table_name.setText(data.getName());
        int times = data.getTimes();
        tv_table_times.setText(times + "");
        int end_at = data.getEnd_at();
        int start_at = data.getStart_at();

        // When a reward is due, the four-second timer starts, and its onFinish hides the countdown
        // and offers the red packet. Otherwise the countdown row is hidden right away.
        if (data.isIs_reward()) {
            timer.start();
        } else {
            ll_details_djs.setVisibility(View.GONE);
        }
        // start_at and end_at are ints that are turned into strings for DateUtils to format.
        tv_table_date.setText("活动时间：" + DateUtils.onMillToMDHM(start_at + "") + " - " + DateUtils.onMillToMDHM(end_at + ""));
        data.getEnd_at();

        List<String> banners = data.getBanner_img();
        GlideUtil.GlidRoundImg(banners.get(0), img_product_logo);
        List<DrawModel.DataBean.TableInfoBean> table_info = data.getTableInfo();
        GlideUtil.GlidRoundImg(table_info.get(0).getBanner_img(), img_table_1);
        tv_table_num1.setText("共" + table_info.get(0).getReward_num() + "件");
        tv_table_name1.setText(table_info.get(0).getName());
        GlideUtil.GlidRoundImg(table_info.get(1).getBanner_img(), img_table_2);
        tv_table_num2.setText("共" + table_info.get(1).getReward_num() + "件");
        tv_table_name2.setText(table_info.get(1).getName());
        GlideUtil.GlidRoundImg(table_info.get(2).getBanner_img(), img_table_3);
        tv_table_num3.setText("共" + table_info.get(2).getReward_num() + "件");
        tv_table_name3.setText(table_info.get(2).getName());
        DrawModel.DataBean.StoreInfoBean storeInfo = data.getStoreInfo();
        String avatar = storeInfo.getAvatar();
        String store_name = storeInfo.getStore_name();
        GlideUtil.GlidRoundImg(avatar, img_table_logo);
        tv_table_sname.setText(store_name);
        // Null address parts become empty strings, so the joined text never contains "null". With
        // province and area missing, city "A" and address "B", the label shows "A", then a
        // newline, then "B".
        String province = storeInfo.getProvince() == null ? "" : storeInfo.getProvince();
        String city = storeInfo.getCity() == null ? "" : storeInfo.getCity();
        String area = storeInfo.getArea() == null ? "" : storeInfo.getArea();
        String address = storeInfo.getAddress() == null ? "" : storeInfo.getAddress();
        tel = storeInfo.getTel();
        tv_table_address.setText(province + city + area + "\n" + address);
        // Type 0 hides the group block, and any other value shows the QR code and its description.
        // The save button then opens SaveQrCodeDialog for type 1, downloads and saves the image
        // for type 2, and does nothing for other types.
        int group_type = data.getGroup_type();
        if (group_type == 0) {
            ll_table_group.setVisibility(View.GONE);
        } else {
            ll_table_group.setVisibility(View.VISIBLE);
            GlideUtil.GlidImg(data.getGroup_code_url(), img_table_qrcode);
            tv_table_codedesc.setText(data.getGroup_desc());
            btv_table_save.setOnClickListener(v -> {
                if (group_type == 1) {
                    new SaveQrCodeDialog(mContext).setData(data.getGroup_code_name(), data.getGroup_code_url()).show();
                } else if (group_type == 2) {
                    // returnBitMap does network I/O, which must not run on the main thread, so the
                    // download and the save run on a new thread that reports through mHandler.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            mHandler.obtainMessage(SAVE_BEGIN).sendToTarget();
                            //获取网络图片
                            Bitmap myBitmap = returnBitMap(data.getGroup_code_url());
                            //保存图片到相册
                            saveImageToPhotos(mContext, myBitmap);
                        }
                    }).start();
                }
            });
        }
    }

    /**
     * This writes a full-quality JPEG named after the current time in milliseconds into a folder
     * on external storage. It then asks the media scanner to index the file so it appears in the
     * gallery. The success message is sent only if writing succeeded; otherwise failure is sent.
     * A null bitmap, from a failed download, reports failure and writes nothing.
     */
    final void saveImageToPhotos(Context context, Bitmap bmp) {
        if (bmp == null) {
            mHandler.obtainMessage(SAVE_FAILURE).sendToTarget();
            return;
        }
        //生成路径
        File appDir = new File(Environment.getExternalStorageDirectory(), "Boohee");
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        //保存图片
        try {
            FileOutputStream fos = new FileOutputStream(file);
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
        //通知系统相册刷新
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        // The scan request is sent only after the stream is closed, so the gallery indexes the
        // complete image.
        intent.setData(Uri.fromFile(file));
        context.sendBroadcast(intent);
        mHandler.obtainMessage(SAVE_SUCCESS).sendToTarget();
    }


    //下载网络图片为bitmap
    public static final Bitmap returnBitMap(String url) {
        Bitmap bitmap = null;
        try {
            URL myFileUrl = new URL(url);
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

    //保存bitmap到图库
    public void saveImageToGallery(Context context, Bitmap bmp) {
        // 首先保存图片
        String storePath = Environment.getExternalStorageDirectory()
                .getAbsolutePath() + File.separator + "ymf";
        File appDir = new File(storePath);
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            //通过io流的方式来压缩保存图片（保存压缩后的图片）
            boolean isSuccess = bmp.compress(Bitmap.CompressFormat.JPEG, 60, fos);
            fos.flush();
            fos.close();
            //发送广播通知系统图库扫描新图片
            Uri uri = Uri.fromFile(file);
            context.sendBroadcast(new Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            if (isSuccess) {
                ToastUtils.showToast("二维码图片已保存在手机相册");
            } else {
                ToastUtils.showToast("保存失败");
            }
        } catch (IOException e) {
            ToastUtils.showToast("保存失败");
            e.printStackTrace();
        }
    }


    /**
     * Claims the reward for this activity and the current user. view_log_id must hold a decimal
     * integer, because parseInt throws otherwise. On status 1 a dialog offers to share; other
     * statuses show nothing.
     */
    private void getReward() {
        String log_id = data.getView_log_id();
        int log_ids = Integer.parseInt(log_id);
        NetConfig.create(API.class).getReward(AksApplication.getUserInfo().getUser_id(), activity_id, log_ids, 2).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CustomSubscriber<RewardModel>() {
            @Override
            public void responseSuccess(RewardModel bean) {
                if (bean.getStatus() == 1) {
                    new ShareDialog(mContext)
                            .setOnOkClickListener(view -> {
                                shareWx();
                            })
                            .show();
                }

            }

            @Override
            public void failure(int type) {
                loadingDialog.dismiss();
            }
        });

    }

    /**
     * Counts down 4000 ms in 1000 ms steps. Each tick shows whole seconds by integer division, so
     * 2999 ms left shows 2. setView starts it only when the data says a reward is due.
     */
    private CountDownTimer timer = new CountDownTimer(4000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            tv_details_djs.setText(millisUntilFinished / 1000 + "");
        }

        @Override
        public void onFinish() {
            // The countdown is hidden before the red-packet dialog appears, and the dialog's OK
            // button calls getReward.
            ll_details_djs.setVisibility(View.GONE);
            //1.领取奖励
            new RedPacketDialog(mContext)
                    .setOnOkClickListener(view -> {
                getReward();
            })
                    .show();
        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer and the draw's wait stops them from opening a dialog after the
        // activity is gone.
        timer.cancel();
        // The draw thread exists only after a successful draw, hence the null check.
        if (drawThread != null) {
            drawThread.interrupt();
        }
    }


    /**
     * Asks the server to draw once for this activity and user. A status-1 reply hands its level to
     * rotateAnim; any other status shows the server's message.
     */
    private void getTableJoin() {
        loadingDialog.show(getSupportFragmentManager());
        int id = getIntent().getIntExtra("id", 0);
        NetConfig.create(API.class)
                .getTableJoin(id, AksApplication.getUserInfo().getUser_id())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<TablejModel>() {
                    @Override
                    public void responseSuccess(TablejModel bean) {
                        loadingDialog.dismiss();
                        if (bean.getStatus() == 1) {
                            int level = bean.getData().getLevel();
                            rotateAnim(level);
                        } else {
                            cjOn = false;
                            showToast(bean.getMsg());
                        }
                    }

                    @Override
                    public void failure(int type) {
                        loadingDialog.dismiss();
                        cjOn = false;
                    }
                });
    }

}
