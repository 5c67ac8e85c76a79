/*
 * Shows one group-buy product fetched from the server and lets the user share it, call the store,
 * buy it directly, or start or join a group, paying by Alipay or WeChat. onCreate binds the views
 * and attaches listeners, then getDmDetail fetches the product. Its success stores the result in
 * data, and setView fills the screen and sets the shared fields (tel, shareTitle, goods_current_p,
 * pinList) that later taps read. The ordering path runs from bargain or joinGroup to creatOrder
 * and then to toFWZFBPay or toFWWXPay, with payMoney carrying the amount between them. Alipay
 * results return through paySucceed and payFailure, and WeChat results through the static
 * WX_PAY_REQUEST_CODE, which onResume checks. A reward countdown, a red-packet dialog and saving a
 * group QR code to the gallery run alongside.
 */
package com.garberex.aks.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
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
import com.garberex.aks.adapter.recyclerview.PinListAdapter;
import com.garberex.aks.base.BaseActivity;
import com.garberex.aks.imgloader.GlideImageLoader;
import com.garberex.aks.models.AliInfoBean;
import com.garberex.aks.models.BargainModel;
import com.garberex.aks.models.CouponDetailsModel;
import com.garberex.aks.models.CreatOrderModel;
import com.garberex.aks.models.JoinGroupModel;
import com.garberex.aks.models.RewardModel;
import com.garberex.aks.models.WxInfoBean;
import com.garberex.aks.net.API;
import com.garberex.aks.net.BaseModel;
import com.garberex.aks.net.CustomSubscriber;
import com.garberex.aks.net.NetConfig;
import com.garberex.aks.ui.dialog.ChoosePayTypeDialog;
import com.garberex.aks.ui.dialog.HintDialog;
import com.garberex.aks.ui.dialog.RedPacketDialog;
import com.garberex.aks.ui.dialog.SaveQrCodeDialog;
import com.garberex.aks.ui.dialog.ShareDialog;
import com.garberex.aks.ui.recyclerview.NestRecyclerView;
import com.garberex.aks.utils.AppManager;
import com.garberex.aks.utils.DateUtils;
import com.garberex.aks.utils.FormatTools;
import com.garberex.aks.utils.GlideUtil;
import com.garberex.aks.utils.StringUtil;
import com.garberex.aks.utils.WxPayUtil;
import com.garberex.aks.utils.alipay.AliCallBack;
import com.garberex.aks.utils.alipay.AlipayUtil;
import com.garberex.aks.widegtes.LinearImgLayout;
import com.garberex.aks.wxapi.WXPayEntryActivity;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements AliCallBack.PayCallBack so that alipayUtil, which initView points at this activity,
 * can report Alipay outcomes to paySucceed and payFailure.
 */
