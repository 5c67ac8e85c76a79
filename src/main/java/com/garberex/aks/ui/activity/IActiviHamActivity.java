/*
 * Runs a prize screen where the user taps one of three eggs so that a hammer strikes it twice and
 * reveals a reward from the server. onCreate loads the activity detail through postPage, whose
 * result fills the shared data field and drives setView; setView fills in the store info, a group
 * code section and an optional countdown that ends in a reward request. An egg tap goes through
 * getRedJoin, which on success plays two swings of start1, start2 or start3 and then reloads the
 * page. The fields isNext and Times coordinate those swings across background threads. The
 * remaining buttons share to WeChat, call the store, open a map or save a downloaded code image to
 * the gallery, and mHandler carries toasts and a banner animation back to the main thread.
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
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.View;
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
import com.garberex.aks.models.RedModel;
import com.garberex.aks.models.RewardModel;
import com.garberex.aks.net.API;
import com.garberex.aks.net.BaseModel;
import com.garberex.aks.net.CustomSubscriber;
import com.garberex.aks.net.NetConfig;
import com.garberex.aks.ui.dialog.HamDialog;
import com.garberex.aks.ui.dialog.HintDialog;
import com.garberex.aks.ui.dialog.RedPacketDialog;
import com.garberex.aks.ui.dialog.SaveQrCodeDialog;
import com.garberex.aks.ui.dialog.ShareDialog;
import com.garberex.aks.utils.FormatTools;
import com.garberex.aks.utils.GlideUtil;
import com.garberex.aks.utils.StringUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Screen for a single activity whose id comes from the "id" intent extra; the user must be logged
 * in before a tap, because getRedJoin and postPage read the user id without a null check.
 */
public class IActiviHamActivity extends BaseActivity {


    private LinearLayout ll_gold_hammer, ll_gold_hammer_1, ll_gold_hammer_2, ll_gold_hammer_3, ll_ham_djs, ll_ham_show, ll_table_day, ll_table_group;
    private ImageView img_gold_hammer_1, img_gold_hammer_2, img_gold_hammer_3, bimg_ham_back, img_product_logo, img_table_pmd, img_table_logo, img_table_location, img_table_qrcode;

    private TextView btv_ham_invite, tv_ham_time, tv_table_day, tv_table_hour, tv_table_minute, tv_table_second, btv_ham_share, tv_ham_name,
            tv_table_sname, tv_table_address, tv_table_codedesc, tv_table_desc, btv_table_more, btv_table_ljcj;


    private LinearLayout ll_details_djs;
    private TextView tv_details_djs;


    private IWXAPI api;
    private String shareTitle;
    /**
     * Latest activity detail from postPage; it stays null until the first successful response, so
     * the handlers that read it either check for null or are only reachable after setView.
     */
    DrawModel.DataBean data;

    private LinearLayout bll_table_tel;
    /**
     * Store phone number taken from the detail in setView; it is still null if the user taps
     * before the page loads, which the empty check in the phone listener covers.
     */
    private String tel;
    /**
     * Kept as a field so onRequestPermissionsResult can start the same call after the user grants
     * the permission that callPhone asked for.
     */
    private Intent callIntent;
    /**
     * Activity id read once in initView; a missing extra gives 0, and getRedJoin and postPage read
     * the same extra again with the same default.
     */
    private int activity_id;
    private ImageView img_gold_egg_1, img_gold_egg_2, img_gold_egg_3;

