/*
 * Shows one advert, loaded by id, and drives its screen. initView wires the buttons and the banner
 * indicator, then postPage loads the advert while a loading dialog is shown. On success setUpView
 * fills the banner, the detail images and the cover, and decides whether the video and link
 * buttons appear. onClick uses the loaded dmInfo for dialing, the map, the web link and the video.
 * shareWx sends a mini-program card through the WeChat API, using the cover image as the card's
 * thumbnail.
 */
package com.garberex.aks.activities;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.amap.api.maps.model.LatLng;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.garberex.aks.AksApplication;
import com.garberex.aks.R;
import com.garberex.aks.databinding.ActivityDmdetailBinding;
import com.garberex.aks.mbanner.holder.MZHolderCreator;
import com.garberex.aks.mbanner.holder.MZViewHolder;
import com.garberex.aks.models.DmDetailModel;
import com.garberex.aks.net.API;
import com.garberex.aks.net.BaseModel;
import com.garberex.aks.net.CustomSubscriber;
import com.garberex.aks.net.NetConfig;
import com.garberex.aks.utils.FormatTools;
import com.garberex.aks.utils.GlideUtil;
import com.garberex.aks.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * An advert ("taskId" is its ad id): banner or video on top, its detail images, and the shop's
 * phone, map, link and a WeChat share at the bottom.
 */
