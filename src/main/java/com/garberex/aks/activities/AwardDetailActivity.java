/*
 * Shows the product and reward page for one task. On creation it reads the task id from the
 * intent, sets up two image grids and requests the task detail. A successful response is bound to
 * the layout and then drives three things: a second request for the comment total, the three-page
 * tab pager, and the tag grid plus a per-second countdown when status1 is 1. Most click handlers
 * then read the loaded AwardDetailModel to open other pages, share to a WeChat mini program or
 * place a phone call. A call that is waiting on the CALL_PHONE permission is kept in a field and
 * started from the permission callback.
 */
package com.garberex.aks.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.amap.api.maps.model.LatLng;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.garberex.aks.AksApplication;
import com.garberex.aks.R;
import com.garberex.aks.adapters.BaseAdapter;
import com.garberex.aks.databinding.ActivityAwardDetailBinding;
import com.garberex.aks.fragments.CommentFragment;
import com.garberex.aks.fragments.GoodsDetailFragment;
import com.garberex.aks.fragments.ShopInfoFragment;
import com.garberex.aks.listeners.OnFragmentListener;
import com.garberex.aks.listeners.RecyclerViewItemClickedListener;
import com.garberex.aks.models.AwardDetailModel;
import com.garberex.aks.models.CommentModel;
import com.garberex.aks.net.API;
import com.garberex.aks.net.BaseModel;
import com.garberex.aks.net.CustomSubscriber;
import com.garberex.aks.net.ListModel;
import com.garberex.aks.net.NetConfig;
import com.garberex.aks.utils.FormatTools;
import com.garberex.aks.utils.GlideUtil;
import com.garberex.aks.utils.ImgDereaction;
import com.garberex.aks.utils.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AwardDetailActivity extends BaseActivity implements View.OnClickListener, OnFragmentListener {

    private ActivityAwardDetailBinding binding;

    /**
     * Backs the reward image grid. It shares award_imgs with the grid, so setUpView refills that
     * list in place and notifies the adapter instead of making a new one.
     */
    private BaseAdapter awardAdapter;
    private List<String> award_imgs;
    /**
     * Created only when the task status needs a countdown, so it may stay null until onDestroy.
     */
    private CountDownTimer timer;

    /**
     * Null until the detail request succeeds. After that the click handlers, the share and the tab
     * fragments all read from it.
     */
    private AwardDetailModel awardInfo;


    private IWXAPI api;

    private int task_id;

    private ShopInfoFragment shopInfoFragment;
    private CommentFragment commentFragment;
    private GoodsDetailFragment goodsDetailFragment;

    private BaseAdapter logoAdapter;
    private List<String> logos;

    /**
     * Kept as a field so onRequestPermissionsResult can start the same call once CALL_PHONE is
     * granted.
     */
    private Intent callIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this,R.layout.activity_award_detail);
        // setFlags replaces every paint flag, so anti-aliasing is passed along with strike-through
        // to keep the price text smooth.
        binding.tvScPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
        initView();
    }

    private void initView() {
        // registerApp has to run before shareWx calls sendReq on this api instance.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        api.registerApp("YOUR_WX_APP_ID");
        // The same taskId key is passed on to the goods and rank pages, so they all load the same
        // task.
        task_id=getIntent().getExtras().getInt("taskId");

        award_imgs=new ArrayList<>();
        awardAdapter=new BaseAdapter<>(award_imgs,R.layout.item_img, 1);

        // The grid never scrolls by itself, so the three-column image grid grows to its full
        // height inside the page instead.
        binding.imgList.setLayoutManager(new GridLayoutManager(this,3){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        binding.imgList.addItemDecoration(new ImgDereaction());
        binding.imgList.setAdapter(awardAdapter);
        // Tapping any reward image opens the goods page for the whole task; the tapped position is
        // not used.
        awardAdapter.setOnItemClickedListener(new RecyclerViewItemClickedListener() {
            @Override
            public void onItemClicked(int position) {
                Bundle bundle=new Bundle();
                bundle.putInt("taskId",task_id);
                toNextPage(AwardGoodsActivity.class,bundle);
            }
        });
        binding.btnComment.setOnClickListener(this);
        binding.btnGoodsDetail.setOnClickListener(this);
        binding.btnShopInfo.setOnClickListener(this);
        binding.btnRank.setOnClickListener(this);
        binding.btnPay.setOnClickListener(this);
        binding.btnShare.setOnClickListener(this);
        binding.btnCall.setOnClickListener(this);
        binding.start.setOnClickListener(this);
        binding.btnLocation.setOnClickListener(this);

        // The tag list is filled later in setUpView, so both adapters exist before any data
        // arrives.
        logos=new ArrayList<>();
        logoAdapter=new BaseAdapter<>(logos,R.layout.item_logo,8);
        binding.logos.setLayoutManager(new GridLayoutManager(this,3){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        binding.logos.setAdapter(logoAdapter);

        // The dialog is dismissed on both the success and the failure path of postPage.
        loadingDialog.show(getSupportFragmentManager());
        postPage();
    }

    private void postPage() {
        NetConfig.create(API.class)
                .awradDetail(task_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<BaseModel<AwardDetailModel>>() {
                    @Override
                    public void responseSuccess(BaseModel<AwardDetailModel> data) {
                        // This runs whatever the result, so the dialog never stays up after a
                        // server-side error.
                        loadingDialog.dismiss();
                        if(data.isSuccess()){
                            binding.lyContent.setVisibility(View.VISIBLE);
                            awardInfo=data.getData();
                            // This needs awardInfo's product id, so it can only start after the
                            // detail has been stored.
                            postComment();
                            binding.setAwardInfo(awardInfo);
                            binding.setTitle(awardInfo.getStore_name());
                            // setUpView runs after binding so that its pager, timer and grids work
                            // from the same awardInfo the layout shows.
                            setUpView();
                        }else {
                            showToast(data.getMsg());
                        }
                    }

                    @Override
                    public void failure(int errorCode) {
                        loadingDialog.dismiss();
                    }
                });
    }

    private void postComment() {
        NetConfig.create(API.class)
                .commentInfo(awardInfo.getProduct_id(),1,1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<BaseModel<ListModel<CommentModel>>>() {
                    @Override
                    public void responseSuccess(BaseModel<ListModel<CommentModel>> data) {
                        if(data.isSuccess()){
                            // The label is the comment word with the total in brackets, e.g. a
                            // total of 12 gives "评价(12)". onRefreshAcivity rewrites it later.
                            binding.btnComment.setText("评价("+data.getData().getTotal()+")");
                        }else {
                            showToast(data.getMsg());
                        }
                    }

                    @Override
                    public void failure(int errorCode) {

                    }
                });
    }

    private void setUpView() {
        // The fragments are built here rather than in initView because their arguments come from
        // awardInfo.
        initTab();
        // The play button is shown only when the detail carries a video path. That path is what
        // the start click passes to VideoPreActivity.
        if(StringUtil.isEmpty(awardInfo.getVideo())){
            binding.start.setVisibility(View.GONE);
        }else {
            binding.start.setVisibility(View.VISIBLE);
        }
        GlideUtil.GlidCacheImg(awardInfo.getProduct_img().get(0),binding.productImg);
        logos.clear();
        logos.addAll(awardInfo.getProduct_tag());
        // When there are no tags the whole service section is hidden; otherwise the grid is
        // refreshed with the new list.
        if(logos.size()<=0){
            binding.lyShopService.setVisibility(View.GONE);
        }else {
            logoAdapter.notifyDataSetChanged();
        }
        // The same service mode value is sent to PlaceOrderActivity as "type" when ordering.
        if(awardInfo.getService_mode()==2){
            binding.btnLocation.setVisibility(View.VISIBLE);
        }else {
            binding.btnLocation.setVisibility(View.GONE);
        }
        award_imgs.clear();
        award_imgs.addAll(awardInfo.getReward_img());
        awardAdapter.notifyDataSetChanged();
        // Only status1 equal to 1 gets a countdown. Returning early here leaves timer null, which
        // is why onDestroy checks it before cancelling.
        if(awardInfo.getStatus1()!=1){
            binding.lyDownTime.setVisibility(View.GONE);
            return;
        }
        // end_time is in seconds, so it is scaled to milliseconds; the 1000L keeps that product in
        // long arithmetic. For example, an end time 3600 s ahead gives about 3,600,000 ms, with
        // one tick per second.
        timer=new CountDownTimer(awardInfo.getEnd_time()*1000L-System.currentTimeMillis(),1000L) {
            @Override
            public void onTick(long l) {
                binding.actionTime.setText(getDownTimeStr(l));
            }

            @Override
            public void onFinish() {

            }
        };
        timer.start();
    }
    private String getDownTimeStr(long time){
        // The milliseconds are split into whole days, then hours, minutes and seconds from the
        // remainders. For example, 90,061,000 ms gives 1 day, 01:01:01.
        int day= (int) (time/(1000*60*60*24));
        int hour= (int) ((time%(1000*60*60*24))/(1000*60*60));
        int min= (int) ((time%(1000*60*60))/(1000*60));
        int sec= (int) (time%(1000*60)/1000);
        // Days are not padded, while the hour, minute and second parts are always two digits.
        return day+"天 "+String.format("%02d",hour)+":"+String.format("%02d",min)+":"+String.format("%02d",sec);
    }

    @Override
    public void onClick(View v) {
        // Pager indexes match the tabs in initTab: 0 is goods detail, 1 is shop info and 2 is
        // comments.
        switch (v.getId()){
            case R.id.btn_comment:
                binding.viewPager.setCurrentItem(2);
                break;
            case R.id.btn_goods_detail:
                binding.viewPager.setCurrentItem(0);
                break;
            case R.id.btn_shop_info:
                binding.viewPager.setCurrentItem(1);
                break;
            case R.id.btn_rank:
                Bundle bundle=new Bundle();
                bundle.putInt("taskId",task_id);
                toNextPage(RankActivity.class,bundle);
                break;
            case R.id.btn_share:
                shareWx();
                break;
            case R.id.btn_call:
                callPhone(awardInfo.getTel());
                break;
            case R.id.start:
                Bundle bundle1=new Bundle();
                bundle1.putString("video_path",awardInfo.getVideo());
                toNextPage(VideoPreActivity.class,bundle1);
                break;
            case R.id.btn_location:
                Bundle bundle2=new Bundle();
                // Latitude and longitude arrive as strings and are parsed to doubles here for the
                // map page.
                bundle2.putParcelable("latLng",new LatLng(Double.parseDouble(awardInfo.getLat()),Double.parseDouble(awardInfo.getLng())));
                bundle2.putString("shopName",awardInfo.getStore_name());
                // The address parts are joined with no separators; the order page builds the
                // address the same way.
                bundle2.putString("shopAddr",awardInfo.getProvince()+awardInfo.getCity()+awardInfo.getArea()+awardInfo.getAddress());
                bundle2.putString("img",awardInfo.getProduct_img().get(0));
                toNextPage(MapActivity.class,bundle2);
                break;
            case R.id.btn_pay:
                // Without stored user info the user is sent to login and no order page opens.
                if(AksApplication.getUserInfo()==null){
                    showToast("请先登录");
                    toNextPage(LoginActivity.class);
                    return;
                }
                Bundle bundle3=new Bundle();
                bundle3.putInt("type",awardInfo.getService_mode());
                bundle3.putInt("productId",awardInfo.getProduct_id());
                bundle3.putString("storeName",awardInfo.getStore_name());
                bundle3.putString("productImg",awardInfo.getProduct_img().get(0));
                bundle3.putString("productName",awardInfo.getProduct_name());
                bundle3.putString("brandName",awardInfo.getBrand_name());
                bundle3.putString("price",awardInfo.getPrice());
                bundle3.putString("storePhone",awardInfo.getTel());
                bundle3.putString("storeAddress",awardInfo.getProvince()+awardInfo.getCity()+awardInfo.getArea()+awardInfo.getAddress());
                toNextPage(PlaceOrderActivity.class,bundle3);
                break;
            default:break;
        }
    }
    /**
     * Every tab label is first reset to the normal color and then only the selected one is
     * highlighted. Any pos other than 0 or 1 highlights the comment tab.
     */
    private void initTv(int pos){
        binding.btnComment.setTextColor(getResources().getColor(R.color.text_color));
        binding.btnShopInfo.setTextColor(getResources().getColor(R.color.text_color));
        binding.btnGoodsDetail.setTextColor(getResources().getColor(R.color.text_color));
        if(pos==0){
            binding.btnGoodsDetail.setTextColor(getResources().getColor(R.color.color_fcac21));
        }else if(pos==1){
            binding.btnShopInfo.setTextColor(getResources().getColor(R.color.color_fcac21));
        }else {
            binding.btnComment.setTextColor(getResources().getColor(R.color.color_fcac21));
        }
    }

    private void initTab() {
        Bundle bundle=new Bundle();
        goodsDetailFragment=new GoodsDetailFragment();
        bundle.putString("des",awardInfo.getDescription());
        bundle.putSerializable("imgs", (Serializable) awardInfo.getProduct_img());
        goodsDetailFragment.setArguments(bundle);
        Bundle bundle1=new Bundle();
        shopInfoFragment=new ShopInfoFragment();
        bundle1.putInt("storeId",awardInfo.getStore_id());
        shopInfoFragment.setArguments(bundle1);
        commentFragment=new CommentFragment();
        Bundle bundle2=new Bundle();
        bundle2.putInt("productId",awardInfo.getProduct_id());
        commentFragment.setArguments(bundle2);
        // This adapter returns the same three fragment instances built above. Any index outside 0
        // to 2 falls back to the goods fragment, although getCount never asks for one.
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                if(position==0){
                    return goodsDetailFragment;
                }else if(position==1){
                    return shopInfoFragment;
                }else if(position==2){
                    return commentFragment;
                }
                return goodsDetailFragment;
            }

            @Override
            public int getCount() {
                return 3;
            }
        });
        // Swiping between pages keeps the tab label colors in step, just as tapping a tab does.
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                initTv(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // This puts the pager on the goods page at the start.
        binding.viewPager.setCurrentItem(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick from writing into the binding after the page is gone.
        if(timer!=null){
            timer.cancel();
        }
    }

    private void shareWx() {
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = "http://www.qq.com"; // 兼容低版本的网页链接
        miniProgramObj.miniprogramType = 0;// 正式版:0，测试版:1，体验版:2
        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";     // 小程序原始id
        if(AksApplication.getUserInfo()==null){
            // A logged-out user is sent as share_userid 0. For example, task 42 shared by user 7
            // gives the path id=42&share_userid=7.
            miniProgramObj.path = "pages/reward_details/reward_details?id="+task_id+"&share_userid="+0;

        }else {
            miniProgramObj.path = "pages/reward_details/reward_details?id="+task_id+"&share_userid="+ AksApplication.getUserInfo().getUser_id();

        }
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        // A reward_type of 1 titles the share with the bonus amount; any other type uses the prize
        // value.
        if(awardInfo.getReward_type()==1){
            msg.title = awardInfo.getBonus()+"元奖金分享，"+awardInfo.getBrand_name()+awardInfo.getProduct_name();
        }else {
            msg.title = "价值"+awardInfo.getPrize_jiazhi()+"元奖品分享，"+awardInfo.getBrand_name()+awardInfo.getProduct_name();
        }
        // The description is cut to its first 20 characters. An empty one is replaced by the fixed
        // fallback text, and anything up to 20 characters is used as it is.
        if(awardInfo.getDescription().length()>20){
            msg.description=awardInfo.getDescription().substring(0,20);
        }else if(awardInfo.getDescription().length()<=0){
            msg.description="示例精品商品";
        }else {
            msg.description=awardInfo.getDescription();
        }
        msg.thumbData = getThumb(); // 小程序消息封面图片
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The timestamp makes each share request's transaction id distinct.
        req.transaction = System.currentTimeMillis() + "miniProgram";
        req.message = msg;
        req.scene =SendMessageToWX.Req.WXSceneSession;  // 分享到会话
        api.sendReq(req);

    }
    // 商品图片转为分享缩略图数据
    private byte[] getThumb(){
        // This reads whatever drawable productImg is showing now, so the thumbnail is the product
        // image loaded in setUpView.
        FormatTools formatTools=FormatTools.getInstance();
        return formatTools.Drawable2Bytes(binding.productImg.getDrawable());
    }
    private void callPhone(String phone){
        callIntent=new Intent(Intent.ACTION_CALL,Uri.parse("tel:"+phone));
        // Below Android M the permission is granted at install, so the call starts at once.
        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.M){
            if(ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE)!=PackageManager.PERMISSION_GRANTED){
                // The call is not started here. It resumes in onRequestPermissionsResult under the
                // same 1001 request code.
                ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.CALL_PHONE},1001);
            }else {
                startActivity(callIntent);
            }
        }else {
            startActivity(callIntent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The stored callIntent is started only for request 1001 when at least one result came
        // back and the results pass verifyPermissions.
        if(requestCode==1001&&grantResults.length>0&&verifyPermissions(grantResults))
            startActivity(callIntent);
    }
    private boolean verifyPermissions(int[] grantResults){
        for(int result:grantResults){
            if(result>1)
                break;
            if(result!= PackageManager.PERMISSION_GRANTED)
                return false;
        }
        return true;
    }

    @Override
    public void onRefreshAcivity(int msgPageId) {
        binding.btnComment.setText("评价("+msgPageId+")");
    }
}
