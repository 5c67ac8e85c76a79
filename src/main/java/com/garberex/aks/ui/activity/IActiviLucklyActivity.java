/*
 * Shows one prize-draw activity loaded from the server and runs a nine-cell lucky pan on it.
 * Tapping the draw image calls getTableJoin, which stores the prize level, tells the pan which
 * cell to use and reloads the page; when the pan's animation ends, a dialog matching that level
 * appears. Sharing sends a WeChat mini program card and then reports the share through
 * addShareNum. The callbacks share state through data (null until postPage succeeds), level and
 * the oncj and isfx flags. mHandler brings results from the image-saving worker thread back to the
 * UI thread and drives a repeating background swap.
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
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.garberex.aks.widegtes.NineLuckPan;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Views are bound in initView before any listener is attached. Server data lives in data, which
 * setView reads; handlers that need it either check it for null or become reachable only after
 * setView has run.
 */
public class IActiviLucklyActivity extends BaseActivity {

    private TextView btv_table_invite;
    private ImageView bimg_table_back;
    private TextView tv_table_name;
    private TextView btv_table_jp;
    private TextView tv_table_date;
    private TextView tv_table_daydesc;
    private TextView tv_table_day;
    private TextView tv_table_showday;
    private TextView tv_table_hour;
    private TextView tv_table_minute;
    private TextView tv_table_second;
    private ImageView img_table_logo;
    private TextView tv_table_sname;
    private TextView tv_table_address;
    private ImageView img_table_location;
    private LinearLayout ll_table_group;
    private ImageView img_table_qrcode;
    private TextView tv_table_codedesc;
    private TextView btv_table_save;
    private ImageView img_table_1;
    private TextView tv_table_num1;
    private TextView tv_table_name1;
    private ImageView img_table_2;
    private TextView tv_table_num2;
    private TextView tv_table_name2;
    private ImageView img_table_3;
    private TextView tv_table_num3;
    private TextView tv_table_name3;
    private TextView tv_table_0;
    private TextView tv_table_desc;
    private LinearLayout bll_table_tel;
    private TextView btv_table_more;
    private TextView btv_table_ljcj;
    private ImageView img_product_logo;
    private NineLuckPan luckpan;
    private ImageView img_iactivity_lcj;
    /**
     * Flipped by each SWITCH message to choose between two backgrounds. It starts true, so the
     * first SWITCH, sent from onCreate, shows table_details_pmd_1.
     */
    boolean switch_bg = true;
    private RelativeLayout ry_table_details_pmd;

    /**
     * The three SAVE codes come from the save worker thread and only raise toasts, while SWITCH
     * reposts itself.
     */
    private static final int SAVE_SUCCESS = 0;
    private static final int SAVE_FAILURE = 1;
    private static final int SAVE_BEGIN = 2;
    private static final int SWITCH = 3;
    private int ac_id;
    /**
     * The no-argument Handler binds to the looper of the thread that builds this activity, the
     * main thread. Messages posted from the save thread therefore run where toasts and view
     * changes are allowed.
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
                case SWITCH:
                    switch_bg = !switch_bg;
                    if (switch_bg) {
                        ry_table_details_pmd.setBackgroundResource(R.mipmap.table_details_pmd);
                    } else {
                        ry_table_details_pmd.setBackgroundResource(R.mipmap.table_details_pmd_1);
                    }
                    // Reposting makes SWITCH a loop that alternates the background every 500 ms
                    // until onDestroy removes the pending message.
                    this.sendEmptyMessageDelayed(SWITCH, 500);
                    break;
                case SAVE_BEGIN:
                    showToast("开始保存图片...");
                    break;
            }
        }
    };
    /**
     * Flipped on each tap of btv_table_jp to choose which view receives focus next.
     */
    boolean jd = true;
    private TextView btv_table_share;
    private String shareTitle;
    /**
     * Server record for this activity, set only by a status 1 response in postPage and read by
     * setView, shareWx, getReward and the location handler.
     */
    DrawModel.DataBean data;
    private String tel;
    boolean oncj = false;
    private Intent callIntent;
    /**
     * Counts down 4 seconds with a 1-second tick and writes the whole seconds left; integer
     * division truncates, so 3999 ms left shows 3. setView starts it only when the data reports a
     * reward.
     */
    private CountDownTimer timer = new CountDownTimer(4000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tv_details_djs.setText(millisUntilFinished / 1000 + "");
        }

