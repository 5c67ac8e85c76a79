/*
 * Shows one bargain record. On create it fetches the record, fills the price, progress and
 * helper-list views, and starts a once-per-second countdown to the record's end time. The loaded
 * DataBean in data is shared state read by setView, the timer, the buy click and the share, so
 * those paths expect the request to have succeeded already. Taps on back, buy and share arrive
 * through onViewClicked. Share sends a mini-program message through the WeChat SDK and then
 * reports the share to the server.
 */
package com.garberex.aks.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
import com.garberex.aks.adapter.recyclerview.BargainAdapter1;
import com.garberex.aks.base.BaseActivity;
import com.garberex.aks.models.BargainLisModel;
import com.garberex.aks.net.API;
import com.garberex.aks.net.BaseModel;
import com.garberex.aks.net.CustomSubscriber;
import com.garberex.aks.net.NetConfig;
import com.garberex.aks.ui.recyclerview.NestRecyclerView;
import com.garberex.aks.utils.DateUtils;
import com.garberex.aks.utils.FormatTools;
import com.garberex.aks.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PromDetailActivity extends BaseActivity {
    /**
     * These view fields are filled by PromDetailActivity$$ViewBinder, which assigns them directly,
     * so they stay package-private.
     */
    TextView tvPromDKprice;
    ImageView imgPromDIcon;
    TextView tvPromDName;
    TextView tvPromDYkprice;
    TextView tvPromDJxprice;
    TextView tvPromDKtime;
    TextView tvPromDTime;
    ProgressBar pbPromDProgress;
    TextView tvPromDPrice;
    TextView tvPromDMinprice;
    TextView tvPromDPresentPrice;
    LinearLayout bllPromDBuy;
    TextView btvPromDKshare;
    TextView tvPromDDjsday;
    TextView tvPromDHour;
    TextView tvPromDMinute;
    TextView tvPromDSecond;
    NestRecyclerView rcvPromDKlist;
    ImageView bimgPromDBack;
    ImageView imgProDLogo;
    /**
     * Holds the loaded record; it stays null until getBargainList gets a status-1 response.
     */
    private BargainLisModel.DataBean data;
    /**
     * Read from the launching intent, defaulting to 0, and passed on to the purchase screen and
     * the share-count call. The list request uses bargain_record_id instead.
     */
    private int activity_id;
    private BargainAdapter1 adapter;
    /**
     * The same list object is handed to the adapter at construction, and setView appends the
     * fetched helpers to it rather than replacing it.
     */
    private ArrayList<BargainLisModel.DataBean.BargainListBean> bargainList = new ArrayList<>();
    /**
     * Built in setView from the goods name; it stays empty if share is tapped before the record
     * arrives.
     */
    private String shareTitle="";

    private IWXAPI api;
    /**
     * The layout is set before ButterKnife.bind so the ids resolve. The adapter and layout manager
     * are attached before the request, so results only need updataList.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prom_detail);
        ButterKnife.bind(this);
        // The SDK handle is created and registered once here, and shareWx reuses it for every
        // send.
        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", true);
        api.registerApp("WX_APP_ID_PLACEHOLDER");
        setStatusBar();
        setStatusBarDarkTheme(this, true);

        activity_id = getIntent().getIntExtra("activity_id", 0);

        adapter = new BargainAdapter1(mContext, bargainList);
        rcvPromDKlist.setLayoutManager(new LinearLayoutManager(mContext));
        rcvPromDKlist.setAdapter(adapter);
        getBargainList();
    }

    /**
     * 获取砍价详情
     */
    private void getBargainList() {
        // Shows the dialog, then requests page 1 with size 10 for the record id from the intent.
        // The call runs on the io scheduler and its callbacks run on the main thread so they can
        // touch views. Both callbacks dismiss the dialog.
        loadingDialog.show(getSupportFragmentManager());
        int bargain_record_id = getIntent().getIntExtra("bargain_record_id", 0);
        NetConfig.create(API.class).getBargainList(1, 10, bargain_record_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<BargainLisModel>() {
                    @Override
                    public void responseSuccess(BargainLisModel model) {
                        loadingDialog.dismiss();
                        // Status 1 counts as success. Any other status shows the server's message
                        // and leaves data null, so setView never runs.
                        if (model.getStatus() == 1) {
                            data = model.getData();
                            data.getBargainList();
                            setView();
                        } else {
                            showToast(model.getMsg());
                        }
                    }

                    @Override
                    public void failure(int code) {
                        loadingDialog.dismiss();
                        showToast("获取商品详情失败！");
                    }
                });

    }

    /**
     * 赋值
     */
    private void setView() {
        // The maximum possible cut is the sale price minus the floor price, both parsed from
        // strings; parseDouble throws on null or non-numeric text. For 99 and 19 this shows
        // "80.0", because a concatenated double keeps its decimal point.
        double sumMoney = Double.parseDouble(data.getSale_price()) - Double.parseDouble(data.getBase_price());
        tvPromDKprice.setText(""+sumMoney);
        BargainLisModel.DataBean.GoodsInfoBean goodsInfo = data.getGoodsInfo();
        List<String> banner_img = goodsInfo.getBanner_img();
        // Only the first banner image is used. It is loaded rounded into the icon and plain into
        // the logo, whose drawable later becomes the share thumbnail. With an empty list both
        // views keep their layout defaults.
        if (banner_img.size()>0){
            GlideUtil.GlidRoundImg(banner_img.get(0), imgPromDIcon);
            GlideUtil.GlidImg(banner_img.get(0),imgProDLogo);
        }
        shareTitle="我真的很想要【"+goodsInfo.getName()+"】，就差你帮我砍一刀了";
        tvPromDName.setText(goodsInfo.getName());
        tvPromDYkprice.setText("￥" + data.getSumMoney());
        tvPromDJxprice.setText("￥" + data.getBalance());
        tvPromDKtime.setText("" + data.getTimes());
        tvPromDTime.setText("" + data.getRemainTimes());
        // The bar's max is done plus remaining cuts and its progress is the done count, so 3 done
        // and 7 left fill 3 of 10.
        int jishu = data.getTimes();//已砍次数
        int ji = data.getRemainTimes();//剩余砍价次数
        pbPromDProgress.setMax(ji + jishu);
        pbPromDProgress.setProgress(jishu);
        tvPromDPrice.setText("原价￥" + goodsInfo.getOrigin_price());
        tvPromDMinprice.setText("最低￥" + data.getBase_price());
        // The current price is the goods sale price minus the amount already cut; for 99 and 30.5
        // this shows ￥68.5.
        double aa = Double.parseDouble(data.getSumMoney());
        double bb = Double.parseDouble(goodsInfo.getSale_price());
        double cc = bb - aa;
        tvPromDPresentPrice.setText("￥" + cc);
        List<BargainLisModel.DataBean.BargainListBean> bargainList = data.getBargainList();
        // The local list shadows the field of the same name, hence this.bargainList. Items are
        // appended to what the field already holds.
        for (int i = 0; i < bargainList.size(); i++) {
            this.bargainList.add(bargainList.get(i));
        }
        // The list view is hidden when there are no helpers to show.
        if (this.bargainList.size()==0){
            rcvPromDKlist.setVisibility(View.GONE);
        }else {
            rcvPromDKlist.setVisibility(View.VISIBLE);
        }
        adapter.updataList(this.bargainList);
        // end_at is in seconds and is scaled to milliseconds to match getTimeSpanTolong. When the
        // difference is not positive, the countdown views are left untouched and the timer never
        // starts.
        long end_at = data.getEnd_at()*1000L;//结束时间
        long nowTimeLong = DateUtils.getTimeSpanTolong();
        long jg = end_at - nowTimeLong;
        if (jg>0){
            // Splits the remaining span into whole hours, minutes and seconds. Hours are shown
            // modulo 24 because days go to a separate label that the timer's ticks fill. For
            // example, 90,061,000 ms gives 25 h, 1 min and 1 s, shown as 01:01:01.
            long shi = jg / (60 * 60 * 1000);
            long fen = (jg - shi * (60 * 60 * 1000)) / (60 * 1000);
            long miao = (jg - shi * 1000 * 60 * 60 - fen * 1000 * 60) / 1000;
            long day1 = shi / 24;
            long lyu = (jg % (60 * 60 * 1000));
            // Single digits get a leading zero so each field shows two characters.
            if (shi%24<10){
                tvPromDHour.setText("0"+shi%24);
            }else {
                tvPromDHour.setText(""+shi%24);
            }
            if (fen<10){
                tvPromDMinute.setText("0"+fen);
            }else {
                tvPromDMinute.setText(""+fen);
            }
            if (miao<10){
                tvPromDSecond.setText("0"+miao);
            }else {
                tvPromDSecond.setText(""+miao);
            }
            // Started only when time remains; onDestroy cancels it.
            timer.start();
        }
    }

    /**
     * 倒计时，每秒刷新剩余时间
     */
    private CountDownTimer timer = new CountDownTimer(1601193599L, 1000L) {
        // Each tick recomputes the remaining time from the clock and end_at instead of using the
        // tick's own remaining-millis argument. It reads data, which is set before setView starts
        // the timer.
        @Override
        public void onTick(long l) {
            long end_at = data.getEnd_at() * 1000L;//结束时间
            long nowTimeLong = DateUtils.getTimeSpanTolong();
            long ended = end_at - nowTimeLong;
            // After the end time passes, ticks leave the last shown values unchanged.
            if (ended>0){
            long shi = ended / (60 * 60 * 1000);
            long fen = (ended - shi * (60 * 60 * 1000)) / (60 * 1000);
            long miao = (ended - shi * 1000 * 60 * 60 - fen * 1000 * 60) / 1000;
            long lyu = (ended % (60 * 60 * 1000));
            long day1 = shi / 24;
            String day = day1 + "天";
            // The day label shows a count such as 1天 and is blanked when less than one day
            // remains.
            if (day1==0){
                tvPromDDjsday.setText("");
            }else {
                tvPromDDjsday.setText(day);
            }
            if (shi%24<10){
                tvPromDHour.setText("0"+shi%24);
            }else {
                tvPromDHour.setText(""+shi%24);
            }
            if (fen<10){
                tvPromDMinute.setText("0"+fen);
            }else {
                tvPromDMinute.setText(""+fen);
            }
            if (miao<10){
                tvPromDSecond.setText("0"+miao);
            }else {
                tvPromDSecond.setText(""+miao);
            }

            }

        }
        @Override
        public void onFinish() {

        }

    };

    /**
     * Cancels pending ticks so onTick stops writing to the views of a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        timer.cancel();
        super.onDestroy();
    }

    /**
     * Entry point for the three debounced listeners set by the binder; the view id picks the
     * action.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bimg_promD_back:
                finish();
                break;
            // Buy opens InfoInputActivity with the goods, price and ids, and it reads data, so the
            // record must be loaded. The logo extra is added only when a banner image exists.
            // source and kk are fixed values passed along unchanged.
            case R.id.bll_promD_buy:
                Intent intent = new Intent(mContext, InfoInputActivity.class);
                List<String> banner_img = data.getGoodsInfo().getBanner_img();
                if (banner_img != null) {
                    if (banner_img.size()>0){
                        intent.putExtra("logo", banner_img.get(0));
                    }
                }
                intent.putExtra("full_name", data.getGoodsInfo().getName());
                intent.putExtra("sale_price", data.getSale_price());
                intent.putExtra("goods_id", data.getGoodsInfo().getId());
                intent.putExtra("activity_id", activity_id);
                intent.putExtra("source", 3);
                intent.putExtra("kk", 1);
                int bargain_record_id = getIntent().getIntExtra("bargain_record_id", 0);
                intent.putExtra("id",bargain_record_id );
                startActivity(intent);
                break;
            case R.id.btv_promD_kshare:
                shareWx();
                break;
        }
    }
    /**
     * 微信分享  小程序
     */
    private void shareWx() {
        // Sharing requires a logged-in user; otherwise the user is sent to login and nothing is
        // shared.
        if (AksApplication.getUserInfo() == null) {
            showToast("请先登录");
            toNextPage(LoginActivity.class);
            return;
        }
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = "http://www.qq.com"; // 兼容低版本的网页链接
        miniProgramObj.miniprogramType = 0;// 正式版:0，测试版:1，体验版:2
        miniProgramObj.userName = "MINI_PROGRAM_ID_PLACEHOLDER";     // 小程序原始id
        int bargain_record_id = getIntent().getIntExtra("bargain_record_id", 0);
        // The mini-program path carries the record id and the sharer's user id as query
        // parameters.
        miniProgramObj.path = "pages/bargain_record/bargain_record?id=" + bargain_record_id+
                "&userId="+ AksApplication.getUserInfo().getUser_id();            //小程序页路径
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title =shareTitle ;                    // 小程序消息title
        // The thumbnail bytes come from the logo's current drawable, so the share uses whatever
        // image has loaded into it.
        msg.thumbData = getThumb();   // 小程序消息封面图片

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction tag is made unique for each send from the current millisecond.
        req.transaction = System.currentTimeMillis() + "miniProgram";
        req.message = msg;
        // The message is sent to a chat session.
        req.scene = SendMessageToWX.Req.WXSceneSession;  // 分享到会话
        api.sendReq(req);
        // The share count is reported as soon as sendReq returns, without waiting for the SDK's
        // result.
        addShareNum(activity_id);
    }
    /**
     * 获取图片*/
    private byte[] getThumb() {
        // Converts the logo drawable to bytes through FormatTools for the message cover.
        return FormatTools.getInstance()
                .Drawable2Bytes(imgProDLogo.getDrawable());
    }
    /**
     * 分享后调用接口
     */
    private void addShareNum(int activity_id) {
        // Repeats the login check because this method has its own entry; when called from shareWx
        // the user is already known.
        if (AksApplication.getUserInfo() == null) {
            showToast("请先登录");
            toNextPage(LoginActivity.class);
            return;
        }
        // Posts the activity id with the user's id and token. Both callbacks are empty, so success
        // and failure are both ignored.
        NetConfig.create(API.class).addShareNumber(activity_id, AksApplication.getUserInfo().getUser_id(),
                AksApplication.getUserInfo().getToken())
                .subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()).subscribe(new CustomSubscriber<BaseModel>() {

            @Override
            public void failure(int code) {

            }

            @Override
            public void responseSuccess(BaseModel model) {

            }
        });
    }
}