public class PinDetailsActivity extends BaseActivity implements AliCallBack.PayCallBack {
    private ImageView bimg_promotion_back, img_promotion_logo,
            img_promotion_dlogo, img_promotion_location,img_pin_qrcode;
    private Banner banner_promotion;
    private TextView tv_promotion_salePrice, tv_promotion_price, tv_promotion_sale_type,tv_pin_codedesc,tv_pin_share,
            tv_promotion_name, tv_promotion_time, tv_promotion_kprice, tv_promotion_ktime,
            tv_promotion_storename, tv_promotion_storeaddress, tv_promotion_explain, tv_productD_sprice;
    private LinearImgLayout img_promotion_details;
    private LinearLayout bll_promotion_tel, bll_promotion_buy, ll_pin_group,ll_details_djs,
            bll_promotion_share, bll_productD_bargain, ll_promotion_bargain, ll_bargain_note, bll_promotion_barmore;
    private NestRecyclerView rcv_promotion_bargain;
    private PinListAdapter adapter;
    private TextView tv_productD_kstate, tv_productD_kprice, tv_promotion_buy,btv_pin_save,tv_promotion_endtime,tv_details_djs;
    private AlipayUtil  alipayUtil;
    private WxPayUtil  wxPayUtil;
    private IWXAPI api;
    /**
     * Read from the launch intent in initView, and 0 when the extra is absent. It is sent with
     * orders, shares, reward requests and the input-screen launches.
     */
    private int activity_id;
    /**
     * Last payment method picked in the pay-type dialog: 1 for Alipay and 2 for WeChat, matching
     * the branches in creatOrder.
     */
    private int payType = 0;
    /**
     * The same list instance is handed to the adapter in initView, so setView refills it in place
     * instead of replacing it. Adapter positions index into this list.
     */
    private ArrayList<CouponDetailsModel.DataBean.MakeGroupingListBean> pinList =  new ArrayList<>();
    /**
     * One map shared by creatOrder and both PinInfoInputActivity launches. Nothing removes keys
     * from it, so values put by one path stay in place for the next.
     */
    HashMap<String, Object> map = new HashMap<>();
    /**
     * Null until getDmDetail succeeds. Handlers that read it either check for null or can only
     * fire after setView has run.
     */
    private CouponDetailsModel.DataBean data;
    /**
     * Activity price parsed in setView; bargain and joinGroup turn it back into the string
     * payMoney.
     */
    private double goods_current_p;
    /**
     * Store phone set in setView. An empty value makes the phone button show a toast instead of
     * dialing.
     */
    private String tel;
    /**
     * Kept in a field so that onRequestPermissionsResult can start the same call once CALL_PHONE
     * is granted.
     */
    private Intent callIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pin_details);
        // This WXAPI instance is the one shareWx later uses to send the mini-program card.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        api.registerApp("YOUR_WX_APP_ID");
        setStatusBar();
        setStatusBarDarkTheme(this, true);
        // initView must run first because it finds the views and creates the adapter that
        // initListener attaches to. getDmDetail goes last because its callback fills those views
        // through setView.
        initView();
        initListener();
        getDmDetail();
    }

    private void initListener() {
        bimg_promotion_back.setOnClickListener(view -> {
            finish();
        });
        bll_promotion_share.setOnClickListener(view -> {
            shareWx();
        });

        // data is null until getDmDetail succeeds, so a tap before then is ignored. lat and lng are
        // strings and must parse as doubles.
        img_promotion_location.setOnClickListener(v -> {
            if (data == null) {
                return;
            }
            CouponDetailsModel.DataBean.StoreInfoBean storeInfo = data.getStoreInfo();
            Bundle bundle = new Bundle();
            bundle.putParcelable("latLng", new LatLng(Double.parseDouble(storeInfo.getLat()),Double.parseDouble(storeInfo.getLng())));
            bundle.putString("shopName", storeInfo.getStore_name());
            bundle.putString("shopAddr", storeInfo.getAddress());
            bundle.putString("img", storeInfo.getAvatar());
            toNextPage(MapActivity.class,bundle);
        });

        bll_promotion_tel.setOnClickListener(v -> {
            if (StringUtil.isEmpty(tel)){
                showToast("商家未留联系电话");
                return;
            }
            // Dialing waits for the user to confirm in the dialog; callPhone then handles the
            // runtime permission.
            new HintDialog(mContext)
                    .setTitle("提示")
                    .setContent("确认拨打电话："+tel)
                    .setGoonText("拨打")
                    .setOnOkClickListener(context -> {
                        callPhone(tel);
                    })
                    .setCanselShow().show();
        });

        bll_promotion_buy.setOnClickListener(v -> {
            if (data == null) {
                return;
            }
            // A direct purchase opens InfoInputActivity at the sale price with source 1 and kk 1.
            // The first banner image is sent as logo only when the list has one.
            Intent intent  = new Intent(mContext, InfoInputActivity.class);
            List<String> banner_img = data.getBanner_img();
            if (banner_img != null && banner_img.size() >0){
                intent.putExtra("logo",banner_img.get(0));
            }
            intent.putExtra("full_name",data.getName());
            intent.putExtra("source",1);
            intent.putExtra("sale_price",data.getSale_price());
            intent.putExtra("goods_id",data.getId());
            intent.putExtra("activity_id",activity_id);
            intent.putExtra("kk",1);//正常购买
            startActivity(intent);
        });

        // Rows exist only after setView has filled pinList, so data is set by the time a row is
        // tapped. The tapped row supplies the group owner's user_id and join_record_id so the next
        // screen joins that group. kai 0 marks joining, against kai 1 on the start-group button in
        // setView.
        adapter.setOnItemClickListener(position -> {
            map.put("goods_id", data.getId());
            map.put("number", 1);
            map.put("user_id", AksApplication.getUserInfo().getUser_id());
            map.put("activity_id", activity_id);
            map.put("source", 4);
            Intent intent = new Intent(mContext, PinInfoInputActivity.class);
            List<String> banner_img = data.getBanner_img();
            if (banner_img != null && banner_img.size() >0){
                intent.putExtra("img",banner_img.get(0));
            }
            intent.putExtra("name", data.getName());
            intent.putExtra("price", data.getActivity_goods_price());
            intent.putExtra("num", "1");
            intent.putExtra("activity_id", activity_id);
            intent.putExtra("goods_id", data.getId());
            // The whole shared map travels as a Serializable extra, carrying the keys put just
            // above.
            intent.putExtra("map", map);
            intent.putExtra("kai", 0);//代表参团购买
            int user_id = pinList.get(position).getUser_id();
            int join_record_id = pinList.get(position).getJoin_record_id();
            intent.putExtra("user_id", user_id);
            intent.putExtra("join_record_id", join_record_id);
            startActivity(intent);
        });
    }

    /**
     * Posts the shared map to addOrder. On status 1 with data, the returned order number goes to
     * the payment call that payType selects: 1 goes to Alipay, 2 to WeChat, and any other value
     * creates the order without paying. Other statuses show the server message, and a network
     * failure only closes the loading dialog.
     */
    private void creatOrder(final int payType) {
        map.put("goods_id", data.getId());
        map.put("number", 1);
        map.put("user_id", AksApplication.getUserInfo().getUser_id());
        map.put("activity_id", activity_id);
        loadingDialog.show(getSupportFragmentManager());
        NetConfig.create(API.class)
                .addOrder(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<CreatOrderModel>() {
                    @Override
                    public void responseSuccess(CreatOrderModel model) {
                        loadingDialog.dismiss();
                        if (model.getStatus() == 1) {
                            // An order reply with status 1 but no data does nothing further.
                            if (model.getData() != null) {
                                String order_no = model.getData().getOrder_no();
                                if (payType == 1) { //支付宝支付
                                    toFWZFBPay(order_no);
                                }
                                if (payType == 2) {//微信支付
                                    toFWWXPay(order_no);
                                }
                            }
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
     * Needs payMoney to hold a number, as bargain and joinGroup set it; an empty string makes
     * Float.parseFloat throw. For example, goods_current_p 19.9 gives payMoney "19.9" and
     * payAmount 19.9f. The signed WeChat parameters from the server go to wxPayUtil as they are,
     * except that the timestamp is turned into a string.
     */
    private void toFWWXPay(String orderNo) {
        loadingDialog.show(getSupportFragmentManager());
        float payAmount = Float.parseFloat(payMoney);
        Log.e("1111111", "toFWWXPay: " + payAmount);
        NetConfig.create(API.class)
                .getPayInfo(orderNo, payAmount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<WxInfoBean>() {
                    @Override
                    public void responseSuccess(WxInfoBean bean) {
                        if (bean.getStatus() == 1) {
                            loadingDialog.dismiss();
                            // Set to 1 before launching WeChat pay, so onResume does nothing until
                            // the value changes to 0 or 2.
                            WXPayEntryActivity.WX_PAY_REQUEST_CODE = 1;
                            wxPayUtil.pay(bean.getData().getAppid(),
                                    bean.getData().getPartnerid(),
                                    bean.getData().getPrepayid(), bean.getData().getNoncestr(),
                                    bean.getData().getTimestamp() + "",
                                    bean.getData().getPackageX(), bean.getData().getSign());
                        } else {
                            loadingDialog.dismiss();
                            showToast(bean.getMsg());
                        }
                    }

                    @Override
                    public void failure(int code) {
                        loadingDialog.dismiss();
                    }
                });
    }

    /**
     * Follows the same amount rule as toFWWXPay. On success the server's payInfo string goes to
     * alipayUtil, whose result comes back through paySucceed or payFailure.
     */
    private void toFWZFBPay(String orderNo) {
        loadingDialog.show(getSupportFragmentManager());
        float payAmount = Float.parseFloat(payMoney);
        Log.e("1111111", "toFWZFBPay: " + payAmount);
        NetConfig.create(API.class)
                .getAliPay(orderNo, payAmount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<BaseModel<AliInfoBean>>() {
                    @Override
                    public void responseSuccess(BaseModel<AliInfoBean> model) {
                        if (model.isSuccess()) {
                            loadingDialog.dismiss();
                            alipayUtil.Pay(model.getData().getPayInfo());
                        } else {
                            loadingDialog.dismiss();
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
     * Builds the ACTION_CALL intent and starts it if CALL_PHONE is granted. Otherwise it asks for
     * the permission with request code 1001 and leaves the intent in callIntent for
     * onRequestPermissionsResult.
     */
    private void callPhone(String tel) {
        callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + tel));

        // The runtime check runs only from API 23 up. Below that the call starts directly.
        if (Build.VERSION.SDK_INT >= 23) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 1001);
                return;
            } else {
                startActivity(callIntent);
            }
        } else {
            startActivity(callIntent);
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1001) {
            if (verifyPermissions(grantResults)) {
                startActivity(callIntent);
            }
        }
    }

    /**
     * PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so a single -1 in the results makes
     * this return false.
     */
    private boolean verifyPermissions(int[] grantResults) {
        // An interrupted request delivers no results
        if (grantResults.length < 1) {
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
     * Does nothing before data is loaded. Sends the product to a WeChat chat as a mini-program
     * card whose page path carries the activity id, goods id and the current user id as share_id.
     * For example, activity 12, goods 34 and user 56 give ?id=12&good_id=34&share_id=56. Each sent
     * share is also reported through addShareNum.
     */
    private void shareWx() {
        if (data == null) {
            return;
        }
        WXMiniProgramObject miniProgramObject = new WXMiniProgramObject();
        miniProgramObject.webpageUrl = "http://www.qq.com"; // 兼容低版本的网页链接
        miniProgramObject.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2
        miniProgramObject.userName = "YOUR_MINI_PROGRAM_ID";     // 小程序原始id
        miniProgramObject.path = "/pages/coupon_detail/coupon_detail?id="+activity_id+"&good_id="+data.getId()+"&share_id="+AksApplication.getUserInfo().getUser_id();            //小程序页面路径；对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"
        WXMediaMessage msg = new WXMediaMessage(miniProgramObject);
        // shareTitle is built in setView, which runs right after data is set, so it is filled by
        // the time this line can be reached.
        msg.title = shareTitle;                    // 小程序消息title
        msg.thumbData = getThumb();                      // 小程序消息封面图片，小于128k

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current milliseconds plus a suffix give each request its own transaction id.
        req.transaction = System.currentTimeMillis() + "miniProgram";
        req.message = msg;
        // WXSceneSession sends the card to a chat rather than to Moments.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
        Log.e("000000000", "shareWx: --/pages/coupon_detail/coupon_detail?id="+activity_id+"&good_id="+data.getId()+"&share_id="+AksApplication.getUserInfo().getUser_id());
        addShareNum(activity_id);
    }

    /**
     * The card thumbnail comes from the drawable that img_promotion_logo holds, which setView
     * loads from the first banner image.
     */
    private byte[] getThumb() {
        return FormatTools.getInstance().Drawable2Bytes(img_promotion_logo.getDrawable());

    }

    /**
     * Counts a share on the server. With no logged-in user it shows a login toast and opens
     * LoginActivity instead. The server reply is ignored on both success and failure.
     */
    private void addShareNum(final int activityId) {
        if (AksApplication.getUserInfo() ==null){
            showToast("请先登录");
            toNextPage(LoginActivity.class);
            return;
        }
        NetConfig.create(API.class)
                .addShareNumber(activityId, AksApplication.getUserInfo().getUser_id(), AksApplication.getUserInfo().getToken())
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
    }

    private void initView() {
        activity_id = getIntent().getIntExtra("activity_id", 0);
        bimg_promotion_back = (ImageView) findViewById(R.id.bimg_promotion_back);
        img_promotion_logo = (ImageView) findViewById(R.id.img_promotion_logo);
        banner_promotion = (Banner) findViewById(R.id.banner_promotion);
        tv_promotion_salePrice = (TextView) findViewById(R.id.tv_promotion_salePrice);
        tv_promotion_price = (TextView) findViewById(R.id.tv_promotion_price);
        bll_promotion_share = (LinearLayout) findViewById(R.id.bll_promotion_share);
        tv_promotion_sale_type = (TextView) findViewById(R.id.tv_promotion_sale_type);
        tv_promotion_name = (TextView) findViewById(R.id.tv_promotion_name);
        tv_promotion_time = (TextView) findViewById(R.id.tv_promotion_time);
        tv_promotion_kprice = (TextView) findViewById(R.id.tv_promotion_kprice);
        tv_promotion_ktime = (TextView) findViewById(R.id.tv_promotion_ktime);
        img_promotion_dlogo = (ImageView) findViewById(R.id.img_promotion_dlogo);
        tv_promotion_storename = (TextView) findViewById(R.id.tv_promotion_storename);
        tv_promotion_storeaddress = (TextView) findViewById(R.id.tv_promotion_storeaddress);
        img_promotion_location = (ImageView) findViewById(R.id.img_promotion_location);
        tv_promotion_explain = (TextView) findViewById(R.id.tv_promotion_explain);
        img_promotion_details = (LinearImgLayout) findViewById(R.id.img_promotion_details);
        bll_promotion_tel = (LinearLayout) findViewById(R.id.bll_promotion_tel);
        bll_promotion_buy = (LinearLayout) findViewById(R.id.bll_promotion_buy);
        bll_productD_bargain = (LinearLayout) findViewById(R.id.bll_productD_bargain);
        tv_productD_kstate = (TextView) findViewById(R.id.tv_productD_kstate);
        tv_productD_kprice = (TextView) findViewById(R.id.tv_productD_kprice);
        rcv_promotion_bargain = (NestRecyclerView) findViewById(R.id.rcv_promotion_bargain);
        ll_promotion_bargain = (LinearLayout) findViewById(R.id.ll_promotion_bargain);
        ll_bargain_note = (LinearLayout) findViewById(R.id.ll_bargain_note);
        bll_promotion_barmore = (LinearLayout) findViewById(R.id.bll_promotion_barmore);
        tv_promotion_buy = (TextView) findViewById(R.id.tv_promotion_buy);
        tv_productD_sprice = (TextView) findViewById(R.id.tv_productD_sprice);
        tv_promotion_endtime = (TextView) findViewById(R.id.tv_promotion_endtime);
        ll_pin_group = (LinearLayout) findViewById(R.id.ll_pin_group);
        img_pin_qrcode = (ImageView) findViewById(R.id.img_pin_qrcode);
        tv_pin_codedesc = (TextView) findViewById(R.id.tv_pin_codedesc);
        btv_pin_save = (TextView) findViewById(R.id.btv_pin_save);
        tv_pin_share = (TextView) findViewById(R.id.tv_pin_share);
        ll_details_djs = (LinearLayout) findViewById(R.id.ll_details_djs);
        tv_details_djs = (TextView) findViewById(R.id.tv_details_djs);


        // The adapter wraps pinList itself, so refilling the list in setView and calling
        // updataList refreshes the rows.
        adapter = new PinListAdapter(mContext,pinList);
        rcv_promotion_bargain.setLayoutManager(new LinearLayoutManager(mContext));
        rcv_promotion_bargain.setAdapter(adapter);

        tv_promotion_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线

        // Registering this activity as the callback routes Alipay outcomes to paySucceed and
        // payFailure.
        alipayUtil = new AlipayUtil(this);
        alipayUtil.setPayCallBack(this);
        wxPayUtil = new WxPayUtil(this);
    }

    /**
     * Loads the product for the goods_id extra (0 when absent) and the logged-in user's id, so
     * getUserInfo must be non-null here. Status 1 stores the data and fills the screen; any other
     * status shows the server message.
     */
    private void getDmDetail() {
        loadingDialog.show(getSupportFragmentManager());
        int goodsId = getIntent().getIntExtra("goods_id", 0);
        NetConfig.create(API.class)
                .getProductDetail(goodsId,AksApplication.getUserInfo().getUser_id())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<CouponDetailsModel>() {
                    @Override
                    public void responseSuccess(CouponDetailsModel model) {
                        loadingDialog.dismiss();
                        if (model.getStatus() == 1) {
                            data = model.getData();
                            setView(data);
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
     * Fills the screen from one response and sets what later taps depend on: tel, shareTitle,
     * goods_current_p, pinList and the group-button listeners. getBanner_img, getActivityInfo and
     * getStoreInfo are dereferenced without checks, so the response must include them.
     */
    private void setView(CouponDetailsModel.DataBean data) {
        ArrayList<String> bannerList = new ArrayList<>();
        for (int i = 0; i < data.getBanner_img().size(); i++) {
            bannerList.add(data.getBanner_img().get(i));
        }
        if (bannerList.size() >0){
            // The first banner image also loads into img_promotion_logo, which getThumb later
            // reads for the share card.
            GlideUtil.GlidImg(bannerList.get(0),img_promotion_logo);
        }
        initBanner(bannerList);
        tv_promotion_salePrice.setText("￥"+data.getActivity_goods_price());

        // The saving is the sale price minus the activity price, formatted with two fixed
        // decimals. For example, 99.00 and 59.90 give 39.1, shown as 39.10. The "#.00" pattern has
        // no leading zero, so a saving of 0.5 shows as .50.
        double kPrice = Double.parseDouble(data.getSale_price()) - Double.parseDouble(data.getActivity_goods_price());
        DecimalFormat df = new DecimalFormat("#.00");
        tv_promotion_kprice.setText(df.format(kPrice)+"");

        tv_promotion_price.setText("￥"+data.getOrigin_price());
        int service_id = data.getService_id();
        //判断是否可以分享
        if (data.getActivityInfo().getIs_spread()==1){
            tv_pin_share.setVisibility(View.VISIBLE);
        }else {
            tv_pin_share.setVisibility(View.GONE);
        }


        // The reward countdown runs only when is_reward is true. Otherwise its bar is hidden and
        // no red-packet dialog appears.
        boolean is_reward = data.isIs_reward();
        if (is_reward){
            timer.start();
        }else {
            ll_details_djs.setVisibility(View.GONE);
        }

        // 25 and 26 each set their own label; any other id leaves the layout's text in place.
        switch (service_id){
            case 25:
                tv_promotion_sale_type.setText("砍价");
                break;
            case 26:
                tv_promotion_sale_type.setText("拼团");
                break;
            default:
                break;
        }
        tv_promotion_name.setText(data.getName());
        // Used as the share card title in shareWx.
        shareTitle = "快来和我一起拼【"+data.getName()+"限量低至"+data.getActivity_goods_price()+"元】";
        tv_promotion_ktime.setText("可砍"+data.getLimit_times()+"次");
        tv_promotion_time.setText(data.getJoinNum() + "人已参与");
        int end_at = data.getEnd_at();
        tv_promotion_endtime.setText(""+ DateUtils.onDateKmAdapterToString(""+end_at));
        CouponDetailsModel.DataBean.StoreInfoBean storeInfo = data.getStoreInfo();
        tel = storeInfo.getTel();
        // The address is the plain concatenation of province, city, area and street, with no
        // separator.
        String storeAdd = storeInfo.getProvince() + storeInfo.getCity() + storeInfo.getArea() + storeInfo.getAddress();
        String s_storeName = storeInfo.getStore_name();
        GlideUtil.GlidRoundImg(storeInfo.getAvatar(), img_promotion_dlogo);
        tv_promotion_storename.setText(s_storeName);
        tv_promotion_storeaddress.setText(storeAdd);
        tv_promotion_explain.setText(data.getDescription());
        List<String> detail_img = data.getDetail_img();
        img_promotion_details.setImgData(detail_img);
        // Parsed once here; bargain and joinGroup reuse it as the payment amount.
        goods_current_p = Double.parseDouble(data.getActivity_goods_price());
        tv_productD_kprice.setText("￥"+data.getActivity_goods_price());
        tv_promotion_buy.setText("￥"+data.getSale_price());

        final CouponDetailsModel.DataBean.ActivityInfoBean activityInfo = data.getActivityInfo();
        final int group_type = activityInfo.getGroup_type();
        // group_type 0 hides the QR section. 1 saves the code through SaveQrCodeDialog. 2
        // downloads the image on a new thread, because returnBitMap does network I/O, then saves
        // it to the gallery and reports progress through mHandler. Any other value shows the
        // section with a save button that does nothing.
        if (group_type ==0){
            ll_pin_group.setVisibility(View.GONE);
        }else {
            ll_pin_group.setVisibility(View.VISIBLE);
            GlideUtil.GlidImg(activityInfo.getGroup_code_url(),img_pin_qrcode);
            tv_pin_codedesc.setText(activityInfo.getGroup_desc());
            btv_pin_save.setOnClickListener(v -> {
                if (group_type ==1) {
                    new SaveQrCodeDialog(mContext)
                            .setData(activityInfo.getGroup_code_name(),activityInfo.getGroup_code_url())
                            .show();
                }else if (group_type ==2){
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            mHandler.obtainMessage(SAVE_BEGIN).sendToTarget();
                            Bitmap bitmap = returnBitMap(activityInfo.getGroup_code_url());
                            saveImageToPhotos(mContext,bitmap);
                        }
                    }).start();
                }
            });
        }
        tv_productD_sprice.setText("￥"+df.format(kPrice)+"");
        data.isJoin();
        // Starting a new group opens PinInfoInputActivity with kai 1 and without the group-owner
        // extras that the row tap in initListener adds.
        bll_productD_bargain.setOnClickListener(v -> {
            map.put("goods_id", data.getId());
            map.put("number", 1);
            map.put("user_id", AksApplication.getUserInfo().getUser_id());
            map.put("activity_id", activity_id);
            map.put("source", 4);
            Intent intent = new Intent(mContext, PinInfoInputActivity.class);
            List<String> banner_img = data.getBanner_img();
            if (banner_img != null && banner_img.size() >0){
                intent.putExtra("img",banner_img.get(0));
            }
            intent.putExtra("name", data.getName());
            intent.putExtra("price", data.getActivity_goods_price());
            intent.putExtra("num", "1");
            intent.putExtra("activity_id", activity_id);
            intent.putExtra("goods_id", data.getId());
            intent.putExtra("map", map);
            intent.putExtra("kai", 1);//代表开团购买
            startActivity(intent);
        });
        // pinList is refilled in place when the response has a list. A null list keeps the old
        // rows but still hides the section below.
        List<CouponDetailsModel.DataBean.MakeGroupingListBean> makeGroupingList = data.getMakeGroupingList();
        if(makeGroupingList != null){
            if (pinList.size() > 0){
                pinList.clear();
            }
            if (makeGroupingList.size() >0){
                for (int i = 0 ; i < makeGroupingList.size() ; i++){
                    pinList.add(makeGroupingList.get(i));
                }
            }
            adapter.updataList(pinList);
        }
        if (makeGroupingList == null || pinList.size() == 0){
            ll_promotion_bargain.setVisibility(View.GONE);
        }else{
            ll_promotion_bargain.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Message codes for mHandler. The save thread posts BEGIN, then SUCCESS or FAILURE from
     * saveImageToPhotos.
     */
    private static final int SAVE_SUCCESS = 0;
    private static final int SAVE_FAILURE = 1;
    private static final int SAVE_BEGIN = 2;

    /**
     * Created while the activity is constructed on the main thread, so messages sent from the save
     * thread are handled there, where showToast can touch the UI.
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
            }
        }
    };
    /**
     * Runs on a worker thread. A null bitmap reports failure. The file is named by the current
     * time in milliseconds, so each save makes a new file. The media-scan broadcast lets the
     * gallery show the file, and a failed write posts failure instead of success.
     */
    final void saveImageToPhotos(Context context, Bitmap bmp) {
        if (bmp == null) {
            mHandler.obtainMessage(SAVE_FAILURE).sendToTarget();
            return;
        }
        // 首先保存图片
        File appDir = new File(Environment.getExternalStorageDirectory(), "Boohee");
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);

        try {
            FileOutputStream fos = new FileOutputStream(file);
            // Quality 100 is the highest JPEG setting; compress writes through the stream that is
            // flushed and closed next.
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
        // 最后通知图库更新
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        context.sendBroadcast(intent);
        mHandler.obtainMessage(SAVE_SUCCESS).sendToTarget();
    }

    /**
     * Downloads and decodes an image, blocking while it does. It must run off the main thread,
     * where network access raises NetworkOnMainThreadException. Returns null on a malformed URL,
     * an I/O error, or data that BitmapFactory cannot decode.
     */
    public static final Bitmap returnBitMap(final String url) {
        Bitmap bitmap = null;
        try {
            URL imageUrl = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) imageUrl
                    .openConnection();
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
     * The setters only configure the banner. start() at the end applies them and begins auto-play,
     * changing slides every 2000 ms.
     */
    private void initBanner(ArrayList<String> bannerList) {
        banner_promotion.setImages(bannerList);
        banner_promotion.setBannerStyle(2);
        banner_promotion.setImageLoader(new GlideImageLoader());
        banner_promotion.setBannerAnimation(Transformer.DepthPage);
        //设置自动轮播
        banner_promotion.isAutoPlay(true);
        //设置轮播时间
        banner_promotion.setDelayTime(2000);
        banner_promotion.setViewPagerIsScroll(true);
        //设置指示器位置（当banner模式中有指示器时）
        banner_promotion.setIndicatorGravity(7);
        //banner设置方法全部调用完毕时最后调用
        banner_promotion.start();
    }

    /**
     * Empty until setView builds it from the product name and activity price.
     */
    private String shareTitle = "";

    /**
     * Total countdown length. With the 1000 ms interval, onTick shows the whole seconds remaining.
     */
    private static final long COUNT_DOWN_TIME = 4000L;

    /**
     * Started only from setView when is_reward is true, and cancelled in onDestroy so that
     * onFinish cannot open a dialog after the activity is gone.
     */
    private CountDownTimer timer= new CountDownTimer(COUNT_DOWN_TIME, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the fraction, so 3999 ms left shows as 3.
            tv_details_djs.setText((millisUntilFinished / 1000)+"");
        }

        @Override
        public void onFinish() {
            ll_details_djs.setVisibility(View.GONE);
            // Confirming the red packet claims the reward through getReward.
            new RedPacketDialog(mContext).setOnOkClickListener(context -> {
                getReward();
            }).show();
        }
    };

    @Override
    protected void onDestroy() {
        // Both the countdown and the adapter's timers stop here. A running countdown would
        // otherwise call back into a destroyed activity.
        timer.cancel();
        adapter.cancelTimers();
        super.onDestroy();
    }

    /**
     * Requests the reward with the user id, the activity id, the view_log_id from the loaded
     * product and a fixed 3. On status 1 it offers the share dialog, which leads back to shareWx;
     * other statuses show nothing.
     */
    private void getReward() {
        int view_log_id = data.getView_log_id();

        NetConfig.create(API.class)
                .getReward(AksApplication.getUserInfo().getUser_id(),activity_id,view_log_id,3)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<RewardModel>() {
                    @Override
                    public void responseSuccess(RewardModel model) {
                            if (model.getStatus() ==1){
                                new ShareDialog(mContext).setOnOkClickListener(context -> {
                                    shareWx();
                                }).show();
                            }
                    }

                    @Override
                    public void failure(int code) {
                        loadingDialog.dismiss();
                    }
                });
    }

    /**
     * Calls makeGroup with the goods_id extra and the product's own activity id. On status 1 it
     * sets payMoney from goods_current_p and asks for a pay type. Each choice records payType and
     * creates the order, so payMoney is set before toFWZFBPay or toFWWXPay parses it.
     */
    private void bargain() {
        loadingDialog.show(getSupportFragmentManager());
        int goodsId = getIntent().getIntExtra("goods_id", 0);
        NetConfig.create(API.class)
                .makeGroup(goodsId, AksApplication.getUserInfo().getUser_id(), data.getActivity_id())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<BargainModel>() {
                    @Override
                    public void responseSuccess(BargainModel model) {
                        loadingDialog.dismiss();
                        if (model.getStatus() == 1) {
                            payMoney = "" + goods_current_p;
                            new ChoosePayTypeDialog(mContext)
                                    .setOnZfbClickListener(context -> {
                                        payType = 1;
                                        creatOrder(payType);
                                    }).setOnWeixinClickListener(context -> {
                                payType = 2;
                                creatOrder(payType);
                            }).show();
                        }else{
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
     * Follows the same flow as bargain but joins the group groupId. A network failure here also
     * shows a load-failure toast.
     */
    private void joinGroup(final int groupId) {
        loadingDialog.show(getSupportFragmentManager());
        NetConfig.create(API.class)
                .joinGroup(AksApplication.getUserInfo().getUser_id(),groupId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<JoinGroupModel>() {
                    @Override
                    public void responseSuccess(JoinGroupModel model) {
                        loadingDialog.dismiss();
                        if (model.getStatus() == 1) {
                            payMoney = "" + goods_current_p;
                            new ChoosePayTypeDialog(mContext)
                                    .setOnZfbClickListener(context -> {
                                        payType = 1;
                                        creatOrder(payType);
                                    }).setOnWeixinClickListener(context -> {
                                payType = 2;
                                creatOrder(payType);
                            }).show();
                        }else {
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

    @Override
    public void paySucceed() {
        loadingDialog.dismiss();
        showToast("支付成功");
        setResult(RESULT_OK);
        AppManager.finishExcludeActivity(NewMainActivity.class);
        toNextPage(MyOrderActivity.class);
    }

    @Override
    public void payFailure() {
        loadingDialog.dismiss();
        showToast("支付失败");
        AppManager.finishExcludeActivity(NewMainActivity.class);
        toNextPage(MyOrderActivity.class);
    }
    /**
     * Payment amount as text for the pay calls; bargain and joinGroup set it, and it stays empty
     * until then.
     */
    private String payMoney = "";
    @Override
    protected void onResume() {
        super.onResume();
        if (WXPayEntryActivity.WX_PAY_REQUEST_CODE == 0) {
            showToast("支付成功");
            setResult(RESULT_OK);
            getIntent().getIntExtra("server", 0);
            WXPayEntryActivity.WX_PAY_REQUEST_CODE = 1;
            AppManager.finishExcludeActivity(NewMainActivity.class);
            toNextPage(MyOrderActivity.class);
        }
        if (WXPayEntryActivity.WX_PAY_REQUEST_CODE == 2) {
            showToast("用户取消");
            setResult(RESULT_OK);
            getIntent().getIntExtra("server", 0);
            WXPayEntryActivity.WX_PAY_REQUEST_CODE = 1;
            AppManager.finishExcludeActivity(NewMainActivity.class);
            toNextPage(MyOrderActivity.class);
        }
    }
}
