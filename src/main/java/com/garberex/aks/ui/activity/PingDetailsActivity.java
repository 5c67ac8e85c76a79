/*
 * Loads one group-buy record by the id passed in the intent, shows its goods image, name, price
 * and remaining slot count, lists joined members plus one empty placeholder per open slot, and
 * runs a once-per-second countdown to the record's end time. The network callback assigns data and
 * only then starts the timer, whose ticks read data, so no tick runs while data is null. The
 * invite button shares a WeChat mini-program card built from data and the logged-in user, then
 * reports the share to the server. onDestroy cancels the timer.
 */
package com.garberex.aks.ui.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.garberex.aks.AksApplication;
import com.garberex.aks.R;
import com.garberex.aks.activities.LoginActivity;
import com.garberex.aks.adapter.recyclerview.PinGroupAdapter;
import com.garberex.aks.base.BaseActivity;
import com.garberex.aks.models.PingGroupDetModel;
import com.garberex.aks.net.API;
import com.garberex.aks.net.BaseModel;
import com.garberex.aks.net.CustomSubscriber;
import com.garberex.aks.net.NetConfig;
import com.garberex.aks.ui.title.TitleBar;
import com.garberex.aks.utils.DateUtils;
import com.garberex.aks.utils.FormatTools;
import com.garberex.aks.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * FileName: PingDetailsActivity
 * Description: 活动-拼团详情界面
 */
public class PingDetailsActivity extends BaseActivity {