        @Override
        public void onFinish() {
            ll_details_djs.setVisibility(View.GONE);
            // The red packet's OK button is the only caller of getReward, and it can only exist
            // after setView ran, so data is set by then.
            RedPacketDialog redPacketDialog = new RedPacketDialog(mContext);
            redPacketDialog.setOnOkClickListener(dialog -> getReward())
                    .show();

        }
    };
    private LinearLayout ll_details_djs;
    private TextView tv_details_djs;
    /**
     * Prize level from the last successful draw, defaulting to 1. onAnimEnd shows TableUnDialog
     * for 0 and first, second or third prize text for 1 to 3.
     */
    int level = 1;
    private LinearLayout ll_iactivityD_djs;
    private IWXAPI api;
    /**
     * Keeps shareWx from running twice at once. It is set before the WeChat request and cleared at
     * the end of addShareNum, right after that request is started.
     */
    boolean isfx = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_i_activi_luckly);
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        // 将该app注册到微信
        api.registerApp("YOUR_WX_APP_ID");
        setStatusBar();
        // initView must come first, because initListener attaches handlers to the views it looks
        // up.
        initView();
        initListener();
        // Loads the details asynchronously; until the response arrives, data stays null.
        postPage();
        // Starts the alternating background loop.
        mHandler.sendEmptyMessage(SWITCH);
    }


    private void initListener() {
        bimg_table_back.setOnClickListener(v -> {
            finish();
        });

        // Each tap alternates focus between img_table_3 and tv_table_num3. Each view is made
        // focusable in touch mode first, since requestFocus does nothing in touch mode otherwise.
        btv_table_jp.setOnClickListener(v -> {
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
        //抽奖
        luckpan.setContext(this);
        // Clears oncj so the user can draw again, then picks the dialog from the level stored by
        // getTableJoin, not from the position or value the pan reports. A level outside 0 to 3
        // shows no dialog.
        luckpan.setOnLuckPanAnimEndListener(new NineLuckPan.OnLuckPanAnimEndListener() {
            @Override
            public void onAnimEnd(int position, String value) {
                oncj = false;
                luckpan.drow(9);
                switch (level) {
                    case 0:
                        new TableUnDialog(mContext)
                                .setOnOkClickListener(dialog -> {
                                })
                                .show();
                        break;
                    case 1:
                        new TableUDialog(mContext)
                                .setContent("一等奖")
                                .setOnOkClickListener(dialog -> {
                                }).show();
                        break;
                    case 2:
                        new TableUDialog(mContext)
                                .setContent("二等奖")
                                .setOnOkClickListener(dialog -> {
                                }).show();
                        break;
                    case 3:
                        new TableUDialog(mContext)
                                .setContent("三等奖")
                                .setOnOkClickListener(dialog -> {
                                }).show();
                        break;
                }
            }
        });
        // oncj blocks repeat taps while a draw request or spin is in progress. It is cleared when
        // the spin ends or when the draw request is rejected or fails.
        img_iactivity_lcj.setOnClickListener(v -> {
            if (!oncj) {
                oncj = true;
                getTableJoin();
            }
        });
        // The invite, share and draw-count buttons all lead to shareWx.
        btv_table_invite.setOnClickListener(v -> shareWx());
        btv_table_share.setOnClickListener(v -> shareWx());

        // Passes the store position and details to MapActivity. lat and lng arrive as strings, and
        // Double.parseDouble throws on null or non-numeric text.
        img_table_location.setOnClickListener(v -> {
            if (data == null) {
                return;
            }
            DrawModel.DataBean.StoreInfoBean storeInfo = data.getStoreInfo();
            Bundle bundle = new Bundle();
            bundle.putParcelable("latLng", new LatLng(Double.parseDouble(storeInfo.getLat()), Double.parseDouble(storeInfo.getLng())));
            bundle.putString("shopName", storeInfo.getStore_name());
            bundle.putString("shopAddr", storeInfo.getAddress());
            bundle.putString("img", storeInfo.getAvatar());
            toNextPage(MapActivity.class, bundle);
        });
        // tel is filled only by setView. When StringUtil.isEmpty judges it empty, a toast is shown
        // instead of placing a call.
        bll_table_tel.setOnClickListener(v -> {
            if (StringUtil.isEmpty(tel)) {
                showToast("商家未留联系电话");
                return;
            }
            // The user must confirm in this dialog before callPhone runs.
            new HintDialog(mContext)
                    .setTitle("提示")
                    .setContent("确认拨打电话：" + tel)
                    .setGoonText("拨打")
                    .setOnOkClickListener(dialog -> {
                        callPhone(tel);
                    })
                    .setCanselShow()
                    .show();
        });
        btv_table_more.setOnClickListener(v -> finish());
        btv_table_ljcj.setOnClickListener(v -> shareWx());
    }

    private void initView() {
        // The id extra selects the activity and falls back to 0 when absent. postPage and
        // getTableJoin read the same extra again into locals.
        ac_id = getIntent().getIntExtra("id", 0);
        luckpan = (NineLuckPan) findViewById(R.id.luckpan);
        img_iactivity_lcj = (ImageView) findViewById(R.id.img_iactivity_lcj);
        bimg_table_back = (ImageView) findViewById(R.id.bimg_table_back);
        img_product_logo = (ImageView) findViewById(R.id.img_product_logo);
        tv_table_name = (TextView) findViewById(R.id.tv_table_name);
        btv_table_jp = (TextView) findViewById(R.id.btv_table_jp);
        tv_table_date = (TextView) findViewById(R.id.tv_table_date);
        tv_table_daydesc = (TextView) findViewById(R.id.tv_table_daydesc);
        tv_table_day = (TextView) findViewById(R.id.tv_table_day);
        tv_table_showday = (TextView) findViewById(R.id.tv_table_showday);
        ll_iactivityD_djs = (LinearLayout) findViewById(R.id.ll_iactivityD_djs);
        tv_table_hour = (TextView) findViewById(R.id.tv_table_hour);
        tv_table_minute = (TextView) findViewById(R.id.tv_table_minute);
        tv_table_second = (TextView) findViewById(R.id.tv_table_second);
        btv_table_invite = (TextView) findViewById(R.id.btv_table_invite);
        btv_table_share = (TextView) findViewById(R.id.btv_table_share);
        img_table_logo = (ImageView) findViewById(R.id.img_table_logo);
        tv_table_sname = (TextView) findViewById(R.id.tv_table_sname);
        tv_table_address = (TextView) findViewById(R.id.tv_table_address);
        img_table_location = (ImageView) findViewById(R.id.img_table_location);
        ll_table_group = (LinearLayout) findViewById(R.id.ll_table_group);
        img_table_qrcode = (ImageView) findViewById(R.id.img_table_qrcode);
        tv_table_codedesc = (TextView) findViewById(R.id.tv_table_codedesc);
        btv_table_save = (TextView) findViewById(R.id.btv_table_save);
        img_table_1 = (ImageView) findViewById(R.id.img_table_1);
        tv_table_num1 = (TextView) findViewById(R.id.tv_table_num1);
        tv_table_name1 = (TextView) findViewById(R.id.tv_table_name1);
        img_table_2 = (ImageView) findViewById(R.id.img_table_2);
        tv_table_num2 = (TextView) findViewById(R.id.tv_table_num2);
        tv_table_name2 = (TextView) findViewById(R.id.tv_table_name2);
        img_table_3 = (ImageView) findViewById(R.id.img_table_3);
        tv_table_num3 = (TextView) findViewById(R.id.tv_table_num3);
        tv_table_name3 = (TextView) findViewById(R.id.tv_table_name3);
        tv_table_0 = (TextView) findViewById(R.id.tv_table_0);
        tv_table_desc = (TextView) findViewById(R.id.tv_table_desc);
        bll_table_tel = (LinearLayout) findViewById(R.id.bll_table_tel);
        btv_table_more = (TextView) findViewById(R.id.btv_table_more);
        btv_table_ljcj = (TextView) findViewById(R.id.btv_table_ljcj);
        ry_table_details_pmd = (RelativeLayout) findViewById(R.id.ry_table_details_pmd);
        ll_details_djs = (LinearLayout) findViewById(R.id.ll_details_djs);
        tv_details_djs = (TextView) findViewById(R.id.tv_details_djs);
    }


    @Override
    protected void onDestroy() {
        // Stops the countdown and the pending background swap so neither fires into a destroyed
        // activity.
        timer.cancel();
        mHandler.removeMessages(SWITCH);
        super.onDestroy();
    }

    /**
     * Claims the reward tied to data's view_log_id for this user and activity. On status 1 a
     * ShareDialog offers sharing; any other status is ignored.
     */
    private void getReward() {
        // view_log_id must hold a decimal integer string, or Integer.parseInt throws.
        int reward_id = Integer.parseInt(data.getView_log_id());
        NetConfig.create(API.class)
                .getReward(AksApplication.getUserInfo().getUser_id(), ac_id, reward_id, 2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<RewardModel>() {
                    @Override
                    public void responseSuccess(RewardModel rewardModel) {
                        if (rewardModel.getStatus() == 1) {
                            ShareDialog shareDialog = new ShareDialog(mContext);
                            shareDialog
                                    .setOnOkClickListener(dialog -> {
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


    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Fetches details for the id extra and the logged-in user on the io scheduler and delivers
     * them on the main thread. On status 1 it stores data and rebuilds the view through setView;
     * any other status shows the server's message.
     */
    private void postPage() {
        // Each of postPage's callbacks dismisses this loading dialog.
        loadingDialog.show(getSupportFragmentManager());
        int ac_id = getIntent().getIntExtra("id", 0);
        NetConfig.create(API.class)
                .getActiviDetail(ac_id, AksApplication.getUserInfo().getUser_id())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<DrawModel>() {
                    @Override
                    public void responseSuccess(DrawModel drawModel) {
                        loadingDialog.dismiss();
                        if (drawModel.getStatus() == 1) {
                            data = drawModel.getData();
                            setView();
                        } else {
                            showToast(drawModel.getMsg());
                        }
                    }

                    @Override
                    public void failure(int code) {
                        loadingDialog.dismiss();
                    }
                });
    }


    /**
     * Requests one draw. On status 1 it stores the level and passes the pan a cell index. On any
     * other status or a failure, oncj is cleared so the draw image can be tapped again.
     */
    private void getTableJoin() {
        loadingDialog.show(getSupportFragmentManager());
        int ac_id = getIntent().getIntExtra("id", 0);
        NetConfig.create(API.class)
                .getTableJoin(ac_id, AksApplication.getUserInfo().getUser_id())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<TablejModel>() {
                    @Override
                    public void responseSuccess(TablejModel tablejModel) {
                        loadingDialog.dismiss();
                        if (tablejModel.getStatus() == 1) {
                            level = tablejModel.getData().getLevel();
                            // 按中奖等级让转盘停在对应格子
                            switch (level) {
                                case 0:
                                    luckpan.setOnNineLuckPan(2);
                                    break;
                                case 1:
                                    luckpan.setOnNineLuckPan(1);
                                    break;
                                case 2:
                                    luckpan.setOnNineLuckPan(5);

                                    break;
                                case 3:
                                    luckpan.setOnNineLuckPan(7);
                                    break;
                            }
                            // Reloads the details after a draw so setView refreshes values such as
                            // the remaining draw count. If the reward flag is still set, the
                            // countdown starts again.
                            postPage();
                        } else {
                            oncj = false;
                            showToast(tablejModel.getMsg());
                        }
                    }

                    @Override
                    public void failure(int code) {
                        loadingDialog.dismiss();
                        oncj = false;
                    }
                });
    }

    /**
     * Fills the page from data. It expects at least one banner image and at least three tableInfo
     * entries, because indexes 0 to 2 are read directly.
     */
    private void setView() {
        shareTitle = data.getName();
        tv_table_name.setText(data.getName());
        int start_at = data.getStart_at();
        int end_at = data.getEnd_at();
        tv_table_desc.setText(data.getDesc());
        tv_table_date.setText("活动时间：" + DateUtils.onMillToMDHM(start_at + "") + " - " + DateUtils.onMillToMDHM(end_at + ""));
        // When a reward is pending, the 4-second countdown runs and ends in the red packet dialog;
        // otherwise the countdown panel is hidden at once.
        if (data.isIs_reward()) {
            timer.start();
        } else {
            ll_details_djs.setVisibility(View.GONE);
        }

        // The first banner element is cast to String, so it must hold one.
        GlideUtil.GlidRoundImg((String) data.getBanner_img().get(0), img_product_logo);
        List<DrawModel.DataBean.TableInfoBean> tableInfo = data.getTableInfo();
        GlideUtil.GlidRoundImg(tableInfo.get(0).getBanner_img(), img_table_1);
        tv_table_num1.setText("共" + tableInfo.get(0).getReward_num() + "件");
        tv_table_name1.setText(tableInfo.get(0).getName());

        GlideUtil.GlidRoundImg(tableInfo.get(1).getBanner_img(), img_table_2);
        tv_table_num2.setText("共" + tableInfo.get(1).getReward_num() + "件");
        tv_table_name2.setText(tableInfo.get(1).getName());

        GlideUtil.GlidRoundImg(tableInfo.get(2).getBanner_img(), img_table_3);
        tv_table_num3.setText("共" + tableInfo.get(2).getReward_num() + "件");
        tv_table_name3.setText(tableInfo.get(2).getName());

        DrawModel.DataBean.StoreInfoBean storeInfo = data.getStoreInfo();
        String avatar = storeInfo.getAvatar();
        String store_name = storeInfo.getStore_name();
        // Null province, city, area and address become empty text. The store name, avatar and tel
        // are used as they come.
        String province = storeInfo.getProvince() == null ? "" : storeInfo.getProvince();
        String city = storeInfo.getCity() == null ? "" : storeInfo.getCity();
        String area = storeInfo.getArea() == null ? "" : storeInfo.getArea();
        String address = storeInfo.getAddress() == null ? "" : storeInfo.getAddress();
        tel = storeInfo.getTel();

        GlideUtil.GlidRoundImg(avatar, img_table_logo);
        tv_table_sname.setText(store_name);
        // For example, province A, city B, area C and address D give "ABC" on the first line and
        // "D" on the second.
        tv_table_address.setText(province + city + area + "\n" + address);
        // group_type 0 hides the group panel, and any other value shows the QR image and its
        // description. The save button acts only for 1, which opens SaveQrCodeDialog, and 2, which
        // downloads and stores the image. Other nonzero values leave the button without an action.
        int group_type = data.getGroup_type();
        if (group_type == 0) {
            ll_table_group.setVisibility(View.GONE);
        } else {
            ll_table_group.setVisibility(View.VISIBLE);
            GlideUtil.GlidImg(data.getGroup_code_url(), img_table_qrcode);
            tv_table_codedesc.setText(data.getGroup_desc());
            // setView runs again after each draw, and each call replaces this listener instead of
            // adding a second one.
            btv_table_save.setOnClickListener(v -> {
                if (group_type == 1) {
                    SaveQrCodeDialog saveQrCodeDialog = new SaveQrCodeDialog(mContext);
                    saveQrCodeDialog.setData(data.getGroup_code_name(), data.getGroup_code_url())
                            .show();
                } else if (group_type == 2) {
                    // returnBitMap does blocking network IO, so it runs on its own thread. The
                    // user learns the outcome only through mHandler messages.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            mHandler.obtainMessage(SAVE_BEGIN).sendToTarget();
                            Bitmap bitmap = IActiviLucklyActivity.returnBitMap(data.getGroup_code_url());
                            saveImageToPhotos(mContext, bitmap);

                        }
                    }).start();
                }
            });
        }
        // A positive count is shown on the button; for example, 3 gives 立即抽奖(+3). Zero or less
        // switches the label to sharing, and either way a tap goes to shareWx.
        int times = data.getTimes();
        if (times > 0) {
            btv_table_ljcj.setText("立即抽奖(+" + times + ")");
        }else{
            btv_table_ljcj.setText("分享给好友");
        }
    }


    /**
     * Sends the activity to a WeChat chat as a mini program card, then records the share. With no
     * logged-in user it goes straight to addShareNum, which prompts for login. While data is still
     * null it does nothing.
     */
    private void shareWx() {
        if (isfx) {
            return;
        }
        if (AksApplication.getUserInfo() == null) {
            addShareNum(ac_id);
            return;
        }
        if (data == null) {
            return;
        }

        isfx = true;
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = "http://www.qq.com"; // 兼容低版本的网页链接
        miniProgramObj.miniprogramType = 0;// 正式版:0，测试版:1，体验版:2
        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";     // 小程序原始id
        // For example, ac_id 12, good id 34 and user 56 give
        // /pages/coupon_detail/coupon_detail?id=12&good_id=34&share_id=56.
        miniProgramObj.path = "/pages/coupon_detail/coupon_detail?id=" + ac_id + "&good_id=" + data.getId()+ "&share_id=" + AksApplication.getUserInfo().getUser_id(); //小程序页面路径

        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = shareTitle;
        // The thumbnail bytes come from whatever img_product_logo currently draws, converted by
        // FormatTools.
        msg.thumbData = getThumb();

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // A time-based transaction string tells this request apart from other requests.
        req.transaction = System.currentTimeMillis() + "miniProgram";
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;  //目前只支持会话
        api.sendReq(req);
        Log.e("000000000", "shareWx: --" + "/pages/coupon_detail/coupon_detail?id=" + ac_id + "&good_id=" + data.getId() + "&share_id=" + AksApplication.getUserInfo().getUser_id());
        // The share is counted as soon as sendReq returns, without waiting for the user to finish
        // sharing in WeChat.
        addShareNum(ac_id);
    }

    private byte[] getThumb() {
        return FormatTools.getInstance().Drawable2Bytes(img_product_logo.getDrawable());
    }

    /**
     * Reports one share of the given activity and ignores the response and any failure. Without a
     * logged-in user it shows a toast and opens LoginActivity instead. isfx is cleared only on the
     * logged-in path.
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
                    public void responseSuccess(BaseModel baseModel) {
                    }

                    @Override
                    public void failure(int code) {

                    }
                });
        isfx = false;
    }


    /**
     * Keeps the intent in callIntent so onRequestPermissionsResult can start it once CALL_PHONE is
     * granted; request code 1001 links the two.
     */
    private void callPhone(String phoneNum) {
        callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNum));
        // The permission check runs only on M and later; older versions call straight away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 1001);
                return;
            } else {
                //有权限，直接拨
                startActivity(callIntent);
            }
        } else {
            //没有限制，直接拨
            startActivity(callIntent);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request 1001 is handled. A denial leaves the call unplaced and shows no message.
        if (requestCode == 1001) {
            if (verifyPermissions(grantResults)) {
                //权限请求成功
                startActivity(callIntent);
            }
        }
    }

    /**
     * Returns false as soon as a result is neither granted nor greater than 1; a value above 1
     * ends the scan with true. An empty array, from a cancelled request, yields false.
     */
    private boolean verifyPermissions(int[] grantResults) {
        if (grantResults.length == 0) {
            return false;
        }
        for (int grantResult : grantResults) {
            if (grantResult > 1) {
                break;
            } else if (grantResult != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Runs on the save worker thread. It writes the bitmap as a quality-100 JPEG, named by the
     * current millisecond time, into a folder under external storage, then broadcasts a media scan
     * for the file. A null bitmap or a write error posts SAVE_FAILURE; success posts SAVE_SUCCESS.
     */
    final void saveImageToPhotos(Context context, Bitmap bmp) {
        if (bmp == null) {
            mHandler.obtainMessage(SAVE_FAILURE).sendToTarget();
            return;
        }
        String storePath = Environment.getExternalStorageDirectory().getAbsolutePath() +
                File.separator + "Boohee";
        File appDir = new File(storePath);
        if (!appDir.exists()) {
            // If mkdir fails, opening the stream throws FileNotFoundException and the failure
            // message is posted.
            appDir.mkdir();
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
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
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        context.sendBroadcast(intent);
        mHandler.obtainMessage(SAVE_SUCCESS).sendToTarget();
    }


    /**
     * Opens a blocking HTTP connection and decodes the body into a Bitmap. It returns null on a
     * malformed URL or an IO error, and decodeStream also yields null when the bytes are not an
     * image. It must stay off the main thread.
     */
    public static final Bitmap returnBitMap(String url) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setDoInput(true);
            conn.connect();
            Bitmap bitmap = BitmapFactory.decodeStream(conn.getInputStream());
            return bitmap;
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}