    /**
     * What mHandler does for each code: codes 0 to 2 only show a toast, and code 3 (SWITCH) drives
     * the repeating banner swap. setView sends the literal 2, which is SAVE_BEGIN.
     */
    private static final int SAVE_SUCCESS = 0;
    private static final int SAVE_FAILURE = 1;
    private static final int SAVE_BEGIN = 2;
    private static final int SWITCH = 3;
    private TextView btv_table_save;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_i_activi_ham);
        // The API object has to be registered before shareWx can hand it a request.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        api.registerApp("YOUR_WX_APP_ID");
        setStatusBar();
        initView();
        initListener();
        // The first load runs before the banner loop starts; both must come after initView,
        // because their callbacks touch the views it looked up.
        postPage();
        // Starts the self-repeating banner swap, which onDestroy stops by clearing mHandler's
        // queue.
        mHandler.sendEmptyMessage(SWITCH);
    }


    private void initView() {
        // Defaults to 0 when the launching intent carries no "id" extra.
        activity_id = getIntent().getIntExtra("id", 0);
        img_gold_egg_1 = findViewById(R.id.img_gold_egg_1);
        img_gold_egg_2 = findViewById(R.id.img_gold_egg_2);
        img_gold_egg_3 = findViewById(R.id.img_gold_egg_3);
        img_gold_hammer_1 = findViewById(R.id.img_gold_hammer_1);
        img_gold_hammer_2 = findViewById(R.id.img_gold_hammer_2);
        img_gold_hammer_3 = findViewById(R.id.img_gold_hammer_3);
        ll_gold_hammer = findViewById(R.id.ll_gold_hammer);
        ll_gold_hammer_1 = findViewById(R.id.ll_gold_hammer_1);
        ll_gold_hammer_2 = findViewById(R.id.ll_gold_hammer_2);
        ll_gold_hammer_3 = findViewById(R.id.ll_gold_hammer_3);

        bimg_ham_back = findViewById(R.id.bimg_ham_back);
        img_product_logo = findViewById(R.id.img_product_logo);
        tv_ham_name = findViewById(R.id.tv_ham_name);
        ll_ham_djs = findViewById(R.id.ll_ham_djs);
        ll_ham_show = findViewById(R.id.ll_ham_show);
        ll_table_day = findViewById(R.id.ll_table_day);

        tv_table_day = findViewById(R.id.tv_table_day);
        tv_table_hour = findViewById(R.id.tv_table_hour);
        tv_table_minute = findViewById(R.id.tv_table_minute);
        tv_table_second = findViewById(R.id.tv_table_second);

        img_table_pmd = findViewById(R.id.img_table_pmd);
        tv_ham_time = findViewById(R.id.tv_ham_time);
        btv_ham_invite = findViewById(R.id.btv_ham_invite);
        btv_ham_share = findViewById(R.id.btv_ham_share);

        img_table_logo = findViewById(R.id.img_table_logo);
        tv_table_sname = findViewById(R.id.tv_table_sname);
        tv_table_address = findViewById(R.id.tv_table_address);
        img_table_location = findViewById(R.id.img_table_location);
        ll_table_group = findViewById(R.id.ll_table_group);
        img_table_qrcode = findViewById(R.id.img_table_qrcode);
        tv_table_codedesc = findViewById(R.id.tv_table_codedesc);
        btv_table_save = findViewById(R.id.btv_table_save);
        tv_table_desc = findViewById(R.id.tv_table_desc);

        bll_table_tel = findViewById(R.id.bll_table_tel);
        btv_table_more = findViewById(R.id.btv_table_more);
        btv_table_ljcj = findViewById(R.id.btv_table_ljcj);

        ll_details_djs = findViewById(R.id.ll_details_djs);
        tv_details_djs = findViewById(R.id.tv_details_djs);


    }

    private void initListener() {
        // isNext is cleared before the request, so further taps on any egg are ignored until the
        // request fails, the server refuses, or the reward dialog's OK resets it.
        img_gold_egg_1.setOnClickListener(v -> {
            if (isNext) {
                isNext = false;
                getRedJoin(1);
            }

        });

        img_gold_egg_2.setOnClickListener(v -> {
            if (isNext) {
                isNext = false;
                getRedJoin(2);
            }

        });

        img_gold_egg_3.setOnClickListener(v -> {
            if (isNext) {
                isNext = false;
                getRedJoin(3);
            }

        });


        // Closes the screen; btv_table_more below does the same.
        bimg_ham_back.setOnClickListener(v -> finish());
        btv_ham_invite.setOnClickListener(v -> {
            shareWx();
        });

        btv_ham_share.setOnClickListener(v -> {
            shareWx();
        });

        // Passes the store's coordinates, name, address and avatar to the map screen;
        // Double.parseDouble throws if lat or lng is null or not numeric.
        img_table_location.setOnClickListener(v -> {
            if (data == null) {
                return;
            }
            DrawModel.DataBean.StoreInfoBean shopList = data.getStoreInfo();
            //图片、店铺名、店铺地址、经纬度
            Bundle bundle = new Bundle();
            bundle.putParcelable("latLng", new LatLng(Double.parseDouble(shopList.getLat()), Double.parseDouble(shopList.getLng())));
            bundle.putString("shopName", shopList.getStore_name());
            bundle.putString("shopAddr", shopList.getAddress());
            bundle.putString("img", shopList.getAvatar());
            toNextPage(MapActivity.class, bundle);
        });


        // Does nothing; setView installs the working listener once the detail arrives with a
        // nonzero group_type.
        btv_table_save.setOnClickListener(v -> {
        });

        // An empty number only shows a toast, and otherwise the user must confirm the dialog
        // before callPhone runs.
        bll_table_tel.setOnClickListener(v -> {
            if (StringUtil.isEmpty(tel)) {
                showToast("商家未留联系电话");
                return;
            }
            new HintDialog(mContext)
                    .setTitle("提示")
                    .setContent("确认拨打电话：" + tel)
                    .setGoonText("拨打")
                    .setOnOkClickListener(context -> {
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
    }





    /**
     * Toggled on every SWITCH message; it starts as true, so the first toggle makes it false and
     * the banner shows table_zegg_pmd_1 first.
     */
    boolean switch_bg = true;
    /**
     * Built while the activity is constructed on the main thread, so messages sent from the save
     * thread are handled there and their toasts and view changes run on the UI thread.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SAVE_SUCCESS:
                    showToast("图片保存成功,请到相册查找");
                    break;
                case SAVE_FAILURE:
                    showToast("图片保存失败,请稍后再试...");
                    break;
                case SAVE_BEGIN:
                    showToast("开始保存图片...");
                    break;
                case SWITCH:
                    switch_bg = !switch_bg;
                    if (switch_bg) {
                        img_table_pmd.setImageResource(R.mipmap.table_zegg_pmd);
                    } else {
                        img_table_pmd.setImageResource(R.mipmap.table_zegg_pmd_1);
                    }
                    // Re-posts itself, so the banner alternates every 500 ms until onDestroy
                    // removes the pending message.
                    sendEmptyMessageDelayed(SWITCH, 500);
                    break;
            }
        }
    };

    /**
     * Reward amount from the last successful getRedJoin, shown by HamDialog as reward + "", so 1.5
     * appears as "1.5" and 2 as "2.0".
     */
    private double reward = 0f;
    /**
     * Gate that lets only one egg round run at a time; it is set false on tap and set true again
     * on failure or when the reward dialog is dismissed with OK.
     */
    private boolean isNext = true;
    /**
     * Counts swings in the current round and is shared by start1, start2 and start3: the first
     * swing makes it 1 and the second makes it 2, which triggers the reveal and resets it to 0.
     */
    private int Times = 0;

    /**
     * One swing for egg 1. getRedJoin calls it twice, 600 ms apart. The hammer rotates from 30 to
     * -20 degrees about a point at 90% of its width and 80% of its height, and 300 ms later a
     * background thread decides whether this was the first or the second swing.
     */
    private void start1() {
        Times++;
        ll_gold_hammer_1.setVisibility(View.VISIBLE);
        img_gold_hammer_1.setVisibility(View.VISIBLE);
        //创建旋转动画对象  第1,2个参数表示开始和结束角度  第3,4个参数表示旋转中心横坐标的参照类型和值  第5,6个参数表示旋转中心纵坐标的参照类型和值
        RotateAnimation ra = new RotateAnimation(30, -20, Animation.RELATIVE_TO_SELF, 0.9f, Animation.RELATIVE_TO_SELF, 0.8f);
        ra.setDuration(200);//设置动画持续时间
        // Keeps the hammer at its end angle after the 200 ms animation, so it does not snap back
        // before the return swing.
        ra.setFillAfter(true);
        img_gold_hammer_1.startAnimation(ra);

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Waits past the 200 ms swing before checking Times; the check runs about 300
                    // ms after the first call and 900 ms after the round began for the second, so
                    // by then Times is 1 and then 2.
                    Thread.sleep(300);
                    // Second swing: the egg switches to its broken image, the hammer hides, Times
                    // resets and the reward dialog opens. OK restores all three eggs and reopens
                    // taps.
                    if (Times == 2) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                img_gold_egg_1.setImageResource(R.mipmap.table_gold_egg_2);
                                ll_gold_hammer_1.setVisibility(View.INVISIBLE);
                                Times = 0;
                                new HamDialog(mContext)
                                        .setGold(reward + "")
                                        .setOnOkClickListener(context -> {
                                            isNext = true;
                                            img_gold_egg_1.setImageResource(R.mipmap.table_gold_egg);
                                            img_gold_egg_2.setImageResource(R.mipmap.table_gold_egg);
                                            img_gold_egg_3.setImageResource(R.mipmap.table_gold_egg);
                                        }).show();
                            }
                        });
                    } else {
                        // First swing: the egg switches to its cracked image and the hammer swings
                        // back from -20 to 30 degrees, ready for the second strike.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                img_gold_egg_1.setImageResource(R.mipmap.table_gold_egg_1);
                                //创建旋转动画对象  第1,2个参数表示开始和结束角度  第3,4个参数表示旋转中心横坐标的参照类型和值  第5,6个参数表示旋转中心纵坐标的参照类型和值
                                RotateAnimation ra = new RotateAnimation(-20, 30, Animation.RELATIVE_TO_SELF, 0.9f, Animation.RELATIVE_TO_SELF, 0.8f);
                                ra.setDuration(200);//设置动画持续时间
                                ra.setFillAfter(true);
                                img_gold_hammer_1.startAnimation(ra);
                            }
                        });
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();

    }

    /**
     * Same two-swing sequence as start1, applied to egg 2 and its hammer views.
     */
    private void start2() {
        Times++;
        ll_gold_hammer_2.setVisibility(View.VISIBLE);
        img_gold_hammer_2.setVisibility(View.VISIBLE);
        //创建旋转动画对象  第1,2个参数表示开始和结束角度  第3,4个参数表示旋转中心横坐标的参照类型和值  第5,6个参数表示旋转中心纵坐标的参照类型和值
        RotateAnimation ra = new RotateAnimation(30, -20, Animation.RELATIVE_TO_SELF, 0.9f, Animation.RELATIVE_TO_SELF, 0.8f);
        ra.setDuration(200);//设置动画持续时间
        ra.setFillAfter(true);
        img_gold_hammer_2.startAnimation(ra);

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(300);
                    // As in start1, a value of 2 means the second strike has landed, so the reward
                    // is revealed and the shared counter is cleared for the next round.
                    if (Times == 2) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                img_gold_egg_2.setImageResource(R.mipmap.table_gold_egg_2);
                                ll_gold_hammer_2.setVisibility(View.INVISIBLE);
                                Times = 0;

                                new HamDialog(mContext)
                                        .setGold(reward + "")
                                        .setOnOkClickListener(context -> {
                                            isNext = true;
                                            img_gold_egg_1.setImageResource(R.mipmap.table_gold_egg);
                                            img_gold_egg_2.setImageResource(R.mipmap.table_gold_egg);
                                            img_gold_egg_3.setImageResource(R.mipmap.table_gold_egg);
                                        }).show();

                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                img_gold_egg_2.setImageResource(R.mipmap.table_gold_egg_1);
                                //创建旋转动画对象  第1,2个参数表示开始和结束角度  第3,4个参数表示旋转中心横坐标的参照类型和值  第5,6个参数表示旋转中心纵坐标的参照类型和值
                                RotateAnimation ra = new RotateAnimation(-20, 30, Animation.RELATIVE_TO_SELF, 0.9f, Animation.RELATIVE_TO_SELF, 0.8f);
                                ra.setDuration(200);//设置动画持续时间
                                ra.setFillAfter(true);
                                img_gold_hammer_2.startAnimation(ra);
                            }
                        });
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();

    }

    /**
     * Same two-swing sequence as start1, applied to egg 3 and its hammer views.
     */
    private void start3() {
        Times++;
        ll_gold_hammer_3.setVisibility(View.VISIBLE);
        img_gold_hammer_3.setVisibility(View.VISIBLE);
        //创建旋转动画对象  第1,2个参数表示开始和结束角度  第3,4个参数表示旋转中心横坐标的参照类型和值  第5,6个参数表示旋转中心纵坐标的参照类型和值
        RotateAnimation ra = new RotateAnimation(30, -20, Animation.RELATIVE_TO_SELF, 0.9f, Animation.RELATIVE_TO_SELF, 0.8f);
        ra.setDuration(200);//设置动画持续时间
        ra.setFillAfter(true);
        img_gold_hammer_3.startAnimation(ra);

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(300);
                    // As in start1, a value of 2 means the second strike has landed, so the reward
                    // is revealed and the shared counter is cleared for the next round.
                    if (Times == 2) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                img_gold_egg_3.setImageResource(R.mipmap.table_gold_egg_2);
                                ll_gold_hammer_3.setVisibility(View.INVISIBLE);
                                Times = 0;

                                new HamDialog(mContext)
                                        .setGold(reward + "")
                                        .setOnOkClickListener(context -> {
                                            isNext = true;
                                            img_gold_egg_1.setImageResource(R.mipmap.table_gold_egg);
                                            img_gold_egg_2.setImageResource(R.mipmap.table_gold_egg);
                                            img_gold_egg_3.setImageResource(R.mipmap.table_gold_egg);
                                        }).show();
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                img_gold_egg_3.setImageResource(R.mipmap.table_gold_egg_1);
                                //创建旋转动画对象  第1,2个参数表示开始和结束角度  第3,4个参数表示旋转中心横坐标的参照类型和值  第5,6个参数表示旋转中心纵坐标的参照类型和值
                                RotateAnimation ra = new RotateAnimation(-20, 30, Animation.RELATIVE_TO_SELF, 0.9f, Animation.RELATIVE_TO_SELF, 0.8f);
                                ra.setDuration(200);//设置动画持续时间
                                ra.setFillAfter(true);
                                img_gold_hammer_3.startAnimation(ra);
                            }
                        });
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();

    }



    /**
     * Asks the server to play a round for egg pos (1 to 3). It reads the activity id from the
     * intent again, so it matches activity_id. Only a status of 1 starts the animation; any other
     * result turns the gate back on.
     */
    private void getRedJoin(int pos) {
        loadingDialog.show(getSupportFragmentManager());
        int id = getIntent().getIntExtra("id", 0);
        NetConfig.create(API.class)
                .getRedJoin(id, AksApplication.getUserInfo().getUser_id())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<RedModel>() {
                    @Override
                    public void responseSuccess(RedModel model) {
                        loadingDialog.dismiss();
                        if (model.getStatus() == 1) {
                            // Stored before the swings start so that the dialog opened by the
                            // second swing shows this round's amount.
                            reward = model.getData().getReward();
                            if (pos == 1) {
                                // Runs the first swing now and the second 600 ms later from a
                                // sleeping thread; runOnUiThread is needed because the animations
                                // touch views.
                                start1();
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            Thread.sleep(600);
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    start1();
                                                }
                                            });

                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }).start();
                            } else if (pos == 2) {
                                start2();
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            Thread.sleep(600);
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    start2();
                                                }
                                            });

                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }).start();
                            } else if (pos == 3) {
                                start3();
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            Thread.sleep(600);
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    start3();
                                                }
                                            });

                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }).start();
                            }
                            // Reloads the detail so that fields such as the remaining times shown
                            // in tv_ham_time reflect this round; the reload runs while the swings
                            // are still animating.
                            postPage();

                        } else {
                            showToast(model.getMsg());
                            // A refused round re-enables taps at once, since no animation or
                            // dialog will do it.
                            isNext = true;
                        }

                    }

                    @Override
                    public void failure(int code) {
                        loadingDialog.dismiss();
                        isNext = true;
                    }
                });
    }

    /**
     * Fetches the activity detail for the current user and, on status 1, stores it in data and
     * fills the screen through setView; a failure only hides the loading dialog and leaves earlier
     * data in place.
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
                    public void responseSuccess(DrawModel model) {
                        loadingDialog.dismiss();
                        if (model.getStatus() == 1) {
                            data = model.getData();
                            setView();
                        } else {
                            showToast(model.getMsg());
                        }

                    }

                    @Override
                    public void failure(int code) {
                        loadingDialog.dismiss();

                    }
                });
    }

    /**
     * Four-second countdown that setView starts when the activity has a reward. Ticks arrive about
     * once a second, and when it finishes the countdown hides and the red packet dialog appears,
     * whose OK calls getReward.
     */
    private CountDownTimer timer = new CountDownTimer(4000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 3999 ms left is shown as "3".
            tv_details_djs.setText("" + millisUntilFinished / 1000);
        }

        @Override
        public void onFinish() {
            ll_details_djs.setVisibility(View.GONE);
            new RedPacketDialog(mContext)
                    .setOnOkClickListener(context -> {
                        getReward();
                    }).show();
        }
    };

    @Override
    protected void onDestroy() {
        // Stops the countdown and the banner loop so that neither touches views or opens a dialog
        // after the activity is gone.
        timer.cancel();
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Claims the reward tied to this visit's log id. It is reached only from the countdown dialog,
     * which setView starts after data is set. On status 1 it offers a share dialog that leads to
     * shareWx.
     */
    private void getReward() {
        // The log id arrives as a string; Integer.parseInt throws NumberFormatException if it is
        // null or not a whole number.
        int view_log_id = Integer.parseInt(data.getView_log_id());
        NetConfig.create(API.class)
                .getReward(AksApplication.getUserInfo().getUser_id(), activity_id, view_log_id, 2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<RewardModel>() {
                    @Override
                    public void responseSuccess(RewardModel model) {
                        if (model.getStatus() == 1) {
                            new ShareDialog(mContext)
                                    .setOnOkClickListener(context -> {
                                        shareWx();
                                    })
                                    .show();
                        }
                    }

                    @Override
                    public void failure(int code) {
                        loadingDialog.dismiss();

                    }
                });
    }


    /**
     * Fills the screen from data and must run only after data is set. It can run many times,
     * because every postPage success calls it again, and each call rebinds the save button for the
     * current group_type.
     */
    private void setView() {
        shareTitle = data.getName();
        tv_ham_name.setText(data.getName());

        int start_at = data.getStart_at();
        int end_at = data.getEnd_at();


        tv_table_desc.setText(data.getDesc());

        int times = data.getTimes();
        tv_ham_time.setText(times + "");

        // With a reward the countdown begins; without one the countdown view is hidden and no
        // reward dialog ever appears.
        if (data.isIs_reward()) {
            timer.start();
        } else {
            ll_details_djs.setVisibility(View.GONE);
        }

        DrawModel.DataBean.StoreInfoBean storeInfo = data.getStoreInfo();
        String storeAvatar = storeInfo.getAvatar();
        String storeName = storeInfo.getStore_name();
        GlideUtil.GlidRoundImg(storeAvatar, img_table_logo);
        tv_table_sname.setText(storeName);
        String province = storeInfo.getProvince();
        // Null parts become "" so the joined address never contains the word "null"; for example
        // province "A", city null, area "C" and address "D" give "AC" then "D" on the next line.
        province = province == null ? "" : province;
        String city = storeInfo.getCity();
        city = city == null ? "" : city;
        String area = storeInfo.getArea();
        area = area == null ? "" : area;
        String address = storeInfo.getAddress();
        address = address == null ? "" : address;
        tel = storeInfo.getTel();

        String addr = province + city + area + "\n" + address;
        tv_table_address.setText(addr);


        int group_type = data.getGroup_type();
        // A group_type of 0 hides the whole group section. Type 1 opens a dialog with the code's
        // name and URL, type 2 downloads and saves the image, and any other nonzero value shows
        // the section but the save button does nothing.
        if (group_type == 0) {
            ll_table_group.setVisibility(View.GONE);
        } else {
            ll_table_group.setVisibility(View.VISIBLE);
            String codeUrl = data.getGroup_code_url();
            GlideUtil.GlidImg(codeUrl, img_table_qrcode);
            tv_table_codedesc.setText(data.getGroup_desc());
            btv_table_save.setOnClickListener(v -> {
                if (group_type == 1) {
                    new SaveQrCodeDialog(mContext)
                            .setData(data.getGroup_code_name(), data.getGroup_code_url())
                            .show();
                } else if (group_type == 2) {
                    // The download and file write block, so they run on a new thread and report
                    // their progress back through mHandler messages.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            mHandler.obtainMessage(2).sendToTarget();
                            Bitmap bitMap = returnBitMap(data.getGroup_code_url());
                            saveImageToPhotos(mContext, bitMap);
                        }
                    }).start();
                }

            });


        }


    }

    /**
     * Set while a share is being sent so that rapid taps do not start a second share; addShareNum
     * clears it.
     */
    boolean isfx = false;

    /**
     * Shares a WeChat mini-program card for this activity. Without a logged-in user it hands off
     * to addShareNum, which sends the user to login. It returns early if the detail has not
     * loaded.
     */
    private void shareWx() {
        if (isfx) return;
        if (AksApplication.getUserInfo() == null) {
            addShareNum(activity_id);
            return;
        }
        if (data == null) return;
        isfx = true;
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = "http://www.qq.com"; // 兼容低版本的网页链接
        miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2
        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";     // 小程序原始id
        // For activity_id 5, data id 9 and user 12 the path is
        // "/pages/coupon_detail/coupon_detail?id=5&good_id=9&share_id=12".
        miniProgramObj.path = "/pages/coupon_detail/coupon_detail?id="+activity_id+"&good_id="+data.getId()+"&share_id=" + AksApplication.getUserInfo().getUser_id();            //小程序页面路径
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = shareTitle;                    // 小程序消息title
        msg.thumbData = getThumb();                      // 小程序消息封面图片
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The timestamp prefix makes each request's transaction string different from the last.
        req.transaction = System.currentTimeMillis() + "miniProgram";
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;  // 分享到会话
        api.sendReq(req);

        Log.e("000000000", "shareWx: --/pages/coupon_detail/coupon_detail?id="+activity_id+"&good_id="+data.getId()+"&share_id=" + AksApplication.getUserInfo().getUser_id());

        // Records the share with the server right after the request is handed to WeChat, without
        // waiting for the user to finish sharing.
        addShareNum(activity_id);

    }

    /**
     * Uses whatever drawable img_product_logo holds at the moment of the share as the card
     * thumbnail.
     */
    private byte[] getThumb() {
        FormatTools formatTools = FormatTools.getInstance();
        Drawable drawable = img_product_logo.getDrawable();
        byte[] imageData = formatTools.Drawable2Bytes(drawable);

        return imageData;
    }

    /**
     * Sends a share count for the given activity, and logs out users are sent to login instead.
     * The response is ignored, and isfx is cleared as soon as the request is subscribed, not when
     * it completes.
     */
    private void addShareNum(int id) {
        if (AksApplication.getUserInfo() == null) {
            showToast("请先登录");
            toNextPage(LoginActivity.class);
            return;
        }

        NetConfig.create(API.class)
                .addShare(id, AksApplication.getUserInfo().getUser_id())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<BaseModel>() {
                    @Override
                    public void responseSuccess(BaseModel model) {
                    }

                    @Override
                    public void failure(int code) {
                    }
                });
        isfx = false;
    }


    /**
     * 拨打电话
     *
     * @param phoneNum 电话号码
     */
    private void callPhone(String phoneNum) {
        // Stored in callIntent so that the permission callback can reuse it after the user answers
        // the prompt.
        callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNum));
        // From Android 6.0 the call permission is granted at run time, so it must be checked and
        // requested if missing. Earlier versions grant it at install and call directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int checkCallPhonePermission = ActivityCompat.checkSelfPermission(IActiviHamActivity.this, Manifest.permission.CALL_PHONE);
            if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(IActiviHamActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 1001);
            } else {
                startActivity(callIntent);
            }
        } else {
            startActivity(callIntent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 1001 matches the request code used in callPhone; the call goes ahead only if
        // verifyPermissions accepts the results.
        if (requestCode == 1001) {
            if (verifyPermissions(grantResults)) {
                startActivity(callIntent);
            }
        }
    }

    /**
     * 检查是否通过
     */
    private boolean verifyPermissions(int[] grantResults) {
        // At least one result must be checked.
        if (grantResults.length < 1) {
            // An empty array, as happens when the request is interrupted, counts as not granted.
            return false;
        }
        // Verify that each required permission has been granted, otherwise return false.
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
     * Writes the bitmap as a full-quality JPEG named by the current time in milliseconds, inside a
     * folder at the root of external storage, then asks the media scanner to index it so it shows
     * in the gallery. Every outcome is reported through mHandler because this runs on the worker
     * thread.
     */
    final void saveImageToPhotos(Context context, Bitmap bmp) {
        // returnBitMap gives null on any download or decode failure, and that is reported as a
        // failed save.
        if (bmp == null) {
            mHandler.obtainMessage(SAVE_FAILURE).sendToTarget();
            return;
        }
        // 首先保存图片
        File dirFile = new File(Environment.getExternalStorageDirectory(), "Boohee");
        if (!dirFile.exists()) {
            // mkdir creates only the last folder level, which is enough here because its parent is
            // the external storage root.
            dirFile.mkdir();
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(dirFile, fileName);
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
        // 通知图库更新
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        context.sendBroadcast(intent);
        mHandler.obtainMessage(SAVE_SUCCESS).sendToTarget();
    }


    /**
     * 获取网络图片
     */
    public final static Bitmap returnBitMap(String imageUrl) {
        URL url = null;
        Bitmap bitmap = null;
        try {
            url = new URL(imageUrl);
            HttpURLConnection conn = null;
            conn = (HttpURLConnection) url.openConnection();
            conn.setDoInput(true);
            conn.connect();
            InputStream is = conn.getInputStream();
            bitmap = BitmapFactory.decodeStream(is);
            return bitmap;
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }






}