    TitleBar tbPingDTitle;
    ImageView imgPingDLogo;
    TextView tvPingDName;
    TextView tvPingDPrice;
    TextView tvPingDTimes;
    RecyclerView rcvPingDList;
    TextView btvPingDInvite;
    TextView tvPingDHour;
    TextView tvPingDMinute;
    TextView tvPingDSecond;
    /**
     * Read as a string from the intent extra and parsed to an int for the request.
     */
    private String bargain_record_id;
    private PingGroupDetModel.DataBean data;
    /**
     * Shared with the adapter: joined members first, then the empty placeholder entries.
     */
    private ArrayList<PingGroupDetModel.DataBean.JoinListBean> pinLists = new ArrayList<>();
    private PinGroupAdapter adapter;
    /**
     * Taken from the response and reused both in the shared mini-program path and in the
     * share-count request.
     */
    private int activity_id;
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ping_details);
        ButterKnife.bind(this);
        // The API object must be created and registered before shareWx calls sendReq on it.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        setStatusBar();
        setStatusBarDarkTheme(this, true);
        bargain_record_id = getIntent().getStringExtra("bargain_record_id");
        tbPingDTitle.setLeftTitle("拼团详情");
        // The adapter wraps the still-empty list here; it is attached to the RecyclerView only
        // after the response arrives.
        adapter = new PinGroupAdapter(mContext, pinLists);
        getJoinGroupList();
    }

    private void getJoinGroupList() {
        loadingDialog.show(getSupportFragmentManager());
        // parseInt throws NumberFormatException if the extra is missing or not a decimal integer.
        NetConfig.create(API.class).getJoinGroupList(Integer.parseInt(bargain_record_id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<PingGroupDetModel>() {
                    @Override
                    public void responseSuccess(PingGroupDetModel model) {
                        loadingDialog.dismiss();
                        // Status 1 means success; any other status only shows the server's
                        // message.
                        if (model.getStatus() == 1) {
                            data = model.getData();
                            PingGroupDetModel.DataBean.GoodsInfoBean goodsInfo = data.getGoodsInfo();
                            List<String> banner_img = goodsInfo.getBanner_img();
                            // Only the first banner image is shown, and none when the list is
                            // empty.
                            if (banner_img.size() > 0) {
                                GlideUtil.GlidRoundImg(banner_img.get(0), imgPingDLogo);
                            }
                            tvPingDName.setText(goodsInfo.getName() + "");
                            tvPingDPrice.setText(data.getBase_price() + "");
                            tvPingDTimes.setText(data.getRemainTimes() + "");
                            List<PingGroupDetModel.DataBean.JoinListBean> joinList = data.getJoinList();
                            for (int i = 0; i < joinList.size(); i++) {
                                pinLists.add(joinList.get(i));
                            }
                            int remainTimes = data.getRemainTimes();
                            // Fills the open slots with blank entries; for example 2 joined
                            // members and remainTimes 3 give 5 entries.
                            for (int i = 0; i < remainTimes; i++) {
                                pinLists.add(new PingGroupDetModel.DataBean.JoinListBean("", 0, ""));
                            }
                            activity_id = data.getActivity_id();
                            // The span count equals the number of entries, so all members and
                            // placeholders sit in one row.
                            rcvPingDList.setLayoutManager(new StaggeredGridLayoutManager(pinLists.size(), OrientationHelper.VERTICAL));
                            rcvPingDList.setAdapter(adapter);
                            adapter.updataList(pinLists);
                            // end_at is scaled by 1000 to milliseconds before the value from
                            // DateUtils.getTimeSpanTolong is subtracted.
                            long millisLeft = data.getEnd_at() * 1000L - DateUtils.getTimeSpanTolong();
                            // If the end time has passed, the time fields keep their layout text
                            // and the timer never starts.
                            if (millisLeft > 0) {
                                long day = millisLeft / (60 * 60 * 1000 * 24);
                                // Days are removed before hours, minutes and seconds; for
                                // 90,061,000 ms, day is 1, hour is 25 minus 24 = 1, minute 1501
                                // minus 1440 minus 60 = 1, second 1, so the display reads 01:01:01
                                // and the day is not shown.
                                long hour = (millisLeft / (60 * 60 * 1000) - day * 24);
                                long minute = ((millisLeft / (60 * 1000)) - day * 24 * 60 - hour * 60);
                                long second = (millisLeft / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - minute * 60);
                                long millisecond = millisLeft % (1000 * 60 * 60);

                                if (millisecond < 1) {
                                }
                                if (millisecond == 1) {
                                }

                                // Values under 10 get a leading zero so each field always shows
                                // two digits.
                                if (hour < 10) {
                                    tvPingDHour.setText("0" + hour);
                                } else {
                                    tvPingDHour.setText("" + hour);
                                }
                                if (minute < 10) {
                                    tvPingDMinute.setText("0" + minute);
                                } else {
                                    tvPingDMinute.setText("" + minute);
                                }
                                if (second < 10) {
                                    tvPingDSecond.setText("0" + second);
                                } else {
                                    tvPingDSecond.setText("" + second);
                                }
                                // Shows the first value at once; the timer then refreshes it every
                                // second.
                                timer.start();
                            }
                        } else {
                            showToast(model.getMsg());
                        }
                    }

                    @Override
                    public void failure(int code) {
                        // On failure the dialog is dismissed and the screen stays empty.
                        loadingDialog.dismiss();
                    }
                });
    }

    /**
     * onTick ignores millisUntilFinished and recomputes from the end time and the clock, so the
     * display follows the real end time however the ticks drift. Once the end time passes, ticks
     * leave the last values in place.
     */
    private CountDownTimer timer = new CountDownTimer(1601193599L, 1000L) {
        @Override
        public void onTick(long millisUntilFinished) {
            long millisLeft = data.getEnd_at() * 1000L - DateUtils.getTimeSpanTolong();
            if (millisLeft > 0) {
                long day = millisLeft / (60 * 60 * 1000 * 24);
                long hour = (millisLeft / (60 * 60 * 1000) - day * 24);
                long minute = ((millisLeft / (60 * 1000)) - day * 24 * 60 - hour * 60);

                long second = (millisLeft / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - minute * 60);
                long millisecond = millisLeft % (1000 * 60 * 60);

                if (millisecond < 1) {
                }
                if (millisecond == 1) {
                }

                if (hour < 10) {
                    tvPingDHour.setText("0" + hour);
                } else {
                    tvPingDHour.setText("" + hour);
                }
                if (minute < 10) {
                    tvPingDMinute.setText("0" + minute);
                } else {
                    tvPingDMinute.setText("" + minute);
                }
                if (second < 10) {
                    tvPingDSecond.setText("0" + second);
                } else {
                    tvPingDSecond.setText("" + second);
                }

            }
        }

        @Override
        public void onFinish() {
        }
    };

    @Override
    protected void onDestroy() {
        // Cancelling stops ticks from writing to the views of a destroyed activity.
        timer.cancel();
        super.onDestroy();
    }

    /**
     * Called through the debouncing listener set up by the view binder; only the invite id
     * triggers a share.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btv_pingD_invite) {
            shareWx();
        }
    }

    /**
     * 分享微信
     */
    private void shareWx() {
        // data stays null until the detail response succeeds, so a tap before loading finishes
        // does nothing.
        if (data == null) {
            return;
        }
        // Without a logged-in user the share is abandoned and the login screen opened.
        if (AksApplication.getUserInfo() == null) {
            showToast("请先登录");
            toNextPage(LoginActivity.class);
            return;
        }
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = "http://www.qq.com";
        miniProgramObj.miniprogramType = 0;
        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";     // 小程序原始id
        // For example activity_id 7, goods id 12 and user id 30 give
        // "/pages/coupon_detail/coupon_detail?id=7&good_id=12&share_id=30".
        miniProgramObj.path = "/pages/coupon_detail/coupon_detail?id=" + activity_id + "&good_id=" + data.getGoodsInfo().getId() + "&share_id=" + AksApplication.getUserInfo().getUser_id();            //小程序页面路径;
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        // The cover bytes come from whatever drawable the logo view holds when the button is
        // tapped.
        msg.thumbData = getThumb();     // 小程序消息封面图片

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds plus a fixed suffix labels this request.
        req.transaction =  System.currentTimeMillis() + "miniProgram";
        req.message = msg;
        // 表示发送给朋友还是发送到朋友圈
        req.scene = SendMessageToWX.Req.WXSceneSession;  // 目前这里只支持分享给好友
        api.sendReq(req);

        Log.e("000000000","shareWx: --"+miniProgramObj.path);
        // The share is counted right after the request is handed to the API, without waiting for
        // any result from it.
        addShareNum(activity_id);
    }

    /**
     * Converts the logo view's current drawable to a byte array through FormatTools.
     */
    private byte[] getThumb() {
        FormatTools instance = FormatTools.getInstance();
        Drawable drawable = imgPingDLogo.getDrawable();
        byte[] bytes = instance.Drawable2Bytes(drawable);
        return bytes;
    }

    /**
     * Repeats the login check because it reads the user id and token itself; both callbacks are
     * empty, so the result is ignored.
     */
    private void addShareNum(int activity_id) {
        if (AksApplication.getUserInfo() == null) {
            showToast("请先登录");
            toNextPage(LoginActivity.class);
            return;
        }
        NetConfig.create(API.class).addShareNumber(activity_id, AksApplication.getUserInfo().getUser_id(), AksApplication.getUserInfo().getToken())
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
    }
}
