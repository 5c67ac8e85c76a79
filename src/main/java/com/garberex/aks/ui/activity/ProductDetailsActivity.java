/*
 * Shows one goods entry loaded from the server and runs the actions around it. onCreate registers
 * the WeChat API, binds the views and attaches the listeners, and the last step of initListener
 * starts getDmDetail. That request reads goods_id from the starting intent. On success the
 * response fills the shared `data` field, and setView paints the banner, prices and store block
 * and opens the first tab fragment. Until then `data` is null, and most handlers return early on
 * null. Share, buy, call and map actions read `data`, `tel`, `logo` and `activity_id`, which
 * setView leaves behind. Goods flagged for reward start a countdown that ends in a reward request
 * and a share prompt.
 */
package com.garberex.aks.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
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
import com.garberex.aks.imgloader.GlideImageLoader;
import com.garberex.aks.models.CouponDetailsModel;
import com.garberex.aks.models.RewardModel;
import com.garberex.aks.net.API;
import com.garberex.aks.net.BaseModel;
import com.garberex.aks.net.CustomSubscriber;
import com.garberex.aks.net.NetConfig;
import com.garberex.aks.ui.dialog.HintDialog;
import com.garberex.aks.ui.dialog.RedPacketDialog;
import com.garberex.aks.ui.dialog.ShareDialog;
import com.garberex.aks.ui.fragment.ProductDetailsFragment;
import com.garberex.aks.ui.fragment.ProductInfoFragment;
import com.garberex.aks.ui.fragment.ProductPjFragment;
import com.garberex.aks.utils.DateUtils;
import com.garberex.aks.utils.FormatTools;
import com.garberex.aks.utils.GlideUtil;
import com.garberex.aks.utils.StringUtil;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Extends BaseActivity, which supplies mContext, loadingDialog, showToast, toNextPage and the
 * status bar helpers used here.
 */
public class ProductDetailsActivity extends BaseActivity {

    private ImageView img_productD_back, img_product_logo,img_productD_shagold,img_productD_gmfx,img_productD_logo,img_productD_location;
    private LinearLayout ll_productD_details, ll_productD_info, ll_productD_pj, ll_product_tel, ll_product_share,ll_productD_yhq;
    private LinearLayout ll_product_tab ,ll_productD_share,ll_details_djs,ll_productD_fxfy;
    private TextView tv_productD_details, tv_productD_info, tv_productD_pj, tv_productD_buy,tv_productD_shagold,tv_productD_share;
    private TextView tv_productD_storename,tv_productD_storeaddress,tv_details_djs;
    private View v_productD_details, v_productD_info, v_productD_pj;
    private FrameLayout Fl_product_content;
    /**
     * Shared between changeFragment and the hideFragments overloads. Each changeFragment call
     * starts a new transaction here before hiding or showing anything.
     */
    private FragmentTransaction mTransaction;
    private TextView tv_productD_salePrice, tv_productD_price, tv_productD_name;
    private Banner banner_productD;
    private int activity_id;

