/*
 * Shows one promotion product (bargain or group-buy) and lets the user share it, call or locate
 * the store, start a bargain, save a group QR code, claim a reward and pay. onCreate registers the
 * WeChat API, binds views and listeners, then getDmDetail loads the detail by the intent's
 * goods_id into the shared `data` field. Listeners return early while `data` is still null.
 * setView renders that response and chooses between the start-bargain button and the view-progress
 * button, and it is run again after a bargain starts. Payment results come back two ways: Alipay
 * calls paySucceed or payFailure, and WeChat sets the static
 * WXPayEntryActivity.WX_PAY_REQUEST_CODE, which onResume reads.
 */
package com.garberex.aks.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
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
import android.support.annotation.NonNull;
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
import com.garberex.aks.adapter.recyclerview.BargainAdapter;
import com.garberex.aks.base.BaseActivity;
import com.garberex.aks.imgloader.GlideImageLoader;
import com.garberex.aks.models.AliInfoBean;
import com.garberex.aks.models.BargainLisModel;
import com.garberex.aks.models.BargainListModel;
import com.garberex.aks.models.BargainModel;
import com.garberex.aks.models.CouponDetailsModel;
import com.garberex.aks.models.CreatOrderModel;
import com.garberex.aks.models.RewardModel;
import com.garberex.aks.models.WxInfoBean;
import com.garberex.aks.net.API;
import com.garberex.aks.net.BaseModel;
import com.garberex.aks.net.CustomSubscriber;
import com.garberex.aks.net.NetConfig;
import com.garberex.aks.ui.dialog.HintDialog;
import com.garberex.aks.ui.dialog.RedPacketDialog;
import com.garberex.aks.ui.dialog.SaveQrCodeDialog;
import com.garberex.aks.ui.dialog.ShareDialog;
import com.garberex.aks.ui.recyclerview.NestRecyclerView;
import com.garberex.aks.utils.AppManager;
import com.garberex.aks.utils.FormatTools;
import com.garberex.aks.utils.GlideUtil;
import com.garberex.aks.utils.StringUtil;
import com.garberex.aks.utils.WxPayUtil;
import com.garberex.aks.utils.alipay.AliCallBack;
import com.garberex.aks.utils.alipay.AlipayUtil;
import com.garberex.aks.widegtes.LinearImgLayout;
import com.garberex.aks.wxapi.WXPayEntryActivity;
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
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements AliCallBack.PayCallBack so the AlipayUtil built in initView can report the outcome of
 * alipayUtil.Pay to paySucceed and payFailure.
 */