public class DMdetailActivity extends BaseActivity implements View.OnClickListener {
    private ActivityDmdetailBinding binding;
    private DmDetailModel dmInfo;
    /**
     * Taken from the "taskId" extra; it serves both as the request key and as the ad_id in the
     * share path.
     */
    private int ad_id;
    /**
     * Created and registered in initView before any click can reach shareWx.
     */
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_dmdetail);
        initView();
    }

    private void initView() {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        api.registerApp("YOUR_WX_APP_ID");
        ad_id = getIntent().getExtras().getInt("taskId");
        binding.btnSp.setOnClickListener(this);
        binding.btnImg.setOnClickListener(this);
        binding.btnPlayVideo.setOnClickListener(this);
        binding.btnContactShop.setOnClickListener(this);
        binding.btnNav.setOnClickListener(this);
        binding.btnUrl.setOnClickListener(this);
        binding.btnShare.setOnClickListener(this);
        // Pages are 0-based and the indicator is 1-based, so page 0 shows "1".
        binding.banner.addPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                binding.tvChangeInd.setText(String.valueOf(position + 1));
            }
        });
        // Shown before the request starts; both callbacks dismiss it, so it never outlives the
        // request.
        loadingDialog.show(getSupportFragmentManager());
        postPage();
    }

    private void postPage() {
        NetConfig.create(API.class)
                .dmDetail(ad_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<BaseModel<DmDetailModel>>() {
                    @Override
                    public void responseSuccess(BaseModel<DmDetailModel> data) {
                        loadingDialog.dismiss();
                        // On a failed reply dmInfo stays null, which makes onClick ignore every
                        // button except the two tabs.
                        if (data.isSuccess()) {
                            dmInfo = data.getData();
                            binding.setTitle(dmInfo.getStore_name());
                            setUpView();
                        } else {
                            showToast(data.getMsg());
                        }
                    }

                    @Override
                    public void failure(int errorCode) {
                        loadingDialog.dismiss();
                    }
                });
    }

    private void setUpView() {
        // The banner always gets exactly one page, so the total label always reads "1".
        List<String> pages = new ArrayList<>();
        pages.add(dmInfo.getBanner_img());
        binding.banner.setPages(pages, new MZHolderCreator<BannerHolder>() {
            @Override
            public BannerHolder createViewHolder() {
                return new BannerHolder();
            }
        });
        // Starts autoplay only now that the pages exist; onResume and onPause also start and pause
        // it with the screen.
        binding.banner.start();
        binding.tvChangeInd.setText("1");
        binding.tvImgTotal.setText(String.valueOf(pages.size()));
        binding.tvGoon.setText(dmInfo.getTitle());
        binding.imgs.setImgData(dmInfo.getDetail_img());
        // The banner is also the video cover and the share thumbnail; the video tab is offered
        // only when the advert has a video.
        GlideUtil.GlidImg(dmInfo.getBanner_img(), binding.img);
        // StringUtil.isEmpty decides visibility, so a missing video hides the tab that would open
        // the video view.
        binding.btnSp.setVisibility(StringUtil.isEmpty(dmInfo.getVideo()) ? View.GONE : View.VISIBLE);
        binding.btnUrl.setVisibility(StringUtil.isEmpty(dmInfo.getUrl()) ? View.GONE : View.VISIBLE);
    }

    /**
     * Video tab (the cover over the banner) or image tab (the banner).
     */
    private void showVideo(boolean video) {
        // Only the video layer is toggled; the banner under it stays in place, so the image tab
        // simply uncovers it.
        binding.lyVideo.setVisibility(video ? View.VISIBLE : View.GONE);
        binding.tvSp.setTextColor(getResources().getColor(video ? R.color.text_color_f4485d : R.color.text_color));
        binding.tvImg.setTextColor(getResources().getColor(video ? R.color.text_color : R.color.text_color_f4485d));
    }

    @Override
    public void onClick(View v) {
        // Before the detail arrives dmInfo is null; the tab switches touch only views, so they are
        // allowed, while every other button needs the advert's data.
        if (dmInfo == null && v.getId() != R.id.btn_sp && v.getId() != R.id.btn_img) {
            return;
        }
        switch (v.getId()) {
            case R.id.btn_sp:
                showVideo(true);
                break;
            case R.id.btn_img:
                showVideo(false);
                break;
            case R.id.btn_play_video:
                Bundle bundle = new Bundle();
                bundle.putString("video_path", dmInfo.getVideo());
                toNextPage(VideoPreActivity.class, bundle);
                break;
            case R.id.btn_contact_shop:
                // Without a phone number the user gets a toast and no dialer is opened.
                if (StringUtil.isEmpty(dmInfo.getTel())) {
                    showToast("商家未留联系电话");
                    return;
                }
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + dmInfo.getTel())));
                break;
            case R.id.btn_nav:
                Bundle bundle1 = new Bundle();
                // The coordinates arrive as strings and are parsed to doubles for the map screen.
                bundle1.putParcelable("latLng", new LatLng(Double.parseDouble(dmInfo.getLat()), Double.parseDouble(dmInfo.getLng())));
                bundle1.putString("shopName", dmInfo.getStore_name());
                bundle1.putString("shopAddr", dmInfo.getAddress());
                bundle1.putString("img", dmInfo.getBanner_img());
                toNextPage(MapActivity.class, bundle1);
                break;
            case R.id.btn_url:
                Bundle bundle2 = new Bundle();
                bundle2.putString("title", dmInfo.getTitle());
                bundle2.putString("url", dmInfo.getUrl());
                toNextPage(WebActivity.class, bundle2);
                break;
            case R.id.btn_share:
                shareWx();
                break;
            default:
                break;
        }
    }

    private void shareWx() {
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = "http://www.qq.com"; // 兼容低版本的网页链接
        miniProgramObj.miniprogramType = 0;// 正式版:0，测试版:1，体验版:2
        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";     // 小程序原始id
        // A signed-out user shares with share_id 0; for example ad 12 shared by user 5 gives the
        // path ad_id=12&share_id=5.
        int userId = AksApplication.getUserInfo() == null ? 0 : AksApplication.getUserInfo().getUser_id();
        miniProgramObj.path = "/pages/ad_details/ad_details?ad_id=" + ad_id + "&share_id=" + userId;
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = "看广告得现金！" + dmInfo.getTitle();
        msg.description = msg.title;
        // Uses whatever drawable Glide has put into the cover view, so the thumbnail is the banner
        // image once it has loaded.
        msg.thumbData = FormatTools.getInstance().Drawable2Bytes(binding.img.getDrawable());
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The time in milliseconds keeps each request's transaction string distinct.
        req.transaction = System.currentTimeMillis() + "miniProgram";
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;  // 分享到会话
        api.sendReq(req);
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.banner.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.banner.pause();
    }

    /**
     * One banner page: the image at its URL.
     */
    private static class BannerHolder implements MZViewHolder<String> {
        /**
         * Set in createView and then reused by onBind; each holder owns one view.
         */
        private ImageView img;

        @Override
        public View createView(Context context) {
            img = new ImageView(context);
            img.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return img;
        }

        @Override
        public void onBind(Context context, int position, String data) {
            GlideUtil.GlidImg(data, img);
        }
    }
}