    private ProductDetailsFragment productDetailsFragment;
    private ProductInfoFragment productInfoFragment;
    private ProductPjFragment productPjFragment;
    /**
     * Null until getDmDetail gets a response with status 1. Every handler that dereferences it
     * either checks it first or runs only after setView.
     */
    private CouponDetailsModel.DataBean data;
    private String tel;
    /**
     * Kept in a field so onRequestPermissionsResult can start the same call once CALL_PHONE is
     * granted.
     */
    private Intent callIntent;
    /**
     * First banner image URL. It is used as the product image, sent in the buy bundle, and stays
     * null if the banner list is empty.
     */
    private String logo;
    /**
     * Created and registered in onCreate; shareWx sends its request through it.
     */
    private IWXAPI api;

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_details);
        // The app id is registered before any share, because shareWx calls sendReq on this
        // instance.
        api = WXAPIFactory.createWXAPI(this,"YOUR_WX_APP_ID",true);
        api.registerApp("YOUR_WX_APP_ID");
        setStatusBar();
        setStatusBarDarkTheme(this, true);
        initView();
        initListener();
    }

    /**
     * The tab, share, buy and map handlers must be attached before getDmDetail runs at the end, so
     * taps during loading already hit handlers that check `data`.
     */
    private void initListener() {
        img_productD_back.setOnClickListener(view -> {
            finish();
        });

        // Passes a null bundle, so the fragment created by setView keeps the arguments it got
        // there and is only shown again.
        ll_productD_details.setOnClickListener(view -> {
            initAllView();
            tv_productD_details.setTextSize(16);
            v_productD_details.setVisibility(View.VISIBLE);
            if (this.data != null) {
                changeFragment(0, null);
            }
        });
        // The address is the plain concatenation of province, city, area and street with no
        // separators. A new bundle is passed every time this tab is opened.
        ll_productD_info.setOnClickListener(view -> {
            initAllView();
            tv_productD_info.setTextSize(16);
            v_productD_info.setVisibility(View.VISIBLE);
            if (this.data != null) {
                CouponDetailsModel.DataBean.StoreInfoBean storeInfo = data.getStoreInfo();
                String address = storeInfo.getProvince() + storeInfo.getCity() + storeInfo.getArea() + storeInfo.getAddress();
                String name = storeInfo.getStore_name();
                String avatar = storeInfo.getAvatar();
                Bundle bd = new Bundle();
                bd.putString("address", address);
                bd.putString("store_name", name);
                bd.putString("logo", avatar);
                changeFragment(1, bd);
            }
        });
        // Needs no loaded data, so this tab switches even while the detail request is still
        // pending.
        ll_productD_pj.setOnClickListener(v -> {
            initAllView();
            tv_productD_pj.setTextSize(16);
            v_productD_pj.setVisibility(View.VISIBLE);
            changeFragment(2, null);
        });

        // tel is set by setView, so before the details load this always shows the no-phone toast.
        // Confirming the dialog goes through callPhone.
        ll_product_tel.setOnClickListener(v -> {
            if (!StringUtil.isEmpty(tel)) {
                new HintDialog(mContext).setTitle("提示").setContent("确认拨打电话：" + tel).setGoonText("拨打").setOnOkClickListener(view -> callPhone(tel)).setCanselShow().show();
            } else {
                showToast("商家未留联系电话");
            }
        });

        ll_product_share.setOnClickListener(v -> {
            shareWx();
        });
        ll_productD_share.setOnClickListener(v -> {
            shareWx();
        });

        // Type 2 hides ll_productD_yhq and sends yhq 0 with kk 1. Any other type shows it and
        // sends yhq 1 with source 2. activity_id here is the value setView took from the goods.
        tv_productD_buy.setOnClickListener(v -> {
            if (data == null) {
                return;
            }
            Bundle bd = new Bundle();
            String title = data.getName();
            String sale_price = data.getActivity_goods_price();
            int goods_id = data.getId();
            bd.putString("logo", logo);
            bd.putString("full_name", title);
            bd.putString("sale_price", sale_price);
            bd.putInt("goods_id", goods_id);
            bd.putInt("activity_id", activity_id);
            if(data.getType() == 2){
                ll_productD_yhq.setVisibility(View.GONE);
                bd.putInt("yhq", 0);
                bd.putInt("kk", 1);
            }else{
                ll_productD_yhq.setVisibility(View.VISIBLE);
                bd.putInt("yhq", 1);
                bd.putInt("source", 2);
            }
            toNextPage(InfoInputActivity.class, bd);
        });

        // The store's lat and lng strings must parse as doubles. Otherwise Double.parseDouble
        // throws before MapActivity is opened.
        img_productD_location.setOnClickListener(view -> {
            if (data == null) {
                return;
            }
            CouponDetailsModel.DataBean.StoreInfoBean storeInfo = data.getStoreInfo();
            //跳转到地图详情
            Bundle bd = new Bundle();
            bd.putParcelable("latLng",new LatLng(Double.parseDouble(storeInfo.getLat()),Double.parseDouble(storeInfo.getLng())));
            bd.putString("shopName",storeInfo.getStore_name());
            bd.putString("shopAddr",storeInfo.getAddress());
            bd.putString("img",storeInfo.getAvatar());
            toNextPage(MapActivity.class,bd);
        });

        //默认显示商品详情
        initAllView();
        // The details tab is highlighted before any data arrives. setView later fills it through
        // changeFragment(0, ...).
        tv_productD_details.setTextSize(16);
        v_productD_details.setVisibility(View.VISIBLE);

        // Runs last, so the request starts only after all views and listeners exist.
        getDmDetail();


    }

    /**
     * Sends the goods to a WeChat chat as a mini program card, using the product image as the
     * thumbnail. It then reports the share through addShareNum. It does nothing until the details
     * have loaded.
     */
    private void shareWx(){
        if (data == null) {
            return;
        }
        WXMiniProgramObject wxMiniProgramObject = new WXMiniProgramObject();
        wxMiniProgramObject.webpageUrl = "http://www.qq.com";
        wxMiniProgramObject.miniprogramType = 0;// 正式版:0，测试版:1，体验版:2
        wxMiniProgramObject.userName = "YOUR_MINI_PROGRAM_ID";     // 小程序原始ID
        // The mini program path carries the activity id, the goods id and the sharer's user id as
        // query parameters, read from the logged-in user info.
        wxMiniProgramObject.path = "/pages/coupon_detail/coupon_detail?id=" + activity_id + "&good_id=" + data.getId() + "&share_id=" + AksApplication.getUserInfo().getUser_id();

        WXMediaMessage msg = new WXMediaMessage(wxMiniProgramObject);
        msg.thumbData = getThumb();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Appending the current millisecond time gives each request a distinct transaction string.
        req.transaction = System.currentTimeMillis() + "miniProgram";
        req.message = msg;
        // WXSceneSession targets a chat session rather than moments or favorites.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);

        Log.e("000000000", "shareWx: --" + "/pages/coupon_detail/coupon_detail?id=" + activity_id + "&good_id=" + data.getId() + "&share_id=" + AksApplication.getUserInfo().getUser_id());
        addShareNum(activity_id);
    }

    /**
     * Turns whatever drawable img_product_logo currently holds into bytes through FormatTools.
     * setView loads that drawable from `logo` with Glide.
     */
    private byte[] getThumb() {
        return FormatTools.getInstance().Drawable2Bytes(img_product_logo.getDrawable());
    }

    /**
     * Reports one share for the given activity id. Without a logged-in user it shows a toast and
     * opens LoginActivity instead of sending the request. The response is ignored on both success
     * and failure.
     */
    private void addShareNum(int id) {
        if(AksApplication.getUserInfo() == null){
            showToast("请先登录");
            toNextPage(LoginActivity.class);
            return;
        }
        NetConfig.create(API.class)
                .addShareNumber(id,AksApplication.getUserInfo().getUser_id(),AksApplication.getUserInfo().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<BaseModel>() {
                    @Override
                    public void failure(int code) {

                    }

                    @Override
                    public void responseSuccess(BaseModel response) {
                    }
                });
    }

    //拨打电话
    private void callPhone(String telnum) {
        // Built before the version check so both the direct start and the delayed start after the
        // permission grant use the same intent.
        callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + telnum));
        // The runtime CALL_PHONE check is done only on M and above. Below that, the call starts
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int checkPermis = ActivityCompat.checkSelfPermission(ProductDetailsActivity.this, Manifest.permission.CALL_PHONE);
            if (checkPermis != PackageManager.PERMISSION_GRANTED) {
                // Request code 1001 must match the check in onRequestPermissionsResult, or the
                // call never starts after the grant.
                ActivityCompat.requestPermissions(ProductDetailsActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 1001);
            } else {
                startActivity(callIntent);
            }
        } else
            startActivity(callIntent);


    }

    /**
     * Starts the stored call only for request 1001, and only when verifyPermissions accepts the
     * results. A denial does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1001) {
            if (verifyPermissions(grantResults)) {
                startActivity(callIntent);
            }
        }
    }

    // 判断权限集合
    private boolean verifyPermissions(int[] grantResults) {
        // An empty results array, which Android delivers when the permission dialog is
        // interrupted, counts as not granted.
        if (grantResults.length < 1) {
            return false;
        }
// 至少有一个权限有一个权限没有授予
        for (int result : grantResults) {
            // 遇到非标准结果值时停止检查
            if (result > 1) {
                // A value above 1 ends the loop and falls through to true. GRANTED (0) continues,
                // and any other value such as DENIED (-1) returns false.
                break;
            }
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Resets all three tabs to the 14sp unselected look. Each caller then enlarges one label to 16
     * and shows its indicator. INVISIBLE keeps the indicators' space, so the tab row does not
     * shift.
     */
    private void initAllView() {
        tv_productD_details.setTextSize(14);
        v_productD_details.setVisibility(View.INVISIBLE);

        tv_productD_info.setTextSize(14);
        v_productD_info.setVisibility(View.INVISIBLE);

        tv_productD_pj.setTextSize(14);
        v_productD_pj.setVisibility(View.INVISIBLE);
    }

    /**
     * Binds every view used elsewhere. It must run before initListener, which dereferences these
     * fields.
     */
    private void initView() {
        // 0 when the starting intent carries no activity_id, until setView takes the goods' own.
        // This value goes into the buy bundle, the share path and the reward request.
        activity_id = getIntent().getIntExtra("activity_id", 0);

        img_productD_back = findViewById(R.id.img_productD_back);
        img_product_logo = findViewById(R.id.img_product_logo);
        banner_productD = findViewById(R.id.banner_productD);
        tv_productD_salePrice = findViewById(R.id.tv_productD_salePrice);
        tv_productD_price = findViewById(R.id.tv_productD_price);
        tv_productD_shagold = findViewById(R.id.tv_productD_shagold);
        tv_productD_name = findViewById(R.id.tv_productD_name);


        ll_product_tab = findViewById(R.id.ll_product_tab);
        ll_productD_share = findViewById(R.id.ll_productD_share);


        ll_productD_details = findViewById(R.id.ll_productD_details);
        tv_productD_details = findViewById(R.id.tv_productD_details);
        v_productD_details = findViewById(R.id.v_productD_details);

        ll_productD_info = findViewById(R.id.ll_productD_info);
        tv_productD_info = findViewById(R.id.tv_productD_info);
        v_productD_info = findViewById(R.id.v_productD_info);

        ll_productD_pj = findViewById(R.id.ll_productD_pj);
        tv_productD_pj = findViewById(R.id.tv_productD_pj);
        v_productD_pj = findViewById(R.id.v_productD_pj);

        ll_product_tel = findViewById(R.id.ll_product_tel);
        ll_product_share = findViewById(R.id.ll_product_share);
        tv_productD_buy = findViewById(R.id.tv_productD_buy);

        Fl_product_content = findViewById(R.id.Fl_product_content);

        img_productD_logo = findViewById(R.id.img_productD_logo);
        tv_productD_storename = findViewById(R.id.tv_productD_storename);
        tv_productD_storeaddress = findViewById(R.id.tv_productD_storeaddress);
        tv_productD_share = findViewById(R.id.tv_productD_share);
        img_productD_shagold = findViewById(R.id.img_productD_shagold);
        img_productD_gmfx = findViewById(R.id.img_productD_gmfx);
        ll_productD_fxfy = findViewById(R.id.ll_productD_fxfy);

        ll_productD_yhq = findViewById(R.id.ll_productD_yhq);
        img_productD_location = findViewById(R.id.img_productD_location);
        ll_details_djs = findViewById(R.id.ll_details_djs);
        tv_details_djs = findViewById(R.id.tv_details_djs);

        // Strikes through the original price so it reads as the price before discount next to the
        // sale price.
        tv_productD_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }

    //fragment切换
    private void changeFragment(int pos, Bundle bundle) {
        // hideFragments adds its hide operations to this transaction, so it has to be created
        // first. The show or add and the hides are then committed together.
        mTransaction = getSupportFragmentManager().beginTransaction();
        //1.隐藏,事务
        hideFragments();
        //如果fragment为空,则创建,并添加到界面上

        switch (pos) {
            case 0:
                // Each fragment is created and added to Fl_product_content only on its first
                // visit. Later visits show the same instance, so its state survives tab switches.
                if (productDetailsFragment == null) {
                    productDetailsFragment = new ProductDetailsFragment();
                    mTransaction.add(R.id.Fl_product_content, productDetailsFragment);
                } else {
                    mTransaction.show(productDetailsFragment);
                }
                // A null bundle leaves the fragment's existing arguments untouched.
                if (bundle != null) {
                    productDetailsFragment.setArguments(bundle);
                }
                break;
            case 1:
                if (productInfoFragment == null) {
                    productInfoFragment = new ProductInfoFragment();
                    mTransaction.add(R.id.Fl_product_content, productInfoFragment);
                } else {
                    mTransaction.show(productInfoFragment);
                }
                if (bundle != null) {
                    productInfoFragment.setArguments(bundle);
                }

                break;
            case 2:
                if (productPjFragment == null) {
                    productPjFragment = new ProductPjFragment();
                    mTransaction.add(R.id.Fl_product_content, productPjFragment);
                } else {
                    mTransaction.show(productPjFragment);
                }
                if (bundle != null) {
                    productPjFragment.setArguments(bundle);
                }
                break;
            default:
                break;
        }
        //提交
        mTransaction.commit();
    }

    // 将所有的 Fragment 都置为隐藏状态。
    private void hideFragments() {
        hideFragments(productDetailsFragment);
        hideFragments(productInfoFragment);
        hideFragments(productPjFragment);
    }

    // 隐藏 Fragment
    private void hideFragments(Fragment fragment) {
        // Fragments never opened are still null and are skipped.
        if (fragment != null)
            mTransaction.hide(fragment);
    }

    /**
     * Fetches the goods named by the intent's goods_id (0 if absent) for the current user id. The
     * loading dialog is dismissed on both success and failure.
     */
    private void getDmDetail() {
        loadingDialog.show(getSupportFragmentManager());
        int id = getIntent().getIntExtra("goods_id", 0);
        int user_id = AksApplication.getUserInfo().getUser_id();
        NetConfig.create(API.class)
                .getProductDetail(id, user_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<CouponDetailsModel>() {
                    @Override
                    public void responseSuccess(CouponDetailsModel response) {
                        loadingDialog.dismiss();
                        // Status 1 is treated as success. Any other status shows the server's
                        // message, and `data` stays null, so the data-guarded actions stay inert.
                        if (response.getStatus() == 1) {
                            data = response.getData();
                            setView(data);
                        } else {
                            showToast(response.getMsg());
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
     * Fills the page from one detail response and builds the first tab's arguments: the time
     * range, the rule, the description, the detail images and a yhq flag.
     */
    private void setView(CouponDetailsModel.DataBean data) {
        ArrayList<String> imgs = new ArrayList<>();
        for (int i = 0; i < data.getBanner_img().size(); i++) {
            String urlStr = data.getBanner_img().get(i);
            imgs.add(urlStr);
        }
        initBanner(imgs);
        tv_productD_salePrice.setText("￥" + data.getActivity_goods_price());
        tv_productD_price.setText("￥" + data.getOrigin_price());
        tv_productD_name.setText(data.getName());

        String desc = data.getDescription();
        List<String> detail_img = data.getDetail_img();
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < detail_img.size(); i++) {
            list.add(detail_img.get(i));
        }
        List<String> banner_img = data.getBanner_img();
        // logo takes the first banner image only when one exists. Otherwise it keeps its previous
        // value.
        if(banner_img.size()>0){
            logo = banner_img.get(0);
        }

        // Only reward goods run the countdown. For the others the countdown row is hidden and the
        // timer is never started.
        if(data.isIs_reward()){
            timer.start();
        }else{
            ll_details_djs.setVisibility(View.GONE);
        }
        // Runs after logo is chosen, so the product image and the share thumbnail come from the
        // first banner image.
        GlideUtil.GlidImg(logo,img_product_logo);

        String start = DateUtils.onDateKmAdapterToString1(data.getStart_at()+"");
        String end = DateUtils.onDateKmAdapterToString1(data.getEnd_at()+"");
        CouponDetailsModel.DataBean.StoreInfoBean storeInfo = data.getStoreInfo();
        String address = storeInfo.getProvince() + storeInfo.getCity() + storeInfo.getArea() + storeInfo.getAddress();
        String name = storeInfo.getStore_name();
        String avatar = storeInfo.getAvatar();
        // Stored for the phone button, which checks it for emptiness.
        tel = storeInfo.getTel();
        GlideUtil.GlidRoundImg(avatar,img_productD_logo);
        tv_productD_storename.setText(name);
        tv_productD_storeaddress.setText(address);
        tv_productD_share.setText("￥" +data.getShare_money());


        // Replaces the intent's activity_id with the goods' own. Buy, share and reward requests
        // all use this value from here on.
        activity_id = data.getActivity_id();
        double price = Double.parseDouble(data.getSale_price());
        int type = data.getType();
        Bundle bundle = new Bundle();
        // Same type-2 rule as the buy button, so the yhq row's visibility matches before any tap.
        if(type == 2){
            ll_productD_yhq.setVisibility(View.GONE);
            bundle.putInt("yhq", 0);
        }else{
            ll_productD_yhq.setVisibility(View.VISIBLE);
            bundle.putInt("yhq", 1);
        }


        String rule = data.getRule();
        // The time is shown as "start - end", both converted by DateUtils from the numeric
        // start_at and end_at.
        bundle.putString("time", start + " - " + end);
        bundle.putString("rule", rule);
        bundle.putString("desc", desc);
        bundle.putStringArrayList("imgs", list);

        // The first call here creates the details fragment with this bundle. Later taps on the
        // details tab pass null and reuse it.
        changeFragment(0, bundle);
    }
    /**
     * Counts 4000 ms in 1000 ms steps. Created with the activity and cancelled in onDestroy, so
     * onFinish cannot open a dialog on a destroyed activity.
     */
    private CountDownTimer timer = new CountDownTimer(4000,1000) {
        @Override
        public void onTick(long l) {
            // Integer division truncates, so 3,999 ms left shows "3" and 4,000 ms shows "4".
            tv_details_djs.setText(""+(l/1000));
        }

        @Override
        public void onFinish() {
            // Hides the countdown row, then offers the reward through RedPacketDialog. Confirming
            // it calls getReward.
            ll_details_djs.setVisibility(View.GONE);
            new RedPacketDialog(mContext).setOnOkClickListener(v ->{
                // 点击领取奖励
                getReward();
            }).show();
        }
    };

    /**
     * Requests the reward for the current user, activity_id and the goods' view_log_id, with a
     * fixed last argument of 3. Reachable only from the timer, which setView starts after `data`
     * is set.
     */
    private void getReward() {
        int view_log_id = data.getView_log_id();
        NetConfig.create(API.class)
                .getReward(AksApplication.getUserInfo().getUser_id(),activity_id,view_log_id,3)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<RewardModel>() {

                    @Override
                    public void responseSuccess(RewardModel response) {
                        // Only status 1 leads to the share prompt, whose confirm button runs
                        // shareWx. Other statuses are silently ignored.
                        if(response.getStatus()==1){
                            new ShareDialog(mContext).setOnOkClickListener(view -> {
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

    @Override
    protected void onDestroy() {
        // Cancelling before super.onDestroy stops pending ticks and the final dialog.
        timer.cancel();
        super.onDestroy();
    }
    /**
     * Configures the image carousel from the banner URL list copied in setView: Glide loading,
     * depth-page animation, auto-play every 2000 ms. start() is called last, after all settings
     * are in place.
     */
    private void initBanner(ArrayList<String> imgs) {
        banner_productD.setImages(imgs);
        banner_productD.setBannerStyle(2);
        banner_productD.setImageLoader(new GlideImageLoader());
        // 设置banner动画效果
        banner_productD.setBannerAnimation(Transformer.DepthPage);

        // 设置自动轮播
        banner_productD.isAutoPlay(true);

        // 设置轮播时间
        banner_productD.setDelayTime(2000);

        // Lets the user swipe the pages by hand as well as by auto-play.
        banner_productD.setViewPagerIsScroll(true);

        // 设置指示器位置
        banner_productD.setIndicatorGravity(7);

        // banner设置方法全部调用完毕时最后调用
        banner_productD.start();


    }
}