public class PromotionDetailsActivity extends BaseActivity implements AliCallBack.PayCallBack {
    private ImageView bimg_promotion_back;
    private ImageView img_promotion_logo;
    private int payType=0;//支付方式
    private Banner banner_promotion;
    private TextView tv_promotion_salePrice;
    private TextView tv_promotion_price;
    private LinearLayout bll_promotion_share;
    private TextView tv_promotion_sale_type;
    private TextView tv_promotion_name;
    private LinearLayout ll_bargain_note;//帮砍提示
    private TextView tv_promotion_time;
    private TextView tv_promotion_kprice;//已砍价格
    private TextView tv_promotion_ktime;//可砍次数
    private ImageView img_promotion_dlogo;
    private TextView tv_promotion_storename;
    private TextView tv_promotion_storeaddress;
    private ImageView img_promotion_location;
    private TextView tv_promotion_explain;
    private LinearImgLayout img_promotion_details;
    private LinearLayout bll_promotion_tel;
    private LinearLayout bll_promotion_buy;
    private LinearLayout bll_productD_bargain;//帮砍
    private TextView tv_productD_kstate;//砍价状态
    private TextView tv_productD_kprice;//砍掉的金额
    private NestRecyclerView rcv_promotion_bargain;//帮砍列表
    private LinearLayout ll_promotion_bargain;//帮砍列表布局
    private LinearLayout bll_promotion_barmore;//更多帮砍
    private TextView tv_promotion_buy;//去购买的金额
    private TextView tv_productD_sprice;//差了多少钱
    private TextView tv_promotion_endtime;
    private TextView btv_productD_look;
    private AlipayUtil alipayUtil;
    private BargainAdapter adapter;
    /**
     * Read once in initView from the "activity_id" extra, defaulting to 0 when absent. It is sent
     * with the share path, the order, the reward request and every PromDetailActivity bundle.
     */
    private int activity_id;
    /**
     * Kept in a field so onRequestPermissionsResult can start the same call intent once the
     * CALL_PHONE grant arrives.
     */
    private Intent callIntent;
    private TextView tv_promotion_share;
    private LinearLayout ll_pin_group;//拼团提示布局
    private ImageView img_pin_qrcode;
    private TextView tv_pin_codedesc;
    private TextView btv_pin_save;
    //保存图片
    private static final int SAVE_SUCCESS = 0;//保存图片成功
    /**
     * These codes are posted to mHandler from the worker thread that saves the group QR code, so
     * the toasts run on the main thread.
     */
    private static final int SAVE_FAILURE = 1;//保存图片失败
    private static final int SAVE_BEGIN= 2;//开始保存图片
    private LinearLayout ll_details_djs;
    private TextView tv_details_djs;
    /**
     * Filled by setView from the store info. It stays unset until the detail loads, so a tap
     * before then shows the no-phone toast.
     */
    private String tel;
    private IWXAPI api;
    private double goods_current_p;
    private WxPayUtil wxPayUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promotion_details);
        //实例化WXAPIFactory对象
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID",true);
        // 注册到微信
        api.registerApp("YOUR_WX_APP_ID");
        setStatusBar();
        setStatusBarDarkTheme(this, true);
        // initView has to run before initListener, because the listeners attach to views it finds.
        // getDmDetail runs last, because its callback writes into those views and into the adapter
        // that initView creates.
        initView();
        initListener();
        getDmDetail();
    }


    private void initListener() {
        // Back only finishes this screen; no result is set here.
        bimg_promotion_back.setOnClickListener(view -> finish());
        //分享
        bll_promotion_share.setOnClickListener(view -> {
            // shareWx itself returns when the detail has not loaded yet.
            shareWx();
        });
        //导航
        img_promotion_location.setOnClickListener(v -> {
            // data stays null until getDmDetail returns status 1, so the map page cannot open
            // early.
            if (data == null) {
                return;
            }
            CouponDetailsModel.DataBean.StoreInfoBean store_info = data.getStoreInfo();
            Bundle bundle = new Bundle();
            // The store's lat and lng arrive as strings. Double.parseDouble throws on null or
            // non-numeric text, so the store info must carry valid coordinates.
            bundle.putParcelable("latLng", new LatLng(Double.parseDouble(store_info.getLat()), Double.parseDouble(store_info.getLng())));
            bundle.putString("shopName", store_info.getStore_name());
            bundle.putString("shopAddr", store_info.getAddress());
            bundle.putString("img", store_info.getAvatar());
            toNextPage(MapActivity.class, bundle);
        });
        bll_promotion_tel.setOnClickListener(v -> {
           // With no phone number the user gets a toast and no dialog. Otherwise the call happens
           // only after they confirm in the HintDialog.
           if (StringUtil.isEmpty(tel)){
               showToast("商家未留联系电话");
           }else {
               new HintDialog(mContext)
                       .setTitle("提示")
                       .setContent("确认拨打电话：" + tel)
                       .setGoonText("拨打")
                       .setOnOkClickListener(context -> callPhone(tel))
                       .setCanselShow()
                       .show();
           }
        });
        bll_promotion_buy.setOnClickListener(v -> {
            if (data == null) return;
            // Opens the info-input page with the product's name, sale price, id and activity id.
            // The logo extra is added only when the banner list has at least one image.
            Intent intent = new Intent(mContext, InfoInputActivity.class);
            List<String> img = data.getBanner_img();
            if (img!=null&&img.size()>0){
                intent.putExtra("logo",img.get(0));
            }
            intent.putExtra("full_name",data.getName());
            intent.putExtra("sale_price",data.getSale_price());
            intent.putExtra("goods_id",data.getId());
            intent.putExtra("source",1);
            intent.putExtra("activity_id",activity_id);
            intent.putExtra("kk",1);
            startActivity(intent);
        });
        bll_promotion_barmore.setOnClickListener(v -> {
            if (data == null) return;
            // Sends the same three ints (bargain_record_id, activity_id, goods id) that setView
            // uses when it jumps to the bargain-progress page.
            int bargain_record_id = data.getBargain_record_id();
            Bundle bundle = new Bundle();
            bundle.putInt("bargain_record_id",bargain_record_id);
            bundle.putInt("activity_id",activity_id);
            bundle.putInt("id",data.getId());
            toNextPage(PromDetailActivity.class,bundle);
        });
    }

    /***************************创建订单*********************************/
    private void creatOrder(int payType) {
        // map is a shared field, so each call overwrites these four keys and keeps any other keys
        // a previous caller put in. It needs both data and a logged-in user to be non-null.
        map.put("goods_id",data.getId());
        map.put("number",1);
        map.put("user_id",AksApplication.getUserInfo().getUser_id());
        map.put("activity_id",activity_id);
        loadingDialog.show(getSupportFragmentManager());
        NetConfig.create(API.class).addOrder(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<CreatOrderModel>() {
                    @Override
                    public void responseSuccess(CreatOrderModel creatOrderModel) {
                        loadingDialog.dismiss();
                        if (creatOrderModel.getStatus() == 1) {
                            CreatOrderModel.DataBean data = creatOrderModel.getData();
                            if (data != null) {
                                String order_no = data.getOrder_no();
                                // The returned order number goes to toFWZFBPay for payType 1 and
                                // to toFWWXPay for payType 2. Any other value creates the order
                                // but starts no payment.
                                if (payType==1) {
                                    toFWZFBPay(order_no);
                                }if (payType==2) {
                                    toFWWXPay(order_no);
                                }
                            }
                        } else {
                            showToast(creatOrderModel.getMsg());
                        }
                    }

                    @Override
                    public void failure(int code) {
                        loadingDialog.dismiss();
                    }
                });
    }

    /****************************服务费微信支付*************************************/
    private void toFWWXPay(String orderNo) {
        loadingDialog.show(getSupportFragmentManager());
        float  fl = Float.parseFloat(payMoney);
        Log.e("1111111", "toFWWXPay: "+fl);
        NetConfig.create(API.class).getPayInfo(orderNo,fl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<WxInfoBean>() {
                    @Override
                    public void responseSuccess(WxInfoBean wxInfoBean) {
                        if (wxInfoBean.getStatus()==1){
                            loadingDialog.dismiss();
                            // Set to 1 before the WeChat client opens. Then onResume, which reacts
                            // only to 0 or 2, does nothing until WXPayEntryActivity writes the
                            // real outcome.
                            WXPayEntryActivity.WX_PAY_REQUEST_CODE = 1;
                            wxPayUtil.pay(wxInfoBean.getData().getAppid(), wxInfoBean.getData().getPartnerid(), wxInfoBean.getData().getPrepayid(), wxInfoBean.getData().getNoncestr(), wxInfoBean.getData().getTimestamp()+"", wxInfoBean.getData().getPackageX(), wxInfoBean.getData().getSign());
                            Log.e("99999999", "Appid: "+wxInfoBean.getData().getAppid()+ "--" + "Partnerid:"+wxInfoBean.getData().getPartnerid() + "--" + "Prepayid:"+wxInfoBean.getData().getPrepayid() + "--" + "Noncestr:"+wxInfoBean.getData().getNoncestr()  + "--" + "Timestamp:"+wxInfoBean.getData().getTimestamp() + "--" + "PackageX:"+wxInfoBean.getData().getPackageX() + "--" + "Sign:"+wxInfoBean.getData().getSign());

                        }else {
                            loadingDialog.dismiss();
                            showToast(wxInfoBean.getMsg());
                        }
                    }

                    @Override
                    public void failure(int code) {
                        loadingDialog.dismiss();
                    }
                });
    }

    /****************************服务费支付*************************************/
    private void toFWZFBPay(String orderNo) {
        loadingDialog.show(getSupportFragmentManager());
        float fl = Float.parseFloat(payMoney);
        Log.e("1111111", "toFWZFBPay: "+fl );
        NetConfig.create(API.class).getAliPay(orderNo,fl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<BaseModel<AliInfoBean>>() {
                    @Override
                    public void responseSuccess(BaseModel<AliInfoBean> aliInfoBeanBaseModel) {
                        if (aliInfoBeanBaseModel.isSuccess()) {
                            loadingDialog.dismiss();
                            AliInfoBean info = aliInfoBeanBaseModel.getData();
                            // The server-signed payInfo string goes to AlipayUtil, whose result
                            // returns through paySucceed or payFailure.
                            alipayUtil.Pay(info.getPayInfo());
                        } else {
                            loadingDialog.dismiss();
                            showToast(aliInfoBeanBaseModel.getMsg());
                        }
                    }

                    @Override
                    public void failure(int code) {
                        loadingDialog.dismiss();
                    }
                });
    }


    private void callPhone(String tel) {
        callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + tel));
        // The permission is checked only from API 23 up. Below that, the call starts at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//如果Android系统版本号不低于23
            int checkPermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE);
            if (checkPermission != PackageManager.PERMISSION_GRANTED) {//如果应用的拨打电话权限没被授予
                // 申请相应的权限
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE},
                        1001);
                return;
            }
            startActivity(callIntent);
        } else {
            startActivity(callIntent);
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Any other request code is ignored. On a grant it starts the intent that callPhone stored
        // in callIntent.
        if (requestCode == 1001) {
            if (verifyPermissions(grantResults)) {
                startActivity(callIntent);
            }
        }
    }
    private boolean verifyPermissions(int[] grantResults) {
        // An empty result array, as happens when the permission dialog is interrupted, counts as
        // not granted.
        if (grantResults.length < 1) {
            return false;
        }
        for (int grantResult : grantResults) {
            if (grantResult > 1) {
                break;
            }
            // Returns false at the first entry that is not PERMISSION_GRANTED, so the call starts
            // only when the checked entries all pass.
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }


    private void shareWx(){
        // The share needs the loaded detail for the goods id, and shareTitle is set in setView
        // from the same data.
        if (data == null) return;
        //初始化一个WXMiniProgramObject对象
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = "http://www.qq.com";
        //正式版:0，测试版:1，体验版:2
        miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";     // 小程序原始id
        // The mini-program path carries the activity id, the goods id and the current user's id as
        // share_id. getUserInfo() is dereferenced, so a logged-in user is expected here.
        miniProgramObj.path = "/pages/coupon_detail/coupon_detail?id="+activity_id+"&good_id="+data.getId()+"&share_id="+AksApplication.getUserInfo().getUser_id();   //小程序页面路径；

        //要分享到哪级页面，就填哪级页面的路径。
        WXMediaMessage mediaMessage = new WXMediaMessage(miniProgramObj);
        mediaMessage.title = shareTitle;                    // 小程序消息title
        // The cover is the header image's current drawable, converted to bytes by getThumb.
        mediaMessage.thumbData = getThumb();      // 小程序消息封面图片
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction id is the current time in ms plus a suffix, so each request gets a
        // distinct id.
        req.transaction = System.currentTimeMillis()+"miniProgram";
        req.message = mediaMessage;
        // WXSceneSession sends the card to a chat rather than to a timeline or favorites.
        req.scene = SendMessageToWX.Req.WXSceneSession;             //分享到会话
         api.sendReq(req);
        Log.e("000000000", "shareWx: --/pages/coupon_detail/coupon_detail?id="+activity_id+"&good_id="+data.getId()+"&share_id="+AksApplication.getUserInfo().getUser_id());
        // The share count is reported right after sendReq, without waiting for the outcome of the
        // share in WeChat.
        addShareNum(activity_id);
    }
    //获取缩略图
    private byte[] getThumb() {
        // Converts whatever drawable img_promotion_logo holds at this moment; setView loads it
        // from the first banner image.
        return FormatTools.getInstance().Drawable2Bytes(img_promotion_logo.getDrawable());
    }
    /****************************添加分享数量*************************************/
    private void addShareNum(int activity_id) {
        // Without a logged-in user it shows a toast, opens the login page and sends nothing.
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
                    // Success and failure are both ignored; the share count is not shown anywhere
                    // on this screen.
                    @Override
                    public void responseSuccess(BaseModel baseModel) {

                    }

                    @Override
                    public void failure(int code) {

                    }
                });
    }





    private void initView() {
        // getIntExtra returns 0 when the extra is missing, and that 0 is then sent in every
        // request that uses activity_id.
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
        btv_productD_look = (TextView) findViewById(R.id.btv_productD_look);
        tv_promotion_share = (TextView) findViewById(R.id.tv_promotion_share);
        ll_pin_group = (LinearLayout) findViewById(R.id.ll_pin_group);
        img_pin_qrcode = (ImageView) findViewById(R.id.img_pin_qrcode);
        tv_pin_codedesc = (TextView) findViewById(R.id.tv_pin_codedesc);
        btv_pin_save = (TextView) findViewById(R.id.btv_pin_save);
        ll_details_djs = (LinearLayout) findViewById(R.id.ll_details_djs);
        tv_details_djs = (TextView) findViewById(R.id.tv_details_djs);



        // The adapter gets the bargainList field itself. setView and getBargainList refill that
        // same list and then call updataList.
        adapter = new BargainAdapter(mContext,bargainList);
        rcv_promotion_bargain.setLayoutManager(new LinearLayoutManager(mContext));
        rcv_promotion_bargain.setAdapter(adapter);

        // Strike-through marks the original price as crossed out next to the sale price.
        tv_promotion_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // Registers this activity as the Alipay result callback; the WeChat path reports through
        // onResume instead.
        alipayUtil = new AlipayUtil(this);
        alipayUtil.setPayCallBack(this);
        wxPayUtil = new WxPayUtil(this);
    }
    /**
     * Null until the first successful detail response. Every listener that reads it checks for
     * null first.
     */
    private  CouponDetailsModel.DataBean data;
    private void getDmDetail() {
        loadingDialog.show(getSupportFragmentManager());
        // goods_id is re-read from the intent on each call, so bargain() and bargainHelp can reuse
        // this method to refresh the screen.
        int goods_id = getIntent().getIntExtra("goods_id", 0);
        NetConfig.create(API.class).getProductDetail(goods_id,AksApplication.getUserInfo().getUser_id())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<CouponDetailsModel>() {
                    @Override
                    public void responseSuccess(CouponDetailsModel couponDetailsModel) {
                        loadingDialog.dismiss();
                        // Only status 1 replaces data and redraws the screen. Any other status
                        // leaves the previous data in place and shows the server message.
                        if (couponDetailsModel.getStatus()==1){
                            data = couponDetailsModel.getData();
                            setView(data);
                        }else {
                            showToast(couponDetailsModel.getMsg());
                        }
                    }

                    @Override
                    public void failure(int code) {
                        loadingDialog.dismiss();
                    }
                });
    }
    /**
     * Empty until setView builds it from the product name. shareWx runs only after data is set, so
     * it always sees the built title.
     */
    private String shareTitle="";

    private void setView(CouponDetailsModel.DataBean data) {
        List<String> strings = new ArrayList<>();
        // Copies the banner URLs into a new list. getBanner_img() must not be null, since size()
        // is called on it.
        for (int i = 0;i<data.getBanner_img().size();i++){
            strings.add(data.getBanner_img().get(i));
        }
        // The header image is the first banner URL, which getThumb later turns into the share
        // cover.
        if (strings.size()>0){
            //头部图片
            GlideUtil.GlidImg(strings.get(0),img_promotion_logo);
        }
        // The cast holds because strings was created as an ArrayList above.
        initBanner((ArrayList<String>) strings);
        //现价
        tv_promotion_salePrice.setText("￥"+data.getActivity_goods_price());
        //实际价格
        String sale_price = data.getSale_price();
        String bargain = data.getActivity_goods_price();
        // The amount already cut is sale price minus activity price. For example, "100" and "60.5"
        // give 39.5, which is shown unformatted as "39.5". Either string being non-numeric throws.
        Double m = Double.parseDouble(sale_price) - Double.parseDouble(bargain);
        //已砍价格
        tv_promotion_kprice.setText(m+"");
        //原价
        tv_promotion_price.setText("￥"+data.getOrigin_price());
        // The share hint is shown only when is_spread equals 1.
        if (data.getActivityInfo().getIs_spread() == 1){
            tv_promotion_share.setVisibility(View.VISIBLE);
        }else {
            tv_promotion_share.setVisibility(View.GONE);
        }
        // A rewardable view starts the 4-second countdown that ends in the red packet dialog;
        // otherwise the countdown row is hidden.
        if (data.isIs_reward()){
            timer.start();
        }else {
            ll_details_djs.setVisibility(View.GONE);
        }
        //砍价类型
        int service_id = data.getService_id();
        // 25 labels the item as a bargain and 26 as a group buy. Any other id leaves the label as
        // the layout defines it.
        switch (service_id) {
            case 25:
                tv_promotion_sale_type.setText("砍价");
                break;
            case 26:
                tv_promotion_sale_type.setText("拼团");
                break;
        }
        //商品名字
        tv_promotion_name.setText(data.getName());
        // The share card title is built from the product name and asks the recipient to help cut
        // the price.
        shareTitle = "我真的很想要【" + data.getName() + "】，就差你帮我砍一刀了";
        //砍的次数
        tv_promotion_ktime.setText("可砍" + data.getLimit_times() + "次");
        //参与人数
        tv_promotion_time.setText(data.getJoinNum() + "人已参与");
        CouponDetailsModel.DataBean.ActivityInfoBean info = data.getActivityInfo();
        int group_type = info.getGroup_type();
        // group_type 0 hides the QR section. 1 opens SaveQrCodeDialog and 2 downloads and saves
        // the image itself. Any other value shows the section, but the save button then does
        // nothing.
        if (group_type == 0){
            ll_pin_group.setVisibility(View.GONE);
        }else {
            ll_pin_group.setVisibility(View.VISIBLE);
            GlideUtil.GlidImg(info.getGroup_code_url(),img_pin_qrcode);
            tv_pin_codedesc.setText(info.getGroup_desc());
            btv_pin_save.setOnClickListener(v -> {
                if (group_type == 1) {
                    new SaveQrCodeDialog(mContext)
                            .setData(info.getGroup_code_name(),info.getGroup_code_url())
                            .show();
                }else if (group_type == 2){
                    // The download runs on a new thread because returnBitMap blocks on
                    // HttpURLConnection, and Android rejects network access on the main thread.
                    // Progress and results come back as mHandler messages.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            mHandler.obtainMessage(SAVE_BEGIN).sendToTarget();
                            //网络获取Bitmap
                            Bitmap bitmap = returnBitMap(info.getGroup_code_url());
                            saveImageToPhotos(mContext,bitmap);
                        }
                    }).start();
                }
            });
        }

        //商家信息
        CouponDetailsModel.DataBean.StoreInfoBean storeInfo = data.getStoreInfo();
        // Stored for the phone button. It is read at tap time, so a later refresh replaces it.
        tel = storeInfo.getTel();
        // Province, city, area and street are joined with no separators into one address line.
        String additionally = storeInfo.getProvince() + storeInfo.getCity() + storeInfo.getArea() + storeInfo.getAddress();
        String storeName = storeInfo.getStore_name();
        String phoneImg = storeInfo.getAvatar();
        GlideUtil.GlidRoundImg(phoneImg,img_promotion_dlogo);
        tv_promotion_storename.setText(storeName);
        tv_promotion_storeaddress.setText(additionally);
        //说明
        tv_promotion_explain.setText(data.getDescription());
        //详情图片
        List<String> detail_img = data.getDetail_img();
        img_promotion_details.setImgData(detail_img);
        goods_current_p = data.getGoods_current_price();
        //发起砍价
        tv_productD_kprice.setText("￥" + data.getActivity_goods_price());
        tv_promotion_buy.setText("￥" + data.getSale_price());
        double buy = Double.parseDouble(data.getSale_price()) - Double.parseDouble(data.getActivity_goods_price());

        DecimalFormat df = new DecimalFormat("#.00");
        String format = df.format(buy);
        tv_productD_sprice.setText("￥" + format);

        // When the user has already joined, a bargain they started on this screen (todetails true)
        // jumps straight to the progress page. The return then skips the bargain-list refresh
        // below. Otherwise the start button is hidden and the view button is shown.
        if (data.isJoin()) {
            if (todetails){
                int bargain_record_id = data.getBargain_record_id();
                Bundle bundle = new Bundle();
                bundle.putInt("bargain_record_id",bargain_record_id);
                bundle.putInt("activity_id",activity_id);
                bundle.putInt("id",data.getId());
                toNextPage(PromDetailActivity.class,bundle);
                return;
            }else {
                bll_productD_bargain.setVisibility(View.GONE);
                btv_productD_look.setVisibility(View.VISIBLE);
                btv_productD_look.setOnClickListener(view -> {
                    int bargain_record_id = data.getBargain_record_id();
                    Bundle bundle = new Bundle();
                    bundle.putInt("bargain_record_id",bargain_record_id);
                    bundle.putInt("activity_id",activity_id);
                    bundle.putInt("id",data.getId());
                    toNextPage(PromDetailActivity.class,bundle);
                });
            }
        } else {
            // When not yet joined, a tap sets todetails and calls bargain(). On success bargain()
            // reloads the detail, and this method runs again with isJoin true.
            tv_productD_kstate.setText("开始砍价");
            bll_productD_bargain.setOnClickListener(v -> {
                todetails = true;
                bargain();
            });
        }
        // When the response has no bargain list, the current list and both layouts stay as they
        // were, though updataList still runs.
        List<CouponDetailsModel.DataBean.BargainListBean> bargainList = data.getBargainList();
        if (bargainList != null) {
            // Clears before refilling so repeated setView calls, such as after a bargain, do not
            // add duplicate rows.
            if (this.bargainList.size()>0){
                this.bargainList.clear();
            }
            if (bargainList.size() > 0) {
                for (int i =0;i<bargainList.size();i++) {
                    this.bargainList.add(bargainList.get(i));
                }
                ll_bargain_note.setVisibility(View.VISIBLE);
            } else {
                ll_bargain_note.setVisibility(View.GONE);
            }
            if (bargainList != null && this.bargainList.size() != 0) {
                ll_promotion_bargain.setVisibility(View.VISIBLE);
            } else {
                ll_promotion_bargain.setVisibility(View.GONE);
            }
        }
        adapter.updataList(this.bargainList);

    }

    /**
     * Set only by the start-bargain tap, so opening the screen for an item already joined shows
     * the view button instead of navigating away.
     */
    private boolean todetails = false;
    //保存图片
    @SuppressLint("HandlerLeak")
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

    //保存图片
    final void saveImageToPhotos(Context context, Bitmap bmp) {
        // A failed download (null bitmap) reports failure and writes nothing.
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
            //通过io流的方式来压缩保存图片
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
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
        context.sendBroadcast(intent);
        mHandler.obtainMessage(SAVE_SUCCESS).sendToTarget();
    }
    /**
     * 获取网络图片
     */
    public final static Bitmap returnBitMap(String imageUrl){
        Bitmap bitmap=null;
        try {
            URL url = new URL(imageUrl);
            HttpURLConnection conn = (HttpURLConnection)url.openConnection();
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



    /************计时器  start*******************/
    private CountDownTimer timer = new CountDownTimer(4000,1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tv_details_djs.setText(""+millisUntilFinished/1000);
        }

        @Override
        public void onFinish() {
            // Once the countdown ends it hides the counter and offers the red packet. Confirming
            // that calls getReward.
            ll_details_djs.setVisibility(View.GONE);
            new RedPacketDialog(mContext)
                    .setOnOkClickListener(context -> getReward())
                    .show();
        }
    };
    /************计时器  end*******************/


    @Override
    protected void onDestroy() {
        // Cancelling stops a pending onFinish from opening the red packet dialog after the
        // activity is gone.
        timer.cancel();
        super.onDestroy();
    }

    private void getReward() {
        // Uses the view-log id from the loaded detail, so data must be set, which holds because
        // the timer starts only from setView.
        int view_log_id = data.getView_log_id();
        NetConfig.create(API.class)
                .getReward(AksApplication.getUserInfo().getUser_id(),activity_id,view_log_id,3)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<RewardModel>() {
                    @Override
                    public void responseSuccess(RewardModel baseModel) {
                        // A status-1 reward response leads to a ShareDialog whose confirm runs
                        // shareWx. Any other status shows nothing.
                        if (baseModel.getStatus()==1){
                            new ShareDialog(mContext)
                                    .setOnOkClickListener(context -> shareWx())
                                    .show();
                        }
                    }

                    @Override
                    public void failure(int code) {
                        loadingDialog.dismiss();
                    }
                });
    }

    private void initBanner(ArrayList<String> list) {
        banner_promotion.setImages(list);
        // Shows a page-number indicator, and the Glide loader draws each URL from the list.
        banner_promotion.setBannerStyle(BannerConfig.NUM_INDICATOR);
        banner_promotion.setImageLoader(new GlideImageLoader());
        banner_promotion.setBannerAnimation(Transformer.DepthPage);
        //设置自动轮播
        banner_promotion.isAutoPlay(true);
        // Pages advance automatically every 2000 ms.
        banner_promotion.setDelayTime(2000);
        banner_promotion.setViewPagerIsScroll(true);
        //设置指示器位置（当banner模式中有指示器时）
        banner_promotion.setIndicatorGravity(BannerConfig.RIGHT);
        //banner设置方法全部调用完毕时最后调用
        banner_promotion.start();
    }
    /********************发起砍价*****************************************/

    private void bargain(){
        // The bargain is started for the intent's goods_id, but with the activity id taken from
        // the loaded data rather than the activity_id field.
        this.loadingDialog.show(getSupportFragmentManager());
        int goods_id = getIntent().getIntExtra("goods_id", 0);
        NetConfig.create(API.class).bargain(goods_id,AksApplication.getUserInfo().getUser_id(),data.getActivity_id())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<BargainModel>() {
                    @Override
                    public void responseSuccess(BargainModel baseModel) {
                        loadingDialog.dismiss();
                        // Success refreshes the detail through getDmDetail. That reaches setView,
                        // where todetails decides whether to jump to the progress page.
                        if (baseModel.getStatus()==1){
                            baseModel.getData();
                            showToast("发起砍价成功！");
                            getDmDetail();
                        }else {
                            showToast(baseModel.getMsg());
                        }
                    }
                    @Override
                    public void failure(int code) {
                        loadingDialog.dismiss();
                        showToast("获取商品详情失败！");
                    }
                });
    }
    //帮砍
    private ArrayList<CouponDetailsModel.DataBean.BargainListBean> bargainList = new ArrayList<>();
    /********************获取帮砍列表*****************************************/
    private void getBargainList(){
        this.loadingDialog.show(getSupportFragmentManager());
        NetConfig.create(API.class).getBargainList(1,10,data.getBargain_record_id())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<BargainLisModel>() {
                    @Override
                    public void responseSuccess(BargainLisModel baseModel) {
                        loadingDialog.dismiss();
                        if (baseModel.getStatus()==1){
                            List<BargainLisModel.DataBean.BargainListBean> bargainList = baseModel.getData().getBargainList();
                                if (PromotionDetailsActivity.this.bargainList.size()>0){
                                    PromotionDetailsActivity.this.bargainList.clear();
                                }
                            // Each BargainLisModel row is copied into a CouponDetailsModel
                            // BargainListBean, so the adapter keeps a single item type whichever
                            // endpoint filled it.
                            for (int i = 0;i<bargainList.size();i++){
                            int user_id = bargainList.get(i).getUser_id();
                            String avatar = bargainList.get(i).getAvatar();
                            int create_at = bargainList.get(i).getCreate_at();
                            String money = bargainList.get(i).getMoney();
                            String username = bargainList.get(i).getUsername();

                            PromotionDetailsActivity.this.bargainList.add(new CouponDetailsModel.DataBean.BargainListBean(user_id,avatar,username,money,create_at));
                            }
                            // The bargain section is hidden when the new list is empty and shown
                            // otherwise.
                            if (PromotionDetailsActivity.this.bargainList.size() == 0){
                                ll_promotion_bargain.setVisibility(View.GONE);
                            }else {
                                ll_promotion_bargain.setVisibility(View.VISIBLE);
                            }
                            adapter.updataList(PromotionDetailsActivity.this.bargainList);
                        }else {
                            showToast(baseModel.getMsg());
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
     * Request body reused by creatOrder.
     */
    HashMap<String,Object> map = new HashMap<>();
    private String payMoney = "";
 /********************帮砍*****************************************/
    private void bargainHelp(){
        this.loadingDialog.show(getSupportFragmentManager());
        NetConfig.create(API.class).bargainHelp(4193,data.getBargain_record_id())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<BargainListModel>() {
                    @Override
                    public void responseSuccess(BargainListModel baseModel) {
                        loadingDialog.dismiss();
                        // A successful help reloads the detail so the cut amount and the bargain
                        // list redraw.
                        if (baseModel.getStatus()==1){
                            showToast("砍价成功！");
                            getDmDetail();
                        }else {
                            showToast(baseModel.getMsg());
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
        // Called through AliCallBack after an Alipay payment. It sets RESULT_OK, calls
        // AppManager.finishExcludeActivity with NewMainActivity, then opens the order list.
        loadingDialog.dismiss();
        showToast("支付成功");
        setResult(Activity.RESULT_OK);
        AppManager.finishExcludeActivity(NewMainActivity.class);
        toNextPage(MyOrderActivity.class);
    }

    @Override
    public void payFailure() {
        // A failed payment also ends on the order list, but without RESULT_OK.
        loadingDialog.dismiss();
        showToast("支付失败");
        AppManager.finishExcludeActivity(NewMainActivity.class);
        toNextPage(MyOrderActivity.class);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // WX_PAY_REQUEST_CODE is a static shared with WXPayEntryActivity. Each handled branch
        // writes it back to 1, so later resumes do not repeat the toast and navigation.
        if (WXPayEntryActivity.WX_PAY_REQUEST_CODE == 0) {//值为0的时候是成功
            //这里处理微信支付成功之后的操作
            showToast("支付成功");
            setResult(Activity.RESULT_OK);
            getIntent().getIntExtra("server", 0);
            //跳转订单
            WXPayEntryActivity.WX_PAY_REQUEST_CODE = 1;
            AppManager.finishExcludeActivity(NewMainActivity.class);
            toNextPage(MyOrderActivity.class);
        }
        // A cancelled WeChat payment is handled like success: RESULT_OK is set and the order list
        // opens, only the toast differs.
        if (WXPayEntryActivity.WX_PAY_REQUEST_CODE == 2) {//值为2的时候是取消
            //这里处理微信支付取消之后的操作
            showToast("用户取消");
            setResult(Activity.RESULT_OK);
            getIntent().getIntExtra("server", 0);
            //跳转订单
            WXPayEntryActivity.WX_PAY_REQUEST_CODE = 1;
            AppManager.finishExcludeActivity(NewMainActivity.class);
            toNextPage(MyOrderActivity.class);
        }
    }
}
